/*
 * A location change listener that only writes a debug log line. The manager passed to the
 * constructor is not kept, and the location argument is ignored.
 */
package com.lorredex.push.location;

import android.location.Location;

import geo.LocationChangeListener;
import app.push.internal.Logger;

public final class EnableOnLaunchLocationListener implements LocationChangeListener {

    public EnableOnLaunchLocationListener(LocationManager manager) {
    }

    @Override
    public final void onLocationChanged(Location location) {
        Logger.d("LocationManager", "onLocationChanged for enableLocationOnLaunch called");
    }
}
