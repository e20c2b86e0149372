/*
 * Holds a price range as minimum and maximum Number values and is Java-serializable.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EstimatedPrice(val minPrice: Number, val maxPrice: Number) :
    Serializable
