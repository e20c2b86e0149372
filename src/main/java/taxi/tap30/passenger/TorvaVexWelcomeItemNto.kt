/*
 * Holds a list of welcome items, each with a title, description and image URL.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class TorvaVexWelcomeItemNto(
    val items: List<WelcomeItem>
) : Serializable {

    data class WelcomeItem(
       val title : String,
       val description : String,
       val imageUrl : String
    ) : Serializable {

        override fun toString(): String {
            // Prints as Item rather than WelcomeItem, replacing the data class default.
            return "Item(title=$title, description=$description, imageUrl=$imageUrl)"
        }
    }
}
