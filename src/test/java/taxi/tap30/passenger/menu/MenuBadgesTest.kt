/*
 * One Robolectric test of the side menu's inbox row. Two messages are added at the backend for the
 * signed-in passenger; home opens, its menu button is tapped and the window is drawn over 30
 * frames while the drawer slides open. The inbox row's badge is read as plain digits and must
 * reach "2". That row then opens MenuActivity, where tapping the "Safety week" message must show
 * its body on inboxDetailsScreen.
 */
package taxi.tap30.passenger.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The side menu's badges count what the server keeps for the passenger; the inbox row opens the messages. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuBadgesTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun theInboxRowCountsTheMessagesNotYetReadAndOpensOneInFull() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550231")
        // Both messages are added with false, and the badge is expected to count both.
        backend.addInboxMessage("09125550231", "New prices", "Prices change on Monday", false)
        backend.addInboxMessage("09125550231", "Safety week", "Share your rides", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.findViewById<View>(R.id.searchScreenMenuButton)?.isShown == true }
        main.findViewById<View>(R.id.searchScreenMenuButton).performClick()
        // The drawer slides open over frames: each one advances the clock and draws the window.
        val window = main.window.decorView
        // The bitmap is the decor view's size; createBitmap throws if the window has not been
        // measured to a non-zero size.
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        // 30 frames of 16 ms each advance the clock by 480 ms in total.
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.draw(frame)
        }
        // The badge that the inbox row shows, its digits (shown in the app's locale) as 0-9.
        val rows = main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler)
        val inbox = main.getString(R.string.messages)
        // single throws unless exactly one bound row carries the inbox label. A hidden badge gives
        // null, and toString makes it "null", so the settle keeps waiting. Each digit from '۰' to
        // '۹' maps to '0' plus its offset, so '۲' becomes '2'.
        val badge = {
            (0 until rows.childCount).map { rows.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.generalMenuItemText).text == inbox }
                .findViewById<TextView>(R.id.countUpBadge).takeIf { it.isShown }?.text.toString()
                .map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("")
        }
        // Waits for the count to arrive from the server and show.
        StartSetup.settle { badge() == "2" }
        assertEquals("2", badge())

        // The row opens the inbox, where a message opens in full.
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.generalMenuItemText).text == inbox }
            .performClick()
        StartSetup.frames(main)
        // The inbox row hands its page to MenuActivity, built from the intent home just started.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        // A lambda, so the list is looked up again once the page has created it.
        val messages = { menu.findViewById<RecyclerView>(R.id.inboxMessagesRecycler) }
        StartSetup.settle { messages()?.isShown == true && "Safety week" in StartSetup.texts(menu) }
        (0 until messages().childCount).map { messages().getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.messageTitle).text == "Safety week" }
            .performClick()
        // The message's body showing is the sign that its page has opened.
        StartSetup.settle { "Share your rides" in StartSetup.texts(menu) }
        assertEquals(R.id.inboxDetailsScreen, menu.navController.currentDestination?.id)
        StartSetup.assertReadable(menu.window.decorView)
    }
}
