/*
 * Builds the navigation action that submits a pre-book from the ride preview's pre-book screen by
 * handing its arguments to the global actionSubmitPrebook.
 */
package obtelio

import androidx.navigation.NavDirections
import navigation.NavGraphDirections
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.TimeEpoch

/**
 * The directions that start from the ride preview's pre-book screen.
 */
class TorvaVexPreBookScreenDirections private constructor() {
    companion object {
        /**
         * The destinations are copied into an Array<Place?> because the global action takes
         * nullable elements, and Kotlin arrays are invariant, so an Array<Place> cannot be passed
         * as it is.
         */
        fun actionSubmitPrebook(
            reservedTime: TimeEpoch,
            origin: Place,
            destinations: Array<Place>,
            estimatedPrice: EstimatedPrice,
            numberOfPassenger: Int,
            serviceKey: String
        ): NavDirections = NavGraphDirections.actionSubmitPrebook(
            reservedTime, origin, arrayOf<Place?>(*destinations), estimatedPrice, numberOfPassenger, serviceKey
        )
    }
}
