/*
 * Starts the preview Koin for a signed-in number, loads the app config and takes the price the
 * preview showed. It then doubles NORMAL's surge on the backend before requesting a ride at the
 * old price. That request must fail with a PriceChangeError carrying both prices and must post no
 * ride request. Requesting again with the error's new request must ride at the new price.
 */
package app.pricing2

import android.app.Application
import app.remote.AppConfigService
import app.res.TorvaVexRequest
import app.torvavex.GetTorvaVexUseCase
import appconfig.AppConfigDataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import taxi.tap30.passenger.feature.home.newridepreview.startPreviewKoin
import trip.TripState

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AsyncCreateRideRequestTest {

    /**
     * Resets every preview service's surge to 1.0 and stops Koin, since both the backend and Koin
     * outlive this test instance.
     */
    @After
    fun tearDown() {
        StartSetup.backend.previewServices.values.forEach { it.surgeFactor = 1.0 }
        stopKoin()
    }

    @Test
    fun aPriceThatRoseSinceThePreviewWaitsForApprovalAndTheApprovedRequestRidesAtTheNewPrice() {
        val koin = startPreviewKoin("09120000041")
        koin.get<AppConfigDataStore>().setAppConfig(runBlocking { koin.get<AppConfigService>().fetchAppConfig("IRR", emptyMap()) })
        val origin = Coordinates(35.70, 51.40)
        val destinations = listOf(Coordinates(35.75, 51.45))
        // The price seen is the passenger share of the first price of the first service in the
        // first category.
        val seen = runBlocking { koin.get<GetTorvaVexUseCase>().execute(TorvaVexRequest(origin, destinations, 0, false, true)) }
            .categories[0].services[0].prices[0].passengerShare
        StartSetup.backend.previewServices.getValue("NORMAL").surgeFactor = 2.0
        val tripState = koin.get<TripState>()
        // Counts the ride-request posts the backend has logged; comparing the count before and
        // after shows the refused request posted nothing.
        val rideRequests = { StartSetup.backend.calls().count { it == "POST v2.1/ride/request" } }
        val requestsBefore = rideRequests()

        val change = runCatching {
            runBlocking {
                tripState.requestRide(TorvaVexRideRequestDto(TorvaVexServiceKey("NORMAL"), origin, destinations, 1, null, null, seen, 0, false))
            }
        }.exceptionOrNull() as PriceChangeError
        assertEquals(seen, change.oldPrice)
        assertTrue(change.newPrice > seen)
        assertEquals(requestsBefore, rideRequests())

        val ride = runBlocking { tripState.requestRide(change.newRideRequest) }
        assertEquals(change.newPrice, ride.passengerShare)
    }
}
