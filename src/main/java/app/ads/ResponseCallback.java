/*
 * Single-method callback that receives an xi_2 value of the matching type.
 */
package app.ads;

public interface ResponseCallback<T> {
  void onResponse(com.google.android.gms.internal.ads.xi_2<T> response);
}
