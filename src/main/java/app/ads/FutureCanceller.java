/*
 * Runnable that cancels a stored future, allowing a running task to be interrupted, unless the
 * future has already finished.
 */
package app.ads;

import java.util.concurrent.Future;

public final class FutureCanceller implements Runnable {
    public final Future future;

    public FutureCanceller(Future future) {
        this.future = future;
    }

    @Override
    public final void run() {
        Future future = this.future;
        if (!future.isDone()) {
            future.cancel(true);
        }
    }
}
