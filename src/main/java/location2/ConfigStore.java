/*
 * Keeps location and GPS state. Plain methods return the last, latest usable and default
 * coordinates, store the current Location, and read or update the GPS-enabled flag. The methods
 * that take a Continuation are suspending calls for the current location, its StateFlow, a
 * current-or-cached fallback and the location settings status.
 */
package location2;

import android.location.Location;

import kotlin.coroutines.Continuation;

import com.google.android.gms.common.api.Status;

import taxi.tap30.passenger.domain.entity.Coordinates;

import kotlinx.coroutines.flow.StateFlow;

public interface ConfigStore {

    Coordinates lastLocation();

    Coordinates latestUsableLocation();

    Location getLastLocation();

    void updateCurrentLocation(Location location);

    Coordinates defaultLocation();

    Object getCurrentLocation(Continuation<? super Location> $completion);

    //region Gps state
    StateFlow<Boolean> isGpsEnabledFlow();

    boolean isGpsEnabled();

    void updateGpsEnabled(boolean isEnabled);
    //endregion

    Object getCurrentLocationFlow(Continuation<? super StateFlow<? extends Location>> $completion);

    Object getCurrentOrCachedLocation(Continuation<? super Coordinates> $completion);

    Object getLocationSettingsResultStatus(Continuation<? super Status> $completion);
}
