package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.view.View
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.viewmodel.LoyaltySignUpViewModel
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import api.models.LoyaltySignUp
import app.resources14.LoyaltyRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.koin.core.context.GlobalContext
import taxi.tap30.passenger.domain.entity.TimeEpoch
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class LoyaltyClubTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun aPassengerOutsideTheClubIsOfferedItJoinsWithBirthDateAndGenderAndLandsOnTheClubHome() {
        // The club is on at the server unless a run turns it off.
        StartSetup.backend.signedInOnTheApp("09125550025")
        StartSetup.backend.seasonRides["09125550025"] = 12
        StartSetup.backend.addStoreItem("Fun", "Cinema ticket", "A film of your choice", 20, 5).apply { special = true; featured = true }
        StartSetup.backend.addStoreItem("Fun", "Coffee", "A cup at the station", 5, 5).featured = true
        // From home, its menu button opens the side menu, whose loyalty row opens the club's offer.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_loyalty)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.screenLoyaltyIntro }
        assertEquals(R.id.screenLoyaltyIntro, menu.navController.currentDestination?.id)
        StartSetup.assertReadable(menu.window.decorView)

        menu.findViewById<PrimaryButton>(R.id.loyaltyIntroButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle(timeoutMillis = 1_000) { menu.navController.currentDestination?.id == R.id.screenLoyaltySignUp }
        // The sign-up page reads its text, then the birth date and gender fields, then its button.
        StartSetup.assertReadable(menu.window.decorView)
        val signUp = StartSetup.texts(menu)
        val (desc, gender, join) = listOf(R.string.sign_up_desc_text_view, R.string.loyalty_sign_up_gender_title, R.string.sign_up_button).map { signUp.indexOf(menu.getString(it)) }
        assertTrue(signUp.toString(), desc in 0 until gender && gender < join)
        // The birth date is picked on its sheet: each column scrolled to a value, then confirmed.
        menu.findViewById<View>(R.id.signUpBirthDateContainer).performClick()
        StartSetup.settle(timeoutMillis = 1_000) { menu.navController.currentDestination?.id == R.id.screenLoyaltyBirthDatePicker }
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        for (column in listOf(R.id.YearPickerRecyclerView, R.id.MonthPickerRecyclerView, R.id.DayPickerRecyclerView)) {
            sheet.findViewById<RecyclerView>(column).scrollBy(0, 1)
            StartSetup.settle(timeoutMillis = 300)
        }
        // The sheet reads the date picked and its columns before its button.
        StartSetup.assertReadable(sheet)
        assertEquals(StartSetup.texts(sheet).toString(), menu.getString(R.string.confirm_birth_date_button), StartSetup.texts(sheet).last())
        sheet.findViewById<PrimaryButton>(R.id.ConfirmBirthDateButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle(timeoutMillis = 1_000) { menu.navController.currentDestination?.id == R.id.screenLoyaltySignUp }
        assertNotNull(menu.getViewModel<LoyaltySignUpViewModel>().selectedBirthDate.value)
        menu.findViewById<RadioButton>(R.id.signUpFemaleRadioButton).performClick()
        menu.findViewById<PrimaryButton>(R.id.signUpButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.screenLoyaltyHome }
        assertEquals(R.id.screenLoyaltyHome, menu.navController.currentDestination?.id)
        // Twelve rides this season: the second tier, and what the third one takes.
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).containsAll(listOf("Moon", "18 rides to SUN")))
        // The Moon tier's ring shows how far its twelve rides go to the thirty of SUN.
        val ring = menu.findViewById<View>(R.id.loyaltyMoonTierStateView).findViewById<ProgressBar>(R.id.circularProgressbar)
        StartSetup.settle(timeoutMillis = 3_000) { ring.progress == 40 }
        assertTrue(!ring.isIndeterminate && ring.progress == 40 && ring.max == 100)
        // Its row reads the tier's name first.
        assertEquals("Moon", StartSetup.texts(menu.findViewById<View>(R.id.loyaltyMoonTierStateView)).first())
        // The club's home shows each control apart from the others and with its label.
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(menu.window.decorView)
        // Its featured items: the special one drawn in the special colours, the regular one in the regular ones.
        val featured = menu.findViewById<RecyclerView>(R.id.loyaltyHomeFeaturedRecyclerView)
        fun titleColour(title: String) = (0 until featured.childCount).map { featured.getChildAt(it).findViewById<TextView>(R.id.loyaltyStoreItemTitleTextView) }.first { it.text == title }.currentTextColor
        assertEquals(menu.getColor(R.color.loyalty_store_special_item_header), titleColour("Cinema ticket"))
        assertEquals(menu.getColor(R.color.loyalty_store_item_header), titleColour("Coffee"))

        // The tiers (from the current tier) read the page's title, then each tier's name before its hints.
        menu.findViewById<View>(R.id.loyaltyCurrentStateLayout).performClick()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.loyaltyLevels && "Earth" in StartSetup.texts(menu) }
        StartSetup.assertReadable(menu.window.decorView)
        val levels = StartSetup.texts(menu)
        assertTrue(levels.toString(), levels.indexOf(menu.getString(R.string.loyalty_levels_title_text)) in 0 until levels.indexOf("Earth") &&
            levels.indexOf("Earth") < levels.indexOf("1 points for each ride"))
        // The club's guide, from its home, reads its title and text before the questions.
        menu.onBackPressedDispatcher.onBackPressed()
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.screenLoyaltyHome }
        menu.findViewById<View>(R.id.loyaltyHomeGuideContainer).performClick()
        StartSetup.settle { "How do I earn stars?" in StartSetup.texts(menu) }
        StartSetup.assertReadable(menu.window.decorView)
        val guide = StartSetup.texts(menu)
        assertTrue(guide.toString(), guide.indexOf(menu.getString(R.string.top_guide_text_view)) in 0 until guide.indexOf("How do I earn stars?"))
    }

    @Test
    fun aClubHomeThatFailedShowsLoadingOnItsRetryAndThenLoads() {
        StartSetup.backend.signedInOnTheApp("09125550026")
        // A member of the club (joined by the app's own call), whose club is down when the side menu opens it.
        runBlocking { GlobalContext.get().get<LoyaltyRepository>().signUp(LoyaltySignUp(TimeEpoch(0), true)) }
        StartSetup.backend.loyaltyHomeDown = true
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        StartSetup.sideMenuRow(home, home.getString(R.string.menu_loyalty)).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val retry = menu.findViewById<View>(R.id.loyaltyLoadingRetryButton)
        val loading = menu.findViewById<View>(R.id.loyaltyHomeLoading)
        StartSetup.settle { retry.isShown }
        assertFalse(loading.isShown)

        // Its retry, once the club is up again, shows loading until the home comes.
        StartSetup.backend.loyaltyHomeDown = false
        retry.performClick()
        StartSetup.awaitServer { loading.isShown }
        assertTrue(loading.isShown && !retry.isShown)
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.screenLoyaltyHome }
        assertEquals(R.id.screenLoyaltyHome, menu.navController.currentDestination?.id)
    }
}
