/*
 * Completion callback that casts a successful result to q2_2 and destroys it, and does nothing on
 * failure; the request argument is unused.
 */
package app.ads;

public final class DestroyingCallback implements com.google.android.gms.internal.ads.g2_2 {
    public DestroyingCallback(com.google.android.gms.internal.ads.r_2 request) {}

    @Override
    public final void zzb(Throwable error) {
    }

    @Override
    public final void zzh(Object result) {
        ((com.google.android.gms.internal.ads.q2_2) result).destroy();
    }
}
