/*
 * Converts an F into a T. Both lookups in the nested factory a return null by default, so a
 * subclass overrides only those it handles.
 */
package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

import t.g0;
import t.i0;

public interface e<F, T> {

  T a(F value);

  abstract class a {
    @Nullable
    public e<i0, ?> b(Type type, Annotation[] annotations,
        o_2 retrofit) {
      return null;
    }

    @Nullable
    public e<?, g0> a(Type type, Annotation[] parameterAnnotations,
        Annotation[] methodAnnotations, o_2 retrofit) {
      return null;
    }
  }
}
