/*
 * Callback handed to the delegate by g.b.y; it relays each response or failure by queuing a
 * Runnable on g.b's executor.
 */
package v;

public class g$b$a implements d {
  public final d val$b;
  public final g.b this$0;

  public g$b$a(g.b call, d callback) {
    this.this$0 = call;
    this.val$b = callback;
  }

  @Override public void b(b originalCall, n_2 response) {
    this$0.b.execute(new g$b$a$a(this, response));
  }

  @Override public void a(b originalCall, Throwable t) {
    this$0.b.execute(new g$b$a$b(this, t));
  }
}
