package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

/**
 * Referral texts plus a flag telling whether the referral shows in a notification.
 */
@Keep
data class Referral(
    val title: String,
    val message: String,
    val imageText: String,
    val passengerShareMessage: String,
    val isShowInNotification: Boolean
) : Serializable
