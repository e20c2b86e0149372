/*
 * Keeps the latest urgent-ride info in memory for one process.
 */
package feature.urgentride

class UrgentRideInfoStore : UrgentRideInfoProvider {

    /**
     * Stays null until the first update, and each later update replaces it.
     */
    private var rideInfo: UrgentRideInfo? = null

    override fun updateUrgentRide(info: UrgentRideInfo) {
        rideInfo = info
    }

    override fun urgentRideInfo(): UrgentRideInfo? = rideInfo

}
