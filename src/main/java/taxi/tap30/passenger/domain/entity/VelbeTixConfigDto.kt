package taxi.tap30.passenger.domain.entity

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Same JSON shape as VelbeTixConfig, but the "roomId" key lands in chatRoomId as a plain string.
 */
data class VelbeTixConfigDto(
    @SerializedName("enabled") val enabled: Boolean,
    @SerializedName("roomId") val chatRoomId: String?
) : Serializable
