package v;

import java.io.IOException;

public interface b<T> extends Cloneable {

  // Performs the call and returns its response.
  n_2<T> b() throws IOException;

  // Delivers the outcome of the call to the given callback.
  void y(d<T> callback);

  /**
   * After this, d() reports the call as canceled.
   */
  void cancel();

  // True once the call has been canceled.
  boolean d();

  // Returns a fresh copy of this call.
  b<T> j_3();
}
