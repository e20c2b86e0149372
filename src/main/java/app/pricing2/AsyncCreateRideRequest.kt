/*
 * Turns a ride request into a priced, tokenized request and then submits it. tokenizeRideRequest
 * fetches price estimates, finds the entry for the requested service and passenger count, and
 * returns a tokenized DTO only if its price equals the expected share; otherwise it throws
 * PriceChangeError carrying a ready DTO that the caller can pass to the tokenized requestRide
 * overload. Submission then records the start time, passenger count, stored request and current
 * ride, and schedules polling last.
 */
package app.pricing2

import app.di2.RideRequestRepository
import app.remote.RideService
import app.res.TorvaVexRequest
import app.ride.observers.RideSetter
import app.torvavex.GetTorvaVexUseCase
import appconfig.AppConfigDataStore
import riderequest.RideRequestDataStore
import scheduler.RidePollingJobScheduler
import trip.TripState
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.isRideRequestRedesignOn

class AsyncCreateRideRequest(
    private val rideRequestRepository: RideRequestRepository,
    private val rideRequestDataStore: RideRequestDataStore,
    private val rideRepository: RideService,
    private val setRideUseCase: RideSetter,
    private val scheduler: RidePollingJobScheduler,
    private val getTorvaVex: GetTorvaVexUseCase,
    private val appConfigDataStore: AppConfigDataStore
) : TripState {
    suspend fun tokenizeRideRequest(rideRequest: TorvaVexRideRequestDto): TokenizedRequestRideRequestDto {
        val torvaVex = getTorvaVex.execute(
            TorvaVexRequest(
                origin = rideRequest.origin,
                destinations = rideRequest.destinations,
                waitingTime = rideRequest.waitingTime,
                hasReturn = rideRequest.hasReturn,
                pickupSuggestions = !isRideRequestRedesignOn(appConfigDataStore.getCurrentAppConfig())
            )
        )
        // find keeps the first matching service in each category, and firstNotNullOf takes the
        // first category that had one; it throws NoSuchElementException if no category offers the
        // service key.
        val category = torvaVex.categories
            .map { category -> category.services.find { it.key == rideRequest.serviceKey } }
            .firstNotNullOf { it }
        // Only the first price entry with the requested passenger count matters, because both of
        // its branches leave the method.
        category.prices.forEach {
            if (it.numberOfPassengers == rideRequest.numberOfPassengers) {
                val requestDto = TokenizedRequestRideRequestDto(
                    torvaVex.token,
                    rideRequest.serviceKey,
                    rideRequest.origin,
                    rideRequest.destinations,
                    rideRequest.numberOfPassengers,
                    rideRequest.requestDescription,
                    rideRequest.receiver,
                    rideRequest.expectedPassengerShare,
                    waitingTime = rideRequest.waitingTime,
                    hasReturn = rideRequest.hasReturn
                )
                // Example: expected share 50000 and returned share 52000 give
                // PriceChangeError(oldPrice 50000, newPrice 52000) holding the new token.
                if (it.passengerShare == rideRequest.expectedPassengerShare) {
                    return requestDto
                } else {
                    throw PriceChangeError(
                        oldPrice = rideRequest.expectedPassengerShare,
                        newPrice = it.passengerShare,
                        currency = appConfigDataStore.getCurrentAppConfig()!!.currency,
                        newRideRequest = requestDto
                    )
                }
            }
        }
        // Reached when the service exists but has no price entry for the requested passenger
        // count.
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    override suspend fun requestRide(tokenizedRequest: TokenizedRequestRideRequestDto): Ride {
        // If this call throws, none of the following state is written and nothing is scheduled.
        val ride = rideRequestRepository.requestRide(tokenizedRequest)
        rideRepository.setBrateNorStartTime()
        rideRepository.setPassengerCount(tokenizedRequest.numberOfPassengers)
        rideRequestDataStore.setRideRequest(tokenizedRequest)
        setRideUseCase.setRide(ride)
        // Polling is scheduled only after the ride has been set.
        scheduler.schedule(ride)
        return ride
    }

    override suspend fun requestRide(dto: TorvaVexRideRequestDto): Ride {
        // A PriceChangeError from tokenizing propagates here before anything is submitted.
        val tokenizedRequest = tokenizeRideRequest(dto)
        return requestRide(tokenizedRequest)
    }
}
