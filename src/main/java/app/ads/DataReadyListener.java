/*
 * Callback interface with one no-argument method signalling that data is ready.
 */
package app.ads;

public interface DataReadyListener {
    void onDataReady();
}
