/*
 * Exposes the ride screen's navigation actions as static functions that each return NavDirections.
 * Every function hands its arguments, unchanged and in the same order, to the like-named function
 * of the aliased graph directions object. The alias is needed because both classes are named
 * RideNavigationDirections.
 */
package app.pricing

import app.ride.navigation.RideNavigationDirections as RideGraphDirections
import java.io.Serializable
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import androidx.navigation.NavDirections

/**
 * Navigation actions of the ride screen.
 * These delegate to the actions of [RideGraphDirections].
 */
class RideNavigationDirections {
    /**
     * Callers use these as RideNavigationDirections.actionX(...) with no instance, and the class
     * keeps no state.
     */
    companion object {
        
        /**
         * The false defaults for isNewBooking and forceAll take effect only here. They are always
         * passed on explicitly, so defaults on the target function never apply.
         */
        fun actionRideToSearch(
            destination: Coordinates?,
            origin: String?,
            poiNto: OriginPoiNto?,
            isNewBooking: Boolean = false,
            forceAll: Boolean = false
        ): NavDirections {
            return RideGraphDirections.actionRideToSearch(
                destination,
                origin,
                poiNto,
                isNewBooking,
                forceAll
            )
        }
        
        fun actionRideToEditMap(data: RideEditDestinationsNto): NavDirections {
            return RideGraphDirections.actionRideToEditMap(data)
        }
        
        /**
         * plateNumber is typed Serializable, so any serializable value is accepted.
         * isFromSafetyCard defaults to false.
         */
        fun actionVelbeTix(
            rideId: String,
            roomId: String,
            phoneNumber: String,
            title: String,
            description: String,
            plateNumber: Serializable,
            isFromSafetyCard: Boolean = false
        ): NavDirections {
            return RideGraphDirections.actionVelbeTix(
                rideId,
                roomId,
                phoneNumber,
                title,
                description,
                plateNumber,
                isFromSafetyCard
            )
        }
        
        /**
         * The whole Ride object is passed on as the navigation argument.
         */
        fun actionGlobalRideEditDestination(ride: Ride): NavDirections {
            return RideGraphDirections.actionGlobalRideEditDestination(ride)
        }
    }
}
