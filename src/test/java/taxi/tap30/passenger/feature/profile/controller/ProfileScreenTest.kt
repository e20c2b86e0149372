package taxi.tap30.passenger.feature.profile.controller

import android.app.Activity
import android.widget.EditText
import androidx.navigation.findNavController
import api.models.DeepLinkNavigator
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
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MenuActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.feature.profile.widget.ProfileFieldView
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class ProfileScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun theMenusProfileShowsThePassengerAndAnEditedFirstNameIsSavedAtTheServer() {
        val phoneNumber = "09125550031"
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        // As the side menu's profile header does: its navigator opens the menu activity.
        val home = Robolectric.buildActivity(Activity::class.java).setup().get()
        GlobalContext.get().get<DeepLinkNavigator>().navigate(home, Destination.ProfileMenuDestination)
        val menu = Robolectric.buildActivity(MenuActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        StartSetup.settle { StartSetup.texts(menu).any { it.endsWith("Sara Karimi") } }
        assertEquals(R.id.profileScreen, menu.navController.currentDestination?.id)

        menu.findViewById<ProfileFieldView>(R.id.profile_name_field).findViewById<android.view.View>(R.id.edit_button).performClick()
        StartSetup.settle(timeoutMillis = 1_000) { menu.navController.currentDestination?.id == R.id.editProfileScreen }
        val sheet = menu.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<EditProfileScreen>().single().requireDialog()
        sheet.findViewById<EditText>(R.id.edittext_editprofile).setText("Maryam")
        sheet.findViewById<PrimaryButton>(R.id.smartbutton_editprofile).primaryButtonMaterialButton.performClick()
        // A saved edit closes its sheet and the profile shows the new name.
        StartSetup.settle { menu.navController.currentDestination?.id == R.id.profileScreen && StartSetup.texts(menu).any { it.endsWith("Maryam Karimi") } }
        assertEquals("Maryam", StartSetup.backend.account(phoneNumber).firstName)
        assertTrue(StartSetup.texts(menu).toString(), StartSetup.texts(menu).any { it.endsWith("Maryam Karimi") })
        assertEquals(R.id.profileScreen, menu.navController.currentDestination?.id)
    }
}
