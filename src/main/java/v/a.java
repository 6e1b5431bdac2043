/*
 * Picks converters by the requested type. For i0 results it returns c.a, an identity, when any
 * annotation is a u_2, and a_2.a otherwise. For Void it returns e.a, which closes the value and
 * yields null. For a parameter whose raw class from q_2.h is g0 or a subtype, it returns the
 * identity b.a; anything else gets null. Each converter is a stateless singleton, so one instance
 * is shared.
 */
package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import t.g0;
import t.i0;

import v.t.u_2;

public final class a extends v.e.a {
  @Override
  public v.e<i0, ?> b(Type type, Annotation[] annotations,
      o_2 retrofit) {
    // This is an exact class comparison, so a subclass of i0 does not match here.
    if (type == i0.class) {
      boolean isStreaming = false;
      for (int i = 0, length = annotations.length; i < length; i++) {
        if (annotations[i] instanceof u_2) {
          isStreaming = true;
          break;
        }
      }
      // Bodies marked with u_2 are passed through; others go through q_2.a and are closed.
      return isStreaming //
          ? c.a
          : a_2.a;
    }
    if (type == Void.class) {
      return e.a;
    }
    return null;
  }

  @Override
  public v.e<?, g0> a(Type type, Annotation[] parameterAnnotations,
      Annotation[] methodAnnotations, o_2 retrofit) {
    return g0.class.isAssignableFrom(q_2.h(type))
        ? b.a
        : null;
  }

  public static final class e implements v.e<i0, Void> {
    public static final e a = new e();

    @Override
    public Void a(i0 value) {
      value.close();
      return null;
    }
  }

  public static final class b implements v.e<g0, g0> {
    public static final b a = new b();

    @Override
    public g0 a(g0 value) {
      return value;
    }
  }

  public static final class c implements v.e<i0, i0> {
    public static final c a = new c();

    @Override
    public i0 a(i0 value) {
      return value;
    }
  }

  public static final class a_2 implements v.e<i0, i0> {
    public static final a_2 a = new a_2();

    @Override
    public i0 a(i0 value) {
      // The finally closes the value whether q_2.a returns or throws.
      try {
        return q_2.a(value);
      } finally {
        value.close();
      }
    }
  }

  public static final class d implements v.e<Object, String> {
    public static final d a = new d();

    @Override
    public String a(Object value) {
      // A null value throws a NullPointerException.
      return value.toString();
    }
  }
}
