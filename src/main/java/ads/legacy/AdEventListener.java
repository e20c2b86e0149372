package ads.legacy;

import android.view.View;

/**
 * Listens to events that occur during the lifecycle of an ad.
 */
@Deprecated
public interface AdEventListener {

    /**
     * Called when an ad is clicked.
     */
    void onClick();

    /**
     * Called when an ad was received.
     *
     * @param inspectorImpl the view of the received ad
     */
    void onReceivedAd(View inspectorImpl);

    /**
     * Called when an ad could not be received.
     */
    void onFailedToReceiveAd();

    /**
     * Called when the ad causes the user to leave the application.
     */
    void onLeaveApplication();

    /**
     * Called when a screen is presented in front of the app.
     */
    void onPresentScreen();

    /**
     * Called when a presented screen is dismissed.
     */
    void onDismissScreen();

}
