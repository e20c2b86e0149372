/*
 * Converts domain smart-location, coordinate and price types to and from their Nto counterparts
 * through extension functions. The two SmartLocation mappings are inverses, and each passes its
 * type field through the matching enum mapping.
 */
package app.res

import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationType
import taxi.tap30.passenger.CoordinatesNto
import taxi.tap30.passenger.PricingNto
import taxi.tap30.passenger.SmartLocationNto
import taxi.tap30.passenger.SmartLocationTypeNto
import taxi.tap30.passenger.datastore.TorvaVexServicePrice
import taxi.tap30.passenger.domain.entity.Coordinates

/**
 * The when covers all three values with no else branch, so adding an enum constant on either side
 * fails to compile until it is mapped here and in toSmartLocationType.
 */
fun taxi.tap30.SmartLocationType.toSmartLocationTypeNto(): SmartLocationTypeNto = when (this) {
    SmartLocationType.DESTINATION -> SmartLocationTypeNto.DESTINATION
    SmartLocationType.FAVORITE -> SmartLocationTypeNto.FAVORITE
    SmartLocationType.SUGGESTION -> SmartLocationTypeNto.SUGGESTION
}
/**
 * Copies latitude and longitude field for field, with no rounding or range check.
 */
fun Coordinates.toCoordinateNto(): CoordinatesNto = CoordinatesNto(
    latitude = latitude, longitude = longitude
)

// original price is the passenger share plus the discount
fun TorvaVexServicePrice.toNto(): PricingNto = PricingNto(
    passengerShare + discount,
    passengerShare,
    numberOfPassengers
)

/**
 * Copies id, place, iconId and title unchanged; only type is converted.
 */
fun taxi.tap30.SmartLocation.toSmartLocationNto(): SmartLocationNto = SmartLocationNto(
    id = id,
    place = place,
    iconId = iconId,
    type = type.toSmartLocationTypeNto(),
    title = title
)

fun SmartLocationNto.toSmartLocation(): taxi.tap30.SmartLocation = SmartLocation(
    id = id,
    place = place,
    iconId = iconId,
    type = type.toSmartLocationType(),
    title = title
)

fun SmartLocationTypeNto.toSmartLocationType(): taxi.tap30.SmartLocationType = when (this) {
    SmartLocationTypeNto.DESTINATION -> SmartLocationType.DESTINATION
    SmartLocationTypeNto.FAVORITE -> SmartLocationType.FAVORITE
    SmartLocationTypeNto.SUGGESTION -> SmartLocationType.SUGGESTION
}
