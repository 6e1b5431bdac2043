/*
 * Receives a call's outcome: b gets an n_2 response, and a gets a Throwable.
 */
package v;

public interface d<T> {

  void b(b<T> call, n_2<T> response);

  void a(b<T> call, Throwable t);
}
