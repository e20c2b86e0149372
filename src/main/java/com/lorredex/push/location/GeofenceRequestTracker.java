/*
 * Shared counter for a batch of pending operations. check attaches a FenceCountResultCallback to
 * each operation, and these callbacks increment successCount.
 */
package com.lorredex.push.location;

import com.google.android.gms.common.api.Status;

import results.PendingOperation;

public final class GeofenceRequestTracker {
    public final SuccessCallback callback;
    /**
     * With a target of 0 the callback never fires. The count is compared only after it is
     * incremented to at least 1.
     */
    public final int targetCount;
    public int successCount = 0;

    public GeofenceRequestTracker(int targetCount, SuccessCallback callback) {
        this.targetCount = targetCount;
        this.callback = callback;
    }

    public final void check(PendingOperation<Status> result) {
        result.setResultCallback(new FenceCountResultCallback(this));
    }
}
