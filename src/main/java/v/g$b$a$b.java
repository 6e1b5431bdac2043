/*
 * Runs on the callback executor to pass a failure to the user callback's a, without a cancel
 * check.
 */
package v;

public class g$b$a$b implements Runnable {
  public final g$b$a this$1;
  public final Throwable val$b;

  public g$b$a$b(g$b$a wrapper, Throwable throwable) {
    this.this$1 = wrapper;
    this.val$b = throwable;
  }

  @Override public void run() {
    this$1.val$b.a(this$1.this$0, val$b);
  }
}
