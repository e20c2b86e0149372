/*
 * Adapts the internal custom-click callback to the public listener by wrapping the internal ad
 * with CustomTemplateAdWrapper.wrap and passing the asset name unchanged.
 */
package app.ads;

import com.google.android.gms.ads.formats.NativeCustomTemplateAd;

@KeepAnnotation
public final class CustomClickAdapter extends com.google.android.gms.internal.ads.bj_2 {
    public final NativeCustomTemplateAd.OnCustomClickListener listener;

    public CustomClickAdapter(NativeCustomTemplateAd.OnCustomClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zzb(com.google.android.gms.internal.ads.qi_2 ad, String assetName) {
        this.listener.onCustomClick(CustomTemplateAdWrapper.wrap(ad), assetName);
    }
}
