/*
 * Creates label views for the trip markers and attaches each one to the home map at the screen
 * point projected from its coordinate. Destination labels take their title from their position in
 * the full destination list. The destination currently being added gets no label. The origin label
 * is raised and brought to the front. Each function returns coordinates paired with the view
 * holders it attached.
 */
package map

import android.content.Context
import app.map5.PersianDigits
import app.mapobject.CustomViewHolder
import app.res.R
import app.res.StringResources
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView

fun addDestinationsMarker(
    context: Context,
    allDestinations: List<Coordinates>,
    destinationBeingAdding: Coordinates?,
    homeMapState: HomeMapState
): List<Pair<Coordinates, CustomViewHolder>> {
    // minus removes every element equal to the destination being added, so duplicates of that
    // coordinate are excluded as well.
    val savedDestinations = allDestinations.minus(listOfNotNull(destinationBeingAdding))
    val dropoffLocationLabels = savedDestinations.map { savedDestination ->
        val index = allDestinations.indexOfFirst { it == savedDestination }
        // The ordinal is index + 1 within allDestinations, not within the filtered list. For
        // example, with [A, B, C] and B being added, C is titled as the third. Equal coordinates
        // share the ordinal of the first match.
        val destinationName = if (index >= 0) {
            context.getString(StringResources.destination_marker_title, PersianDigits.getOrdinal(index + 1))
        } else {
            context.getString(StringResources.destination_marker_title_singular)
        }
        Triple(
            savedDestination,
            destinationName,
            MapLocationLabelView.create(
                context,
                destinationName,
                R.drawable.ic_destination_marker,
                false,
                isRaised = false
            )
        )
    }.map { (savedDestination, _, labelView) ->
        val customViewHolder = CustomViewHolder(labelView)
        // The tuple is reordered to (holder, coordinate, view) because the destructuring below and
        // the final mapping read it in that order.
        Triple(customViewHolder, savedDestination, labelView)
    }

    homeMapState.applyOnMap {
        dropoffLocationLabels.forEach { (customViewHolder, savedDestination, labelView) ->
            attach(customViewHolder)
            labelView.updatePosition(projectionHandler.toScreenLocation(savedDestination.toLatLng()))
        }
    }
    // Turns each triple back into a coordinate-to-holder pair, keeping the order of the saved
    // destinations.
    return dropoffLocationLabels.map { it.second to it.first }
}

fun addOriginMarker(
    context: Context,
    location: Coordinates,
    homeMapState: HomeMapState
): Pair<Coordinates, CustomViewHolder> {
    val originMarkerTitle = context.getString(StringResources.origin_marker_title)
    val originMarker = MapLocationLabelView.create(
        context,
        originMarkerTitle,
        R.drawable.ic_origin_marker,
        false,
        isRaised = true
    ).apply { bringToFront() }
    val originMarkerViewHolder = CustomViewHolder(originMarker)

    homeMapState.applyOnMap {
        attach(originMarkerViewHolder)
        originMarker.updatePosition(projectionHandler.toScreenLocation(location.toLatLng()))
    }

    return location to originMarkerViewHolder
}
