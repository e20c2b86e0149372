/*
 * Tests StatefulViewModel through a small counter subclass. It checks that applied states reach a
 * live-data observer once the main looper has run, that onCreate runs once, and that clearing
 * cancels coroutines launched on the view model.
 */
package viewmodel.base

import android.app.Application
import android.os.Looper
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StatefulViewModelTest {

    private class CounterViewModel : StatefulViewModel<Int>(0) {
        var creations = 0
        override fun onCreate() {
            creations++
        }

        fun add() = applyState { this + 1 }

        /**
         * Lets the test call onCleared from outside the class.
         */
        fun clear() = onCleared()
    }

    @Test
    fun appliedStatesReachObserversAndCreateRunsOnceUntilCleared() {
        val viewModel = CounterViewModel()
        val seen = mutableListOf<Int>()
        viewModel.stateLiveData().observeForever { seen += it }
        // A second stateLiveData() call checks that asking again does not run onCreate again:
        // creations must still be 1.
        viewModel.stateLiveData()
        viewModel.add()
        viewModel.add()
        // Idling the main looper runs any work posted to it, so the observer has seen both states
        // before the asserts.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, viewModel.currentState)
        assertEquals(2, seen.last())
        assertEquals(1, viewModel.creations)

        val job = viewModel.launch { kotlinx.coroutines.awaitCancellation() }
        viewModel.clear()
        assertTrue(job.isCancelled)
    }
}
