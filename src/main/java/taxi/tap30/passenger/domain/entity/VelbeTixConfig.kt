/*
 * Gson reads the enabled and roomId keys. chatRoomId has no backing field, so Gson never reads or
 * writes it.
 */
package taxi.tap30.passenger.domain.entity

import app.message.ChatRoomId
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VelbeTixConfig(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("roomId") val roomId: String?
) : Serializable {
    /**
     * Builds a new ChatRoomId on each read, or returns null when roomId is null.
     */
    val chatRoomId: ChatRoomId?
        get() = roomId?.let { ChatRoomId(it) }
}
