/*
 * Passes one captured Location to LocationManager.handleLocationResult. This lets a location be
 * handed to whichever thread runs it, such as the main looper.
 */
package com.lorredex.push.location;

import android.location.Location;

public final class LocationReceivedRunnable implements Runnable {
  public LocationManager manager;
  public Location location;

  public LocationReceivedRunnable(LocationManager manager, Location location) {
    this.manager = manager;
    this.location = location;
  }

  @Override
  public final void run() {
    LocationManager.handleLocationResult(manager, location);
  }
}
