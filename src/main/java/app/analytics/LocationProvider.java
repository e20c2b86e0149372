package app.analytics;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.annotation.Nullable;

/**
 * Provider for location data
 */
public final class LocationProvider extends Provider<LocationState> {

	/**
	 * Keeps the last non-null location, so a later failed query still reports the old fix.
	 */
	public Location lastLocation;

	/**
	 * Listens for app state changes and refreshes when the app comes to the foreground
	 */
	public Observer<StateEvent> observer;
	public EventBus bus;

	public LocationProvider(EventBus eventBus) {
		super("LocationProvider");

		observer = new Observer<StateEvent>() {

			@Override
			public void onEvent(StateEvent value) {
				// Only a move to the foreground triggers a refresh; background and unknown states
				// are ignored.
				if (value.state == AppState2.FOREGROUND) {
					refresh();
				}
			}
		};
		bus = eventBus;
		bus.subscribe(observer);
	}

    public boolean enabled = true;

    /**
     * Flag denoting if a location provider was available at the last query
     */
    public boolean providerAvailable = false;

	@Override
	public void destroy() {
		super.destroy();
		// Without unsubscribing, the bus would keep the observer and would call refresh after
		// destroy.
		bus.unsubscribe(observer);
	}

	/**
	 * Returns the last known location from the system, or null when disabled
	 * or when no provider can be used.
	 *
	 * @return The most recent location
	 */
	@Nullable
	@SuppressLint("MissingPermission")
    public Location queryLastLocation() {
        // When disabled, providerAvailable keeps whatever value it had from the last query.
        if (!enabled) return null;

		String lastKnownProvider;
		// The passive provider is preferred because it reuses fixes other apps already obtained.
		// Network is the fallback.
		if (NetworkUtil.isPassiveAvailable()) {
			lastKnownProvider = LocationManager.PASSIVE_PROVIDER;
		} else if (NetworkUtil.isNetworkAvailable()) {
			lastKnownProvider = LocationManager.NETWORK_PROVIDER;
		} else {
			providerAvailable = false;
			return null;
		}
		// This only records that a provider was chosen. The location manager may still return
		// null.
		providerAvailable = true;

		LocationManager locationManager =
				(LocationManager)AppContext.getContext().getSystemService(Context.LOCATION_SERVICE);
		if (locationManager != null) {
			return locationManager.getLastKnownLocation(lastKnownProvider);
		}

        return null;
    }

	@Override
	public void refresh() {
		Location lastSeenLocation = queryLastLocation();
		if (lastSeenLocation != null) {
			lastLocation = lastSeenLocation;
		}
		// Observers are always notified, even when this query found nothing.
		notifyObservers(new LocationState(enabled, providerAvailable, lastLocation));
	}

	@Override
	public void subscribe(final Observer<LocationState> observer) {
		super.subscribe(observer);

		// A new subscriber gets the current state on its own, off the calling thread, instead of
		// waiting for the next refresh.
		runAsync(new AsyncTask2() {
			@Override public void run() {
				Location lastSeenLocation = queryLastLocation();
				if (lastSeenLocation != null) {
					lastLocation = lastSeenLocation;
				}
				observer.onEvent(new LocationState(enabled, providerAvailable, lastLocation));
			}
		});
	}
}
