/*
 * Takes the home screen offline and checks the order of the no-internet dialog's texts. After
 * sign-in the activity settles on home, Robolectric's connectivity shadow marks the default
 * network inactive, and a connectivity broadcast is sent. The test then searches the whole
 * fragment tree for the dialog, waits until its view is shown, and reads the texts of the dialog's
 * own window.
 */
package taxi.tap30.passenger.ui.dialog

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import androidx.fragment.app.Fragment
import backend.signedInOnTheApp
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R

/** Home loses the internet: the dialog says so, title and text first, then the call and settings buttons. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class NoInternetDialogTest {

    @get:Rule
    val freshApp = FreshApp()

    /**
     * Flattens a fragment and every fragment nested under it, depth first, with each parent ahead
     * of its children, so a dialog shown from a child fragment manager is found too.
     */
    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    @Test
    fun homeWithoutTheInternetShowsTheDialogTitleFirstAndItsButtonsLast() {
        StartSetup.backend.signedInOnTheApp("09125550491")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        StartSetup.settle { main.getNavController().currentDestination?.id == R.id.home_view }
        shadowOf(main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setDefaultNetworkActive(false)
        // The broadcast tells receivers of CONNECTIVITY_ACTION to read the network state again,
        // which the shadow now reports as inactive.
        main.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        // A lambda rather than a value, so each call searches again: the dialog appears only after
        // the broadcast has been handled.
        val dialog = { main.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<NoInternetDialog>().firstOrNull() }
        StartSetup.settle { dialog()?.view?.isShown == true }
        StartSetup.settle(timeoutMillis = 1_000)
        // The dialog's texts live in its own window, so they are read from that window's decor
        // view rather than from the activity's.
        val root = dialog()!!.requireDialog().window!!.decorView
        StartSetup.assertReadable(root)
        val texts = StartSetup.texts(root)
        // Each string's index among the texts read, or -1 when it is missing.
        val order = listOf(R.string.no_internet_dialog_title, R.string.btn_call_obp_title, R.string.btn_call_obp, R.string.btn_show_settings)
            .map { texts.indexOf(main.getString(it)) }
        // Because the first index must be at least 0 and the list must be sorted, every string has
        // to be present and in order: [0, 1, 2, 3] passes, [0, 2, 1, 3] fails. The full text list
        // is the failure message.
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
    }
}
