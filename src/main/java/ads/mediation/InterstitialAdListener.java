/*
 * Callback set for mediation interstitial adapters, each method receiving the raising adapter;
 * unlike BannerAdListener it has no custom-event callback.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

/**
 * Listener for events from a {@link MediationInterstitialAdapter}.
 */
public interface InterstitialAdListener {

    void onAdLoaded(MediationInterstitialAdapter adapter);

    void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

    void onAdOpened(MediationInterstitialAdapter adapter);

    void onAdClosed(MediationInterstitialAdapter adapter);

    void onAdLeftApplication(MediationInterstitialAdapter adapter);

    void onAdClicked(MediationInterstitialAdapter adapter);
}
