package taxi.tap30.passenger.menu

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GeneralMenuScreenTest {

    // The drawer's rows may hold a loading spinner: frames come as the clock moves on.
    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun theDrawerListsTheMenuAndItsProfileHeaderOpensTheProfileOnceTheDrawerHasClosed() {
        StartSetup.backend.signedInOnTheApp("09125550032")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 1_000)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)
        // Robolectric draws no frames, so the drawer's slides are finished at once.
        drawer.openDrawer(Gravity.START, false)
        StartSetup.settle(timeoutMillis = 500)
        assertEquals(9, main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler).adapter?.itemCount)

        main.findViewById<View>(R.id.drawerMenuProfileSection).performClick()
        drawer.closeDrawer(Gravity.START, false)
        StartSetup.settle(timeoutMillis = 500)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getSerializableExtra("menu_destination") is Destination.ProfileMenuDestination)
    }

    @Test
    fun theHomesMenuButtonOpensTheDrawerAndARowOpensItsScreen() {
        StartSetup.backend.signedInOnTheApp("09125550033")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.findViewById<View>(R.id.searchScreenMenuButton)?.let { it.isShown && it.width > 0 } == true }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)

        val menuButton = main.findViewById<View>(R.id.searchScreenMenuButton)
        // A person can only tap what has a size.
        assertTrue(menuButton.width > 0 && menuButton.height > 0)
        menuButton.performClick()
        // The drawer slides open over frames: each one advances the clock and draws the window.
        val window = main.window.decorView
        val frame = Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888))
        repeat(30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            window.draw(frame)
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START))

        val rows = main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler)
        val history = main.getString(R.string.menu_ride_history)
        (0 until rows.childCount).map { rows.getChildAt(it) }
            .single { it.findViewById<TextView>(R.id.generalMenuItemText).text == history }
            .performClick()
        drawer.closeDrawer(Gravity.START, false)
        StartSetup.settle(timeoutMillis = 500)
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(MenuActivity::class.java.name, opened.component?.className)
        assertTrue(opened.getSerializableExtra("menu_destination") is Destination.RideHistoryMenuDestination)
    }
}
