package taxi.tap30.passenger

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.auth.ViewIds
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class StartPathTest {

    @get:Rule
    val freshApp = FreshApp()

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 500)
        return activity
    }

    @Test
    fun freshInstallStartsOnSignInAndAPhoneNumberGetsACodeFromTheServer() {
        val activity = start()
        assertEquals(R.id.login_view, activity.getNavController().currentDestination?.id)
        assertTrue(activity.findViewById<EditText>(ViewIds.loginEdittext).isShown)
        StartSetup.assertReadable(activity.window.decorView)

        // The server's wait before another code may be asked for.
        StartSetup.backend.codeCountdownSeconds = 5
        val phoneNumber = "09121234567"
        activity.findViewById<EditText>(ViewIds.loginEdittext).apply {
            setText(phoneNumber)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.confirmation_code_view }

        assertNotNull(StartSetup.backend.codeSentTo(phoneNumber))
        assertEquals(R.id.confirmation_code_view, activity.getNavController().currentDestination?.id)
        StartSetup.assertReadable(activity.window.decorView)

        // Another code is offered once the wait is over, not before.
        val again = activity.getString(R.string.get_code_again)
        StartSetup.settle(timeoutMillis = 2_000)
        assertFalse(StartSetup.texts(activity).contains(again))
        StartSetup.settle { StartSetup.texts(activity).contains(again) }
        assertTrue(StartSetup.texts(activity).contains(again))
        StartSetup.backend.codeCountdownSeconds = 60
    }
}
