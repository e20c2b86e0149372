/*
 * Callback contract for ad events, from loading and impressions through opening, clicks, rewards,
 * app events, completion and closing.
 */
package app.ads;

import com.google.android.gms.internal.ads.qi_2;

public interface AdEventListener {
    void onAdClosed();
    void onAdOpened();
    void onAdLoaded();
    void onAdClicked();
    void onAdImpression();
    void onRewarded(qi_2 rewardItem, String data);
    void onAdStarted();
    void onAppEvent(String name, String info);
    void onAdCompleted();
}
