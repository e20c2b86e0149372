/*
 * Holds a referral title and whether it is promoted; Java-serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class PDReferral(
    val title: String,
    val isPromoted: Boolean
) : Serializable
