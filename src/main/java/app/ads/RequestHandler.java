/*
 * Callback for xi_2 requests: success and delivery receive the parsed response, onSuccess also
 * gets a Runnable, and failure gets an EngineException.
 */
package app.ads;

public interface RequestHandler {
  void onDelivered(com.google.android.gms.internal.ads.xi_2<?> request, ParsedResponse<?> response);

  void onFailure(com.google.android.gms.internal.ads.xi_2<?> request, EngineException error);

  void onSuccess(com.google.android.gms.internal.ads.xi_2<?> request, ParsedResponse<?> response, Runnable runnable);

}
