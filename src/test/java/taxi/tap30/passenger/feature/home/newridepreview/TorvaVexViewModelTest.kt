package taxi.tap30.passenger.feature.home.newridepreview

import android.app.Application
import obtelio.TorvaVexData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import resource.Resource
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import torvavex.request.RideRequestViewModel

/**
 * Uses a bare Application; each test starts Koin itself through startPreviewKoin and stops it in
 * tearDown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TorvaVexViewModelTest {

    @After
    fun tearDown() {
        // The first test raises PLUS's surge factor on the shared server, and this reset keeps
        // later tests unaffected.
        StartSetup.backend.previewServices.values.forEach { it.surgeFactor = 1.0 }
        stopKoin()
    }

    /**
     * Keeps this test's Koin so the ride-request test can take RideRequestViewModel from the same
     * graph.
     */
    private var koin: org.koin.core.Koin? = null

    /**
     * Each call signs in a fresh number, and stateLiveData() is called only for its side effect;
     * its result is dropped.
     */
    private fun signedInViewModel(phoneNumber: String): TorvaVexViewModel =
        startPreviewKoin(phoneNumber).also { koin = it }.get<TorvaVexViewModel>().also { it.stateLiveData() }

    private fun TorvaVexViewModel.preview(request: TorvaVexRequestData): Resource<TorvaVexData>? {
        setRequestParams(request)
        // If the wait times out, the value returned can be neither Success nor Failure.
        StartSetup.settle { torvaVex.value is Resource.Success || torvaVex.value is Resource.Failure }
        return torvaVex.value
    }

    private val origin = Coordinates(35.70, 51.40)
    private val destination = Coordinates(35.75, 51.45)

    @Test
    fun aRouteGetsEachServicesPriceAndTheFirstServiceIsReadyToRequest() {
        // Must be set before the preview call so that the server prices PLUS at 1.5 times its
        // base.
        StartSetup.backend.previewServices.getValue("PLUS").surgeFactor = 1.5
        val viewModel = signedInViewModel("09120000021")

        val preview = viewModel.preview(TorvaVexRequestData(origin, listOf(destination), null, 10, false))

        assertTrue(preview.toString(), preview is Resource.Success)
        val services = preview!!.data!!.torvaVex.categories.single().services
        assertEquals(listOf("NORMAL", "PLUS"), services.map { it.key.key })
        // With no selection made, the request info is already filled in for the first service,
        // NORMAL.
        val request = viewModel.requestRideInfo!!
        assertEquals("NORMAL", request.serviceKey.key)
        // The expected share is the first price of the first service.
        assertEquals(services[0].prices.first().passengerShare, request.expectedPassengerShare)
        assertEquals(10, request.waitingTime)
        assertTrue(request.token!!.startsWith("preview-"))

        // The surged service offers to tell the passenger when its price comes down.
        viewModel.selectedTorvaVexService(services[1])
        // After PLUS is selected, the surge price-change info takes PLUS and its first price,
        // truncated to an Int.
        val priceChange = viewModel.currentSurgePriceChangeRequestInfo()!!
        assertEquals("PLUS", priceChange.serviceType)
        assertEquals(services[1].prices.first().passengerShare.toInt(), priceChange.price)
        assertTrue(services[1].surgePricingInfo!!.probablePriceChange != null)
        // NORMAL keeps a surge factor of 1.0, so it carries no surge info.
        assertEquals(null, services[0].surgePricingInfo)
    }

    @Test
    fun aRouteTheServerRefusesShowsItsMessageAndNoServiceIsSelected() {
        val viewModel = signedInViewModel("09120000022")

        // No destinations, so the server refuses the route.
        val preview = viewModel.preview(TorvaVexRequestData(origin, emptyList(), null, 0, false))

        assertTrue(preview.toString(), preview is Resource.Failure)
        assertEquals("A ride needs an origin and a destination", (preview as Resource.Failure).title)
        // A failed preview leaves no service selected and no request info.
        assertEquals(null, viewModel.requestRideInfo)
    }

    @Test
    fun requestingTheChosenServiceStartsLookingForADriverAtThePreviewsPrice() {
        val viewModel = signedInViewModel("09120000023")
        val preview = viewModel.preview(TorvaVexRequestData(origin, listOf(destination), null, 0, false))!!.data!!.torvaVex
        val request = koin!!.get<RideRequestViewModel>()

        // Requests the ride using the info the preview preselected, which is NORMAL's.
        request.requestRide(viewModel.requestRideInfo!!)
        StartSetup.settle { request.rideRequestStatus.value is Resource.Success || request.rideRequestStatus.value is Resource.Failure }

        // The cast assumes Success; a Failure would throw a ClassCastException here.
        val ride = (request.rideRequestStatus.value as Resource.Success<Ride>).data
        // Reads the server's own record of the ride, not the app's copy.
        val kept = StartSetup.backend.ride(ride.id.id)
        assertEquals("FINDING_DRIVER", kept.status)
        // The ride's share equals the share of the preview's first service, NORMAL.
        assertEquals(preview.categories[0].services[0].prices[0].passengerShare, ride.passengerShare)
        assertEquals(destination, ride.destinations.single().location)
    }
}
