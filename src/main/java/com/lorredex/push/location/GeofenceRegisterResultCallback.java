/*
 * Handles the result of a geofence registration. On success it logs and calls
 * onGeofencesRegisteredSuccessful on the manager's update listener. On failure it logs the status
 * message.
 */
package com.lorredex.push.location;

import com.google.android.gms.common.api.Status;

import app.push.internal.Logger;
import results.ResultHandler;

public final class GeofenceRegisterResultCallback implements ResultHandler<Status> {
    public LocationManager manager;

    public GeofenceRegisterResultCallback(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onResult(Status status) {
        if (status.isSuccess()) {
            Logger.i("LocationManager", "Registering success geo fences");

            // The update listener is optional. When none is set, a success is only logged.
            if (LocationManager.getUpdateListener(manager) != null) {
                LocationManager.getUpdateListener(manager).onGeofencesRegisteredSuccessful();
            }
        } else {
            Logger.e("LocationManager", "Registering geo fences failed: " + status.getStatusMessage());
        }
    }
}
