/*
 * Adapts a yi_2 callback to the content ad listener, wrapping each delivered ni_2 in a new
 * ContentAdWrapper before passing it on.
 */
package app.ads;

import com.google.android.gms.internal.ads.ni_2;
import com.google.android.gms.internal.ads.yi_2;

@KeepAnnotation
public final class ContentAdListenerAdapter extends yi_2 {
    public final contentad.ContentAd.OnContentAdLoadedListener listener;

    public ContentAdListenerAdapter(contentad.ContentAd.OnContentAdLoadedListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(ni_2 ad) {
        this.listener.onContentAdLoaded(new ContentAdWrapper(ad));
    }
}
