/*
 * A closed set of two singleton states, so a when over them can be exhaustive.
 */
package taxi.tap30.passenger.domain.entity

sealed class RidePollingStatus {
    object POLLING : RidePollingStatus()
    object NOT_POLLING : RidePollingStatus()
}
