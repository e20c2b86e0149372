package taxi.tap30.passenger

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import app.auth.ViewIds
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
class StartPathTest {

    companion object {
        init {
            StartSetup.backend
        }
    }

    @After
    fun tearDown() {
        stopKoin()
    }

    private fun start(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle(timeoutMillis = 500)
        return activity
    }

    @Test
    fun freshInstallStartsOnSignIn() {
        val activity = start()
        assertEquals(R.id.login_view, activity.getNavController().currentDestination?.id)
        assertTrue(activity.findViewById<EditText>(ViewIds.loginEdittext).isShown)
    }

    @Test
    fun phoneNumberGetsACodeFromTheServerAndOpensTheCodeScreen() {
        val activity = start()
        val phoneNumber = "09121234567"
        activity.findViewById<EditText>(ViewIds.loginEdittext).apply {
            setText(phoneNumber)
            onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        StartSetup.settle { activity.getNavController().currentDestination?.id == R.id.confirmation_code_view }

        assertNotNull(StartSetup.backend.codeSentTo(phoneNumber))
        assertEquals(R.id.confirmation_code_view, activity.getNavController().currentDestination?.id)
    }
}
