/*
 * Fixed sample data for Compose previews: one standalone Place and a ride-settings State built
 * from `Place.fixture` copies.
 */
package app.ride.contact

import app.di2.GallaRoSettingsViewModel
import resource.Success
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

val place = Place("آدرس" , "آدرس بلند" , Coordinates(1.9,1.0))
/**
 * Current and initial values match for destinations and `hasReturn`, but `waitingTime` 5 differs
 * from `initialWaitingTime` 0.
 */
val rideSettingViewModelState = GallaRoSettingsViewModel.State(
    origin = Place.fixture,
    destinations = (1..2).map { Place.fixture.copy(shortAddress = "آدرس " + it) },
    hasReturn = true,
    waitingTime = 5,
    previewedPrice = Success(60000L),
    previewedPriceTTL = 0,
    driverPhoneNumber = "123",
    initialWaitingTime = 0,
    initialDestinations = (1..2).map { Place.fixture.copy(shortAddress = "آدرس " + it) },
    initialHasReturn = true,
)
