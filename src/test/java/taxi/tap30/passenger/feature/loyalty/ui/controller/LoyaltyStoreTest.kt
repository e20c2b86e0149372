package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

/** A club member buys an item of the loyalty store with their stars, and the stars history lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        val item = backend.addStoreItem("Rides", "Free ride", "A ride of up to 100,000 on the club", 10, 3)
        // From home, its menu button opens the side menu, whose loyalty row opens the club's offer.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_loyalty)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val at = { menu.navController.currentDestination?.id }
        StartSetup.settle { at() == R.id.screenLoyaltyIntro }

        // Joined on its sign-up page: a birth date picked on its sheet, and the gender.
        menu.findViewById<PrimaryButton>(R.id.loyaltyIntroButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle(timeoutMillis = 1_000) { at() == R.id.screenLoyaltySignUp }
        menu.findViewById<View>(R.id.signUpBirthDateContainer).performClick()
        StartSetup.settle(timeoutMillis = 1_000) { at() == R.id.screenLoyaltyBirthDatePicker }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        for (column in listOf(R.id.YearPickerRecyclerView, R.id.MonthPickerRecyclerView, R.id.DayPickerRecyclerView)) {
            sheet.findViewById<RecyclerView>(column).scrollBy(0, 1)
            StartSetup.settle(timeoutMillis = 300)
        }
        sheet.findViewById<PrimaryButton>(R.id.ConfirmBirthDateButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle(timeoutMillis = 1_000) { at() == R.id.screenLoyaltySignUp }
        menu.findViewById<RadioButton>(R.id.signUpFemaleRadioButton).performClick()
        menu.findViewById<PrimaryButton>(R.id.signUpButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyHome }
        StartSetup.settle(timeoutMillis = 500)

        menu.findViewById<View>(R.id.loyaltyHomeStoreButton).performClick()
        val store = { menu.findViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView) }
        StartSetup.settle { store()?.isShown == true && StartSetup.texts(menu).contains("Free ride") }
        val row = (0 until store().childCount).map(store()::getChildAt).first { "Free ride" in textsOf(it) }
        // The item's picture keeps its size, so its title and price show in the window beside it.
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(menu.window.decorView)
        for (part in listOf(R.id.loyaltyStoreItemTitleTextView, R.id.loyaltyStoreItemStarTextView)) assertTrue(row.findViewById<View>(part).getGlobalVisibleRect(android.graphics.Rect()))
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
