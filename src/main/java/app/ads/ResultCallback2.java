/*
 * Callback that receives a ViewportState result.
 */
package app.ads;

public interface ResultCallback2 {
    void onResult(ViewportState viewportState);
}
