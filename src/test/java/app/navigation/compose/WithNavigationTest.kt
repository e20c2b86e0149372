/*
 * Composes WithNavigation around a single Text in a bare ComponentActivity, then drains the main
 * looper. There is no assertion, so the test passes only if composing throws nothing.
 */
package app.navigation.compose

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.material.Text
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The sheet-hosting navigation that the pay-later, direct-debit and in-ride edit screens sit in composes on this Compose. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class WithNavigationTest {
    @OptIn(ExperimentalMaterialNavigationApi::class, ExperimentalAnimationApi::class)
    @Test
    fun hostsItsContentInTheModalSheetLayout() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { WithNavigation { Text("content") } }
        // Running the pending main-looper work makes the composition happen before the test ends,
        // so any failure in it surfaces here.
        shadowOf(android.os.Looper.getMainLooper()).idle()
    }
}
