/*
 * When run, delivers the stored f1_2 response to the callback from NativeAdFetcher.getCallback, so
 * delivery happens on whichever thread runs the task.
 */
package app.ads;

import com.google.android.gms.internal.ads.f1_2;

public final class ResultDispatcher implements Runnable {
    public final NativeAdFetcher fetcher;
    public final f1_2 response;

    public ResultDispatcher(NativeAdFetcher nativeAdFetcher, f1_2 response) {
        this.fetcher = nativeAdFetcher;
        this.response = response;
    }

    @Override
    public final void run() {
        NativeAdFetcher.getCallback(this.fetcher).deliver(this.response);
    }
}
