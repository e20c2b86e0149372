/*
 * Serializable record of one suggested ride: origin and destination places, optional price and
 * icon, service key and title, and a token.
 */
package app.ride.analytics

import java.io.Serializable

data class EvvoMex(
    val id: String? = null,
    val origin: SmartPlace,
    val destination: SmartPlace,
    val price: Price?,
    val skipPreview: Boolean,
    val iconId: Int?,
    val token: String,
    val serviceKey: String,
    val serviceTitle: String? = null
) : Serializable
