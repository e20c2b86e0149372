package taxi.tap30.passenger.feature.promotion.adventure

import android.app.Activity
import api.models.DeepLinkNavigator
import backend.StandInBackend
import backend.signedInOnTheApp
import deeplink.Destination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The side menu's adventures: one in progress shows its quests' markers along its progress bar. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AdventureScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun anAdventureInProgressIsListedWithAMarkerForEachQuest() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550061")
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        backend.addAdventure("09125550061", StandInBackend.Adventure("Two steps", "", true, listOf(
            StandInBackend.Quest("First", 2, 1, now - day, now + day, "gift"),
            StandInBackend.Quest("Second", 2, 0, now - day, now + day, "prize"),
        )))
        // As the side menu's row does: its navigator opens the menu activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.RewardMenuDestination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { "Two steps" in StartSetup.texts(menu) }

        val progress = menu.findViewById<DynamicAdventureProgressView>(R.id.sequentialQuestProgressbar)
        assertTrue(StartSetup.texts(menu).toString(), progress.isShown)
        // The bar merged into the view, then one marker per quest.
        assertEquals(3, progress.childCount)
        assertTrue(progress.width > 0)
    }
}
