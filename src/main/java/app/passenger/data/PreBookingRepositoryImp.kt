/*
 * Adapts PrebookApi to PreBookService. Each suspend method builds a request DTO from domain
 * entities with the mapper functions, calls the API, and unwraps response.data into domain types.
 * No state is kept between calls, so the methods can be called in any order. API exceptions are
 * not caught here and reach the caller.
 */
package app.passenger.data

import app.mapper.mapToEstimatedPrice
import app.mapper.mapToLocationDto
import app.mapper.mapToPlaceDto
import app.mapper.toPreBook
import app.remote.PreBookService
import taxi.tap30.api.EstimatePrebookPriceRequestDto
import taxi.tap30.api.PreBookRequestDto
import taxi.tap30.api.PrebookApi
import taxi.tap30.passenger.domain.entity.EstimatedPrice
import taxi.tap30.passenger.domain.entity.PreBook
import taxi.tap30.passenger.domain.entity.PreBookEstimatePriceData
import taxi.tap30.passenger.domain.entity.SubmitPreBook

class PreBookingRepositoryImp(
    val bookingApi: PrebookApi
) : PreBookService {

    override suspend fun estimatePrice(data: PreBookEstimatePriceData): EstimatedPrice {

        // Only the location of each place is sent for estimation, and reservedTime goes out as
        // timeMillis.
        val response = bookingApi.estimatePrice(
            EstimatePrebookPriceRequestDto(
                origin = mapToLocationDto(data.origin.location),
                destinations = data.destinations.map { mapToLocationDto(it.location) },
                reservedTime = data.reservedTime.timeMillis,
                serviceKey = data.serviceKey,
                numberOfPassenger = data.numberOfPassenger
            )
        )

        return response.data.estimatedPrice.mapToEstimatedPrice()
    }

    override suspend fun getPreBooks(): List<PreBook> {
        val response = bookingApi.getPreBooks()
        return response.data.preBookingsDto.map { it.toPreBook() }
    }

    /**
     * Returns a list even for one id, read from the same preBookingsDto field as getPreBooks.
     */
    override suspend fun getPrebookById(id: String): List<PreBook> {
        val response = bookingApi.getPrebookById(id)
        return response.data.preBookingsDto.map { it.toPreBook() }
    }

    override suspend fun submitPreBook(book: SubmitPreBook): PreBook {
        // Unlike estimatePrice, whole places are mapped, and reservedTime is passed as given.
        val result = bookingApi.submitPreBook(
            PreBookRequestDto(
                origin = mapToPlaceDto(book.origin),
                destinations = book.destinations.map { mapToPlaceDto(it) },
                serviceKey = book.serviceKey,
                reservedTime = book.reservedTime,
                numberOfPassenger = book.numberOfPassenger
            )
        )
        return result.data.preBookDto.toPreBook()
    }

    override suspend fun cancelPreBook(id: String) {
        // The response is ignored; success is only the absence of an exception.
        bookingApi.cancelPreBook(id)
    }
}
