package feature.urgentride

/**
 * The urgent ride the passenger last asked for, kept while the ride is being found.
 */
interface UrgentRideInfoProvider {
    fun updateUrgentRide(info: UrgentRideInfo)

    fun urgentRideInfo(): UrgentRideInfo?
}
