/*
 * Sends the current location through updateStateAndSendLocation, but only if the manager is not
 * stopped and already holds a location. Both checks run when the runnable executes, not when it is
 * posted.
 */
package com.lorredex.push.location;

import app.push.internal.Logger;

public final class UpdateLocationRunnable implements Runnable {
    public LocationManager manager;

    public UpdateLocationRunnable(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        if (!LocationManager.isStopped(manager) && LocationManager.getCurrentLocation(manager) != null) {
            Logger.d("LocationManager", "run: call updateStateAndSendLocation() from handler's runnable");
            LocationManager.updateStateAndSendLocation(manager);
        }
    }

}
