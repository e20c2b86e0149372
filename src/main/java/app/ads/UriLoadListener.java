/*
 * Forwards the uri field of each received call object to the loader's zzf method, once per
 * callback.
 */
package app.ads;

public final class UriLoadListener
        implements UriCallback {
    public final com.google.android.gms.internal.ads.cl_2 loader;

    public UriLoadListener(com.google.android.gms.internal.ads.cl_2 loader) {
        this.loader = loader;
    }

    @Override
    public final void onUriReceived(com.google.android.gms.internal.ads.b3_2 uriCall) {
        this.loader.zzf(uriCall.uri);
    }
}
