/*
 * On a LocationEvent, this registers the stored location listener with the manager. It then asks
 * AdpPushClient to remove this object as a listener.
 */
package com.lorredex.push.location;

import com.lorredex.push.AdpPushClient;

import geo.LocationUpdateHandler;

public final class LocationEventListener {
    public LocationManager manager;
    public LocationUpdateHandler listener;

    public LocationEventListener(LocationManager manager, LocationUpdateHandler listener) {
        this.manager = manager;
        this.listener = listener;
    }

    public final void onEvent(LocationEvent event) {
        LocationManager.registerLocationListener(manager, listener);
        AdpPushClient.get().removeListener(this);
    }
}
