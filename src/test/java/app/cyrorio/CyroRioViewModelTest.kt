/*
 * Shows CyroRioViewModel's referral state following InMemoryReferralStore. The state is Idle
 * before anything is stored, then Success with each referral the store is given, later updates
 * included.
 */
package app.cyrorio

import android.app.Application
import android.os.Looper
import app.data.store.InMemoryReferralStore
import dispatcher.coroutineDispatcherProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import resource.Idle
import resource.Success
import taxi.tap30.passenger.datastore.Referral

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CyroRioViewModelTest {

    /**
     * Runs the work queued on the main looper, so collection and state changes posted there have
     * happened before each assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun freeRideScreenShowsTheStoredReferralAndFollowsItsUpdates() {
        val store = InMemoryReferralStore()
        val viewModel = CyroRioViewModel(store, coroutineDispatcherProvider())
        // The observer keeps the state LiveData active while the test reads currentState directly.
        viewModel.stateLiveData().observeForever { }
        idle()
        assertEquals(Idle, viewModel.currentState.referral)

        val referral = Referral("Free ride", "Invite a friend", "CODE12", "Share this code", true)
        store.setReferral(referral)
        idle()
        assertEquals(Success(referral), viewModel.currentState.referral)

        // Only the message changes, so the last Success shows the view model re-emits an updated
        // referral.
        val updated = referral.copy(message = "Invite two friends")
        store.setReferral(updated)
        idle()
        assertEquals(Success(updated), viewModel.currentState.referral)
    }
}
