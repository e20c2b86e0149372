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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class])
class StartPathTest {

    companion object {
        // Before the app is created: its HTTP client reads the server setting when it is built.
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
            org.koin.core.context.stopKoin() // an earlier class's app may have left its Koin up
        }
    }

    @After
    fun tearDown() {
        // WorkManager keeps its instance in a static field that outlives the test's application.
        // Koin stays up: the app's onTerminate, which Robolectric calls after this, still uses it.
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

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
