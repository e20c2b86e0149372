/*
 * Serializable sealed base for loyalty home payloads; Loyalty.data is typed as it.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
sealed class LoyaltyHome : Serializable
