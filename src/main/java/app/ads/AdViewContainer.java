/*
 * Contract for an ad's view container that is also a web view base and an event bridge.
 * Implementations expose the Android view together with its size, hosting activity and context,
 * plus the overlay and its listener, the ad configuration, metadata and native info. Callers can
 * also swap the attached web view, toggle interaction, set the background colour and tear the
 * container down with destroy.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.google.android.gms.internal.ads.zzang;

import java.util.Map;

@KeepAnnotation
public abstract interface AdViewContainer
        extends AdWebViewBase, JsEventBridge {
    public abstract void destroy();

    public abstract int getHeight();

    public abstract int getWidth();

    public abstract String getAdUnitId();

    public abstract ia.AdOverlayController getOverlay();

    public abstract com.google.android.gms.internal.ads.ah_2 getOverlayListener();

    public abstract void setBackgroundColor(int color);

    public abstract WebViewAdapter getWebView();

    public abstract void setAdWebView(com.google.android.gms.internal.ads.v2_2 adWebView);

    public abstract Activity getActivity();

    public abstract com.google.android.gms.internal.ads.v2_2 getAdRequest();

    public abstract Context getContext();

    public abstract void setInteractionEnabled(boolean enabled);

    /**
     * Two ways to push the same kind of named event: one takes a ready JSON object, the other a
     * map of parameters.
     */
    @Override
    public abstract void dispatchJsonEvent(String eventName, mo.JsonObject2 json);

    @Override
    public abstract void dispatchEvent(String eventName, Map<String, ?> params);

    public abstract AdConfig getAdConfig();

    public abstract com.google.android.gms.internal.ads.zg_2 getAdMetadata();

    public abstract zzang getNativeAdInfo();

    @Override
    public abstract View getView();

}
