/*
 * Drives RideCancellationReasonViewModel through the global Koin context against a StandInBackend.
 * createRideCancellationModule supplies the view model, and the test module supplies what it pulls
 * in, with the ride service calling the backend over a signed-in RideApi. A first cancel must end
 * in RedeemSuccess and leave the backend ride CANCELED with the chosen code. A second cancel of
 * the same ride must end in FailureWithInput titled with the server's message.
 */
package app.cancelride

import taxi.tap30.passenger.StartSetup.settle
import android.app.Application
import backend.StandInBackend
import backend.api
import backend.signIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import state.ActionState
import state.FailureWithInput
import state.RedeemSuccess
import taxi.tap30.passenger.domain.entity.CancellationReason
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.api.RideApi
import taxi.tap30.passenger.domain.entity.Ride
import app.error.ErrorMessageParser
import java.lang.reflect.Proxy
import taxi.tap30.passenger.data.NotificationHelper
import app.passenger.data.RemoteRideRepository
import app.pricing2.DeafDriverNotifier
import app.pricing2.DeafnessNotifier
import app.queries.RideQuery
import app.remote.RideService
import app.ride.observers.RideSource
import app.security.checks.UserIdProvider
import app.user.UserStatusRepositoryImpl
import analytics.AnalyticsTracker
import app.api.ThrowableErrorParser
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.dsl.module
import app.di2.RideRequestHolder
import scheduler.RidePollingJobScheduler
import tracking.RideAnalyticsTracker

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RideCancellationReasonViewModelTest {

    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        // Koin is stopped before the backend closes, so the next test's startKoin begins from an
        // empty global context.
        stopKoin()
        backend.close()
    }

    @Test
    fun cancellingARideSendsTheChosenReasonAndASecondCancelFailsWithTheServersMessage() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val phoneNumber = "09120000001"
        val api = backend.api(backend.signIn(phoneNumber), RideApi::class.java)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            modules(createRideCancellationModule(), module {
                single<RideService> {
                    // The polling scheduler does nothing on schedule or cancel.
                    RemoteRideRepository(api, RideRequestHolder(), object : RidePollingJobScheduler {
                        override fun schedule(bundle: Ride) = Unit
                        override fun cancel() = Unit
                    })
                }
                // Each call returns a fresh flow holding null, so no current ride is ever
                // reported.
                single<RideSource> { object : RideSource { override fun getRide() = MutableStateFlow<Ride?>(null) } }
                single<AnalyticsTracker> { RideAnalyticsTracker() }
                single<ThrowableErrorParser> { ErrorMessageParser(app) }
                single {
                    // Every call on this NotificationHelper proxy returns null and does nothing
                    // else.
                    val notifications = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(NotificationHelper::class.java)) { _, _, _ -> null }
                    DeafDriverNotifier(DeafnessNotifier(notifications as NotificationHelper))
                }
                single { RideQuery() }
                single { UserIdProvider(UserStatusRepositoryImpl()) }
            })
        }
        // Registers the reason code with its text on the backend before the ride is cancelled with
        // it.
        backend.cancellationReasons["DRIVER_LATE"] = "Driver is late"
        val ride = backend.addRide(phoneNumber)
        val viewModel = GlobalContext.get().get<RideCancellationReasonViewModel>()
        var state: ActionState<Unit, Unit>? = null
        // observeForever needs no lifecycle owner, so every value the action emits lands in state.
        viewModel.cancelRideAction.observeForever { state = it }
        val reason = CancellationReason("Driver is late", "DRIVER_LATE")

        viewModel.cancelRide(RideId(ride.id), reason)
        // settle waits until the action reaches either end state. If it is not a success,
        // state.toString() becomes the assertion's message.
        settle { state is RedeemSuccess || state is FailureWithInput }
        assertTrue(state.toString(), state is RedeemSuccess)
        assertEquals("CANCELED", ride.status)
        assertEquals("DRIVER_LATE", ride.cancellationCode)

        // state still holds RedeemSuccess from the first cancel, so the second settle's condition
        // already holds until a new value replaces it. The cast below fails if the value it
        // finally reads is not FailureWithInput.
        viewModel.navigationCompleted()
        viewModel.cancelRide(RideId(ride.id), reason)
        settle { state is RedeemSuccess || state is FailureWithInput }
        // The title is the backend's message for cancelling a ride that is already cancelled.
        assertEquals("The ride is already cancelled", (state as FailureWithInput).title)
    }
}
