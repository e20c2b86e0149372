package mappers

import app.res.toCoordinateNto
import app.ride.analytics.EvvoMex
import app.ride.analytics.Price
import app.ride.analytics.SmartPlace
import taxi.tap30.passenger.EvvoMexNto
import taxi.tap30.passenger.SmartPlaceNto
import taxi.tap30.passenger.SmartPriceNto

/**
 * The suggestion as the direct ride request screen takes it in its arguments.
 */
fun EvvoMex.toSmartPreviewNto(): EvvoMexNto = EvvoMexNto(
    id = id,
    origin = origin.toSmartPlaceNto(),
    destination = destination.toSmartPlaceNto(),
    price = price?.toSmartPriceNto(),
    skipPreview = skipPreview,
    iconUrl = iconId,
    token = token,
    serviceName = serviceKey
)

private fun SmartPlace.toSmartPlaceNto(): SmartPlaceNto = SmartPlaceNto(
    title = title,
    address = address,
    shortAddress = shortAddress,
    location = location.toCoordinateNto(),
    mapTitle = mapTitle
)

private fun Price.toSmartPriceNto(): SmartPriceNto = SmartPriceNto(
    passengerShare = passengerShare,
    discount = discount,
    numberOfPassengers = numberOfPassengers
)
