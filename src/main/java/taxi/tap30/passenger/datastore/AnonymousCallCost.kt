/*
 * Gson-mapped cost of an anonymous call, held as a Long, with a title-and-description message.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AnonymousCallCost(
    @SerializedName("cost") val cost: Long,
    @SerializedName("message") val message: Message
) {
    /**
     * Gson fills this from the object under the "message" key.
     */
    data class Message(
        @SerializedName("title") val title: String,
        @SerializedName("description") val description: String
    )
}
