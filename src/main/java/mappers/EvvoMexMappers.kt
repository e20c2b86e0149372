/*
 * Converts a ride suggestion between its domain form and the argument form the direct ride request
 * screen receives, then back again when that screen requests the ride. The two public mappers
 * mirror each other field by field: iconId travels as iconUrl and serviceKey as serviceName, and
 * places and price go through the private helpers below. A missing price stays null in both
 * directions.
 */
package mappers

import app.res.toCoordinateNto
import app.ride.analytics.EvvoMex
import app.ride.analytics.Price
import app.ride.analytics.SmartPlace
import taxi.tap30.passenger.EvvoMexNto
import taxi.tap30.passenger.SmartPlaceNto
import taxi.tap30.passenger.SmartPriceNto
import taxi.tap30.passenger.domain.entity.Coordinates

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

/**
 * The suggestion back from the direct ride request screen's arguments, to request it with.
 */
fun EvvoMexNto.toEvvoMex(): EvvoMex = EvvoMex(
    id = id,
    origin = origin.toSmartPlace(),
    destination = destination.toSmartPlace(),
    price = price?.let { Price(it.passengerShare, it.discount, it.numberOfPassengers) },
    skipPreview = skipPreview,
    iconId = iconUrl,
    token = token,
    serviceKey = serviceName
)

/**
 * Rebuilds domain coordinates from the argument's latitude and longitude, while the opposite
 * direction uses toCoordinateNto.
 */
private fun SmartPlaceNto.toSmartPlace(): SmartPlace =
    SmartPlace(title, address, shortAddress, Coordinates(location.latitude, location.longitude), mapTitle)

/**
 * Copies every place field across as it is, converting only the location.
 */
private fun SmartPlace.toSmartPlaceNto(): SmartPlaceNto = SmartPlaceNto(
    title = title,
    address = address,
    shortAddress = shortAddress,
    location = location.toCoordinateNto(),
    mapTitle = mapTitle
)

/**
 * Copies the three price fields one to one, while toEvvoMex builds the reverse inline instead of
 * through a helper.
 */
private fun Price.toSmartPriceNto(): SmartPriceNto = SmartPriceNto(
    passengerShare = passengerShare,
    discount = discount,
    numberOfPassengers = numberOfPassengers
)
