package app.map

import android.location.Location
import com.google.android.gms.common.api.Status
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation

/**
 * The device location: a fresh fix, and the last one kept in preferences for when none is at hand.
 */
interface LocationCache {
    fun getLastCurrentLocation(): CurrentLocation?

    suspend fun getLocationSettingsResultStatus(): Status

    suspend fun lastLocation(): Location

    fun lastLocationFromSharedPref(): Coordinates

    fun updateSharedPref(location: Location)
}
