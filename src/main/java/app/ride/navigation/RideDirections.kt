/*
 * Builds Jetpack Navigation NavDirections for the ride screens. Companion factories return either
 * ActionOnlyNavDirections, which carry only an action id, or data classes that pack their
 * properties into a Bundle each time arguments is read. Bundle keys equal the property names, so
 * the receiving destination must read the same keys.
 */
package app.ride.navigation

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.Place
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

/**
 * Factories for the navigation actions declared for this destination.
 */
class RideDirections {
    companion object {
        /**
         * Wraps the flag so that navigate() receives both the action id and a Bundle holding it.
         */
        fun actionToGuide(shouldCheckNextStep: Boolean): NavDirections = ActionToGuide(shouldCheckNextStep)

        /**
         * No arguments are attached, so the destination gets an empty argument set.
         */
        fun actionTorvaVexLineSelection(): NavDirections =
            ActionOnlyNavDirections(R.id.action_ride_preview_line_selection)

        fun actionToRideRequestOption(): NavDirections = ActionOnlyNavDirections(R.id.action_to_ride_request_option)

        /**
         * Arguments are forwarded positionally into ActionToPreBook, so their order must match its
         * constructor.
         */
        fun actionToPreBook(
            origin: Place,
            destinations: Array<Place>,
            numberOfPassenger: Int,
            serviceKey: String
        ): NavDirections =
            ActionToPreBook(origin, destinations, numberOfPassenger, serviceKey)
    }

    data class ActionToGuide(val shouldCheckNextStep: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_to_guide

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                // A fresh Bundle is built on every read, so changing a returned Bundle does not
                // affect later reads.
                val result = Bundle()
                result.putBoolean("shouldCheckNextStep", this.shouldCheckNextStep)
                return result
            }
    }


    data class ActionToPreBook(
        val origin: Place,
        val destinations: Array<Place>,
        val numberOfPassenger: Int,
        val serviceKey: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_pre_book

        @Suppress("CAST_NEVER_SUCCEEDS")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs by reflection on the class. If Place implemented both interfaces,
                // the Parcelable branch would win.
                if (Parcelable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putParcelable("origin", origin as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Place::class.java)) {
                    result.putSerializable("origin", origin as Serializable)
                } else {
                    // This is thrown when arguments is read during navigation, not when the action
                    // is constructed.
                    throw UnsupportedOperationException(
                        Place::class.java.name + " must implement Parcelable or Serializable or" +
                                " must be an Enum."
                    )
                }
                // The destination must read all four keys with matching types, for example the
                // passenger count as an Int.
                result.putParcelableArray("destinations", destinations)
                result.putInt("numberOfPassenger", numberOfPassenger)
                result.putString("serviceKey", serviceKey)
                return result
            }
    }


}
