/*
 * Extension functions that turn domain entities into their API transfer objects.
 */
package taxi.tap30.api

import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.NewTicket

/**
 * Converts both coordinates to Float and passes latitude before longitude.
 */
fun Coordinates.toCoordinatesDto(): CoordinatesDto {
    return CoordinatesDto(
        latitude.toFloat(),
        longitude.toFloat()
    )
}

/**
 * Passes questionId, rideId and body by position, so their order must match NewTicketDto's
 * constructor.
 */
fun NewTicket.toDto(): NewTicketDto {
    return NewTicketDto(
        questionId,
        rideId,
        body
    )
}
