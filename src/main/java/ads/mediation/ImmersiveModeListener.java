package ads.mediation;

/**
 * Receives updates to immersive mode for the ad's display.
 */
public interface ImmersiveModeListener {
    /**
     * @param enabled whether immersive mode is enabled
     */
    void onImmersiveModeUpdated(boolean enabled);
}
