package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import backend.signedInOnTheApp
import org.junit.After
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
import api.models.LoyaltySignUp
import app.resources14.LoyaltyRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import taxi.tap30.passenger.domain.entity.TimeEpoch

/** A club member buys an item of the loyalty store with their stars, and the stars history lists it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyStoreTest {

    @get:Rule
    val freshApp = FreshApp()

    @After
    fun tearDown() = StartSetup.backend.loyaltyStore.clear()

    /** From home, its menu button opens the side menu, whose loyalty row opens the club in the menu's activity. */
    private fun openClubFromHome(): MenuActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_loyalty)).performClick()
        StartSetup.frames(home)
        return Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
    }

    @Test
    fun anItemBoughtWithStarsIsKeptAndListedInTheStarsHistory() {
        val backend = StartSetup.backend
        backend.features["loyalty"] = true
        backend.signedInOnTheApp("09125550251")
        backend.seasonRides["09125550251"] = 12 // the Moon tier: 24 stars
        val item = backend.addStoreItem("Rides", "Free ride", "A ride of up to 100,000 on the club", 10, 3)
        val menu = openClubFromHome()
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

        val row = storeRow(menu, "Free ride")
        // The item's picture keeps its size, so its title and price show in the window beside it.
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(menu.window.decorView)
        for (part in listOf(R.id.loyaltyStoreItemTitleTextView, R.id.loyaltyStoreItemStarTextView)) assertTrue(row.findViewById<View>(part).getGlobalVisibleRect(android.graphics.Rect()))
        // The store reads each item's title first, and its items before the buttons to the purchases and the stars history.
        val store = StartSetup.texts(menu)
        assertTrue(store.toString(), textsOf(row).first() == "Free ride" && store.indexOf("Free ride") < store.indexOf(menu.getString(R.string.loyalty_purchases_button)))
        // Its purchases, none yet, read the stars held before the empty list's message.
        menu.findViewById<View>(R.id.loyaltyPurchasesButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyPurchaseList && StartSetup.texts(menu).contains(menu.getString(R.string.initial_empty_message)) }
        StartSetup.assertReadable(menu.window.decorView)
        val purchases = StartSetup.texts(menu)
        assertTrue(purchases.toString(), purchases.indexOf(menu.findViewById<TextView>(R.id.loyaltyStarTextView).text.toString()) in 0 until purchases.indexOf(menu.getString(R.string.initial_empty_message)))
        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { at() == R.id.screenLoyaltyStore && StartSetup.texts(menu).contains("Free ride") }
        val stars = { menu.findViewById<TextView>(R.id.loyaltyStarTextView).text.filter(Char::isDigit).map(Character::getNumericValue).joinToString("") }
        assertEquals("24", stars())
        buy(menu, menu.findViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView).let { list -> (0 until list.childCount).map(list::getChildAt).first { "Free ride" in textsOf(it) } })
        assertEquals(2, item.remaining)

        // Back to the store, its stars down by the item's, and from there the stars history: the purchase's stars are listed.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.loyaltySuccessfulPurchaseBackToStoreButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyStore && stars() == "14" }
        assertEquals("14", stars())
        menu.findViewById<View>(R.id.loyaltyStoreTransactionsButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyTransaction && StartSetup.texts(menu).contains("Free ride") }
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).contains("Free ride"))
        // The history reads its title, then its rows, each its title first.
        StartSetup.assertReadable(menu.window.decorView)
        val history = StartSetup.texts(menu)
        val historyRow = menu.findViewById<RecyclerView>(R.id.LoyaltyTransactionsRecyclerView).let { list -> (0 until list.childCount).map(list::getChildAt).first { "Free ride" in textsOf(it) } }
        assertTrue(history.toString(), history.indexOf(menu.getString(R.string.page_title)) in 0 until history.indexOf("Free ride") && textsOf(historyRow).first() == "Free ride")
        // Its star guide reads its title first and its button last.
        menu.findViewById<View>(R.id.loyaltyTransactionsStarGuideConstraintLayout).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyStarGuide }
        val guide = ShadowDialog.getLatestDialog().window!!.decorView
        StartSetup.assertReadable(guide)
        val guideTexts = StartSetup.texts(guide)
        assertTrue(guideTexts.toString(), guideTexts.first() == menu.getString(R.string.loyalty_star_guide_title_text_view) && guideTexts.last() == menu.getString(R.string.loyalty_star_guide_ok_button))
        guide.findViewById<View>(R.id.loyaltyStarGuideOkButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyTransaction }
        // Back from the history, then from the store: the club's home.
        repeat(2) { menu.onBackPressedDispatcher.onBackPressed(); StartSetup.settle(timeoutMillis = 500) }
        assertEquals(menu.navController.currentBackStack.value.map { it.destination.displayName }.toString(), R.id.screenLoyaltyHome, at())
    }

    /** A member's item, shown from its purchase's success, reads whole; Back from it opens the club's home, whose Back leaves the club. */
    @Test
    fun backFromABoughtItemOpensTheClubsHomeWhoseBackLeavesTheClub() {
        StartSetup.backend.features["loyalty"] = true
        StartSetup.backend.signedInOnTheApp("09125550252")
        StartSetup.backend.seasonRides["09125550252"] = 12
        StartSetup.backend.addStoreItem("Fun", "Cinema ticket", "A film of your choice at the city's cinema", 10, 3)
        runBlocking { GlobalContext.get().get<LoyaltyRepository>().signUp(LoyaltySignUp(TimeEpoch(0), true)) }
        val menu = openClubFromHome()
        val at = { menu.navController.currentDestination?.id }
        StartSetup.settle { at() == R.id.screenLoyaltyHome }
        StartSetup.settle(timeoutMillis = 500)
        buy(menu, storeRow(menu, "Cinema ticket"))
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.loyaltySuccessfulPurchaseShowItemButton).performClick()
        StartSetup.settle { at() == R.id.screenLoyaltyPurchasedItem }
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(menu.window.decorView)
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).containsAll(listOf("Cinema ticket", "A film of your choice at the city's cinema")))

        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { at() == R.id.screenLoyaltyHome }
        assertEquals(R.id.screenLoyaltyHome, at())
        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle(timeoutMillis = 1_000) { menu.isFinishing }
        assertTrue(menu.navController.currentDestination?.toString(), menu.isFinishing)
    }

    /** The store's row of [title], its store opened from the club's home. */
    private fun storeRow(menu: MenuActivity, title: String): View {
        menu.findViewById<View>(R.id.loyaltyHomeStoreButton).performClick()
        val store = { menu.findViewById<RecyclerView>(R.id.loyaltyStoreRecyclerView) }
        StartSetup.settle { store()?.isShown == true && StartSetup.texts(menu).contains(title) }
        return (0 until store().childCount).map(store()::getChildAt).first { title in textsOf(it) }
    }

    /** Buys the store's item of [row] with stars: its page's button, then the confirmation, to the purchase's success. */
    private fun buy(menu: MenuActivity, row: View) {
        val at = { menu.navController.currentDestination?.id }
        val title = row.findViewById<TextView>(R.id.loyaltyStoreItemTitleTextView).text.toString()
        row.performClick()
        // Its picture, once loaded, keeps its size: the page's title, texts and button stand within the window.
        StartSetup.settle { at() == R.id.screenLoyaltyPurchaseItem && menu.findViewById<ImageView>(R.id.loyaltyPurchaseLogoImageView).drawable != null }
        // The item's page reads its title and text before its button; the confirmation, likewise.
        StartSetup.assertReadable(menu.window.decorView)
        val page = StartSetup.texts(menu)
        val cost = menu.findViewById<TextView>(R.id.loyaltyPurchaseCostTextView)
        assertTrue(page.toString(), page.indexOf(title) in 0 until page.indexOf(menu.getString(R.string.loyalty_purchase_submit_button)) &&
            page.indexOf(menu.getString(R.string.loyalty_purchase_submit_button)) < page.indexOf(cost.text.toString()))
        // The price, white, stands on the orange button, within it and readable on it; a tap at the price falls to the button and buys.
        val button = Rect().also { menu.findViewById<View>(R.id.loyaltyPurchaseSubmitButton).getGlobalVisibleRect(it) }
        val price = Rect().also { cost.getGlobalVisibleRect(it) }
        assertTrue("the price $price off the button $button", button.contains(price))
        val fill = (menu.findViewById<View>(R.id.loyaltyPurchaseSubmitButton).background as BitmapDrawable).bitmap.getPixel(0, 0)
        assertTrue(ColorUtils.calculateContrast(cost.currentTextColor, fill) >= 4.5)
        tap(cost)
        val sheet = { ShadowDialog.getLatestDialog().window!!.decorView }
        StartSetup.settle { at() == R.id.screenLoyaltyConfirmPurchase && sheet().findViewById<ImageView>(R.id.loyaltyConfirmPurchaseLogoImageView).drawable != null }
        val confirm = StartSetup.texts(sheet())
        StartSetup.assertReadable(sheet())
        assertTrue(confirm.toString(), confirm.indexOf(title) in 0 until confirm.indexOf(menu.getString(R.string.loyalty_confirm_purchase_yes)))
        tap(sheet().findViewById<PrimaryButton>(R.id.loyaltyConfirmPurchaseAcceptButton).primaryButtonMaterialButton)
        StartSetup.settle { at() == R.id.screenLoyaltySuccessfulPurchase }
        assertEquals(StartSetup.backend.calls().takeLast(12).toString(), R.id.screenLoyaltySuccessfulPurchase, at())
        // The success reads its text before its buttons.
        val success = ShadowDialog.getLatestDialog().window!!.decorView
        StartSetup.assertReadable(success)
        assertEquals(StartSetup.texts(success).toString(), menu.getString(R.string.loyalty_successful_purchase_description_text_view), StartSetup.texts(success).first())
    }

    /** A finger's tap at [view]'s middle, where it stands within its window. */
    private fun tap(view: View) {
        val spot = IntArray(2).also(view::getLocationInWindow)
        assertTrue("$view off the window", spot[1] >= 0 && spot[1] + view.height <= view.rootView.height)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(now, now, action, spot[0] + view.width / 2f, spot[1] + view.height / 2f, 0)
                .also { view.rootView.dispatchTouchEvent(it) }.recycle()
        }
    }

    private fun textsOf(view: View): List<String> = when (view) {
        is android.widget.TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { textsOf(view.getChildAt(it)) }
        else -> emptyList()
    }
}
