/*
 * Converts parsed show-up socket payloads into domain objects. Short-term and long-term payloads
 * become a ShowUpFeedback, and arrival warnings and delays become a ShowUpPushedNotification. The
 * object holds no state, and each function builds a new result from its arguments alone.
 */
package ride.showup

import app.mapper.ShowUpPushedNotification
import app.showup.IconType
import app.showup.ShowUpDto
import app.showup.ShowUpFeedback
import app.showup.ShowUpType
import taxi.tap30.passenger.data.DelayLevel
import taxi.tap30.passenger.data.ShowUpAlert
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.RideStatus

object ShowUpFeedbackMapper {
    /**
     * Only the two exact strings are recognised; any other value gives null, so the feedback is
     * still built but carries no type.
     */
    private fun toFeedbackType(type: String): ShowUpType? {
        return when (type) {
            "SHORT_TERM_SHOW_UP_FEEDBACK" -> ShowUpType.ShortTerm
            "LONG_TERM_SHOW_UP_FEEDBACK" -> ShowUpType.LongTerm
            else -> null
        }
    }

    fun mapToShowUpFeedback(
        info: ShowUpDto.LongTermShowUpDto,
        rideId: RideId,
        type: String,
    ): ShowUpFeedback {
        // A null description becomes an empty string, and every new feedback starts with
        // isDismissed false. The ttl is multiplied by 1000L, so a ttl of 30 gives an expireTime of
        // 30000.
        return ShowUpFeedback(
            rideId = rideId,
            title = info.title,
            type = toFeedbackType(type),
            description = info.description ?: "",
            imageUrl = info.imageUrl,
            expireTime = info.ttl * 1000L,
            isDismissed = false
        )
    }

    fun mapToShowUpFeedback(
        rating: ShowUpDto.ShortTermShowUpDto,
        rideId: RideId,
        type: String,
    ): ShowUpFeedback {
        // This follows the same rules as the long-term overload: an empty string for a missing
        // description, the ttl scaled by 1000 (12 becomes 12000), and isDismissed false.
        return ShowUpFeedback(
            rideId = rideId,
            title = rating.title,
            type = toFeedbackType(type),
            description = rating.description ?: "",
            imageUrl = rating.imageUrl,
            expireTime = rating.ttl * 1000L,
            isDismissed = false
        )
    }

    fun mapToShowUpPushedNotification(
        warning: ShowUpDto.ArrivalWarningDto,
        rideId: RideId,
        rideStatus: RideStatus,
    ): ShowUpPushedNotification {
        // An arrival warning always gets the ShowUpWarning alert and the Default icon level,
        // whatever the payload holds.
        return ShowUpPushedNotification(
            rideId = rideId,
            rideStatus = rideStatus,
            type = ShowUpAlert.ShowUpWarning,
            description = warning.text,
            iconType = DelayLevel.Default
        )
    }

    fun mapToShowUpPushedNotification(
        delay: ShowUpDto.DelayDto,
        rideId: RideId,
        rideStatus: RideStatus,
    ): ShowUpPushedNotification {
        // This when is an expression with no else branch, so it must cover every IconType value;
        // adding an IconType value means adding a branch here.
        val delayLevel: DelayLevel = when (delay.iconType) {
            IconType.RedWarning -> {
                DelayLevel.RedDelay
            }

            IconType.YellowWarning -> {
                DelayLevel.YellowDelay
            }
        }

        return ShowUpPushedNotification(
            rideId = rideId,
            rideStatus = rideStatus,
            type = ShowUpAlert.ShowUpDelay,
            description = delay.text,
            iconType = delayLevel
        )
    }
}
