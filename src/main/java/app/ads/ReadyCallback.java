package app.ads;

/**
 * Callback with no arguments or result.
 */
public interface ReadyCallback {
    void onCallback();
}
