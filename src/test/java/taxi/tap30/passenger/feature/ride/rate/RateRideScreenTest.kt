package taxi.tap30.passenger.feature.ride.rate

import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AccountManager2
import backend.signIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import androidx.navigation.findNavController
import app.init.InitApi
import app.rating2.RatingStore
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import taxi.tap30.passenger.feature.ride.RateActivity
import taxi.tap30.passenger.feature.ride.rate.extraquestion.NpsExtraQuestionScreen
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.StartSetup
import taxi.tapsi.passenger.R
import org.junit.Rule
import org.robolectric.annotation.experimental.LazyApplication
import taxi.tap30.passenger.FreshApp

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RateRideScreenTest {

    @get:Rule
    val freshApp = FreshApp()

    /** Signs a passenger in with a finished ride, keeps init's active rating as the app does, and opens its rating. */
    private fun openRatingOfAFinishedRide(phoneNumber: String): Pair<RateActivity, String> {
        val backend = StartSetup.backend
        val ride = backend.addRide(phoneNumber)
        backend.finishRide(ride)
        // The ride awaiting its rating, as the app's init keeps it (InitUseCase.saveActiveRating).
        val init = runBlocking { GlobalContext.get().get<InitApi>().init("passenger") }
        GlobalContext.get().get<RatingStore>().updateActiveRating(init.data.activeRating)

        val intent = RateActivity.Companion().createRate(RuntimeEnvironment.getApplication(), ride.id)
        val activity = Robolectric.buildActivity(RateActivity::class.java, intent).setup().get()
        StartSetup.settle { activity.findViewById<TextView>(R.id.rateRideQuestion)?.text?.toString() == "What went wrong?" }
        return activity to ride.id
    }

    /** Clicks the reason's row once the list has laid it out (the frame after the question shows). */
    private fun pickReason(activity: RateActivity, position: Int) {
        val list = activity.findViewById<RecyclerView>(R.id.rateRideList)
        StartSetup.settle { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun aFinishedRidesRatingSendsTheScoreWithItsReasonsAndAPriceReasonAsksThePricePaidFirst() {
        val phoneNumber = "09125550016"
        // Signed in as the sign-in screens leave it: the account holds the server's token.
        GlobalContext.get().get<AccountManager2>().addAccount(StartSetup.backend.signIn(phoneNumber), phoneNumber)

        val (activity, rideId) = openRatingOfAFinishedRide(phoneNumber)
        assertEquals(R.id.rate_ride_info, activity.findNavController(R.id.rate_nav_host_fragment).currentDestination?.id)
        assertEquals("What went wrong?", activity.findViewById<TextView>(R.id.rateRideQuestion).text.toString())
        // The low score's question needs one reason before the rating can be sent.
        val send = activity.findViewById<PrimaryButton>(R.id.rateRideRate)
        assertFalse(send.isEnabled)
        pickReason(activity, 0)
        assertTrue(send.isEnabled)
        send.primaryButtonMaterialButton.performClick()
        // Sent, and taken by the app (it lets the ride's rating go, then goes home) before the next ride's.
        StartSetup.settle { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(0, StartSetup.backend.rating(rideId).score)
        assertEquals(listOf("LATE"), StartSetup.backend.rating(rideId).reasonKeys)

        // The next ride: its price reason opens the extra question, and the price goes with the rating.
        val (next, nextRideId) = openRatingOfAFinishedRide(phoneNumber)
        val navController = next.findNavController(R.id.rate_nav_host_fragment)
        pickReason(next, 2)
        next.findViewById<PrimaryButton>(R.id.rateRideRate).primaryButtonMaterialButton.performClick()
        StartSetup.settle { navController.currentDestination?.id == R.id.nps_extra_question }
        assertEquals(R.id.nps_extra_question, navController.currentDestination?.id)
        assertEquals(null, StartSetup.backend.rating(nextRideId))
        val sheet = next.supportFragmentManager.findFragmentById(R.id.rate_nav_host_fragment)!!
            .childFragmentManager.fragments.filterIsInstance<NpsExtraQuestionScreen>().single().requireDialog()
        // The question's title, then its field, then its buttons.
        StartSetup.assertReadable(sheet.window!!.decorView)
        val texts = StartSetup.texts(sheet.window!!.decorView)
        val order = listOf(R.string.nps_extra_question_title, R.string.nps_extra_question_text_input,
            R.string.nps_extra_question_cancel_button).map { texts.indexOf(next.getString(it)) }
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
        sheet.findViewById<EditText>(R.id.npsExtraQuestionTextInput).setText("120000")
        sheet.findViewById<PrimaryButton>(R.id.npsExtraQuestionSubmitButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { StartSetup.backend.rating(nextRideId) != null }
        assertEquals(listOf("PRICE"), StartSetup.backend.rating(nextRideId).reasonKeys)
        assertEquals(mapOf("price_paid" to "120000"), StartSetup.backend.rating(nextRideId).params)
    }
}
