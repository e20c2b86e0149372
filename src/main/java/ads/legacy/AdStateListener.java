package ads.legacy;

/**
 * Listens to state changes that occur during the lifecycle of an ad.
 */
@Deprecated
public interface AdStateListener {

    /**
     * Called when an ad was received.
     */
    void onReceivedAd();

    /**
     * Called when an ad could not be received.
     */
    void onFailedToReceiveAd();

    /**
     * Called when a screen is presented in front of the app.
     */
    void onPresentScreen();

    /**
     * Called when a presented screen is dismissed.
     */
    void onDismissScreen();

    /**
     * Called when the ad causes the user to leave the application.
     */
    void onLeaveApplication();
}
