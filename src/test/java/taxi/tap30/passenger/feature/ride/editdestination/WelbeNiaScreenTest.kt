/*
 * Runs the in-ride edit-destination page end to end under Robolectric against StartSetup.backend,
 * with a signed-in passenger whose active ride is ON_BOARD. The test opens the page in
 * FragmentActivity, taps the destination row to reach the map editor and goes Back, then adds
 * waiting time and sends it. It then checks at the backend that the trip now waits five minutes.
 * The page is Compose, so nodes() collects semantics nodes from every Compose root in the window,
 * and hasText/click act on them. Each action is followed by StartSetup.settle before nodes are
 * read again, because the tree changes after every step.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import deeplink.AppDestination
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.StartSetup
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class WelbeNiaScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Walks the view tree depth-first from the decor view and gathers every semantics node of each
     * Compose root it meets; the result is empty if the window holds no Compose root. With merged
     * true, a row's text and its click sit on one node; with merged false, a label and a button
     * stay separate nodes with their own bounds.
     */
    private fun nodes(activity: android.app.Activity, merged: Boolean): List<SemanticsNode> {
        val result = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            // Both checks run on every view, so any Compose host found below another view's
            // children is collected as well.
            if (view is ViewRootForTest) result += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = merged)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return result
    }

    /**
     * True only when some entry of the node's Text list equals the given text exactly; a node with
     * no Text gives null, and null == true is false.
     */
    private fun SemanticsNode.hasText(text: String) = config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true
    /**
     * Throws if the node has no OnClick (config[] fails) or its action is null (!!), so callers
     * first filter for nodes that have OnClick.
     */
    private fun SemanticsNode.click() = config[SemanticsActions.OnClick].action!!.invoke()

    @Test
    fun aLongerWaitIsPricedThenSentAndThePageCloses() {
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550131")
        // The ride is made for the same number that was just signed in, so it belongs to this
        // passenger.
        val ride = backend.activeRideOnTheApp("09125550131", "ON_BOARD")

        // As the ride's sheet opens it (ChatNavigator.showFragment): the in-ride graph started at the edit page.
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("frag_dest", AppDestination.RideEditDestination(ride))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        // A fixed wait lets the first composition and its loading finish before the page is
        // checked.
        StartSetup.settle(timeoutMillis = 1_000)
        // The page's rows, its price and its button read apart within the window.
        StartSetup.assertReadable(activity.window.decorView)
        // The destination's row opens the destination editor on the map; Back returns to the page.
        val host = activity.supportFragmentManager.findFragmentById(taxi.tapsi.passenger.R.id.fragmentactivity_navhost) as androidx.navigation.fragment.NavHostFragment
        // Merged nodes put the row's text and its click on one node; requiring OnClick skips any
        // node that only shows the text.
        val row = nodes(activity, merged = true).firstOrNull { it.hasText("Work") && it.config.getOrNull(SemanticsActions.OnClick) != null }
        assertNotNull("the destination's row takes no tap", row)
        row!!.click()
        // Waits until the nav controller reaches the map editor; the assertion that follows
        // reports the failure if settle gave up first.
        StartSetup.settle { host.navController.currentDestination?.id == taxi.tapsi.passenger.R.id.editDestinationMapScreen }
        assertEquals(taxi.tapsi.passenger.R.id.editDestinationMapScreen, host.navController.currentDestination?.id)
        activity.onBackPressedDispatcher.onBackPressed()
        // First waits for the return to the edit page, then allows a further second for the page
        // to draw again before its nodes are read.
        StartSetup.settle { host.navController.currentDestination?.id == taxi.tapsi.passenger.R.id.ride_edit_destination }
        StartSetup.settle(timeoutMillis = 1_000)
        // Unmerged, so the waiting label and its plus button are separate nodes, each with its own
        // bounds.
        val all = nodes(activity, merged = false)
        val waitingLabel = all.first { it.hasText(activity.getString(app.di2.Strings.ride_setting_option_waiting_time)) }
        // The waiting time's plus sits first in its row.
        all.first { it.config.getOrNull(SemanticsActions.OnClick) != null &&
            kotlin.math.abs(it.boundsInRoot.center.y - waitingLabel.boundsInRoot.center.y) < 20 }.click()
        // Waits for both a pricePreview request and a shown "5", so the new price has been asked
        // for and the new waiting value is on screen.
        StartSetup.settle { backend.calls().any { it.endsWith("/pricePreview") } && StartSetup.texts(activity).contains("5") }

        // Back to merged nodes, so the button's label and its click are found on the same node.
        nodes(activity, merged = true).first { it.hasText("تایید") && it.config.getOrNull(SemanticsActions.OnClick) != null }.click()
        // Sending ends the page by finishing its activity, which is what the wait watches for.
        StartSetup.settle { activity.isFinishing }
        assertTrue(activity.isFinishing)
        // The ride at the server now waits five minutes, at the fare priced for it.
        assertEquals(5, backend.trip(ride.id.id).waitingTime)
        // This only rules out that one value for the passenger's share at the backend.
        assertNotEquals(60_000L, backend.trip(ride.id.id).passengerShare)
    }
}
