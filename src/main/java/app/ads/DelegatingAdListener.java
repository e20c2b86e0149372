/*
 * Ad listener that forwards each of its five events to a replaceable delegate and drops events
 * while no delegate is set. One lock guards both the delegate field and every forwarded call, so a
 * delegate change cannot interleave with an event being delivered.
 */
package app.ads;

import com.google.android.gms.ads.AdListener;

@KeepAnnotation
public class DelegatingAdListener extends AdListener {
    /**
     * A delegate callback runs while this monitor is held, so a delegate that blocks also blocks
     * setDelegate and every other event.
     */
    public final Object lock = new Object();
    public AdListener delegate;

    @Override
    public void onAdClosed() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.delegate != null) {
                this.delegate.onAdClosed();
            }
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.delegate != null) {
                this.delegate.onAdFailedToLoad(errorCode);
            }
        }
    }

    @Override
    public void onAdLeftApplication() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.delegate != null) {
                this.delegate.onAdLeftApplication();
            }
        }
    }

    @Override
    public void onAdLoaded() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.delegate != null) {
                this.delegate.onAdLoaded();
            }
        }
    }

    @Override
    public void onAdOpened() {
        Object monitor = this.lock;
        synchronized (monitor) {
            if (this.delegate != null) {
                this.delegate.onAdOpened();
            }
        }
    }

    /**
     * Passing null detaches the current delegate, after which events are silently dropped.
     */
    public final void setDelegate(AdListener adListener) {
        Object obj = this.lock;
        synchronized (obj) {
            this.delegate = adListener;
            return;
        }
    }
}
