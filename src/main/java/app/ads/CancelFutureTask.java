/*
 * Runnable that cancels its future, allowing interruption of a running task, unless the future has
 * already finished.
 */
package app.ads;

import java.util.concurrent.Future;

public final class CancelFutureTask implements Runnable {
    public final Future future;

    /**
     * The owner argument is not stored.
     */
    public CancelFutureTask(com.google.android.gms.internal.ads.d0_2 owner, Future future) {
        this.future = future;
    }

    @Override
    public final void run() {
        if (!this.future.isDone()) {
            this.future.cancel(true);
        }
    }
}
