/*
 * Suspending pass-through that returns the given flag unchanged, with no other effect.
 */
package taxi.tap30.passenger.feature.home.ride.request

class DalraToBooleanCollector {
    suspend operator fun invoke(isEnable: Boolean): Boolean {
        return isEnable
    }
}
