/*
 * Runs on the callback executor for a received response; the cancel flag is read when it runs, not
 * when the response arrived.
 */
package v;

import java.io.IOException;

public class g$b$a$a implements Runnable {
  public final g$b$a this$1;
  public final n_2 val$b;

  public g$b$a$a(g$b$a wrapper, n_2 response) {
    this.this$1 = wrapper;
    this.val$b = response;
  }

  @Override public void run() {
    if (this$1.this$0.c.d()) {
      // A canceled call is reported as a failure.
      this$1.val$b.a(this$1.this$0, new IOException("Canceled"));
    } else {
      this$1.val$b.b(this$1.this$0, val$b);
    }
  }
}
