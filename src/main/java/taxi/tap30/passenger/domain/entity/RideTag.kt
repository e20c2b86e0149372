/*
 * Sealed ride-tag hierarchy whose subtypes each carry an id string equal to the name of one Tags
 * constant.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * No subtype here passes a payload, so payload is null for each of them.
 */
sealed class RideTag(
    @SerializedName("id")
    val id: String,
    @SerializedName("payload")
    val payload: RideTagPayload? = null
) : Serializable {

    object AutomaticRetry : RideTag(Tags.AUTOMATIC_RETRY.name)

    object Unknown : RideTag(Tags.UNKNOWN.name)

    object CalleVel : RideTag(Tags.FORWARD_DISPATCH.name)

    data class Prebook(val prebookId: String) : RideTag(Tags.PREBOOK.name)

    data class Urgent(
        val rideId: RideId
    ) : RideTag(Tags.URGENT.name)

    @Keep
    enum class Tags {
        URGENT,
        AUTOMATIC_RETRY,
        PREBOOK,
        FORWARD_DISPATCH,
        UNKNOWN
    }

    /**
     * Functions that return the singleton objects, so callers can use constructor-call syntax.
     */
    companion object {
        fun AutomaticRetry(): RideTag.AutomaticRetry = RideTag.AutomaticRetry

        fun CalleVel(): RideTag.CalleVel = RideTag.CalleVel

        fun Unknown(): RideTag.Unknown = RideTag.Unknown
    }

}
