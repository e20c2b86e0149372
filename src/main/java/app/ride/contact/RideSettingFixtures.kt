package app.ride.contact

import app.di2.GallaRoSettingsViewModel
import resource.Idle
import resource.Success
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place

val place = Place("آدرس" , "آدرس بلند" , Coordinates(1.9,1.0))
/**
 * Preview state with hasReturn true, so the preview shows the switch on and the icon gray.
 */
val rideSettingViewModelState = GallaRoSettingsViewModel.State(
    destination = Place.fixture,
    destinations = (1..2).map { Place.fixture.copy(name = "آدرس " + it) },
    hasReturn = true,
    destinationCount = 5,
    priceInfo = Success(60000L),
    collectCash = 0,
    passengerPhone = "123",
    isTelephonyPermissionGranted = false,
    stopCount = 5,
    pricePreviewState = Idle,
    passengerCount = 5,
    unReachableDestinations = (1..2).map { Place.fixture.copy(name = "آدرس " + it) },
    insuranceIsPurchased = true,
)
