/*
 * Starts the app signed in and lets it settle for a second. It then hands a push straight to
 * CloudMessagingService and reads what the notification manager's shadow holds. The push data
 * marks it as coming from the push provider and gives it a type the app has no handler for. The
 * test expects exactly one notification on the chabok channel, with the push's title and message
 * as its title and text.
 */
package push

import android.app.Notification
import android.app.NotificationManager
import backend.signedInOnTheApp
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.service.CloudMessagingService

/** The app's pushes, from its start: one that none of its own handlers takes shows as a notification of its own. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ChabokPushManagerTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aPushOfATypeTheAppDoesNotHandleShowsItsTitleAndText() {
        StartSetup.backend.signedInOnTheApp("09125551104")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // The condition never holds, so settle runs for the full second and gives the app's start
        // time to finish.
        StartSetup.settle(timeoutMillis = 1_000) { false }
        val push = RemoteMessage.Builder("push@fcm.googleapis.com").setData(mapOf(
            "fromChabok" to "true", "action" to "OPEN", "type" to "PROMOTION",
            "title" to "Half price tonight", "message" to "Rides cost half until midnight",
        )).build()
        Robolectric.buildService(CloudMessagingService::class.java).create().get().onMessageReceived(push)

        val app = RuntimeEnvironment.getApplication()
        // single fails the test if that channel holds no notification or more than one.
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single { it.channelId == "chabok" }
        assertEquals("Half price tonight", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Rides cost half until midnight", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
    }
}
