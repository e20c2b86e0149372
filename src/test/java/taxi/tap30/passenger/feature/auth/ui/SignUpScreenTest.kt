package taxi.tap30.passenger.feature.auth.ui

import android.provider.Settings
import android.util.TypedValue
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import app.auth.ViewIds
import androidx.core.graphics.ColorUtils
import auth.ConfirmationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.GraphicsMode
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** A new phone number: the code from the server, then the sign-up form (Back on it leads to the number), then the home screen. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SignUpScreenTest {

    @get:Rule
    val freshApp = FreshApp(framesAsTheClockMoves = true)

    @Test
    fun aNewNumberConfirmsItsCodeSignsUpWithItsNameAndGetsHome() {
        // A device has an id, which the app sends with the code; Robolectric's has none until set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "5e1f2a3b4c5d6e7f")
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = activity.getNavController()
        StartSetup.settle(timeoutMillis = 500)
        val phoneNumber = "09121112233"
        fun signUpPage() {
            activity.findViewById<EditText>(ViewIds.loginEdittext).apply {
                setText(phoneNumber)
                onEditorAction(EditorInfo.IME_ACTION_DONE)
            }
            // The code page is up, as a person sees it, once it holds the number it shows.
            val confirmation = activity.getViewModel<ConfirmationViewModel>()
            StartSetup.settle { nav.currentDestination?.id == R.id.confirmation_code_view && confirmation.currentState.phoneNumber != null }

            // What the code page does with the digits typed in.
            confirmation.sendConfirmationCode(StartSetup.backend.codeSentTo(phoneNumber))
            StartSetup.settle { nav.currentDestination?.id == R.id.signup_view }
        }
        signUpPage()
        // The device's Back returns to the phone number, not to the code page of the code just used, and a new code comes.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { activity.window.decorView.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        StartSetup.settle(timeoutMillis = 500)
        assertEquals(R.id.login_view, nav.currentDestination?.id)
        signUpPage()
        assertEquals(R.id.signup_view, nav.currentDestination?.id)
        StartSetup.assertReadable(activity.window.decorView)

        fun field(name: String) = activity.findViewById<EditText>(activity.resources.getIdentifier(name, "id", activity.packageName))
        field("signupNameEditText").setText("Sara")
        field("signupLastnameEditText").setText("Karimi")
        val submit = activity.findViewById<PrimaryButton>(activity.resources.getIdentifier("signupSubmitButton", "id", activity.packageName))
        submit.primaryButtonMaterialButton.performClick()
        // While the server signs the passenger up, the button's ring reads on its fill (as the theme tints a ring of no colour of its own).
        StartSetup.awaitServer { submit.primaryButtonLoadingProgressBar.isShown }
        val ring = submit.primaryButtonLoadingProgressBar.indeterminateTintList?.defaultColor
            ?: TypedValue().also { activity.theme.resolveAttribute(android.R.attr.colorControlActivated, it, true) }.data
        assertTrue(ColorUtils.calculateContrast(ring, submit.primaryButtonMaterialButton.backgroundTintList!!.defaultColor) >= 3)
        StartSetup.settle { nav.currentDestination?.id == R.id.home_view }

        assertEquals(R.id.home_view, nav.currentDestination?.id)
        assertEquals("Sara", StartSetup.backend.account(phoneNumber).firstName)
        assertEquals("Karimi", StartSetup.backend.account(phoneNumber).lastName)
        // The side menu's header shows the new account.
        StartSetup.openSideMenu(activity)
        assertEquals(activity.getString(R.string.userTitle, "Sara", "Karimi"), activity.findViewById<TextView>(R.id.drawerMenuPersonName).text.toString())
        assertEquals("۰۹۱۲۱۱۱۲۲۳۳", activity.findViewById<TextView>(R.id.drawerMenuPersonPhone).text.toString())
    }
}
