/*
 * Checks that a driver's chat message reaches a backgrounded app as a notification, and that the
 * notification's direct reply lands in the chat room. MainActivity runs until the ride screen
 * shows and the socket is connected, and is then paused and stopped. A driver-side
 * InMemoryChatRepository, signed in with another number, posts to the ride's room and later reads
 * from it. The notification is found by its channel id, and its content view is inflated to read
 * its texts. Its reply action is then fired with a RemoteInput result, and the test ends by
 * checking the room's messages and the empty notification list.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.app.RemoteInput
import app.chat.notification.ChatScope
import app.chat.notification.RemoteChatMessageAPI
import app.di2.registerRideGsonAdapters
import app.message.ChatRoomId
import app.message.Message2
import app.message.MessageContent
import backend.StandInBackend
import backend.api
import backend.signIn
import backend.signedInOnTheApp
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import repository.InMemoryChatRepository
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.chat.domain.remote.NewChatMessageDto
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The driver's chat message comes over the socket while the app is in the background. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChatNotificationTest {

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Collects text depth first in child order. EditText and Button extend TextView, so their text
     * counts, and any other leaf view yields nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aDriversMessageShowsAsANotificationWhoseDirectReplyReachesTheRoom() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550221")
        // The passenger's ride, its driver on the way, at the server: the app's start opens it.
        val ride = backend.addRide("09125550221").also { it.status = "DRIVER_ASSIGNED" }
        backend.trip(ride.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        StartSetup.settle { main.get().getNavController().currentDestination?.id == R.id.gallaRoScreen && backend.socketConnected("09125550221") }
        assertEquals(R.id.gallaRoScreen, main.get().getNavController().currentDestination?.id)
        assertTrue(backend.socketConnected("09125550221"))
        // Pausing and stopping puts the activity in the background, so the driver's message is
        // expected as a notification rather than on screen.
        main.pause().stop() // the passenger leaves the app

        val room = ChatRoomId("room-" + ride.id) // the chat room the server gives the ride
        val driver = InMemoryChatRepository(RemoteChatMessageAPI(
            backend.api(backend.signIn("09120000000"), ChatScope::class.java, GsonBuilder().registerRideGsonAdapters().create())
        ))
        val sent = runBlocking { driver.postMessage(room, NewChatMessageDto("driver-1", NewChatMessageDto.Body("I am at the gate", null))) }
        val app = RuntimeEnvironment.getApplication()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // This is a lambda, so each call rereads the posted notifications on that channel.
        val chat = { notifications.allNotifications.filter { it.channelId == "PassengerChatNotifications" } }
        StartSetup.settle { chat().isNotEmpty() }
        val notification = chat().single()
        // What the notification shows: its custom content, as the system draws it.
        val shown = android.app.Notification.Builder.recoverBuilder(app, notification).createContentView().apply(app, FrameLayout(app))
        assertTrue(texts(shown).toString(), texts(shown).contains("I am at the gate"))
        assertTrue(backend.messageAcked(sent.id.id))

        val reply = notification.actions.single { it.remoteInputs != null }
        val typed = Intent()
        // Results are keyed by each remote input's result key, and the bundle holds the typed
        // reply under the single key, as the system would after the user types.
        RemoteInput.addResultsToIntent(reply.remoteInputs.map { RemoteInput.Builder(it.resultKey).build() }.toTypedArray(), typed,
            Bundle().apply { putString(reply.remoteInputs.single().resultKey, "Coming down") })
        // Sending with the filled intent merges its extras into the action's PendingIntent, which
        // is how the reply text reaches the app.
        reply.actionIntent.send(app, 0, typed)
        // The cast expects every message in the room to come back as a RemoteMessage2, and only
        // the bodies are compared.
        val heard = { runBlocking { driver.fetchRecentMessages(room) }.messages.map { (it as Message2.RemoteMessage2).body } }
        StartSetup.settle { heard().contains(MessageContent.TextContent("Coming down")) }
        assertTrue(heard().toString(), heard().contains(MessageContent.TextContent("Coming down")))
        // No chat notification remains once the reply has been handled.
        assertEquals(0, chat().size)
    }
}
