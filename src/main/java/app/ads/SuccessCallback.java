/*
 * Single-method callback invoked with a response value of type T.
 */
package app.ads;

public interface SuccessCallback<T> {
  void onSuccess(T response);
}
