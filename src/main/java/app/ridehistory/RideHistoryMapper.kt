/*
 * Turns each ride history entry into a RideHistoryItem holding the ride, a static map URL, its
 * locale-formatted creation date and its addresses, origin first, then each destination in order.
 */
package app.ridehistory

import android.content.Context
import app.util3.toLocaleFormat
import okhttp3.HttpUrl
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tapsi.passenger.R

class RideHistoryMapper(private val context: Context, private val httpUrl: HttpUrl) {
    fun apply(rideList: List<RideHistory>) = rideList.map {
        val addressList =
            arrayListOf(it.origin.address).apply { addAll(it.destinations.map { d -> d.address }) }
        val originMarker =
            httpUrl.toString() + context.resources.getString(R.string.ridehistory_origin_icon)
        val destinationMarker =
            httpUrl.toString() + context.resources.getString(R.string.ridehistory_dest_icon)
        // Adds one origin marker here, then one per destination below; each marker is icon,
        // shadow:false and latitude,longitude joined by %7C, an encoded pipe.
        var staticMapUrl =
            "${context.resources.getString(R.string.static_map_url)}&markers=icon:$originMarker%7Cshadow:false%7C${it.origin.location.latitude},${it.origin.location.longitude}"
        it.destinations.forEach { d ->
            staticMapUrl += "&markers=icon:$destinationMarker%7Cshadow:false%7C${d.location.latitude},${d.location.longitude}"
        }
        RideHistoryItem(
            it,
            staticMapUrl,
            it.createdAt.toLocaleFormat(context),
            addressList
        )
    }
}
