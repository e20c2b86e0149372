/*
 * Wraps the ad that arrives through zza in an AppInstallAdWrapper and hands it to the load
 * listener given at construction, once per call.
 */
package app.ads;

@KeepAnnotation
public final class AppInstallAdForwarder extends com.google.android.gms.internal.ads.ui_2 {
    public final fa.AppInstallAd.LoadListener listener;

    public AppInstallAdForwarder(fa.AppInstallAd.LoadListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(com.google.android.gms.internal.ads.ki_2 ad) {
        this.listener.onAppInstallAdLoaded(new AppInstallAdWrapper(ad));
    }
}
