/*
 * Wraps calls whose return type's raw class is v.b in g.b, so results passed to y reach the
 * callback through the executor given to the constructor. Only y is rerouted, via g$b$a; b, cancel
 * and d go straight to the delegate.
 */
package v;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.concurrent.Executor;

public final class g extends c.a {
  public final Executor a;

  public g(Executor callbackExecutor) {
    this.a = callbackExecutor;
  }

  @Override
  public c<?, ?> a(Type returnType, Annotation[] annotations, o_2 retrofit) {
    if (q_2.h(returnType) != v.b.class) {
      return null;
    }
    final Type responseType = q_2.e(returnType);
    return new c<Object, v.b<?>>() {
      @Override
      public Type a() {
        return responseType;
      }

      @Override
      public v.b<Object> b(v.b<Object> call) {
        return new b<>(g.this.a, call);
      }
    };
  }

  // Wraps a call so that its callbacks run on the given executor.
  public static final class b<T> implements v.b<T> {
    public final Executor b;
    public final v.b<T> c;

    public b(Executor callbackExecutor, v.b<T> delegate) {
      this.b = callbackExecutor;
      this.c = delegate;
    }

    @Override
    public void y(final d<T> callback) {
      q_2.b(callback, "callback == null");

      c.y(new g$b$a(this, callback));
    }

    @Override
    public boolean d() {
      return c.d();
    }

    @Override
    public v.b<T> j_3() {
      // The copy keeps the same executor and wraps a fresh copy of the delegate.
      return new b<T>(b, c.j_3());
    }

    @Override
    public Object clone() {
      return j_3();
    }

    @Override
    public n_2<T> b() throws IOException {
      // Runs on the caller's thread; the executor is not involved.
      return c.b();
    }

    @Override
    public void cancel() {
      c.cancel();
    }
  }
}
