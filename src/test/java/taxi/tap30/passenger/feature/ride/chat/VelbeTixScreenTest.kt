/*
 * Opens a ride's chat through navigateToChat and sends a message padded with spaces. A bare
 * AppCompatActivity hosts the call, and the intent it starts is built into FragmentActivity. The
 * send is then checked three ways: the backend saw the POST to the ride's room, the screen shows
 * the trimmed text, and the input is cleared.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import app.ride.chat.navigateToChat
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class VelbeTixScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theRidesChatOpensOnItsRoomAndSendsWhatIsTyped() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550134")
        val ride = backend.activeRideOnTheApp("09125550134", "DRIVER_ASSIGNED")
        // As the ride sheet's chat button does.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.navigateToChat(ride)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        StartSetup.settle(timeoutMillis = 1_000)
        assertTrue(StartSetup.texts(activity).any { it.contains("Sara Karimi") })

        // The leading and trailing spaces are expected to be trimmed, as the exact-match check on
        // the shown text requires.
        activity.findViewById<EditText>(R.id.chatMessageTextEdit).setText("  I am at the gate ")
        activity.findViewById<View>(R.id.chatMessageSendButton).performClick()
        // calls() records each request as a method and a path, so the room id built from the ride
        // id must match the room that the chat posts to.
        StartSetup.settle { backend.calls().contains("POST v2/chat/rooms/room-${ride.id.id}/messages") }
        assertTrue(backend.calls().contains("POST v2/chat/rooms/room-${ride.id.id}/messages"))
        StartSetup.settle { StartSetup.texts(activity).contains("I am at the gate") }
        assertTrue(StartSetup.texts(activity).contains("I am at the gate"))
        assertEquals("", activity.findViewById<EditText>(R.id.chatMessageTextEdit).text.toString())
    }
}
