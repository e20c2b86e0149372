/*
 * Converts ride-history API DTOs into domain entities. Receipt items are converted first, then the
 * receipt, then the whole detail. Place and payment-method conversion is delegated to imported
 * helpers.
 */
package app.ridehistory2

import app.mapper.toPaymentMethod
import taxi.tap30.api.RideHistoryDetailDto
import taxi.tap30.api.RideHistoryDto
import taxi.tap30.api.toPlace
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideHistoryDetail
import taxi.tap30.passenger.domain.entity.RideId

fun RideHistoryDetailDto.ReceiptDto.ItemDto.toItem() = RideHistoryDetail.Receipt.Item(
    name = name,
    value = value,
    unit = unit
)


fun RideHistoryDetailDto.ReceiptDto.toReceipt() = RideHistoryDetail.Receipt(
    paymentMethod = paymentMethod.toPaymentMethod(walletType),
    passengerShare = passengerShare.toItem(),
    items = items.map { it.toItem() }
)


/**
 * serviceTitle is supplied by the caller rather than read from the DTO.
 */
fun RideHistoryDetailDto.toRideHistoryDetail(
    serviceTitle: String
) = RideHistoryDetail(
    id = RideId(id),
    origin = origin.toPlace(),
    destinations = destinations.map { it.toPlace() },
    driver = driver,
    createdAt = createdAt,
    serviceTitle = serviceTitle,
    passengerRate = passengerRate,
    code = code,
    receipt = receipt.toReceipt()
)

/**
 * The list entry keeps the raw serviceKey, whereas the detail mapping receives an already resolved
 * title.
 */
fun RideHistoryDto.toRideHistory() = RideHistory(
    id = RideId(id),
    origin = origin.toPlace(),
    destinations = destinations.map { it.toPlace() },
    serviceKey = serviceKey,
    createdAt = createdAt
)
