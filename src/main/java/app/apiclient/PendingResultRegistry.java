/*
 * Holds pending results in a weakly keyed, synchronized set, attaching a shared callback to each
 * added result and detaching it on cancel.
 */
package app.apiclient;

import app.api.ApiResult;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class PendingResultRegistry {
    public static final Status connectionLostStatus = new Status(8, "The connection to Google Play services was lost");
    public final Set<BasePendingResult<?>> pendingResults = Collections.synchronizedSet(Collections.newSetFromMap(new WeakHashMap<>()));
    public final PendingResultsListener resultCallback;

    public PendingResultRegistry() {
        this.resultCallback = new PendingResultsListener(this);
    }

    public final void addPendingResult(BasePendingResult<? extends ApiResult> results) {
        pendingResults.add(results);
        results.zan(resultCallback);
    }

    public final void cancelPendingResults() {
        // Loops over an array copy, so removing entries inside the loop does not break iteration.
        for (BasePendingResult basePendingResult : (BasePendingResult[]) this.pendingResults.toArray(new BasePendingResult[0])) {
            basePendingResult.zan(null);
            // Callbacks are cleared on every entry; only those where zam returns true leave the
            // set.
            if (basePendingResult.zam()) {
                this.pendingResults.remove(basePendingResult);
            }
        }
    }
}
