/*
 * Under the lock returned by fl_2.b(owner), rejects the promise unless its status is -1 or 1, then
 * queues the pending work on the background executor and logs that the message came too late.
 */
package app.ads;

import java.util.concurrent.Executor;

public final class ChannelMessageTask implements Runnable {
    public final com.google.android.gms.internal.ads.fl_2 owner;
    public final StatusPromise promise;
    public final PendingWork pending;

    public ChannelMessageTask(com.google.android.gms.internal.ads.fl_2 owner, StatusPromise promise, PendingWork pending) {
        this.owner = owner;
        this.promise = promise;
        this.pending = pending;
    }

    @Override
    public final void run() {
        Object obj = com.google.android.gms.internal.ads.fl_2.b(this.owner);
        synchronized (obj) {
            if (this.promise.getStatus() != -1 && this.promise.getStatus() != 1) {
                this.promise.reject();
                Executor backgroundExecutor = AdExecutors.backgroundExecutor;
                // The pending work is submitted rather than run here, so it executes on the
                // background executor instead of inside the owner's lock.
                backgroundExecutor.execute(PendingWorkRunner.create(pending));
                DebugLog.v("Could not receive loaded message in a timely manner. Rejecting.");
                return;
            }
        }
    }
}
