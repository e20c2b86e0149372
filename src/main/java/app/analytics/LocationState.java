package app.analytics;

import android.location.Location;

/**
 * State object for the location provider
 */
public final class LocationState {

	/**
	 * Whether location reporting is enabled
	 */
	public boolean serviceEnabled;
	/**
	 * Whether a location provider could be queried
	 */
	public boolean providerActive;
	/**
	 * Last known location
	 */
	public final Location location;

	/**
	 * Every constructor shown sets this to -1.
	 */
	public final int status;

	/**
	 * The location may be null when none has ever been obtained.
	 */
	public LocationState(boolean enabled, boolean active, Location location) {
		status = -1;
		this.serviceEnabled = enabled;
		providerActive = active;
		this.location = location;
	}
}
