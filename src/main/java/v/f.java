/*
 * Handles only return types whose raw class from q_2.h is b. The adapter reports q_2.e of that
 * type from a() and returns the call unchanged; other types get null.
 */
package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public final class f extends c.a {
  public static final c.a a = new f();

  @Override
  public c<?, ?> a(Type returnType, Annotation[] annotations, o_2 retrofit) {
    if (q_2.h(returnType) != b.class) {
      return null;
    }

    final Type responseType = q_2.e(returnType);
    return new c<Object, b<?>>() {
      @Override
      public Type a() {
        return responseType;
      }

      @Override
      public b<Object> b(b<Object> call) {
        return call;
      }
    };
  }
}
