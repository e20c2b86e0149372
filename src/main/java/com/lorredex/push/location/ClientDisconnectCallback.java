/*
 * When an operation succeeds, this logs the event and disconnects the client of the given
 * LocationManager. If that manager has no client, the disconnect is skipped.
 */
package com.lorredex.push.location;

import app.push.internal.Logger;

public final class ClientDisconnectCallback implements SuccessCallback {

    public LocationManager manager;

    public ClientDisconnectCallback(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onSuccess() {
        Logger.d("LocationManager", "onResult: disconnect client");
        if (LocationManager.getClient(manager) != null) LocationManager.getClient(manager).disconnect();
    }
}
