/*
 * Immutable carpool offer that implements Serializable, because both ticket classes hold lists of
 * it and serialize them with themselves.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable
import taxi.tap30.passenger.domain.entity.TimeEpoch

@Keep
data class CarpoolNto(
    val carpoolId: String,
    val serverTimeStamp: Long,
    val timeStamp: TimeEpoch,
    val remaining: Int,
    val price: Int
) : Serializable
