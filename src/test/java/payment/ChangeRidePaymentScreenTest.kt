package payment

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import app.init.InitUseCase
import app.pricing2.GetRideStatus
import backend.activeRideOnTheApp
import backend.signedInOnTheApp
import deeplink.AppDestination
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup

/**
 * Job 15: the ride sheet's payment section opens the change-payment page of a ride that init never
 * told of (requested after the start); the page lists the methods once the ride's status carries
 * its tipping info, and the passenger picks the wallet.
 */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(shadows = [ShadowNativeConnectivityListener::class])
class ChangeRidePaymentScreenTest {
    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
            org.koin.core.context.stopKoin() // an earlier class's app may have left its Koin up
        }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    private fun clickable(activity: android.app.Activity, text: String): SemanticsNode {
        val result = mutableListOf<SemanticsNode>()
        fun walk(view: View) {
            if (view is ViewRootForTest) result += view.semanticsOwner.getAllSemanticsNodes(mergingEnabled = true)
            if (view is ViewGroup) (0 until view.childCount).forEach { walk(view.getChildAt(it)) }
        }
        walk(activity.window.decorView)
        return result.first { node -> node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true &&
            node.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    @Test
    fun aCashRideIsPaidFromTheWalletOnceThePassengerPicksIt() {
        val backend = StartSetup.backend
        backend.features["tip"] = true
        backend.signedInOnTheApp("09125550141")
        backend.account("09125550141").credit = 100_000
        val koin = GlobalContext.get()
        runBlocking { koin.get<InitUseCase>().execute() } // as the splash does, before the ride was requested
        val ride = backend.activeRideOnTheApp("09125550141", "ON_BOARD")
        backend.offerTip(backend.ride(ride.id.id))
        runBlocking {
            koin.get<GetRideStatus>().coroutine(Unit) // one turn of the ride polling: the tip comes with the ride
            koin.get<PaymentSettingFetcher>().execute() // as the splash's payment-setting task does
        }

        // As the ride sheet's payment section opens it (GallaRoScreen: AppDestination.Login).
        val intent = Intent(RuntimeEnvironment.getApplication(), FragmentActivity::class.java)
            .putExtra("frag_dest", AppDestination.Login)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get()
        StartSetup.settle { StartSetup.texts(activity).contains("Tapsi wallet") }
        clickable(activity, "Tapsi wallet").config[SemanticsActions.OnClick].action!!.invoke()
        StartSetup.settle(timeoutMillis = 1_000)
        clickable(activity, "Change to tapsi wallet").config[SemanticsActions.OnClick].action!!.invoke()
        StartSetup.settle { activity.isFinishing }

        assertEquals("CREDIT", backend.ride(ride.id.id).paymentMethod)
        assertEquals(true, activity.isFinishing)
    }
}
