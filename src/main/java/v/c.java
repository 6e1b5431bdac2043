/*
 * Turns a b<R> call into a T; the nested factory a builds one or returns null.
 */
package v;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import javax.annotation.Nullable;

public interface c<R, T> {

  Type a();

  T b(b<R> call);

  abstract class a {
    @Nullable
    public abstract c<?, ?> a(Type returnType, Annotation[] annotations,
        o_2 retrofit);
  }
}
