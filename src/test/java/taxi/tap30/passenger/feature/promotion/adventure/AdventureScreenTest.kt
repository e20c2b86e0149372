package taxi.tap30.passenger.feature.promotion.adventure

import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import app.util3.toPersianDigits
import backend.StandInBackend
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The side menu's adventures: one in progress shows its quests' markers along its progress bar, and the quest under way in its bubble; each adventure's page reads in order. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdventureScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun anAdventureInProgressIsListedWithAMarkerForEachQuest() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550061")
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        backend.addAdventure("09125550061", StandInBackend.Adventure("Two steps", "Ride twice this week", true, listOf(
            StandInBackend.Quest("First", 2, 2, now - day, now + day, "gift"),
            StandInBackend.Quest("Second", 2, 1, now - day, now + day, "prize"),
        )))
        backend.addAdventure("09125550061", StandInBackend.Adventure("Any order", "Three rides, in any order", false, listOf(
            StandInBackend.Quest("Ride once", 3, 1, now - day, now + day, "voucher"),
        )))
        // From home, its menu button opens the side menu, whose rewards row opens the menu activity's adventures.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_discount_code)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { "Two steps" in StartSetup.texts(menu) }
        StartSetup.assertReadable(menu.window.decorView)

        val progress = menu.findViewById<DynamicAdventureProgressView>(R.id.sequentialQuestProgressbar)
        assertTrue(StartSetup.texts(menu).toString(), progress.isShown)
        // The bar merged into the view, then one marker per quest.
        assertEquals(3, progress.childCount)
        assertTrue(progress.width > 0)
        // Below the page's redeem form, the card: the quest under way in its bubble, the reward won so far.
        menu.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, Int.MAX_VALUE)
        StartSetup.settle(timeoutMillis = 300)
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).containsAll(listOf("Second", "Prize: prize")))
        StartSetup.assertReadable(menu.window.decorView)
        // The other adventure's quests read each its title before its progress.
        val list = StartSetup.texts(menu)
        assertTrue(list.toString(), list.indexOf("Ride once") in 0 until list.indexOfFirst { it.contains(" of ") })

        // An adventure's page reads its title, its quests, then its status: the current reward's label before the reward.
        fun open(title: String): List<String> {
            val rows = menu.findViewById<RecyclerView>(R.id.adventureListRecyclerView)
            (0 until rows.childCount).map(rows::getChildAt).first { title in StartSetup.texts(it) }.performClick()
            StartSetup.settle { menu.navController.currentDestination?.id == R.id.adventure_details_screen_destination }
            StartSetup.assertReadable(menu.window.decorView)
            return StartSetup.texts(menu)
        }
        val steps = open("Two steps")
        val status = StartSetup.texts(menu.findViewById<View>(R.id.adventureStatusView))
        val remaining = steps.indexOf(menu.findViewById<TextView>(R.id.remainingDay).text.toString())
        // Its last quest, under way until tomorrow, counts the day left.
        assertEquals(menu.getString(R.string.title_quest_in_progress_remain_days, 1L.toPersianDigits(false)), menu.findViewById<TextView>(R.id.remainingDay).text.toString())
        assertTrue(steps.toString(), steps.indexOf("Two steps") in 0 until steps.indexOf("Ride twice this week") && remaining in 0 until steps.indexOf("First") &&
            steps.indexOf("Second") < steps.indexOf(status.first()) && status.first() == menu.getString(R.string.current_reward))
        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.adventure_screen_destination && "Any order" in StartSetup.texts(menu) }
        open("Any order")
        val card = menu.findViewById<RecyclerView>(R.id.quest_list_recyclerview).getChildAt(0)
        assertEquals("Ride once", StartSetup.texts(card).first())
        // Its bar holds still at 1 ride of 3, and its fill is drawn to that share.
        val bar = card.findViewById<android.widget.ProgressBar>(R.id.quest_progressbar)
        assertEquals(listOf(false, 33, 100), listOf(bar.isIndeterminate, bar.progress, bar.max))
        assertEquals(3300, (bar.progressDrawable as android.graphics.drawable.LayerDrawable).findDrawableByLayerId(android.R.id.progress).level)
        menu.onBackPressedDispatcher.onBackPressed()
        // The list's own page, as the adventure's page reads "Any order" too.
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.adventure_screen_destination && menu.findViewById<View>(R.id.nestedScrollView) != null }

        // The redeem form: a code redeemed shows its reward after its label.
        backend.vouchers["SPRING"] = StandInBackend.Voucher("Free ride", 7, 100)
        menu.findViewById<NestedScrollView>(R.id.nestedScrollView).scrollTo(0, 0)
        menu.findViewById<android.widget.EditText>(R.id.enterRewardEditText).setText("SPRING")
        menu.findViewById<taxi.tap30.core.ui.PrimaryButton>(R.id.redeemRewardButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { "Free ride" in StartSetup.texts(menu) }
        val texts = StartSetup.texts(menu)
        assertTrue(texts.toString(), texts.indexOf(menu.getString(R.string.active_reward_title)) in 0 until texts.indexOf("Free ride"))
        StartSetup.assertReadable(menu.window.decorView)

        // Its rewards page: the bar first, then each reward's title before its details.
        menu.findViewById<View>(R.id.btnGoToRewards).performClick()
        StartSetup.settle { menu.findViewById<RecyclerView>(R.id.recyclerview_reward)?.findViewHolderForAdapterPosition(0) != null }
        StartSetup.assertReadable(menu.window.decorView)
        fun top(id: Int) = IntArray(2).also(menu.findViewById<View>(id)::getLocationInWindow)[1]
        assertTrue(top(R.id.toolbar_reward) < top(R.id.recyclerview_reward) && top(R.id.textviewRewarditemTitle) < top(R.id.textviewRewarditemExpiration))
    }
}
