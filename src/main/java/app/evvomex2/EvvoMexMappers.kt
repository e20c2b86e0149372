package app.evvomex2

import taxi.tapsi.passenger.R
import app.ride.analytics.EvvoMex
import app.ride.analytics.SmartPlace
import taxi.tap30.SmartLocationIcon
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto

/**
 * The place's own title, or its short address when it has none.
 */
fun SmartPlace.getTitleOrShortAddress(): String = title?.takeIf { it.isNotBlank() } ?: shortAddress

/**
 * Home and work suggestions get their own icon; every other one the general favourite icon.
 */
fun EvvoMex.getIconResource(): Int = when (iconId) {
    SmartLocationIcon.HOME.id -> R.drawable.ic_home_fav
    SmartLocationIcon.WORK.id -> R.drawable.ic_work_fav
    else -> R.drawable.ic_general_fav
}

/**
 * The ride request for a suggested ride, made with its token; null when the suggestion carries no
 * price or passenger count to request with.
 */
fun EvvoMex.toTokenizeRideRequest(): TokenizedRequestRideRequestDto? {
    val price = price ?: return null
    val numberOfPassengers = price.numberOfPassengers ?: return null
    return TokenizedRequestRideRequestDto(
        token = token,
        serviceKey = TorvaVexServiceKey(serviceKey),
        origin = origin.location,
        destinations = listOf(destination.location),
        numberOfPassengers = numberOfPassengers,
        requestDescription = null,
        receiver = null,
        expectedPassengerShare = price.passengerShare,
        waitingTime = 0,
        hasReturn = false,
    )
}
