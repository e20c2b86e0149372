/*
 * A result handler that only logs whether a Status succeeded or failed, under the LocationManager
 * tag. The manager passed to the constructor is discarded.
 */
package com.lorredex.push.location;

import com.google.android.gms.common.api.Status;

import app.push.internal.Logger;
import results.ResultHandler;

public final class GeofenceStatusLogCallback implements ResultHandler<Status> {

    public GeofenceStatusLogCallback(LocationManager manager) {
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            Logger.d("LocationManager", "onResult: isSuccess");
        } else {
            Logger.d("LocationManager", "onResult: failed");
        }
    }
}
