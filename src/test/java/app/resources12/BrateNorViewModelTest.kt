/*
 * Drives BrateNorViewModel through a ride with no driver found, then a retry whose request fails
 * with a price change, then the approval that sends the tokenized request. The ride source and
 * TripState are written here; CancelRideUseCase, DeepLinkFactory and UrgentRideUseCase are built
 * from proxies; the rest are proxies that answer defaults. Every dispatcher is Unconfined, so the
 * view model's work has run by the time each call returns. The local TripState records every
 * request in sent and throws PriceChangeError for the TorvaVex request, which lets the test count
 * what reached the server.
 */
package app.resources12

import android.app.Application
import android.os.Looper
import app.api.ThrowableErrorParser
import app.remote.AppConfigService
import app.remote.RideService
import app.ride.observers.RideSource
import app.ride4.UrgentRideUseCase
import com.google.gson.Gson
import datastore.BrateNorAdsDataStore
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Resource
import riderequest.GetActiveRideRequestUseCase
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.TokenizedRequestRideRequestDto
import taxi.tap30.passenger.domain.entity.TorvaVexRideRequestDto
import trip.TripState
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrateNorViewModelTest {

    /** An interface whose calls all answer a plain default. */
    private inline fun <reified T> quiet(): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
            when (method.returnType) {
                // A null from the handler cannot be unboxed into a primitive return type, so long,
                // int and boolean get zero or false; String and TimeEpoch get fixed values and all
                // other types get null.
                java.lang.Long.TYPE -> 0L
                java.lang.Integer.TYPE -> 0
                java.lang.Boolean.TYPE -> false
                String::class.java -> "error"
                TimeEpoch::class.java -> TimeEpoch(0)
                else -> null
            }
        } as T

    /**
     * Unconfined runs each launched coroutine in the calling thread, so state changes are visible
     * as soon as the view model call returns.
     */
    private val immediate = object : CoroutineDispatcherProvider {
        override fun uiDispatcher() = Dispatchers.Unconfined
        override fun ioDispatcher() = Dispatchers.Unconfined
        override fun bgDispatcher() = Dispatchers.Unconfined
    }

    /**
     * Fields missing from this JSON keep whatever Gson leaves them, so only status varies between
     * the rides the test builds.
     */
    private fun ride(status: String) = Gson().fromJson(
        """{"id":"r1","status":"$status","serviceKey":"NORMAL","numberOfPassengers":1,"passengerShare":1000,
           "origin":{"location":{"latitude":35.7,"longitude":51.4}},"destinations":[{"location":{"latitude":35.8,"longitude":51.5}}]}""",
        Ride::class.java
    )

    /**
     * This is the request carried by the PriceChangeError, and the test expects this same object
     * to be the last one sent after approval.
     */
    private val approvedRequest = Gson().fromJson(
        """{"token":"t2","serviceKey":"NORMAL","origin":{"latitude":35.7,"longitude":51.4},"destinations":[],"numberOfPassengers":1}""",
        TokenizedRequestRideRequestDto::class.java
    )

    /** What the server was asked, in order; it first answers with a new price. */
    private val sent = mutableListOf<Any>()
    /**
     * The tokenized request gets a ride in FINDING_DRIVER, and the TorvaVex request throws a price
     * change from 1000 to 1200 IRR. The retry therefore fails and only the approval can succeed.
     */
    private val server = object : TripState {
        override suspend fun requestRide(tokenizedRequest: TokenizedRequestRideRequestDto): Ride {
            sent += tokenizedRequest
            return ride("FINDING_DRIVER")
        }

        override suspend fun requestRide(dto: TorvaVexRideRequestDto): Ride {
            sent += dto
            throw PriceChangeError(1000, 1200, "IRR", approvedRequest)
        }
    }

    @Test
    fun aRetryAfterNoDriverWaitsForTheNewPriceToBeApproved() {
        val appConfig = quiet<AppConfigService>()
        val viewModel = BrateNorViewModel(
            quiet<RideService>(),
            object : RideSource {
                // The ride is already DRIVER_NOT_FOUND, so observing state leads the view model to
                // NotFound.
                override fun getRide() = MutableStateFlow(ride("DRIVER_NOT_FOUND"))
            },
            CancelRideUseCase(quiet(), quiet()),
            quiet<ThrowableErrorParser>(),
            DeepLinkFactory(quiet<GetActiveRideRequestUseCase>()),
            quiet<BrateNorAdsDataStore>(),
            server,
            appConfig,
            UrgentRideUseCase(appConfig),
            immediate,
            driverCount = 3
        )
        // Observing activates the state LiveData; idling the main looper then delivers anything
        // posted to it before the first check.
        viewModel.stateLiveData().observeForever {}
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(BrateNorViewModel.RideState.NotFound(true), viewModel.currentState.rideState)

        viewModel.retryBrateNor()
        // The failed retry keeps the PriceChangeError in the ride state and also posts it as a
        // Success on priceChangedLiveData; both carry 1200.
        val failed = viewModel.currentState.rideState as BrateNorViewModel.RideState.RequestRideFailed
        assertEquals(1200L, failed.priceChangeError!!.newPrice)
        assertEquals(1200L, (viewModel.priceChangedLiveData.value as Resource.Success<PriceChangeError>).data.newPrice)

        // Retrying again only shows the new price; nothing is sent until it is approved.
        viewModel.retryBrateNor()
        // Only the first retry's TorvaVex request was recorded.
        assertEquals(1, sent.size)

        // Approval sends approvedRequest, which the server answers with a FINDING_DRIVER ride, and
        // the state moves to BrateNor.
        viewModel.approvePriceChange()
        assertEquals(approvedRequest, sent.last())
        assertTrue(viewModel.currentState.rideState is BrateNorViewModel.RideState.BrateNor)
    }
}
