/*
 * Keeps in preferences a count of rides and the id of the last ride counted. The count decides
 * whether the full or the small safety level applies.
 */
package app.pricing2

import preferences.intPref
import preferences.stringPref
import taxi.tap30.passenger.domain.entity.Ride

class SafetyPreferences {

    private val showSafetyCountPref = intPref(PREF_SHOW_SAFETY, 0)
    private val rideIdForSafetyPref = stringPref(PREF_RIDE_ID_FOR_SAFETY2)

    var lastSafetyRideId by rideIdForSafetyPref

    var rideCountForShowTutorial by showSafetyCountPref

    /**
     * The level is Full through five counted rides. From the sixth ride the count exceeds 5 and
     * the level becomes Small.
     */
    val safetyStatus: SafetyLevel
        get() = when (rideCountForShowTutorial > 5) {
            true -> SafetyLevel.Small
            else -> SafetyLevel.Full
        }

    /**
     * Back-to-back calls with the same ride id add to the count only once.
     */
    fun updateSafetyCount(ride: Ride) {
        if (lastSafetyRideId != ride.id.id) {
            lastSafetyRideId = ride.id.id
            rideCountForShowTutorial += 1
        }
    }

    enum class SafetyLevel {
        Full,
        Small
    }

    companion object {
        internal const val PREF_SHOW_SAFETY = "show_safety"
        internal const val PREF_RIDE_ID_FOR_SAFETY2 = "RIDE_ID_FOR_SAFETY_v2"
    }
}
