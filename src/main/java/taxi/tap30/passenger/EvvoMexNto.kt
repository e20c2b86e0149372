/*
 * Holds one trip option: origin and destination places, an optional price, a token, a service name
 * and a preview-skip flag; only id has a default, null.
 */
package taxi.tap30.passenger

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class EvvoMexNto(
    val id: String? = null,
    val origin: SmartPlaceNto,
    val destination: SmartPlaceNto,
    val price: SmartPriceNto?,
    val skipPreview: Boolean,
    val iconUrl: Int?,
    val token: String,
    val serviceName: String
) : Serializable
