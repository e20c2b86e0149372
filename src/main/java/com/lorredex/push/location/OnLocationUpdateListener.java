/*
 * The callback contract for connection state, location updates and successful geofence
 * registration. GeofenceRegisterResultCallback calls onGeofencesRegisteredSuccessful.
 */
package com.lorredex.push.location;

import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

public interface OnLocationUpdateListener {

    public void onConnected(Bundle bundle);

    public void onSuspended();

    public void onConnectionFailed(ConnectionResult result);

    public void onLocationUpdated(Location location);

    public void onGeofencesRegisteredSuccessful();
}
