/*
 * Stores an empty location_mode preference and then has the manager reapply its location mode, so
 * the reapply sees the cleared value.
 */
package com.lorredex.push.location;

public final class ResetLocationModeRunnable implements Runnable {

  public LocationManager manager;

  public ResetLocationModeRunnable(LocationManager manager) {
    this.manager = manager;
  }

  @Override
  public final void run() {
    LocationManager.getPreferences(manager).edit().putString("location_mode", "").apply();
    LocationManager.applyLocationMode(manager);
  }
}
