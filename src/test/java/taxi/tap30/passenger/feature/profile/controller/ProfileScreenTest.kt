/*
 * Drives the passenger's profile from home's side menu under Robolectric, after the backend is
 * seeded through StartSetup and before MainActivity is built. Each test clicks the drawer's
 * profile section, then builds MenuActivity from the intent that home started, because Robolectric
 * records started activities rather than launching them. The first test edits the first name in a
 * bottom sheet and checks both the screen and the backend's account. The second confirms log-out
 * from a dialog and checks that the saved profile keeps no phone number.
 */
package taxi.tap30.passenger.feature.profile.controller

import android.widget.EditText
import backend.signedInOnTheApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import taxi.tapsi.passenger.R
import org.junit.Rule
import app.passenger.UserRepository
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun theMenusProfileShowsThePassengerAndAnEditedFirstNameIsSavedAtTheServer() {
        val phoneNumber = "09125550031"
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        // From home, its menu button opens the side menu, whose profile header opens the profile.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        home.findViewById<android.view.View>(R.id.drawerMenuProfileSection).performClick()
        StartSetup.frames(home)
        // nextStartedActivity holds the intent that the profile click fired, and without building
        // it here there would be no MenuActivity to inspect.
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The condition needs both the full name among the texts and a laid-out decor view, so the
        // readability check below measures real sizes.
        StartSetup.settle { StartSetup.texts(menu).any { it.endsWith("Sara Karimi") } && menu.window.decorView.isLaidOut }
        assertEquals(R.id.profileScreen, menu.navController.currentDestination?.id)
        StartSetup.assertReadable(menu.window.decorView)
        // Scrolled down, the rest of the page: the ride settings and the log-out.
        val logout = menu.findViewById<android.view.View>(R.id.textview_profile_logout)
        // Walks up from the log-out view through its parents to the first ScrollView, then scrolls
        // by its child's full height, which reaches the bottom however long the content is.
        generateSequence(logout.parent) { it.parent }.filterIsInstance<android.widget.ScrollView>().first().run { scrollTo(0, getChildAt(0).height) }
        StartSetup.settle(timeoutMillis = 100)
        StartSetup.assertReadable(menu.window.decorView)

        menu.findViewById<ProfileFieldView>(R.id.profile_name_field).findViewById<android.view.View>(R.id.edit_button).performClick()
        // This is a lambda, so each call looks the fragment up again: the sheet is attached only
        // after the click, and singleOrNull gives null until exactly one EditProfileScreen is
        // present.
        val editor = { menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.fragments.filterIsInstance<EditProfileScreen>().singleOrNull() }
        // The elvis to 0 keeps the condition false while the fragment, its dialog or its window is
        // still absent.
        StartSetup.settle { (editor()?.dialog?.window?.decorView?.height ?: 0) > 0 }
        val sheet = editor()!!.requireDialog()
        StartSetup.assertReadable(sheet.window!!.decorView)
        sheet.findViewById<EditText>(R.id.edittext_editprofile).setText("Maryam")
        sheet.findViewById<PrimaryButton>(R.id.smartbutton_editprofile).primaryButtonMaterialButton.performClick()
        // A saved edit closes its sheet and the profile shows the new name.
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.profileScreen && StartSetup.texts(menu).any { it.endsWith("Maryam Karimi") } }
        // Reading the first name from the backend's account shows that the edit reached the server
        // and not only the screen.
        assertEquals("Maryam", StartSetup.backend.account(phoneNumber).firstName)
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).any { it.endsWith("Maryam Karimi") })
        assertEquals(R.id.profileScreen, menu.navController.currentDestination?.id)
    }

    @Test
    fun theProfilesLogOutLeavesNoNumberOfTheAccountForTheNextSignIn() {
        val phoneNumber = "09125550038"
        // An older build kept the number in a plain entry, which this one copies while its encrypted entry is empty.
        RuntimeEnvironment.getApplication().getSharedPreferences("default", 0).edit().putString("phone_number", phoneNumber).commit()
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.openSideMenu(home)
        home.findViewById<android.view.View>(R.id.drawerMenuProfileSection).performClick()
        StartSetup.frames(home)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { menu.findViewById<android.view.View>(R.id.logout_card)?.isShown == true }
        menu.findViewById<android.view.View>(R.id.logout_card).performClick()
        StartSetup.settle(timeoutMillis = 500)
        // The dialog reads apart, over its own background: title, description, then its buttons.
        val dialog = ShadowDialog.getLatestDialog()
        StartSetup.assertReadable(dialog.window!!.decorView)
        // getLocationInWindow fills x and then y, so index 1 is the top in window coordinates, and
        // a smaller value means higher on screen.
        fun top(id: Int) = IntArray(2).also(dialog.findViewById<android.view.View>(id)::getLocationInWindow)[1]
        assertTrue(top(R.id.textview_dialog_title) < top(R.id.textview_dialog_description) && top(R.id.textview_dialog_description) < top(R.id.button_dialog_positive))
        // Given two buttons, it shows both.
        assertTrue(StartSetup.texts(dialog.window!!.decorView).containsAll(listOf(menu.getString(R.string.dialog_ok), menu.getString(R.string.dialog_cancel))))
        // The safe cast ends the walk at the first parent that is not a View, so only the title
        // and its ancestor views are checked for an opaque background.
        assertTrue(generateSequence(dialog.findViewById<android.view.View>(R.id.textview_dialog_title)) { it.parent as? android.view.View }.any { it.background?.opacity == android.graphics.PixelFormat.OPAQUE })
        dialog.findViewById<PrimaryButton>(R.id.button_dialog_positive).primaryButtonMaterialButton.performClick()
        val user = GlobalContext.get().get<UserRepository>()
        StartSetup.settle { !user.isUserLoggedIn() }
        StartSetup.settle(timeoutMillis = 500)
        assertTrue(!user.isUserLoggedIn())
        // An empty phone number in the saved profile shows that the plain entry seeded above did
        // not survive log-out.
        assertEquals("", user.loadSavedProfile().phoneNumber)
    }
}
