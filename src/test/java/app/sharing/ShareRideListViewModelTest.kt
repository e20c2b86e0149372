/*
 * Drives ShareRideListViewModel over an in-memory reminder store with unconfined dispatchers, so
 * each call finishes before the next line runs. Three contacts are added, and the result of each
 * add is read from the add live data in call order. The test then checks the listed state, and
 * that deleting the one stored contact empties it.
 */
package app.sharing

import android.app.Application
import addreminder.AddShareRideReminderUseCase
import org.robolectric.RuntimeEnvironment
import app.passenger.data.InMemoryShareRideReminderRepository
import com.google.gson.Gson
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import reminders.DbChangesProviderImpl
import reminders.ReminderRepositoryImpl
import resource.Failure
import resource.Resource
import resource.Success

/** The share-ride reminder job: contacts added in settings are kept and listed, bad or repeated numbers refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShareRideListViewModelTest {

    /**
     * Every dispatcher is Unconfined, so coroutines the view model launches run at once on the
     * calling thread. The assertions can therefore read results right after each call, without
     * waiting.
     */
    private val dispatchers = object : CoroutineDispatcherProvider {
        override fun uiDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun ioDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
        override fun bgDispatcher(): CoroutineDispatcher = Dispatchers.Unconfined
    }

    @Test
    fun addedContactsAreListedAndBadOrRepeatedNumbersRefused() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        // As shareRideModule joins them.
        val store = InMemoryShareRideReminderRepository(Gson())
        // One store instance backs the use case, the repository and the change provider, so a
        // contact added through the use case shows up in the list the view model reads.
        val viewModel = ShareRideListViewModel(
            store, AddShareRideReminderUseCase(store), ReminderRepositoryImpl(store),
            DbChangesProviderImpl(store), app.resources, dispatchers,
        )
        val results = mutableListOf<Resource<Unit>>()
        // Observing forever keeps the live data active, so every emitted Resource lands in
        // results; indexes 0, 1 and 2 match the three adds below, in order.
        viewModel.addShareRideReminderLiveData().observeForever { results += it }
        viewModel.stateLiveData()

        viewModel.addShareRideItem("Sara", "09121234567", true)
        // A three-digit number is refused as not valid. The third add repeats the first number and
        // is refused as existing, so only the first contact is listed.
        viewModel.addShareRideItem("Ali", "912", true)
        viewModel.addShareRideItem("Sara again", "09121234567", false)

        assertEquals(Success(Unit), results[0])
        assertEquals("Number is not valid", (results[1] as Failure).title)
        assertEquals("Shareridereminder exist", (results[2] as Failure).title)
        val listed = viewModel.currentState.shareRideReminderList.data!!
        assertEquals(listOf("Sara" to "09121234567"), listed.map { it.name to it.number })

        // The id comes from the stored entry; after it is deleted, the listed data is an empty
        // list rather than null.
        viewModel.deleteShareRideItem(listed[0].id!!)
        assertEquals(emptyList<Any>(), viewModel.currentState.shareRideReminderList.data)
    }
}
