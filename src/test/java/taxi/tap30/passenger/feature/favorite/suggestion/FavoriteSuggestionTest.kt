package taxi.tap30.passenger.feature.favorite.suggestion

import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.SupportMapFragment
import backend.StandInBackend
import backend.signIn
import backend.signedInOnTheApp
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadow.api.Shadow
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.ShadowSupportMapFragment
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.feature.favorite.addfavorite.AddFavoriteBottomSheetDialogScreen
import taxi.tap30.passenger.feature.favorite.widget.FavoriteButtonView
import taxi.tapsi.passenger.R
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.res.ResourceIds
import taxi.tap30.passenger.StartSetup.press
import taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tap30.passenger.search.ui.SearchScreen
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** After a ride to a place the passenger has gone to before, and not saved, home suggests saving it, and accepting saves it. */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class FavoriteSuggestionTest {

    @get:Rule
    val freshApp = FreshApp()

    private val backend get() = StartSetup.backend

    @After
    fun tearDown() {
        backend.ridePollingSeconds = 10
        backend.ratingThreshold = 9
    }

    private fun StandInBackend.rideToWork(phoneNumber: String) = addRide(phoneNumber).also {
        trip(it.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
    }

    private fun fragments(manager: FragmentManager): List<Fragment> =
        manager.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** From home: Work searched for and taken, its ride requested, and a driver found: the ride opens. */
    private fun rideFromHomeToWork(activity: MainActivity): StandInBackend.Ride {
        val shown = { fragments(activity.supportFragmentManager).filter { it.isResumed } }
        backend.addPlace("Work", "Work street", 35.8, 51.5)
        StartSetup.settle { shown().any { it is OriginScreen } }
        shown().filterIsInstance<OriginScreen>().single().requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        StartSetup.awaitServer { shown().any { it is SelectNewDestinationScreen } }
        val submit = activity.getString(R.string.search_action_submit)
        StartSetup.pressables(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.none { it.text == submit } == true }.press()
        StartSetup.awaitServer { shown().any { it is SearchScreen } }
        activity.findViewById<EditText>(R.id.searchScreenInput).setText("Work")
        StartSetup.awaitServer { "Work street" in StartSetup.texts(activity) }
        activity.findViewById<RecyclerView>(R.id.searchRecyclerView).getChildAt(0).performClick()
        StartSetup.awaitServer { shown().any { it is SelectNewDestinationScreen } && "Work" in StartSetup.texts(activity) }
        StartSetup.press(activity, submit)
        val request = { activity.findViewById<PrimaryButton>(R.id.rideRequestButton) }
        StartSetup.awaitServer { shown().filterIsInstance<TorvaVexScreen>().any { it.torvaVexViewModel.requestRideInfo != null } &&
            !request()?.primaryButtonMaterialButton?.text.isNullOrBlank() }
        // The finding page's game ticks with the frames that come as time passes (ShadowEndlessValueAnimator), and ends once a driver is found.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        request().primaryButtonMaterialButton.performClick()
        StartSetup.awaitServer { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
        val ride = activity.getNavController().currentBackStackEntry!!.arguments!!.getSerializable("ride") as taxi.tap30.passenger.domain.entity.Ride
        // The passenger plays while waiting: once the road's art loads, a tap on the road steers the car.
        val game = { activity.findViewById<View>(R.id.brateNorGameView) }
        StartSetup.settle { game()?.isShown == true }
        StartSetup.settle(timeoutMillis = 2_000)
        StartSetup.frames(activity)
        StartSetup.drag(game(), 0f, 0f, x = game().width / 4f, y = 50f)
        StartSetup.settle(timeoutMillis = 1_000)
        StartSetup.frames(activity)
        return backend.ride(ride.id.id).also { it.status = "ON_BOARD" }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aSecondRideToAPlaceNotSavedEndsOnHomeWithTheSuggestionToSaveItAndAcceptingSavesIt() =
        aSecondRideToWorkRatedEndsOnHomeWithItsSuggestion("09125550271", storeRating = true)

    @Test
    fun aSecondRideRatedBelowTheStoreRatingThresholdGoesStraightHomeWithTheSuggestion() =
        aSecondRideToWorkRatedEndsOnHomeWithItsSuggestion("09125550272", storeRating = false)

    private fun aSecondRideToWorkRatedEndsOnHomeWithItsSuggestion(phoneNumber: String, storeRating: Boolean) {
        backend.ridePollingSeconds = 1
        // The score sent is 0: at a threshold of 0 it asks for a store rating, at 9 it does not.
        backend.ratingThreshold = if (storeRating) 0 else 9
        backend.signedInOnTheApp(phoneNumber)
        // An earlier ride to Work, finished and rated.
        val earlier = backend.rideToWork(phoneNumber).also(backend::finishRide)
        OkHttpClient().newCall(Request.Builder().url(backend.baseUrl() + "v2/rating/ride/" + earlier.id)
            .header("x-authorization", backend.signIn(phoneNumber))
            .post("""{"rating":10}""".toRequestBody("application/json".toMediaType())).build()).execute().close()
        val onBoard = if (storeRating) backend.rideToWork(phoneNumber).also { it.status = "ON_BOARD" } else null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Below the threshold, the passenger starts on home, where this ride is asked for.
        val ride = onBoard ?: rideFromHomeToWork(activity)
        StartSetup.settle(timeoutMillis = 20_000) { activity.getNavController().currentDestination?.id == R.id.gallaRoScreen }

        // The ride ends: its rating, then either the store-rating page, left for later (a new home), or home itself.
        backend.finishRide(ride)
        StartSetup.settle { activity.findViewById<RecyclerView>(R.id.rateRideList)?.findViewHolderForAdapterPosition(0) != null }
        activity.findViewById<RecyclerView>(R.id.rateRideList).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<PrimaryButton>(R.id.rateRideRate).primaryButtonMaterialButton.performClick()
        // Frames as a device gives them, as time passes (StartSetup.settle), not all at once in the start's idle:
        // Robolectric's own Choreographer moves the clock on for each frame asked for, and would run the
        // suggestion's 10-second countdown out before the start returns.
        val home = if (storeRating) {
            StartSetup.settle { activity.findViewById<View>(R.id.btn_rating_remind_me_later) != null }
            // The store-rating page reads its texts, then its buttons.
            StartSetup.assertReadable(activity.window.decorView)
            val texts = StartSetup.texts(activity)
            assertTrue(texts.toString(), listOf(R.string.text_view2, R.string.text_view3, R.string.btn_rating_ok, R.string.btn_rating_never_show)
                .map { texts.indexOf(activity.getString(it)) }.let { it.first() >= 0 && it == it.sorted() })
            activity.findViewById<View>(R.id.btn_rating_remind_me_later).performClick()
            org.robolectric.shadows.ShadowChoreographer.setPaused(true)
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        } else activity.also { org.robolectric.shadows.ShadowChoreographer.setPaused(true) }
        val suggestion = { fragments(home.supportFragmentManager).filterIsInstance<FavoriteSuggestionScreen>().firstOrNull { it.isResumed } }
        StartSetup.settle { suggestion() != null }
        // Work's place as the app holds it (a searched place's coordinates come as floats: 35.79999923706055).
        assertTrue(backend.calls().toString(), backend.calls().any { it.startsWith("GET v2/smartLocation/isFavoriteCandidate/") })
        val title = home.getString(R.string.favorite_suggestion_title_text)
        StartSetup.settle { StartSetup.texts(home).firstOrNull() == title }
        assertEquals(StartSetup.texts(home).toString(), title, StartSetup.texts(home).first())
        assertEquals(35.8, suggestion()!!.args.coordinate.latitude, 1e-5)

        // Once the bottom view has slid in, the page reads top to bottom, and its map shows the place's pin above that view.
        val bottom = home.findViewById<View>(R.id.favoriteSuggestionBottomView)
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.settle { bottom.translationY == 0f }
        StartSetup.assertReadable(home.window.decorView)
        val map = fragments(suggestion()!!.childFragmentManager).filterIsInstance<SupportMapFragment>().single()
        val pin = Shadow.extract<ShadowSupportMapFragment>(map).markers().single().position
        var pinY = -1
        map.getMapAsync { pinY = it.projection.toScreenLocation(pin).y }
        StartSetup.settle { pinY >= 0 }
        fun top(view: View) = IntArray(2).also(view::getLocationInWindow)[1]
        assertTrue("pin at $pinY", top(map.requireView()) + pinY in top(map.requireView()) until top(bottom))
        // Accepted once its map shows the place: the add-favourite sheet for it, named and saved, is kept at the server.
        home.findViewById<PrimaryButton>(R.id.favoriteSuggestionAcceptButton).primaryButtonMaterialButton.performClick()
        val sheet = { fragments(home.supportFragmentManager).filterIsInstance<AddFavoriteBottomSheetDialogScreen>().firstOrNull()?.dialog }
        StartSetup.settle { sheet()?.findViewById<View>(R.id.addFavoriteTitleInput)?.isShown == true }
        StartSetup.assertReadable(sheet()!!.window!!.decorView)
        // The chosen type stands apart from the other two by its title's colour.
        val types = listOf(R.id.addFavoriteHomeFavoriteTypeButton, R.id.addFavoriteWorkFavoriteTypeButton, R.id.addFavoriteOtherFavoriteTypeButton)
            .map { sheet()!!.findViewById<FavoriteButtonView>(it).getTitleTextView().currentTextColor }
        assertEquals(types.toString(), 2, types.toSet().size)
        sheet()!!.findViewById<EditText>(R.id.addFavoriteTitleInput).setText("Office")
        sheet()!!.findViewById<PrimaryButton>(R.id.addFavoriteSaveButton).primaryButtonMaterialButton.performClick()
        StartSetup.settle { backend.smartLocations(phoneNumber).isNotEmpty() }
        val saved = backend.smartLocations(phoneNumber).single()
        assertEquals("Office", saved.get("title").asString)
        val location = saved.getAsJsonObject("place").getAsJsonObject("location")
        assertEquals(35.8, location.get("latitude").asDouble, 1e-5)
        assertEquals(51.5, location.get("longitude").asDouble, 1e-9)
        // The passenger's answer to the suggestion reaches the server once the suggestion is left.
        StartSetup.settle { backend.suggestionFeedback(phoneNumber).isNotEmpty() }
        assertEquals("YES", backend.suggestionFeedback(phoneNumber).single().get("feedback").asString)
    }
}
