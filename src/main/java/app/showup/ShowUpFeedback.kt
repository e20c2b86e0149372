package app.showup

import taxi.tap30.passenger.domain.entity.RideId

/**
 * This class is a domain entity for showUp feedback
 */
data class ShowUpFeedback(
        /**
         * id of related ride
         */
        val rideId: RideId,
        /**
         * type of showUp
         */
        val type: ShowUpType?,

        /**
         * Title, Description, ImageUrl, ExpireTime, Dismissed
         */

        val title: String,
        val description: String,
        val imageUrl: String,
        val expireTime: Long,
        val isDismissed: Boolean
)
