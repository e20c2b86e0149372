/*
 * Builds a publisher banner view from targeting parameters and a wrapped context. It unwraps the
 * context, creates the view, and copies over an ad listener and an app event listener when the
 * parameters hold the matching holder types. It then posts a BannerAdRunnable to the shared
 * handler with the view and parameters, so the remaining work runs there. A static accessor
 * exposes the stored event listener to that runnable.
 */
package app.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.google.android.gms.internal.ads.hj_2;
import com.google.android.gms.internal.ads.jf_2;

import listeners.EventListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class BannerAdCreator extends hj_2 {

    public final EventListener listener;

    public BannerAdCreator(EventListener listener) {
        this.listener = listener;
    }

    @Override
    public final void zza(jf_2 adTargetingParams, ObjectWrapper objectWrapper) {
        // With either argument missing, no view is created and nothing is posted.
        if (adTargetingParams == null || objectWrapper == null) {
            return;
        }
        Context context = (Context) ObjectWrapper.unwrap(objectWrapper);
        PublisherAdView publisherAdView = new PublisherAdView(context);
        try {
            // Each listener is copied in its own try block, so a remote failure reading one still
            // lets the other be set and the post go ahead.
            if (adTargetingParams.zzbx() instanceof AdListenerHolder) {
                AdListenerHolder adListenerHolder = (AdListenerHolder) adTargetingParams.zzbx();
                publisherAdView.setAdListener(adListenerHolder != null ? adListenerHolder.getAdListener() : null);
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
        }
        try {
            if (adTargetingParams.zzbw() instanceof AppEventListenerHolder) {
                AppEventListenerHolder appEventListenerHolder = (AppEventListenerHolder) adTargetingParams.zzbw();
                publisherAdView.setAppEventListener(appEventListenerHolder != null ? appEventListenerHolder.getAppEventListener() : null);
            }
        } catch (RemoteException e2) {
            AdLogger.error("", e2);
        }
        NetworkUtil.handler.post(new BannerAdRunnable(this, publisherAdView, adTargetingParams));
    }

    public static EventListener getListener(BannerAdCreator creator) {
        return creator.listener;
    }
}
