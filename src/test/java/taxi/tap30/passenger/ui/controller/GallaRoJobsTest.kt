package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.mapbox.geojson.Point
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource
import org.robolectric.shadow.api.Shadow
import taxi.tap30.passenger.ShadowGeoJsonSource
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import backend.StandInBackend
import backend.signedInOnTheApp
import backend.retrofit
import backend.signIn
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.gson.JsonObject
import app.queries.RideQuery
import deeplink.AppDestination
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.feature.ride.editdestination.EditDestinationMapScreen
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.core.ui.PrimaryButton
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** The ride screen's jobs, from the app's start with a ride of the signed-in passenger at the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class GallaRoJobsTest {

    @get:Rule
    val freshApp = FreshApp()

    private val backend get() = StartSetup.backend

    @After
    fun tearDown() {
        // The ride over on the app, as its last poll would leave it: its socket to the stand-in closes.
        GlobalContext.getOrNull()?.getOrNull<RideQuery>()?.let { rides ->
            rides.currentValue()?.let { rides.save(it.copy(status = RideStatus.FINISHED)) }
            settle(500) { false }
        }
        backend.ridePollingSeconds = 10
        backend.features.remove("tip")
        backend.mapType = "GOOGLE"
    }

    /**
     * Runs the main looper, its clock stepping 100 ms a round (animations and timers), until [done] holds
     * or [timeoutMillis] have passed, both on the clock and on the machine's.
     */
    private fun settle(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        val clockEnd = SystemClock.uptimeMillis() + timeoutMillis
        while (!done() && (System.currentTimeMillis() < end || SystemClock.uptimeMillis() < clockEnd)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** The activity [startOnTheRide] started, to take it through its life. */
    private lateinit var started: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * Starts the app for [phoneNumber]'s ride of [status] (from Home to Work), which the splash opens; the
     * host runs the ride polling that the app's init starts, as a device runs a started service.
     */
    private fun startOnTheRide(
        phoneNumber: String, status: String, finishedOnceStarted: Boolean = false, atServer: (StandInBackend.Ride) -> Unit = {}
    ): Pair<MainActivity, StandInBackend.Ride> {
        backend.ridePollingSeconds = 1
        backend.signedInOnTheApp(phoneNumber)
        val ride = backend.addRide(phoneNumber).also { it.status = status }
        backend.trip(ride.id).apply {
            origin = StandInBackend.place("Home", 35.7, 51.4)
            destinations.add(StandInBackend.place("Work", 35.8, 51.5))
            passengerShare = 60_000
        }
        atServer(ride)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().also { started = it }.get()
        // Finished once init has told the app of it, the ride's next poll finds it over as its screen opens.
        if (finishedOnceStarted) settle { backend.calls().contains("GET v2.1/init") }.also { backend.finishRide(ride) }
        val screen = if (finishedOnceStarted) R.id.rate_ride_info else R.id.gallaRoScreen
        settle { activity.getNavController().currentDestination?.id == screen && (finishedOnceStarted || activity.findViewById<View>(R.id.cardview_gallaro_safetyfullview) != null) }
        assertEquals(screen, activity.getNavController().currentDestination?.id)
        return activity to ride
    }

    /** The device's Back key, sent to the activity's window as a phone sends it. */
    private fun pressBack(activity: MainActivity) {
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) activity.window.decorView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        settle(2_000) { false }
    }

    /** A view's text, its digits (shown in the app's locale) as 0-9. */
    private fun text(activity: MainActivity, id: Int) =
        activity.findViewById<TextView>(id)?.text.toString().map { if (it in '۰'..'۹') '0' + (it - '۰') else it }.joinToString("")

    @Test
    fun aLineRidesDriverArrivingWhileThePassengerWatchesCountsDownTheServersPickupTimeAndTheNextStepFollowsTheServer() {
        // Frames only as the clock moves: Robolectric's own frames move it on for each frame a turning ring
        // asks for, minutes while a request is out, and the countdown with it.
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        val (activity, ride) = startOnTheRide("09125550171", "DRIVER_ASSIGNED") { backend.makeLineRide(it, 5) }
        settle(2_000) { false }
        backend.driverArrived(ride)
        val banner = R.id.gallaRoBlueNotificationText
        settle { text(activity, banner).matches(Regex("Line matched waiting time title 0[45]:[0-9]{2}")) }
        val waiting = text(activity, banner)
        assertTrue(waiting, waiting.matches(Regex("Line matched waiting time title 0[45]:[0-9]{2}")))
        settle(3_000) { false }
        assertTrue(text(activity, banner) < waiting)

        ride.status = "ON_BOARD"
        settle { text(activity, banner) == "Line matched driver to your destination title Line matched driver to your destination highlight text" }
        assertEquals("Line matched driver to your destination title Line matched driver to your destination highlight text", text(activity, banner))
    }

    @Test
    fun aRideStatusFetchThatFailsHandsItsCallerItsOwnError() {
        val fetch = GlobalContext.get().get<app.pricing2.GetRideStatusV22>()
        val error = runCatching { kotlinx.coroutines.runBlocking { fetch.coroutine(Unit) } }.exceptionOrNull()
        assertEquals("lastActiveRideId is null", error?.message)
    }

    @Test
    fun aRideTheServerFinishesAsItsScreenOpensGoesOnToItsRating() {
        val (activity, ride) = startOnTheRide("09125559173", "ON_BOARD", finishedOnceStarted = true)
        settle(1_000) { false }
        assertEquals(ride.id, activity.getNavController().currentBackStackEntry?.arguments?.getString("rideId"))
        // Back leaves the app: no page the ride went through (the splash that opened it) lies under its rating.
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theShowUpCardTheServerSendsOnBoardGoesOnceItsTimeIsUp() {
        // The device's id, which the app's socket sends with its agent.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "6a3c8e1f0b2d4a57")
        val (activity, ride) = startOnTheRide("09125550179", "ON_BOARD")
        settle(2_000) { false }
        backend.showUpFeedback(ride, "SHORT_TERM_SHOW_UP_FEEDBACK", "On time", "Your driver was on time", 3)
        settle { StartSetup.texts(activity).contains("On time") }
        assertTrue(StartSetup.texts(activity).contains("On time"))
        settle { !StartSetup.texts(activity).contains("On time") }
        assertFalse(StartSetup.texts(activity).contains("On time"))
    }

    @Test
    fun theServersRideQuestionShowsAndItsAnswerIsSent() {
        val (activity, ride) = startOnTheRide("09125550172", "ON_BOARD") {
            backend.rideQuestions[it.id] = JsonObject().apply {
                addProperty("title", "Is the driver driving safely?")
                addProperty("positiveText", "Yes")
                addProperty("negativeText", "No")
            }
        }
        settle { StartSetup.texts(activity).contains("Is the driver driving safely?") }
        assertTrue(StartSetup.texts(activity).containsAll(listOf("Is the driver driving safely?", "Yes", "No")))

        activity.findViewById<View>(R.id.rideQuestionPositiveButton).performClick()
        settle { backend.rideQuestionAnswers[ride.id] != null }
        assertEquals(true, backend.rideQuestionAnswers[ride.id])
        settle { !StartSetup.texts(activity).contains("Is the driver driving safely?") }
        assertFalse(StartSetup.texts(activity).contains("Is the driver driving safely?"))
    }

    @Test
    fun theFreeRideSectionShowsThePassengersReferral() {
        val (activity, _) = startOnTheRide("09125550173", "DRIVER_ASSIGNED")
        val referralCode = "R" + backend.account("09125550173").id
        settle { activity.findViewById<TextView>(R.id.gallaRoCyroRioButton)?.text?.toString() == referralCode }
        assertEquals(referralCode, text(activity, R.id.gallaRoCyroRioButton))
        StartSetup.assertReadable(activity.window.decorView)
        // Dragged up, the ride's sheet opens over the map with the rest of its rows.
        val sheet = activity.findViewById<View>(R.id.gallaRoBottomSheetLayout)
        StartSetup.drag(sheet, 0f, -300f, y = 10f)
        settle { BottomSheetBehavior.from(sheet).state == BottomSheetBehavior.STATE_EXPANDED }
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, BottomSheetBehavior.from(sheet).state)
        StartSetup.assertReadable(activity.window.decorView)
        activity.findViewById<NestedScrollView>(R.id.gallaRoBottomSheetScrollableLayout).fullScroll(View.FOCUS_DOWN)
        settle(500) { false }
        StartSetup.assertReadable(activity.window.decorView)
    }

    @Test
    fun aRideTheServerFinishesGoesOnToItsRating() {
        val (activity, ride) = startOnTheRide("09125550174", "ON_BOARD")
        backend.finishRide(ride)
        settle { activity.getNavController().currentDestination?.id == R.id.rate_ride_info }
        assertEquals(R.id.rate_ride_info, activity.getNavController().currentDestination?.id)
        assertEquals(ride.id, activity.getNavController().currentBackStackEntry?.arguments?.getString("rideId"))
        // Rated low there, home follows: the store rating is asked for only at the server's rating threshold.
        val reasons = activity.findViewById<RecyclerView>(R.id.rateRideList)
        settle { reasons.findViewHolderForAdapterPosition(0) != null }
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<PrimaryButton>(R.id.rateRideRate).primaryButtonMaterialButton.performClick()
        settle { activity.getNavController().currentDestination?.id == R.id.home_view }
        assertEquals(R.id.home_view, activity.getNavController().currentDestination?.id)
        // Back on home leaves the app, as ever: the rated ride's screen and rating are not under it.
        pressBack(activity)
        assertTrue(activity.isFinishing)
        assertEquals(R.id.home_view, activity.getNavController().currentDestination?.id)
    }

    /** A tap at the rating's score bar's high end: the highest score. */
    private fun rateHigh(activity: MainActivity) {
        val bar = activity.findViewById<View>(R.id.swipeRateTripView)
        val at = IntArray(2).also(bar::getLocationInWindow)
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            MotionEvent.obtain(now, now, action, at[0] + bar.width - 4f, at[1] + bar.height / 2f, 0)
                .also { bar.rootView.dispatchTouchEvent(it) }.recycle()
        }
        settle { text(activity, R.id.rateRideQuestion) == "What did you like?" }
    }

    @Test
    fun theRatingsTipButtonRatesTheRideAndOpensTheTipPage() {
        val (activity, ride) = startOnTheRide("09125551101", "ON_BOARD")
        backend.finishRide(ride)
        settle { activity.getNavController().currentDestination?.id == R.id.rate_ride_info }
        rateHigh(activity)
        val tip = activity.findViewById<taxi.tap30.core.ui.SecondaryButton>(R.id.rateRideTip)
        settle { tip.isShown }
        tip.secondaryButtonMaterialButton.performClick()
        settle { activity.isFinishing }
        assertEquals(taxi.tap30.passenger.feature.tip.EndRideTipActivity::class.java.name, shadowOf(activity).nextStartedActivity?.component?.className)
        assertEquals("UNTIPPED", backend.tip(ride.id).status)
    }

    /**
     * The ride's safety sheet, as a finger opens it: the ride's sheet dragged open and scrolled to its end, a tap
     * on its safety card (the server's safety level Full); [atTheCard] runs with the card in sight.
     */
    private fun openTheSafetySheet(activity: MainActivity, atTheCard: () -> Unit = {}): FragmentActivity {
        val rideSheet = activity.findViewById<View>(R.id.gallaRoBottomSheetLayout)
        StartSetup.drag(rideSheet, 0f, -300f, y = 10f)
        settle { BottomSheetBehavior.from(rideSheet).state == BottomSheetBehavior.STATE_EXPANDED }
        activity.findViewById<NestedScrollView>(R.id.gallaRoBottomSheetScrollableLayout).fullScroll(View.FOCUS_DOWN)
        settle(500) { false }
        atTheCard()
        StartSetup.drag(activity.findViewById(R.id.cardview_gallaro_safetyfullview), 0f, 0f)
        settle(2_000) { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(AppDestination.Quit, intent?.getSerializableExtra("frag_dest"))
        return Robolectric.buildActivity(FragmentActivity::class.java, intent).setup().get().also { settle(2_000) { false } }
    }

    @Test
    fun theRidesSafetySectionOpensTheSafetySheetWithItsSosButton() {
        val (activity, ride) = startOnTheRide("09125550175", "ON_BOARD")
        val sheet = openTheSafetySheet(activity) {
            assertTrue(activity.findViewById<View>(R.id.cardview_gallaro_safetyfullview).isShown)
            StartSetup.assertReadable(activity.window.decorView)
            // The sheet's tip section reads its title before its amount.
            val texts = StartSetup.texts(activity)
            assertTrue(texts.toString(), texts.indexOf(activity.getString(R.string.galla_ro_edit_tip_title)) in
                0 until texts.indexOf(activity.getString(R.string.galla_ro_edit_tip_amount)))
        }
        assertTrue(sheet.findViewById<View>(R.id.button_ridesafetybottomup_sos).isShown)
        StartSetup.assertReadable(sheet.window.decorView)
        assertEquals(sheet.getString(R.string.text_view_ridesafetybottomup_title), StartSetup.texts(sheet).first())

        // SOS pressed: a text with the ride's details goes to the server's SOS numbers.
        sheet.findViewById<View>(R.id.button_ridesafetybottomup_sos).performClick()
        val sms = shadowOf(sheet).nextStartedActivity
        assertEquals(Intent.ACTION_SENDTO, sms.action)
        assertEquals("smsto:110", sms.dataString)
        val text = sms.getStringExtra("sms_body")!!
        assertTrue(text, text.contains("Driver " + ride.id) && text.contains("Home > Work"))

        // A finger's tap on the lesson's title, its row, opens the safety lesson.
        StartSetup.drag(sheet.findViewById(R.id.textView_ridesafetybottomup_educationtitle), 0f, 0f)
        settle(500) { false }
        val lesson = shadowOf(sheet).nextStartedActivity
        assertEquals(AppDestination.ExitApp, lesson?.getSerializableExtra("frag_dest"))

        // The lesson's how-it-works card opens the safety articles: a row reads its title, then its text; the share-ride
        // article's page reads its text, then its button.
        val page = Robolectric.buildActivity(FragmentActivity::class.java, lesson).setup().get()
        settle { page.findViewById<View>(R.id.safetySettingHowCard)?.isShown == true }
        page.findViewById<View>(R.id.safetySettingHowCard).performClick()
        val articles = { page.findViewById<RecyclerView>(R.id.recyclerview_article_list) }
        settle { articles()?.getChildAt(0) != null }
        StartSetup.assertReadable(page.window.decorView)
        val row = articles().getChildAt(0)
        assertEquals(row.findViewById<TextView>(R.id.textview_safetyarticle_title).text.toString(), StartSetup.texts(row).first())
        articles().scrollToPosition(3)
        settle { articles().findViewHolderForAdapterPosition(3) != null }
        articles().findViewHolderForAdapterPosition(3)!!.itemView.performClick()
        settle { page.findViewById<View>(R.id.button_articledetail_more)?.isShown == true }
        StartSetup.assertReadable(page.window.decorView)
        val article = StartSetup.texts(page)
        assertTrue(article.toString(), article.indexOf(page.getString(R.string.shareride_article_tips_content)) in
            0 until article.indexOf(page.getString(R.string.pick_friends_for_share_ride_reminders)))
    }

    @Test
    fun theSafetySheetsShareRowOpensTheSharePageInItsPlaceAndBackReturnsToTheRide() {
        val (activity, ride) = startOnTheRide("09125550187", "ON_BOARD")
        val sheet = openTheSafetySheet(activity)
        // A finger's tap on the share row: the share page opens in the sheet's place and stays.
        StartSetup.drag(sheet.findViewById(R.id.view_ridesafetybottomup_sharerideoverlay), 0f, 0f)
        val pages = sheet.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as androidx.navigation.fragment.NavHostFragment
        settle(2_000) { pages.navController.currentDestination?.id == R.id.shareRideScreen }
        settle(1_000) { false }
        assertEquals(R.id.shareRideScreen, pages.navController.currentDestination?.id)
        assertFalse(sheet.isFinishing)
        StartSetup.assertReadable(sheet.window.decorView)
        // Its title, then its description, then each share button's word, in the order they stand.
        val texts = StartSetup.texts(sheet)
        val order = listOf(R.string.texview_rideshare_rideremindertitle, R.string.texview_rideshare_ridereminderdesc,
            R.string.button_shareride_sharegeneral, R.string.button_shareride_sharemessages,
            R.string.button_shareride_sharetelegram, R.string.button_shareride_shareemail).map { texts.indexOf(sheet.getString(it)) }
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())

        // Its share button shares the ride's link that the server gave.
        StartSetup.drag(sheet.findViewById(R.id.button_shareride_sharegeneral), 0f, 0f)
        settle { shadowOf(sheet).peekNextStartedActivity() != null }
        val chooser = shadowOf(sheet).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser?.action)
        assertEquals("Follow my ride: ${backend.baseUrl()}share/${backend.account("09125550187").id}/${ride.id}",
            chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))

        // Back from it returns to the ride.
        sheet.onBackPressedDispatcher.onBackPressed()
        settle { sheet.isFinishing }
        assertTrue(sheet.isFinishing)
        assertEquals(R.id.gallaRoScreen, activity.getNavController().currentDestination?.id)
    }

    @Test
    fun aChatMessageSentAfterAFailedOneIsDelivered() {
        val (activity, ride) = startOnTheRide("09125550176", "DRIVER_ASSIGNED")
        settle { activity.findViewById<View>(R.id.driverInfoChatDriverLayout).isShown }
        activity.findViewById<View>(R.id.driverInfoChatDriverLayout).performClick()
        val chat = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        settle(1_000) { false }
        val room = "room-" + ride.id
        fun send(message: String) {
            val posts = backend.calls().count { it == "POST v2/chat/rooms/$room/messages" }
            chat.findViewById<EditText>(R.id.chatMessageTextEdit).setText(message)
            StartSetup.drag(chat.findViewById(R.id.chatMessageSendButton), 0f, 0f) // a finger's tap on the send button
            settle { backend.calls().count { it == "POST v2/chat/rooms/$room/messages" } > posts }
            settle(500) { false }
        }
        backend.chatPostsDown.set(1)
        send("I am at the gate")
        assertEquals(emptyList<String>(), backend.chatContents(room))
        // The failed message offers its retry, apart from the rest of the page.
        assertTrue(StartSetup.texts(chat).toString(), StartSetup.texts(chat).contains(chat.getString(R.string.chat_message_retry_button)))
        StartSetup.assertReadable(chat.window.decorView)
        send("By the blue door")
        assertEquals(listOf("By the blue door"), backend.chatContents(room))
    }

    @Test
    fun aDestinationAddedDuringTheRideIsPickedOnItsMap() {
        val (activity, ride) = startOnTheRide("09125553102", "ON_BOARD")
        settle { activity.findViewById<View>(R.id.rideSettingGroup)?.isShown == true }
        activity.findViewById<View>(R.id.rideSettingGroup).performClick()
        val options = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val add = options.getString(R.string.add_destination_title)
        settle { add in StartSetup.texts(options) }
        StartSetup.press(options, add)
        // Its map: the back, the address under the pin, the voice search and the select button apart, with no word of a failure.
        val address = { options.findViewById<TextView>(R.id.editDestinationSearchBoxAddressText) }
        settle { address()?.text?.isNotEmpty() == true }
        settle(1_000) { false }
        // The address reads whole on its line, and the pin stands at the map's centre.
        assertTrue(address().width >= address().paint.measureText(address().text.toString()))
        val pin = options.findViewById<View>(R.id.searchPinImageView)
        val centre = options.findViewById<View>(R.id.editDestinationsSearchMap).height / 2
        assertTrue("${pin.top}-${pin.bottom} $centre", centre in pin.top..pin.bottom)
        StartSetup.assertReadable(options.window.decorView)
        assertFalse(StartSetup.texts(options).contains(options.getString(R.string.edit_destination_retry_button)))
        // Its address box opens the destination search; device Back returns to the map, showing it, and Back again to the settings.
        val host = options.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as androidx.navigation.fragment.NavHostFragment
        address().performClick()
        settle { host.navController.currentDestination?.id == R.id.rideSearchScreen }
        options.onBackPressedDispatcher.onBackPressed()
        settle { (host.childFragmentManager.primaryNavigationFragment as? EditDestinationMapScreen)?.mapFragment != null }
        assertTrue((host.childFragmentManager.primaryNavigationFragment as? EditDestinationMapScreen)?.mapFragment != null)
        options.onBackPressedDispatcher.onBackPressed()
        settle { add in StartSetup.texts(options) }
        assertEquals(R.id.ride_edit_destination, host.navController.currentDestination?.id)
        StartSetup.press(options, add)
        settle { address()?.text?.isNotEmpty() == true }
        settle(1_000) { false }
        // Moved by a finger (above the pin), the map's destination is the place under the pin, which the ride keeps once confirmed.
        val select = options.findViewById<PrimaryButton>(R.id.selectSearchButton)
        val before = address().text.toString()
        StartSetup.drag(options.findViewById(R.id.editDestinationsSearchMap), -60f, -40f, y = pin.top / 2f)
        settle { address().text.toString() != before && select.isEnabled }
        val mark = options.findViewById<View>(R.id.pin_image_view)
        val at = IntArray(2).also(mark::getLocationOnScreen)
        val map = options.supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost)!!.childFragmentManager.primaryNavigationFragment
        var underThePin: com.zalrerex.cartographer.LatLng? = null
        (map as EditDestinationMapScreen).mapFragment!!.onReady {
            underThePin = projectionHandler.fromScreenLocation(android.graphics.Point(at[0] + mark.width / 2, at[1] + mark.height / 2))
        }
        select.primaryButtonMaterialButton.performClick()
        settle { StartSetup.pressables(options).any { it.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "تایید" } == true } }
        StartSetup.press(options, "تایید")
        settle { backend.trip(ride.id).destinations.size() == 2 }
        val added = backend.trip(ride.id).destinations[1].asJsonObject.getAsJsonObject("location")
        assertEquals(underThePin!!.latitude, added["latitude"].asDouble, 0.00002)
        assertEquals(underThePin!!.longitude, added["longitude"].asDouble, 0.00002)
    }

    @Test
    fun theChatStaysWhereThePassengerScrolledUpTo() {
        val (activity, ride) = startOnTheRide("09125550179", "DRIVER_ASSIGNED")
        // Twenty messages the passenger sent earlier on the ride, more than the chat's window shows.
        val api = backend.retrofit(backend.signIn("09125550179")).create(ChatPosts::class.java)
        repeat(20) { api.post("room-" + ride.id, JsonObject().apply {
            addProperty("clientId", "earlier-$it")
            add("body", JsonObject().apply { addProperty("type", "TEXT"); addProperty("content", "Message $it") })
        }).execute() }
        settle { activity.findViewById<View>(R.id.driverInfoChatDriverLayout).isShown }
        activity.findViewById<View>(R.id.driverInfoChatDriverLayout).performClick()
        val chat = Robolectric.buildActivity(FragmentActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val list = chat.findViewById<RecyclerView>(R.id.velbeTixList)
        settle { list.adapter!!.itemCount == 21 }
        settle(1_000) { false }
        // Scrolled up to the first, the list is laid out again (as each new state of the chat lays it out): it stays there.
        list.scrollToPosition(0)
        settle(2_000) { false }
        assertEquals(0, (list.layoutManager as androidx.recyclerview.widget.LinearLayoutManager).findFirstVisibleItemPosition())
    }

    private interface ChatPosts {
        @retrofit2.http.POST("v2/chat/rooms/{room}/messages")
        fun post(@retrofit2.http.Path("room") room: String, @retrofit2.http.Body body: JsonObject): retrofit2.Call<JsonObject>
    }

    @Test
    fun aPassengerWithAnUnratedRideIsTakenFromTheSplashToItsRating() {
        backend.signedInOnTheApp("09125550177")
        val ride = backend.addRide("09125550177")
        backend.finishRide(ride)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { activity.getNavController().currentDestination?.id == R.id.rate_ride_info }
        assertEquals(R.id.rate_ride_info, activity.getNavController().currentDestination?.id)
        assertEquals(ride.id, activity.getNavController().currentBackStackEntry?.arguments?.getString("rideId"))
        settle { text(activity, R.id.rateRideQuestion) == "What went wrong?" }
        StartSetup.assertReadable(activity.window.decorView)

        // A high score's question asks what the passenger liked.
        rateHigh(activity)
        assertEquals("What did you like?", text(activity, R.id.rateRideQuestion))
        settle(1_000) { false }
        StartSetup.assertReadable(activity.window.decorView)

        // Rated high, the store-rating page follows.
        val reasons = activity.findViewById<RecyclerView>(R.id.rateRideList)
        settle { reasons.findViewHolderForAdapterPosition(0) != null }
        reasons.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        activity.findViewById<PrimaryButton>(R.id.rateRideRate).primaryButtonMaterialButton.performClick()
        settle { activity.getNavController().currentDestination?.id == R.id.app_store_rating }
        assertEquals(R.id.app_store_rating, activity.getNavController().currentDestination?.id)
        // Back leaves the app: no page the rating came from lies under the store rating.
        pressBack(activity)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theTipTutorialTheServerSendsShowsOnceAndNotAgainOnceSeen() {
        val phoneNumber = "09125550178"
        val tutorial = "Thank your driver with a tip"
        val (activity, ride) = startOnTheRide(phoneNumber, "ON_BOARD") {
            backend.addHint(phoneNumber, "tutorials", JsonObject().apply {
                addProperty("key", "gallaRoTipTutorial")
                add("payload", JsonObject().apply { addProperty("description", tutorial) })
            })
        }
        settle { backend.calls().contains("GET v2.1/support/tutorial/hint") }
        backend.offerTip(ride)
        settle { StartSetup.texts(activity).contains(tutorial) }
        assertTrue(StartSetup.texts(activity).toString() + backend.calls(), StartSetup.texts(activity).contains(tutorial))
        // Marked seen at the server (twice when a second ride poll comes before the first marking has run).
        assertEquals(listOf("gallaRoTipTutorial"), backend.hintsViewed(phoneNumber).distinct())
        assertTipTutorialInSight(activity)

        // The app started again on the same ride, as a new process with its own objects (a new Koin): its tip
        // is offered; the ride changing once the hints came (its fare), the tutorial seen is not shown.
        activity.finish()
        taxi.tap30.passenger.ShadowStartedServices.stopAll()
        org.koin.core.context.stopKoin()
        taxi.tap30.passenger.PassengerApplication::class.java.getDeclaredMethod("initKoin").apply { isAccessible = true }
            .invoke(RuntimeEnvironment.getApplication())
        val hintCalls = backend.calls().count { it == "GET v2.1/support/tutorial/hint" }
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle { again.getNavController().currentDestination?.id == R.id.gallaRoScreen }
        settle { again.findViewById<View>(R.id.gallaRoAddTipContainer).isShown && backend.calls().count { it == "GET v2.1/support/tutorial/hint" } > hintCalls }
        backend.trip(ride.id).passengerShare = 70_000
        settle { StartSetup.texts(again).contains("۷۰٬۰۰۰") }
        settle(1_000) { false }
        assertTrue(StartSetup.texts(again).contains("۷۰٬۰۰۰"))
        assertTrue(again.findViewById<View>(R.id.gallaRoAddTipContainer).isShown)
        assertFalse(StartSetup.texts(again).contains(tutorial))
    }

    /** The tip tutorial and the tip card it points at lie whole within the screen. */
    private fun assertTipTutorialInSight(activity: MainActivity) {
        val seen = Rect()
        fun inSight(id: Int) = activity.findViewById<View>(id).let { view ->
            view.isShown && view.getGlobalVisibleRect(seen) && seen.height() == view.height && seen.width() == view.width
        }
        val ids = listOf(R.id.bubleViewTooltip, R.id.gallaRoAddTipContainer)
        settle { ids.all(::inSight) }
        for (id in ids) assertTrue("$seen ${activity.findViewById<View>(id).width}", inSight(id))
    }

    @Test
    fun theTipCardOpensTheTipSheetTitleFirstAndNoRingTurnsAtRest() {
        val (activity, _) = startOnTheRide("09125559174", "ON_BOARD") { backend.offerTip(it) }
        settle { activity.findViewById<View>(R.id.gallaRoAddTipContainer).isShown }
        activity.findViewById<View>(R.id.gallaRoAddTipContainer).performClick()
        settle { org.robolectric.shadows.ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.tipEdittext)?.text?.isNotEmpty() == true }
        val sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog().window!!.decorView
        settle(1_000) { false }
        // The sheet reads apart, its title first and above its buttons, and neither of its rings turns while nothing loads.
        StartSetup.assertReadable(sheet)
        assertEquals(activity.getString(R.string.tip_title_text), StartSetup.texts(sheet).first())
        fun top(id: Int) = IntArray(2).also(sheet.findViewById<View>(id)::getLocationInWindow)[1]
        assertTrue(top(R.id.tipTitleText) < top(R.id.tipSubmit))
        assertFalse(sheet.findViewById<View>(R.id.tipCancelProgressBar).isShown || sheet.findViewById<View>(R.id.tipCreditProgressBar).isShown)
    }

    @Test
    fun theTipTutorialShowsWhenTheTipIsOfferedBeforeTheHintsCome() {
        val phoneNumber = "09125559172"
        val tutorial = "A tip for your driver"
        val (activity, _) = startOnTheRide(phoneNumber, "ON_BOARD") {
            backend.offerTip(it)
            backend.addHint(phoneNumber, "tutorials", JsonObject().apply {
                addProperty("key", "gallaRoTipTutorial")
                add("payload", JsonObject().apply { addProperty("description", tutorial) })
            })
        }
        settle { StartSetup.texts(activity).contains(tutorial) }
        assertTrue(StartSetup.texts(activity).contains(tutorial))
        assertTipTutorialInSight(activity)
    }

    @Test
    fun theTipTutorialThatCameWhileTheAppWasAwayShowsOnItsScreenMadeAgain() {
        val phoneNumber = "09125559173"
        val tutorial = "Your driver takes tips"
        // The passenger leaves the app as the ride opens, its tip still pending at the bank; the tip comes back
        // unpaid meanwhile, and the screen is made again (a change of the device's settings) before the passenger returns.
        val (_, ride) = startOnTheRide(phoneNumber, "ON_BOARD") {
            backend.offerTip(it).status = "PENDING"
            backend.addHint(phoneNumber, "tutorials", JsonObject().apply {
                addProperty("key", "gallaRoTipTutorial")
                add("payload", JsonObject().apply { addProperty("description", tutorial) })
            })
        }
        started.pause().stop()
        backend.tip(ride.id).status = "UNTIPPED"
        settle { backend.hintsViewed(phoneNumber).isNotEmpty() }
        val again = started.recreate().get()
        settle { StartSetup.texts(again).contains(tutorial) }
        assertEquals(listOf("gallaRoTipTutorial"), backend.hintsViewed(phoneNumber).distinct())
        assertTipTutorialInSight(again)
    }

    @Test
    fun theRidesMapHoldsTheDriverAndTheRouteAsTheServerMovesTheRide() {
        backend.mapType = "MAPBOX"
        val (activity, ride) = startOnTheRide("09125559171", "DRIVER_ASSIGNED") { backend.moveDriver(it, 35.71, 51.41) }
        fun mapView(view: View): MapView? = view as? MapView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::mapView)
        // The points of the map's sources (its markers), as the map engine keeps them.
        fun points(): List<Pair<Double, Double>> {
            var points = emptyList<Pair<Double, Double>>()
            mapView(activity.findViewById(R.id.map))?.getMapAsync { map ->
                points = map.style?.sources.orEmpty().filterIsInstance<GeoJsonSource>()
                    .flatMap { Shadow.extract<ShadowGeoJsonSource>(it).features?.features().orEmpty() }
                    .mapNotNull { (it.geometry() as? Point)?.let { point -> point.latitude() to point.longitude() } }
            }
            return points
        }
        val route = listOf(35.7 to 51.4, 35.8 to 51.5)
        settle { points().containsAll(route + (35.71 to 51.41)) }
        assertTrue(points().toString(), points().containsAll(route + (35.71 to 51.41)))

        backend.moveDriver(ride, 35.73, 51.43)
        settle { points().contains(35.73 to 51.43) }
        assertTrue(points().toString(), points().containsAll(route + (35.73 to 51.43)))
    }
}
