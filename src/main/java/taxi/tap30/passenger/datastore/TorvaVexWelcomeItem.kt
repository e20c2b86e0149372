/*
 * Holds one welcome item's title, description and image URL.
 */
package taxi.tap30.passenger.datastore

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TorvaVexWelcomeItem(
    val title: String,
    val description: String,
    val imageUrl: String
) : Serializable
