package inboxviewmodel

import taxi.tap30.passenger.StartSetup.settle
import android.app.Application
import app.api.ThrowableErrorParser
import app.error.ErrorMessageParser
import app.inbox.di.inboxModule
import backend.StandInBackend
import backend.retrofit
import backend.signIn
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import preferences.PrefDelegate
import resource.Success

/** The inbox job: the passenger's messages, one opened in full, and the unread count that drops once it is read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class InboxViewModelTest {

    /**
     * Each test instance starts its own backend and tearDown closes it, so seeded messages and
     * sign-ins do not carry into other tests.
     */
    private val backend = StandInBackend.start()

    @After
    fun tearDown() {
        // Stopping Koin here leaves the global context free for the next test's startKoin.
        stopKoin()
        backend.close()
    }

    @Test
    fun openingAMessageShowsItInFullAndCountsItAsRead() {
        val app = RuntimeEnvironment.getApplication()
        PrefDelegate.init(app)
        val phone = "09120000029"
        val token = backend.signIn(phone)
        stopKoin() // the app's own start, run earlier in this JVM, may have left its Koin up
        startKoin {
            androidContext(app)
            modules(inboxModule(), module {
                single { backend.retrofit(token) }
                single<ThrowableErrorParser> { ErrorMessageParser(app) }
                single<CoroutineDispatcherProvider> { coroutineDispatcherProvider() }
            })
        }
        // The first body spans two lines, and the list's short message keeps only the first of
        // them, as checked below.
        val first = backend.addInboxMessage(phone, "Fares", "Rides cost less this week\nFrom Monday on", true)
        backend.addInboxMessage(phone, "New service", "Try it", false)

        val inbox = GlobalContext.get().get<InboxViewModel>()
        settle { inbox.currentState.messages is Success }
        val messages = (inbox.currentState.messages as Success).data
        assertEquals(listOf("Fares", "New service"), messages.map { it.title })
        assertEquals("Rides cost less this week", messages[0].shortMessage)
        // Both seeded messages count as unread before either one is opened.
        assertEquals(2, inbox.currentState.unreadCount())

        // The details view model gets the added message as its Koin parameter. Loading that
        // message in full is what takes the inbox's unread count from 2 to 1, without the test
        // asking the list to reload.
        val details = GlobalContext.get().get<InboxMessageDetailsViewModel> { parametersOf(first) }
        settle { details.currentState.messages is Success }
        assertEquals("Rides cost less this week\nFrom Monday on", (details.currentState.messages as Success).data.body)
        settle { inbox.currentState.unreadCount() == 1 }
        assertEquals(1, inbox.currentState.unreadCount())
    }
}
