package taxi.tap30.passenger.feature.ride.rate

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import backend.signIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import androidx.navigation.findNavController
import app.init.InitApi
import app.rating2.RatingStore
import org.robolectric.RuntimeEnvironment
import taxi.tap30.passenger.feature.ride.RateActivity
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.ShadowNativeConnectivityListener
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowNativeConnectivityListener::class])
class RateRideScreenTest {

    companion object {
        @JvmStatic
        @org.junit.BeforeClass
        fun startBackend() {
            StartSetup.backend
        }
    }

    @After
    fun tearDown() {
        androidx.work.impl.WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun aFinishedRideOpensItsRatingAndTheScoreWithItsReasonReachesTheServer() {
        val backend = StartSetup.backend
        val phoneNumber = "09125550016"
        val token = backend.signIn(phoneNumber)
        val ride = backend.addRide(phoneNumber)
        backend.finishRide(ride)
        // Signed in as the sign-in screens leave it: the account holds the server's token.
        GlobalContext.get().get<AccountManager2>().addAccount(token, phoneNumber)

        // The ride awaiting its rating, as the app's init keeps it (InitUseCase.saveActiveRating).
        val init = runBlocking { GlobalContext.get().get<InitApi>().init("passenger") }
        GlobalContext.get().get<RatingStore>().updateActiveRating(init.data.activeRating)

        val intent = RateActivity.Companion().createRate_e_1EKxI(RuntimeEnvironment.getApplication(), ride.id)
        val activity = Robolectric.buildActivity(RateActivity::class.java, intent).setup().get()
        val navController = activity.findNavController(R.id.rate_nav_host_fragment)
        val question = { activity.findViewById<TextView>(R.id.rateRideQuestion)?.text?.toString() }
        StartSetup.settle { question() == "What went wrong?" }
        assertEquals(R.id.rate_ride_info, navController.currentDestination?.id)
        assertEquals("What went wrong?", question())

        // The low score's question needs one reason before the rating can be sent.
        val send = activity.findViewById<PrimaryButton>(R.id.rateRideRate)
        assertFalse(send.isEnabled)
        activity.findViewById<RecyclerView>(R.id.rateRideList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(send.isEnabled)
        send.primaryButtonMaterialButton.performClick()
        StartSetup.settle { backend.rating(ride.id) != null }

        assertEquals(0, backend.rating(ride.id).score)
        assertEquals(listOf("LATE"), backend.rating(ride.id).reasonKeys)
    }
}
