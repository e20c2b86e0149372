/*
 * Callback surface for a mediation banner adapter. Each method receives the adapter that raised
 * the event, so one listener can serve several adapters.
 */
package ads.mediation;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

/**
 * Listener for events from a {@link MediationBannerAdapter}.
 */
public interface BannerAdListener {

    void onAdLoaded(MediationBannerAdapter adapter);

    void onAdFailedToLoad(MediationBannerAdapter adapter, int errorCode);

    void onAdOpened(MediationBannerAdapter adapter);

    void onAdClicked(MediationBannerAdapter adapter);

    void onAdLeftApplication(MediationBannerAdapter adapter);

    void onAdClosed(MediationBannerAdapter adapter);

    /**
     * Free-form event, identified only by its name and data strings.
     */
    void onCustomEvent(MediationBannerAdapter adapter, String name, String data);
}
