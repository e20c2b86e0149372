/*
 * A background intent service that receives location and geofence events and forwards them to the
 * LocationManager returned by init with the application context. Geofence enter and exit callbacks
 * are logged and passed on directly. A location result is posted to the main thread as a
 * LocationReceivedRunnable. After that, the superclass processes the same intent.
 */
package com.lorredex.push.location;

import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import app.push.internal.Logger;

import com.google.android.gms.location.LocationResult;

/**
 * A service to handle transitions and update location .
 */
public class LocationService extends GeoEventsIntentService {

  public LocationService() {
  }

  /**
   * Sets an identifier for this class' background thread.
   * Only relevant when debugging
   *
   * @param name Used to name the worker thread, important only for debugging.
   */
  public LocationService(String name) {
    super(name);
  }


  @Override
  public void onDestroy() {
    super.onDestroy();
  }

  @Override
  public void onEnteredGeofences(String[] geofencesIds, Location pushLocation) {
    String geoSizeDebug = "empty";
    // Only the count and the first id go into the log. A null or empty array logs as "empty".
    if (geofencesIds != null && geofencesIds.length > 0) {
      geoSizeDebug = "size: " + geofencesIds.length + " ,index_0: " + geofencesIds[0];
    }

    Log.d("LocationService", "User entered to geo fence " + geoSizeDebug + ". onEnteredGeofences: called");

    LocationManager.init(getApplicationContext()).onEnteredGeofences(geofencesIds, pushLocation);
  }


  @Override
  public void onError(int errorCode) {
    Log.d("LocationService", "onError: called, errorCode: " + errorCode);
  }


  @Override
  public void onExitedGeofences(String[] geofencesIds, Location pushLocation) {
    Log.d("LocationService", "User exited from geo fence. onExitedGeofences: called");
    LocationManager.init(getApplicationContext()).onExitedGeofences(geofencesIds, pushLocation);
  }


  /**
   * LocationResult.extractResult returns null when the intent carries no location result. Such
   * intents skip straight to the superclass.
   */
  @Override
  public void onHandleIntent(Intent intent) {
    LocationResult result = LocationResult.extractResult(intent);

    if (result != null) {
      Location pushLocation = result.getLastLocation();
      Logger.d("LocationService","FGEOFGEOFGEOFGEOFGEOFGEOFGEOFGEOFGEO onHandleIntent "+pushLocation);
      LocationManager locationManager = LocationManager.init(getApplicationContext());
      Handler h = new Handler(Looper.getMainLooper());
      // handleLocationResult runs on the main looper, not on this service's worker thread.
      h.post(new LocationReceivedRunnable(locationManager, pushLocation));
    }

    // This runs for every intent, so the superclass still handles intents that also carried a
    // location result.
    super.onHandleIntent(intent);
  }
}
