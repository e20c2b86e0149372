/*
 * Runs the adventure list view model against a local backend that serves adventures per signed-in
 * phone. Koin is started with only the adventure module plus a Retrofit bound to that backend and
 * token. Each test seeds adventures, starts Koin, then polls the view model's adventureList until
 * it is Loaded or Failed, for at most ten seconds. It then checks the titles in order and, in one
 * test, the adapter's row types.
 */
package adventure.list

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adventure.createAdventureModule
import app.listing.changeDataSet
import backend.StandInBackend
import backend.retrofit
import backend.signIn
import loadable.Failed
import loadable.Loadable
import loadable.Loaded
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import preferences.PrefDelegate

/** The adventures job: the list the screen binds, from the server's active and archived pages, each in the row of its state. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AdventureListTest {

    /**
     * A new backend per test, since JUnit builds a fresh instance of the class for each test
     * method; tearDown closes it.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        // Koin is global, so it must be stopped here or the next test's startKoin fails as already
        // started.
        stopKoin()
        backend.close()
    }

    @Test
    fun aFullPageLeavesOutAdventuresNotStartedAndIsFilledWithTheLastFinishedOne() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val phone = "09120000026"
        val token = backend.signIn(phone)
        val now = System.currentTimeMillis()
        // Milliseconds in a day. A quest from now - day to now + day is running, one starting at
        // now + day has not started, and one ending at now - day is finished.
        val day = 86_400_000L
        // Nine running adventures and one that starts tomorrow fill the first page (10); one is finished.
        repeat(9) {
            // Only run 0 passes true, and it alone is expected in the sequential in-progress row
            // at position 0.
            backend.addAdventure(phone, StandInBackend.Adventure("run $it", "", it == 0, listOf(StandInBackend.Quest("q", 3, 1, now - day, now + day, "gift"))))
        }
        backend.addAdventure(phone, StandInBackend.Adventure("later", "", false, listOf(StandInBackend.Quest("q", 3, 0, now + day, now + 2 * day, "gift"))))
        backend.addAdventure(phone, StandInBackend.Adventure("done", "", false, listOf(StandInBackend.Quest("q", 2, 2, now - 2 * day, now - day, "gift"))))
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            modules(createAdventureModule(), module { single { backend.retrofit(token) } })
        }

        val viewModel = GlobalContext.get().get<AdventureViewModel>()
        val end = System.currentTimeMillis() + 10_000
        // Idle the main looper so posted results reach the state, and sleep briefly so background
        // work can finish, giving up after ten seconds.
        while (viewModel.currentState.adventureList !is Loaded && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val adventures = viewModel.adventures
        // later is dropped and done fills the tenth slot, so ten titles remain.
        assertEquals((0 until 9).map { "run $it" } + "done", adventures.map { it.title })
        val adapter = AdventureListAdapter(RecyclerView.RecycledViewPool(), {}, {})
        adapter.changeDataSet(adventures)
        assertEquals(10, adapter.itemCount)
        assertEquals(AdventureListAdapter.IN_PROGRESS_SEQUENTIAL_ID, adapter.getItemViewType(0))
        assertEquals(AdventureListAdapter.IN_PROGRESS_ID, adapter.getItemViewType(1))
        assertEquals(AdventureListAdapter.DONE_ID, adapter.getItemViewType(9))
    }

    @Test
    fun aFirstPageShortOnlyOfItsNotStartedAdventureGoesOnToTheNextActivePageBeforeTheFinishedOne() {
        val phone = "09120000027"
        val token = backend.signIn(phone)
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // Ten running adventures and one that starts tomorrow: the first page (10) holds nine running and the later one.
        repeat(10) {
            // At it == 9, later is added before run 9, so the order is run 0 to run 8, later, run
            // 9, and run 9 falls on the second active page.
            if (it == 9) backend.addAdventure(phone, StandInBackend.Adventure("later", "", false, listOf(StandInBackend.Quest("q", 3, 0, now + day, now + 2 * day, "gift"))))
            backend.addAdventure(phone, StandInBackend.Adventure("run $it", "", false, listOf(StandInBackend.Quest("q", 3, 1, now - day, now + day, "gift"))))
        }
        backend.addAdventure(phone, StandInBackend.Adventure("done", "", false, listOf(StandInBackend.Quest("q", 2, 2, now - 2 * day, now - day, "gift"))))

        val viewModel = startViewModel(token)
        viewModel.await { it is Loaded }

        // run 9 comes before done, so the second active page is read before the finished list.
        assertEquals((0 until 10).map { "run $it" } + "done", viewModel.adventures.map { it.title })
    }

    @Test
    fun aRetryAfterTheFirstLoadFailedLoadsTheList() {
        val phone = "09120000028"
        val token = backend.signIn(phone)
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        backend.addAdventure(phone, StandInBackend.Adventure("run", "", false, listOf(StandInBackend.Quest("q", 3, 1, now - day, now + day, "gift"))))
        backend.addAdventure(phone, StandInBackend.Adventure("done", "", false, listOf(StandInBackend.Quest("q", 2, 2, now - 2 * day, now - day, "gift"))))
        // Makes the backend fail the adventures requests, so the first load ends Failed.
        backend.adventuresDown = true

        val viewModel = startViewModel(token)
        viewModel.await { it is Failed }
        // The service is up again, and the screen's retry asks once more.
        backend.adventuresDown = false
        viewModel.retryAdventureList()
        viewModel.await { it is Loaded }

        assertEquals(listOf("run", "done"), viewModel.adventures.map { it.title })
    }

    private fun startViewModel(token: String): AdventureViewModel {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        stopKoin()
        startKoin {
            androidContext(app)
            modules(createAdventureModule(), module { single { backend.retrofit(token) } })
        }
        // Returns the view model from the freshly started Koin, built with the Retrofit for this
        // token.
        return GlobalContext.get().get()
    }

    private fun AdventureViewModel.await(done: (Loadable<*>) -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done(currentState.adventureList) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The state's toString is the failure message, so a timeout shows which state was reached.
        assertTrue(currentState.adventureList.toString(), done(currentState.adventureList))
    }
}
