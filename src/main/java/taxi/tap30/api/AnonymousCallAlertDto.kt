/*
 * Alert that pairs an anonymous call's cost, as an Int, with a message.
 */
package taxi.tap30.api

import com.google.gson.annotations.SerializedName

data class AnonymousCallAlertDto(
    @SerializedName("anonymousCallCost")
    val anonymousCallCost: Int,
    @SerializedName("message")
    val message: MessageDto
)
