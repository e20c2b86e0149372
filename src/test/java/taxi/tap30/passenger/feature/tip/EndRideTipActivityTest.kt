/*
 * One Robolectric test of tipping after a finished ride. The backend gets a finished ride with a
 * tip on offer and wallet credit of 100_000; running InitUseCase loads the offer before the tip
 * activity opens with the ride's id. The page prefills an amount; the test replaces it with 20000,
 * submits, and expects the backend to mark the tip paid and take it from the credit.
 */
package taxi.tap30.passenger.feature.tip

import android.content.Intent
import android.widget.EditText
import app.init.InitUseCase
import backend.signedInOnTheApp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class EndRideTipActivityTest {

    @get:Rule
    val freshApp = FreshApp()

    @Test
    fun aTipOfAFinishedRideIsPaidFromTheWallet() {
        // The order matters: the ride must be finished before a tip is offered on it, and the
        // credit must be in place before paying.
        val backend = StartSetup.backend
        backend.signedInOnTheApp("09125550137")
        val ride = backend.addRide("09125550137")
        backend.finishRide(ride)
        backend.offerTip(ride)
        backend.account("09125550137").credit = 100_000
        // The tip on offer comes with the app's init, as the splash fetches it.
        runBlocking { GlobalContext.get().get<InitUseCase>().execute() }

        // As the rating screen opens it once the ride is rated (AppNavigator.openEndRideTipActivity).
        val intent = Intent(RuntimeEnvironment.getApplication(), EndRideTipActivity::class.java)
            .putExtra(EndRideTipActivity.EndRideTipRideIdKey, ride.id)
        // The activity is opened with only the ride id extra; the amounts come from what init
        // loaded.
        val activity = Robolectric.buildActivity(EndRideTipActivity::class.java, intent).setup().get()
        // The server's suggested amounts come on their buttons, the largest one chosen; the page reads apart.
        StartSetup.settle { activity.findViewById<EditText>(R.id.tipEdittext).text.isNotEmpty() }
        StartSetup.assertReadable(activity.window.decorView)
        // The typed amount replaces the prefilled one and is the sum that is paid.
        activity.findViewById<EditText>(R.id.tipEdittext).setText("20000")
        activity.findViewById<PrimaryButton>(R.id.tipSubmit).primaryButtonMaterialButton.performClick()
        StartSetup.settle { backend.tip(ride.id).status == "PAID" }
        assertEquals("PAID", backend.tip(ride.id).status)
        // 100_000 - 20_000 = 80_000, compared as a Long.
        assertEquals(80_000L, backend.account("09125550137").credit)
    }
}
