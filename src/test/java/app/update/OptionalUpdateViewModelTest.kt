/*
 * Runs the real optional-update repository over its cache, with OptionalUpdateViewModel reporting
 * each time the offer is seen. An update info's count of 2 lets the offer show twice. Setting the
 * same version again keeps that count used up, while a newer version makes the offer show again.
 * The newer version is also stored in the cache, and a fresh cache instance reads it back.
 */
package app.update

import android.app.Application
import org.robolectric.RuntimeEnvironment
import app.init.OptionalUpdateCacheImpl
import app.init.OptionalUpdateRepositoryImpl
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import taxi.tap30.passenger.domain.entity.OptionalUpdateInfo

/** The update check: an optional update is offered as many times as its skip count, and a newer version offers again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OptionalUpdateViewModelTest {

    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    /**
     * The fourth argument, 2, is the number of times the offer may be shown before
     * shouldShowOptionalUpdate turns false.
     */
    private fun update(version: String) = OptionalUpdateInfo("A new version", "https://example.invalid/app", version, 2, emptyList())

    @Test
    fun anUpdateIsOfferedSkipCountTimesUntilANewerVersionComes() {
        // Initialised with the Robolectric application before the cache is built.
        PrefDelegate.init(RuntimeEnvironment.getApplication())
        val updates = OptionalUpdateRepositoryImpl(OptionalUpdateCacheImpl(Gson()))
        updates.setOptionalUpdate(update("9.1.0"))

        repeat(2) {
            assertTrue(updates.shouldShowOptionalUpdate())
            // Each view model is built from the repository's current update and marks it seen
            // once, using up one of the two showings.
            OptionalUpdateViewModel(updates.optionalUpdate().value!!, updates, dispatchers).seenOptionalUpdate()
        }
        assertFalse(updates.shouldShowOptionalUpdate())
        // The same offer again from init keeps it used up.
        updates.setOptionalUpdate(update("9.1.0"))
        assertFalse(updates.shouldShowOptionalUpdate())

        updates.setOptionalUpdate(update("9.2.0"))
        assertTrue(updates.shouldShowOptionalUpdate())
        // A new cache instance reads the stored update, so the newer version was kept beyond the
        // first cache object.
        assertEquals("9.2.0", OptionalUpdateCacheImpl(Gson()).optionalUpdate?.version)
    }
}
