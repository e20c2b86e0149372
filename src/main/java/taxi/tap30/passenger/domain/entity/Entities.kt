/*
 * Converts between the stored SmartLocationEntity row, the SmartLocation domain model and a
 * widget's SollaNorEntity. The entity keeps the location type as the enum name string, so each
 * direction must use the same name.
 */
package taxi.tap30.passenger.domain.entity

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType

fun SmartLocationEntity.toSmartLocation() =
    SmartLocation(
        id = id,
        place = Place(
            shortAddress = shortAddress,
            address = address,
            location = Coordinates(latitude, longitude)
        ),
        title = title,
        type = SmartLocationType.valueOf(type),
        iconId = iconId
    )

fun SmartLocation.toSmartLocationEntity() =
    SmartLocationEntity(
        id = id,
        latitude = place.location.latitude,
        longitude = place.location.longitude,
        null,
        shortAddress = place.shortAddress,
        address = place.address,
        type = type.name,
        title = title,
        iconId = iconId
    )

/**
 * The widget id becomes the row id, while the location's own id goes to smartLocationId. Address
 * and type are not copied.
 */
fun SmartLocation.toSollaNorEntity(widgetId: Int) =
    SollaNorEntity(
        id = widgetId,
        smartLocationId = id,
        latitude = place.location.latitude,
        longitude = place.location.longitude,
        title = title,
        iconId = iconId
    )
