package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import api.models.DeepLinkNavigator
import api.models.LoyaltySignUp
import app.init.InitUseCase
import app.resources14.LoyaltyApi
import backend.signedInOnTheApp
import deeplink.Destination
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** A club member buys an item of the loyalty store with their stars, and the stars history lists it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyStoreTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun anItemBoughtWithStarsIsKeptAndListedInTheStarsHistory() {
        val backend = StartSetup.backend
        backend.features["loyalty"] = true
        backend.signedInOnTheApp("09125550251")
        backend.seasonRides["09125550251"] = 12 // the Moon tier: 24 stars
        runBlocking {
            GlobalContext.get().get<LoyaltyApi>().signUp(LoyaltySignUp(TimeEpoch(631_152_000_000L), isMale = false))
            GlobalContext.get().get<InitUseCase>().execute()
        }
        val item = backend.addStoreItem("Rides", "Free ride", "A ride of up to 100,000 on the club", 10, 3)
        // As the side menu's loyalty row does: its navigator opens the menu activity on the club's home.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.LoyaltyHomeDestination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val at = { menu.navController.currentDestination?.id }
        StartSetup.settle { at() == R.id.screenLoyaltyHome }
        StartSetup.settle(timeoutMillis = 500)

        menu.findViewById<View>(R.id.loyaltyHomeStoreButton).performClick()
        val store = { menu.findViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView) }
        StartSetup.settle { store()?.isShown == true && StartSetup.texts(menu).contains("Free ride") }
        val row = (0 until store().childCount).map(store()::getChildAt).first { "Free ride" in textsOf(it) }
        row.performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyPurchaseItem }
        menu.findViewById<View>(R.id.loyaltyPurchaseSubmitButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyConfirmPurchase }
        ShadowDialog.getLatestDialog().findViewById<PrimaryButton>(R.id.loyaltyConfirmPurchaseAcceptButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { at() == R.id.screenLoyaltySuccessfulPurchase }
        assertEquals(backend.calls().takeLast(12).toString(), R.id.screenLoyaltySuccessfulPurchase, at())
        assertEquals(2, item.remaining)

        // Back to the store, and from there the stars history: the purchase's stars are listed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.loyaltySuccessfulPurchaseBackToStoreButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyStore }
        menu.findViewById<View>(R.id.loyaltyStoreTransactionsButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyTransaction && StartSetup.texts(menu).contains("Free ride") }
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).contains("Free ride"))
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
