/*
 * Forwards each zzaej event to an HttpRequest held weakly, dropping events once that request is
 * collected.
 */
package app.ads;

import com.google.android.gms.internal.ads.zzaej;

import java.lang.ref.WeakReference;

@KeepAnnotation
public final class WeakListenerForwarder extends com.google.android.gms.internal.ads.z_2 {
    public final WeakReference<HttpRequest> listener;

    public WeakListenerForwarder(HttpRequest listener) {
        this.listener = new WeakReference<>(listener);
    }

    @Override
    public final void zza(zzaej event) {
        // Read once into a local so the null check and the call use the same object.
        HttpRequest target = listener.get();
        if (target != null) {
            target.onResponse(event);
        }
    }
}
