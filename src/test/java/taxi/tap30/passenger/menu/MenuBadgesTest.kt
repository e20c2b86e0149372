package taxi.tap30.passenger.menu

import android.view.Gravity
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import deeplink.Destination
import menu.MenuItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import ui.binding.BindingAdapter
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** The side menu's badges count what the server keeps for the passenger. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class MenuBadgesTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theInboxRowCountsTheMessagesNotYetRead() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550231")
        backend.addInboxMessage("09125550231", "New prices", "Prices change on Monday", false)
        backend.addInboxMessage("09125550231", "Safety week", "Share your rides", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 1_000)
        main.findViewById<DrawerLayout>(R.id.drawerLayout).openDrawer(Gravity.START, false)
        // The inbox row, as the drawer's list binds it (its badge shows a count above 0).
        val inboxRow = {
            (main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler).adapter as BindingAdapter<*>).items
                .filterIsInstance<MenuItem.CounterBadgeMenuItem>().single { it.menuDestination == Destination.InboxMenuDestination }
        }
        StartSetup.settle { inboxRow().count > 0 }
        assertEquals(2, inboxRow().count)
    }
}
