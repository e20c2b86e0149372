/*
 * Extracts origin and destination coordinates from an incoming Uri. getLocation picks a parser by
 * scheme and host: geo URIs go to parseGeoUri, while matching http(s) and tap30 URIs go to
 * parseDirectionsUri, which reads the saddr and daddr query parameters. Unmatched URIs and parse
 * failures yield null instead of throwing.
 */
package app.util3

import android.net.Uri
import taxi.tap30.passenger.domain.entity.Coordinates

internal fun Uri.getLocation(): GeoLocation? =
    when (scheme) {
        "geo" -> parseGeoUri(this)
        "http", "https" -> when (host?.lowercase()) {
            "maps.google.com" -> runCatching { getFourSquareLocation(this) }.getOrNull()
            else -> null
        }
        "tap30" -> when (host?.lowercase()) {
            "ride" -> runCatching { getFarsiMapLocation(this) }.getOrNull()
            else -> null
        }
        else -> null
    }

fun getFarsiMapLocation(uri: Uri): GeoLocation = parseDirectionsUri(uri)

fun getFourSquareLocation(uri: Uri): GeoLocation = parseDirectionsUri(uri)

/**
 * Only a destination is filled in, and the origin stays null.
 */
fun parseGeoUri(uri: Uri): GeoLocation? = runCatching {
    NotificationAction.findLastLocationFromText(uri.toString())
}.getOrNull()?.let { coordinates ->
    GeoLocation(
        originLocation = null,
        destinationLocation = coordinates
    )
}

fun parseDirectionsUri(uri: Uri): GeoLocation {
    val geo = uri.getQueryParameter("saddr")
    // saddr is optional, but daddr is required and throws if absent. Only the first two
    // comma-separated parts are read, so "35.7,51.4" becomes Coordinates(35.7, 51.4).
    return GeoLocation(
        originLocation = geo?.split(",")?.let { getLocation(Pair(it[0], it[1])) },
        destinationLocation = uri.getQueryParameter("daddr")!!.split(",")
            .let { getLocation(Pair(it[0], it[1])) }
    )
}

fun getLocation(loc: Pair<String, String>): Coordinates {
    return Coordinates(loc.first.toDouble(), loc.second.toDouble())
}
