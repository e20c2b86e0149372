/*
 * Robolectric tests of home's side menu. The first signs in with the loyalty feature on, opens the
 * drawer from the search screen's menu button, and taps every row of the drawer's list plus the
 * separate support section. It follows each tap through the activities it starts, and records
 * which screen finally shows under each row's label. A screen is named by its nav host's current
 * destination, or by the activity's class when it has no single nav host. Those names are compared
 * with the expected label-to-screen map. The second test checks that Back with the drawer open
 * only closes the drawer.
 */
package taxi.tap30.passenger.menu

import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp
import android.app.Activity
import androidx.navigation.fragment.NavHostFragment

/** Home's menu button opens the side menu: it shows each control apart and labelled, and each row opens its screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GeneralMenuScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun theHomesMenuButtonOpensTheDrawerAndEachRowOpensItsScreen() {
        StartSetup.backend.signedInOnTheApp("09125550033")
        // Loyalty on, so the list includes the loyalty row that the expected map names.
        StartSetup.backend.features["loyalty"] = true
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The button must be shown and measured before its size is checked and the drawer opened.
        StartSetup.settle { main.findViewById<View>(R.id.searchScreenMenuButton)?.run { isShown && width > 0 } == true }
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)

        val menuButton = main.findViewById<View>(R.id.searchScreenMenuButton)
        // A person can only tap what has a size.
        assertTrue(menuButton.width > 0 && menuButton.height > 0)
        StartSetup.openSideMenu(main)
        assertTrue(drawer.isDrawerOpen(Gravity.START))
        StartSetup.assertReadable(main.findViewById(R.id.navigationMenu))
        val rows = main.findViewById<RecyclerView>(R.id.drawerMenuItemsRecycler)
        // The list is longer than the drawer: scrolled to its end, its last rows.
        rows.scrollToPosition(rows.adapter!!.itemCount - 1)
        // Waits until the last row is bound and laid out before the drawer's contents are checked
        // again.
        StartSetup.settle { rows.findViewHolderForAdapterPosition(rows.adapter!!.itemCount - 1)?.itemView?.isLaidOut == true }
        StartSetup.assertReadable(main.findViewById(R.id.navigationMenu))

        // Each row (scrolled to, as the list is longer than the drawer), tapped, closes the drawer and opens its screen:
        // in the menu's activity, or in the one that it hands on to.
        fun open(row: View): Activity {
            // A tap closes the drawer, so each row reopens it first.
            if (!drawer.isDrawerOpen(Gravity.START)) StartSetup.openSideMenu(main)
            row.performClick()
            StartSetup.frames(main)
            // The first hop is always MenuActivity, built from the intent home just started.
            var opened: Activity = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
            // An activity that finished during setup has handed on, so the loop builds what it
            // started, taking the class from the intent's component, until one stays open.
            while (opened.isFinishing) {
                val next = shadowOf(opened).nextStartedActivity
                @Suppress("UNCHECKED_CAST")
                opened = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next).setup().get()
            }
            // Laid out before its screen is read.
            StartSetup.settle { opened.window.decorView.isLaidOut }
            return opened
        }
        fun screenOf(opened: Activity): String =
            (opened as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().singleOrNull()
                ?.navController?.currentDestination?.id?.let(opened.resources::getResourceEntryName) ?: opened.javaClass.simpleName
        // Keys are the rows' labels; a label seen twice would overwrite its earlier entry.
        val screens = linkedMapOf<String, String>()
        for (index in 0 until rows.adapter!!.itemCount) {
            if (!drawer.isDrawerOpen(Gravity.START)) StartSetup.openSideMenu(main)
            // Only bound rows have view holders, so each index is scrolled into view and laid out
            // before it is taken.
            rows.scrollToPosition(index)
            StartSetup.settle { rows.findViewHolderForAdapterPosition(index)?.itemView?.isLaidOut == true }
            val row = rows.findViewHolderForAdapterPosition(index)!!.itemView
            val opened = open(row)
            // A page that loads first (the club's) goes on to what the server's answer shows.
            StartSetup.settle(timeoutMillis = 2_000) { !screenOf(opened).endsWith("Loading") }
            screens[row.findViewById<TextView>(R.id.generalMenuItemText).text.toString()] = screenOf(opened)
            // The settings page, opened from its row.
            if (screenOf(opened) == "settings_screen") StartSetup.assertReadable(opened.window.decorView)
        }
        // The support section sits outside the recycler, so it is opened and recorded on its own.
        screens[main.getString(R.string.support_button)] = screenOf(open(main.findViewById(R.id.drawerMenuSupportSection)))
        // Map equality ignores order, so this compares which labels appear and the screen each
        // opens; any extra or missing row fails.
        assertEquals(
            linkedMapOf(
                R.string.messages to "inboxScreen",
                R.string.menu_tapsi_wallet to "DirectDebitRegistrationActivity",
                R.string.menu_loyalty to "screenLoyaltyIntro",
                R.string.menu_discount_code to "adventure_screen_destination",
                R.string.menu_ride_history to "rideHistoryScreen",
                R.string.menu_safety to "safetyV2SettingScreen",
                R.string.menu_favorite to "favoriteScreen",
                R.string.menu_settings to "settings_screen",
                R.string.menu_referral to "referral_screen",
                R.string.support_button to "ticketMainScreen",
            ).mapKeys { main.getString(it.key) },
            screens,
        )
    }

    @Test
    fun backWithTheDrawerOpenOnlyClosesIt() {
        StartSetup.backend.signedInOnTheApp("09125550034")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(main)
        // Home's destination is recorded with the drawer open, to show Back does not move it.
        val home = main.getNavController().currentDestination?.id
        main.onBackPressed()
        // Frames let the drawer's closing animation finish before its state is read.
        StartSetup.frames(main)
        assertFalse(main.findViewById<DrawerLayout>(R.id.drawerLayout).isDrawerOpen(Gravity.START))
        assertFalse(main.isFinishing)
        assertEquals(home, main.getNavController().currentDestination?.id)
    }
}
