/*
 * Forwards onConnect to LocationManager.onClientConnected for the manager it was built with.
 */
package com.lorredex.push.location;

public final class LocationConnectionListener implements LocationManager.OnConnectListener {

    public LocationManager manager;

    public LocationConnectionListener(LocationManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onConnect() {
        LocationManager.onClientConnected(manager);
    }
}
