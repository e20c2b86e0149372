/*
 * Map style choice: Google with no settings, or MapBox with a style URL.
 */
package taxi.tap30.passenger.domain.entity

import androidx.annotation.Keep

@Keep
sealed class MapStyle {
    @Keep
    object Google : MapStyle()

    @Keep
    data class MapBox(val styleUrl: String) : MapStyle()
}
