/*
 * Runnable that cancels the paired Future with interruption allowed, but only when the l2_2 task
 * reports it is cancelled; otherwise run does nothing.
 */
package app.ads;

import com.google.android.gms.internal.ads.l2_2;

import java.util.concurrent.Future;

public final class FutureCanceller2 implements Runnable {
    public final l2_2 task; public final Future future;

    public FutureCanceller2(l2_2 task, Future future) {
        this.task = task;
        this.future = future;
    }

    @Override
    public final void run() {
        l2_2 task = this.task;
        Future future = this.future;
        if (task.isCancelled()) {
            future.cancel(true);
        }
    }
}
