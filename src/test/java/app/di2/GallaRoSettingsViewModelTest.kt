/*
 * Drives GallaRoSettingsViewModel over RemoteRideRepository and a StandInBackend trip that matches
 * its starting ride. Adding a destination triggers a price preview. Confirming uploads the
 * destinations, hands the ride to the RideSetter with the previewed share, and changes the backend
 * trip. A third destination is refused, and the backend's message comes back as the Failure title.
 * The dispatchers are real, so each step is awaited with settle.
 */
package app.di2

import taxi.tap30.passenger.StartSetup.settle
import android.app.Application
import app.error.ErrorMessageParser
import app.passenger.data.RemoteRideRepository
import app.pricing.UpdateRideSettingUseCase
import app.pricing2.GallaRoOptionsPricePreviewRetryUseCase
import app.pricing2.GallaRoOptionsPricePreviewUseCase
import app.pricing2.TorvaVexServiceLookup
import app.ride.observers.RideSetter
import app.torvavex.TorvaVexConfigDataStore
import backend.StandInBackend
import backend.api
import backend.signIn
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.emptyFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import resource.Resource
import scheduler.RidePollingJobScheduler
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.Ride
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class GallaRoSettingsViewModelTest {

    private val backend = StandInBackend.start()
    private val phoneNumber = "09120000013"

    @After
    fun tearDown() = backend.close()

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher() = Dispatchers.Main
        override fun ioDispatcher() = Dispatchers.IO
        override fun bgDispatcher() = Dispatchers.Default
    }

    /**
     * The name is used as both address fields, and the longitude is fixed at 51.4.
     */
    private fun place(name: String, latitude: Double) = Place(name, name, Coordinates(latitude, 51.4))

    @Test
    fun anAddedDestinationIsPricedThenConfirmedAndTheServersLimitComesBackAsTheError() {
        val api = backend.api(backend.signIn(phoneNumber), RideApi::class.java)
        val rideId = backend.addRide(phoneNumber).id
        // The backend trip gets the same origin, destination, waiting time 5 and share 80 000 as
        // the JSON ride below, so the server and the view model start from one state.
        backend.trip(rideId).apply {
            origin = StandInBackend.place("home", 35.70, 51.4)
            destinations.add(StandInBackend.place("work", 35.75, 51.4))
            waitingTime = 5
            passengerShare = 80_000
        }
        // This is the view model's starting ride, parsed with plain Gson: status ON_BOARD, one
        // passenger and no return.
        val ride = Gson().fromJson(
            """{"id":"$rideId","status":"ON_BOARD","serviceKey":"NORMAL","numberOfPassengers":1,"passengerShare":80000,
               "waitingTime":5,"hasReturn":false,"origin":{"shortAddress":"home","address":"home","location":{"latitude":35.70,"longitude":51.4}},
               "destinations":[{"shortAddress":"work","address":"work","location":{"latitude":35.75,"longitude":51.4}}]}""",
            Ride::class.java
        )
        val rides = RemoteRideRepository(api, RideRequestHolder(), object : RidePollingJobScheduler {
            override fun schedule(bundle: Ride) = Unit
            override fun cancel() = Unit
        })
        var published: Ride? = null
        // Every call on this TorvaVexConfigDataStore proxy returns null.
        val noConfig = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TorvaVexConfigDataStore::class.java)) { _, _, _ -> null }
        val viewModel = GallaRoSettingsViewModel(
            ride,
            UpdateRideSettingUseCase(rides, RideSetter { published = it }),
            GallaRoOptionsPricePreviewUseCase(rides),
            GallaRoOptionsPricePreviewRetryUseCase(emptyFlow()),
            TorvaVexServiceLookup(noConfig as TorvaVexConfigDataStore),
            ErrorMessageParser(RuntimeEnvironment.getApplication()),
            dispatchers
        )
        viewModel.stateLiveData().observeForever {}

        viewModel.addDestination(place("gym", 35.80))
        settle { viewModel.currentState.previewedPrice is Resource.Success }
        val previewed = (viewModel.currentState.previewedPrice as Resource.Success).data
        // With gym added after work, the previewed share must exceed the starting 80 000.
        assertTrue(previewed > 80_000)

        // The waiting time never drops below what the ride started with.
        viewModel.updateWaitingTime(0)
        assertEquals(5, viewModel.currentState.waitingTime)

        viewModel.userConfirmed()
        // Waits until the upload leaves Loading, whatever its outcome; the casts below state which
        // outcome is expected.
        settle { viewModel.uploadingData.value !is Resource.Loading }
        assertEquals(listOf("work", "gym"), (viewModel.uploadingData.value as Resource.Success).data.map { it.address })
        // The RideSetter lambda captured the ride passed on, which must carry the previewed price
        // as its share.
        assertEquals(previewed, published!!.passengerShare)
        // The backend trip now holds work and gym.
        assertEquals(2, backend.trip(rideId).destinations.size())

        // The third destination goes to confirmation with no wait for a preview. The backend's
        // two-destination limit then ends the upload in Failure.
        viewModel.addDestination(place("park", 35.85))
        viewModel.userConfirmed()
        settle { viewModel.uploadingData.value !is Resource.Loading }
        assertEquals("At most 2 destinations", (viewModel.uploadingData.value as Resource.Failure).title)
    }
}
