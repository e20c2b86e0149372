/*
 * Contract for a custom template ad that exposes its ids, its view, an image resource and a
 * listener hook.
 */
package app.ads;

import android.view.View;

import com.google.android.gms.internal.ads.kh_2;

public interface CustomTemplateAd {

    String getCustomTemplateId();
    View getAdView();
    String getTemplateId();
    kh_2 getImageResource();
    void setListener(ViewHost listener);
}
