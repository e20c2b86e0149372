package taxi.tap30.passenger.feature.home.request

import android.os.SystemClock
import android.view.View
import android.widget.ProgressBar
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.navigation.HomeNavActions
import app.navigation3.SubmitPreBookScreenArgs
import app.res.ResourceIds
import app.resources13.SearchRepository
import app.search2.PreselectedFromSearch
import app.ride.analytics.DirectRideRequestScreen
import app.ride.analytics.EvvoMex
import app.ride.analytics.Price
import app.ride.analytics.SmartPlace
import app.search.binding.ScreenSearchFullScreenBinding as ScreenSearchFullscreenBinding
import app.ui.binding.DirectRideRequestBottomsheetBinding
import app.ui.binding.ScreenTorvaVexBinding
import backend.signIn
import backend.signedInOnTheApp
import com.google.android.gms.maps.SupportMapFragment
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.runBlocking
import mappers.toSmartPreviewNto
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import app.util3.toLocaleDigits
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowToast
import origin.SelectOriginScreenArgs
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.DraneRelResult
import taxi.tap30.passenger.MainActivity
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.StartSetup
import taxi.tap30.passenger.StartSetup.press
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.feature.home.destination.SelectNewDestinationScreen
import taxi.tap30.passenger.feature.home.dranerel.DraneRelScreen
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexGuideDialogScreen
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexPreBookScreen
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexScreen
import taxi.tap30.passenger.feature.home.newridepreview.surge.view.SurgePriceChangeScreen
import taxi.tap30.passenger.feature.prebook.fragment.SubmitPreBookScreen
import taxi.tap30.passenger.feature.home.origin.new_.OriginScreen
import taxi.tap30.passenger.search.ui.SearchScreen
import taxi.tap30.passenger.ui.controller.BrateNorScreen
import taxi.tapsi.passenger.R
import org.junit.Rule
import taxi.tap30.passenger.FreshApp

/** From the home's origin screen to a ride request, against the stand-in backend. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class RideRequestFromHomeTest {

    @get:Rule
    val freshApp = FreshApp()

    private lateinit var started: org.robolectric.android.controller.ActivityController<MainActivity>
    private lateinit var activity: MainActivity

    private fun Fragment.all(): List<Fragment> = listOf(this) + childFragmentManager.fragments.flatMap { it.all() }

    private inline fun <reified T : Fragment> shown(): T? =
        activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<T>().lastOrNull { it.isResumed }

    /**
     * Runs the main looper a task at a time until [done]: the ride preview keeps an animation
     * going, which settle's idle would run forever.
     */
    private fun runUntil(done: () -> Boolean) = StartSetup.awaitServer(done = done)

    private fun homeOf(phoneNumber: String): OriginScreen {
        StartSetup.backend.signedInOnTheApp(phoneNumber)
        started = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = started.get()
        StartSetup.settle(timeoutMillis = 3_000)
        return shown<OriginScreen>()!!
    }

    /** The origin screen's button, then a suggested destination taken: the ride preview opens. */
    private fun ridePreviewFrom(origin: OriginScreen, destination: LatLng): ScreenTorvaVexBinding {
        origin.requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        runUntil { shown<SelectNewDestinationScreen>() != null }
        shown<SelectNewDestinationScreen>()!!.onResultProvided(Unit, DraneRelResult(destination, accepted = true))
        // Ready once the server's preview is in and the button carries the selected service's title.
        runUntil {
            shown<TorvaVexScreen>()?.let { preview ->
                preview.torvaVexViewModel.requestRideInfo != null &&
                    !ScreenTorvaVexBinding.bind(preview.requireView()).rideRequestButton.primaryButtonMaterialButton.text.isNullOrBlank()
            } == true
        }
        return ScreenTorvaVexBinding.bind(shown<TorvaVexScreen>()!!.requireView())
    }

    private fun rideRequests() = StartSetup.backend.calls().count { it == "POST v2.1/ride/request" }

    @Test
    fun draggingTheHomeMapShowsTheOriginsAddressFromTheServer() {
        val origin = homeOf("09124440001")
        val here = origin.mapState.currentLocation()
        StartSetup.backend.addPlace("Azadi Square", "Azadi Street", here.latitude, here.longitude)
        val map = shown<SupportMapFragment>()!!.requireView()
        val searchBox = origin.requireView().findViewById<View>(ResourceIds.searchScreenBoxBackground)

        StartSetup.drag(map, -10f, -5f, y = map.height / 3f) // above the pin
        runUntil { searchBox.contentDescription == "Azadi Square" }
        assertEquals("Azadi Square", searchBox.contentDescription)
        assertTrue(StartSetup.backend.calls().contains("POST v2/location/destination"))
    }

    @Test
    fun aTypedQueryListsTheServersPlacesAndTheChosenOneGoesOnToTheRidePreview() {
        val origin = homeOf("09124440005")
        val stadium = StartSetup.backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        StartSetup.backend.addPlace("Milad Tower", "Hemmat highway", 35.7448, 51.3753)
        StartSetup.backend.addPlace("Azadi Park", "Azadi Boulevard", 36.50, 52.50)
        StartSetup.backend.addPlace("Azadi Hotel", "Chamran highway by the sports complex", 36.60, 52.60)
        origin.requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        runUntil { shown<SelectNewDestinationScreen>() != null }
        val submit = activity.getString(R.string.search_action_submit)

        // The destination sheet's search bar opens the search screen; a typed query lists the server's matches.
        StartSetup.pressables(activity).first { node -> node.config.getOrNull(SemanticsProperties.Text)?.none { it.text == submit } == true }.press()
        runUntil { shown<SearchScreen>() != null }
        val search = ScreenSearchFullscreenBinding.bind(shown<SearchScreen>()!!.requireView())
        search.searchScreenInput.setText("azadi")
        runUntil { StartSetup.texts(activity).let { "Azadi Stadium" in it && "Azadi Hotel" in it && "Milad Tower" !in it } }
        assertTrue("Azadi Stadium" in StartSetup.texts(activity))
        assertTrue("Milad Tower" !in StartSetup.texts(activity))
        // The results read apart over home's map, which the page hides; each reads its name, then its address.
        StartSetup.assertReadable(activity.window.decorView)
        val row = search.searchRecyclerView.getChildAt(0)
        assertEquals(listOf(R.id.SearchItemShortAddressTextView, R.id.SearchItemDescriptionTextView).map { row.findViewById<android.widget.TextView>(it).text.toString() }, StartSetup.texts(row))

        // Chosen, the map goes to the place, whose address the sheet shows; its button goes on to the ride preview.
        search.searchRecyclerView.getChildAt(0).performClick()
        runUntil { shown<SelectNewDestinationScreen>() != null && "Azadi Stadium" in StartSetup.texts(activity) }
        assertTrue("Azadi Stadium" in StartSetup.texts(activity))
        StartSetup.press(activity, submit)
        runUntil { shown<TorvaVexScreen>()?.torvaVexViewModel?.requestRideInfo != null }
        val request = shown<TorvaVexScreen>()!!.findNavController().currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(35.7250, request.destinations.single().latitude, 1e-3)
        assertEquals(51.2756, request.destinations.single().longitude, 1e-3)
        // The place taken is approved at the server, which draws its destination suggestions on it.
        runUntil { stadium.id in StartSetup.backend.approvedSearches }
        assertTrue(stadium.id in StartSetup.backend.approvedSearches)
    }

    @Test
    fun theDestinationTakenBeforeIsSuggestedWithACountdownThatDrains() {
        val origin = homeOf("09124440008")
        // The stadium taken as destination before: going on from the origin, the server suggests it.
        val stadium = StartSetup.backend.addPlace("Azadi Stadium", "Sport complex", 35.7250, 51.2756)
        runBlocking { GlobalContext.get().get<SearchRepository>().approveSearch(PreselectedFromSearch(stadium.id, Coordinates(stadium.latitude, stadium.longitude))) }
        origin.requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        runUntil { shown<DraneRelScreen>() != null }
        // Its ring is a countdown, not a spinner: what is left of it drains over its eight seconds (a quarter in two).
        val countdown = shown<DraneRelScreen>()!!.requireView().findViewById<ProgressBar>(R.id.DraneRelCircularProgressbar)
        assertFalse(countdown.isIndeterminate)
        runUntil { countdown.progress in 1 until countdown.max }
        val (left, at) = countdown.progress to SystemClock.uptimeMillis()
        runUntil { countdown.progress <= left - countdown.max / 4 }
        assertEquals(2_000.0, (SystemClock.uptimeMillis() - at).toDouble(), 100.0)
        val page = shown<DraneRelScreen>()!!.requireView()
        // The page reads its title and description, then Accept, then Cancel, and the two buttons look different.
        val (accept, cancel) = listOf(R.id.draneRelAcceptButton, R.id.draneRelCancelButton).map { page.findViewById<com.google.android.material.button.MaterialButton>(it) }
        val words = listOf(R.id.draneRelTitleTextView, R.id.draneRelDescriptionTextView).map { page.findViewById<android.widget.TextView>(it).text.toString() } + listOf(accept.text.toString(), cancel.text.toString())
        assertEquals(words, StartSetup.texts(page).filter { it in words })
        assertTrue(accept.backgroundTintList?.defaultColor != cancel.backgroundTintList?.defaultColor)
        StartSetup.assertReadable(page)
    }

    @Test
    fun aRidePreBookedFromThePreviewAtTheTimePickedIsKeptAtTheServer() {
        StartSetup.backend.features["preBooking"] = true
        ridePreviewFrom(homeOf("09124440006"), LatLng(35.7250, 51.2756))
        // The selected service (Classic) takes pre-booked rides.
        val preBook = ScreenTorvaVexBinding.bind(shown<TorvaVexScreen>()!!.requireView()).torvaVexPrebookButton
        runUntil { preBook.isShown }
        preBook.primaryButtonMaterialButton.performClick()
        // The pickers stand at the first time the server takes; the day's wheel turned by a finger takes the next day.
        runUntil { shown<TorvaVexPreBookScreen>()?.torvaVexBinding?.torvaVexPreBookDate?.text?.isNotBlank() == true }
        StartSetup.settle(timeoutMillis = 1_000) // the pickers come to rest on it
        val pickers = shown<TorvaVexPreBookScreen>()!!.torvaVexBinding
        StartSetup.assertReadable(activity.window.decorView)
        val first = pickers.torvaVexPreBookDate.text.toString()
        StartSetup.drag(pickers.dayRecyclerView, 0f, -36f)
        StartSetup.settle(timeoutMillis = 1_000)
        assertTrue(pickers.torvaVexPreBookDate.text.toString() != first)
        // The hour's wheel turned to its last hour, 23, late in the day: the line names the day on the day's wheel, and the
        // wheels read as the line's hour and minute, the separator between them.
        StartSetup.drag(pickers.hourRecyclerView, 0f, -700f)
        StartSetup.settle(timeoutMillis = 1_000)
        fun datepicker.DatePickerAdapter.centred() = items[centerPos]
        val day = (pickers.dayRecyclerView.adapter as datepicker.DatePickerAdapter).centred().first
            .removePrefix(activity.getString(R.string.prebookdatepicker_tomorrow, ""))
        val hour = (pickers.hourRecyclerView.adapter as datepicker.DatePickerAdapter).centred().second as Int
        val minute = (pickers.minRecyclerView.adapter as datepicker.DatePickerAdapter).centred().second as Int
        val line = pickers.torvaVexPreBookDate.text.toString()
        assertEquals(23, hour)
        assertTrue(line, line.contains(" : $day ") && line.endsWith("%02d%s%02d".format(hour, pickers.dotTextView.text, minute)))
        ScreenTorvaVexBinding.bind(shown<TorvaVexScreen>()!!.requireView()).rideRequestButton.primaryButtonMaterialButton.performClick()
        runUntil { shown<SubmitPreBookScreen>() != null }
        val picked = SubmitPreBookScreenArgs.fromBundle(shown<SubmitPreBookScreen>()!!.requireArguments()).reservedTime.timeMillis
        StartSetup.settle(timeoutMillis = 500)
        // The booking's page reads the route, the price under its title, the cancellation's title over its terms, then submit.
        StartSetup.assertReadable(activity.window.decorView)
        val submitPage = StartSetup.texts(shown<SubmitPreBookScreen>()!!.requireView())
        fun at(id: Int) = submitPage.indexOf(activity.findViewById<android.widget.TextView>(id).text.toString())
        assertTrue(submitPage.toString(), at(R.id.submitPrebookOrigin) < at(R.id.submitPrebookEstimatedPriceTitle) &&
            at(R.id.submitPrebookCancelationTitle) < at(R.id.submitPrebookCancelationDescription) &&
            at(R.id.submitPrebookCancelationDescription) < submitPage.indexOf(activity.getString(R.string.submit_prebook_submit)))
        activity.findViewById<PrimaryButton>(R.id.submitPrebookSubmit).primaryButtonMaterialButton.performClick()
        runUntil { StartSetup.backend.preBookings["09124440006"].orEmpty().isNotEmpty() }
        assertTrue(picked > System.currentTimeMillis() + 24 * 3_600_000)
        assertEquals(picked, StartSetup.backend.preBookings["09124440006"]!!.single().get("reservedTime").asLong)
    }

    @Test
    fun aRideRequestTheServerRefusesShowsItsMessageAndTheButtonCanBePressedAgain() {
        StartSetup.backend.features["preBooking"] = true // the selected service's pre-book button shows beside the request
        val preview = ridePreviewFrom(homeOf("09124440002"), LatLng(35.7250, 51.2756))
        // A ride of this passenger is already looking for a driver: the server refuses another.
        StartSetup.backend.addRide("09124440002").status = "FINDING_DRIVER"
        val button = preview.rideRequestButton
        // The preview shows the server's services, each with its price, apart from each other.
        StartSetup.settle(timeoutMillis = 500)
        assertTrue(StartSetup.texts(activity).containsAll(listOf("Classic", "Plus")))
        StartSetup.assertReadable(activity.window.decorView)
        // Each service's row reads its title first, then its price.
        assertEquals("Classic", StartSetup.texts(activity.findViewById<View>(R.id.torvaVexSelectedItemCardView)).first())
        val other = activity.findViewById<View>(R.id.torvaVexItemUnSelectedRootView)
        assertEquals(other.findViewById<android.widget.TextView>(R.id.torvaVexItemUnSelectedTitleTextView).text.toString(), StartSetup.texts(other).first())
        // The chosen service's guide, from its row, reads its title, its rules, the disclaimer's title and text, then its
        // accept button, which closes it over the preview.
        activity.findViewById<View>(R.id.torvaVexSelectedItemGuideImageView).performClick()
        runUntil { shown<TorvaVexGuideDialogScreen>()?.view?.isShown == true }
        val guide = shown<TorvaVexGuideDialogScreen>()!!.requireView()
        StartSetup.assertReadable(guide.rootView)
        assertEquals(listOf("Classic", "Up to four passengers ride", "Luggage goes in the boot", activity.getString(R.string.torva_vex_disclaimer_title),
            "Classic rides cost the city's official taxi fare", activity.getString(R.string.torva_vex_guide_accept_button)), StartSetup.texts(guide))
        guide.findViewById<PrimaryButton>(R.id.torvaVexGuideAcceptButton).primaryButtonMaterialButton.performClick()
        runUntil { shown<TorvaVexGuideDialogScreen>() == null }
        assertTrue(shown<TorvaVexScreen>() != null)
        // Plus, taken, has no disclaimer: its guide shows none.
        other.performClick()
        runUntil { shown<TorvaVexScreen>()!!.torvaVexViewModel.currentSelectedService?.torvaVexServiceConfig?.title == "Plus" }
        activity.findViewById<View>(R.id.torvaVexSelectedItemGuideImageView).performClick()
        runUntil { shown<TorvaVexGuideDialogScreen>()?.view?.isLaidOut == true }
        assertFalse(activity.getString(R.string.torva_vex_disclaimer_title) in StartSetup.texts(shown<TorvaVexGuideDialogScreen>()!!.requireView()))
        shown<TorvaVexGuideDialogScreen>()!!.requireView().findViewById<PrimaryButton>(R.id.torvaVexGuideAcceptButton).primaryButtonMaterialButton.performClick()
        runUntil { shown<TorvaVexGuideDialogScreen>() == null }

        val requests = rideRequests() // the server's, other tests' too
        button.primaryButtonMaterialButton.performClick()
        assertTrue(button.primaryButtonLoadingProgressBar.isShown)
        runUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("A ride is already on its way", ShadowToast.getTextOfLatestToast())
        runUntil { button.isEnabled }
        assertEquals(false, button.primaryButtonLoadingProgressBar.isShown)

        button.primaryButtonMaterialButton.performClick()
        runUntil { rideRequests() == requests + 2 }
        assertEquals(requests + 2, rideRequests())
        assertTrue(shown<TorvaVexScreen>() != null)

        // Opened to all services, each category's title stands above its services.
        activity.findViewById<View>(R.id.torvaVexVerticalCategoryExpandableLayout).performClick()
        val category = activity.findViewById<android.widget.TextView>(R.id.torvaVexItemCategoryTitle)
        runUntil { category.isShown }
        StartSetup.assertReadable(activity.window.decorView)
        assertEquals(category.text.toString(), StartSetup.texts(category.parent as View).first())
    }

    @Test
    fun aDestinationThatNeedsNoPreviewReturnsToTheOriginScreenWhichGoesOnToThePreview() {
        val origin = homeOf("09124440003")
        val destination = LatLng(35.80, 51.50)
        // A destination picked first, not being edited: the ride request navigator asks for the origin.
        GlobalContext.get().get<RequestRideNavigator>().locationSelected(
            origin.findNavController(),
            RequestRideNavigator.RequestRideStep.Destination,
            RequestRideNavigationParams(null, emptyList(), waitingTime = 0, hasReturn = false),
            destination
        )
        runUntil { shown<OriginScreen>().let { it != null && it !== origin } }
        val originAgain = shown<OriginScreen>()!!
        assertEquals(R.id.new_origin_selection_view, originAgain.findNavController().currentDestination?.id)
        assertEquals(listOf(Coordinates(35.80, 51.50)), SelectOriginScreenArgs.fromBundle(originAgain.requireArguments()).params?.destinations)

        originAgain.requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        runUntil { shown<TorvaVexScreen>() != null }
        val request = originAgain.findNavController().currentBackStackEntry!!.arguments!!.getSerializable("param") as TorvaVexRequestData
        assertEquals(listOf(Coordinates(35.80, 51.50)), request.destinations)
    }

    @Test
    fun aSuggestedRideThatSkipsThePreviewShowsItsPriceAndIsRequestedWithItsToken() {
        val phoneNumber = "09124440004"
        val origin = homeOf(phoneNumber)
        // The server's priced offer of the ride (its token and its Classic price), as a suggestion carries it.
        val offer = previewAtServer(phoneNumber, Coordinates(35.70, 51.40), Coordinates(35.76, 51.45))
        val price = offer.getJSONArray("categories").getJSONObject(0).getJSONArray("services").getJSONObject(0)
            .getJSONArray("prices").getJSONObject(0).getLong("passengerShare")
        val suggestion = EvvoMex(
            origin = SmartPlace("Home", "Home street", "Home", Coordinates(35.70, 51.40)),
            destination = SmartPlace("Work", "Work street", "Work", Coordinates(35.76, 51.45)),
            price = Price(price, 0, 1),
            skipPreview = true,
            iconId = null,
            token = offer.getString("token"),
            serviceKey = "NORMAL"
        )
        // As the suggestions list does for a suggestion that skips the preview.
        origin.findNavController().navigate(HomeNavActions.actionDestinationToDirectRideRequest(suggestion.toSmartPreviewNto()))
        runUntil { shown<DirectRideRequestScreen>() != null }
        val screen = DirectRideRequestBottomsheetBinding.bind(shown<DirectRideRequestScreen>()!!.requireView()).directRideRequest
        assertEquals("Home", screen.directRideRequestPreviewOrigin.text.toString())
        assertEquals("Work", screen.directRideRequestPreviewDestination.text.toString())
        assertTrue(StartSetup.texts(activity).contains(screen.directRideRequestPreviewPrice.text.toString()))
        assertTrue(screen.directRideRequestPreviewPrice.text.isNotBlank())

        screen.directRideRequestButton.primaryButtonMaterialButton.performClick()
        runUntil { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
        // The ride the server made of the offer looks for a driver at the offer's price.
        val ride = activity.getNavController().currentBackStackEntry!!.arguments!!.getSerializable("ride") as Ride
        assertEquals("FINDING_DRIVER", StartSetup.backend.ride(ride.id.id).status)
        assertEquals(price, StartSetup.backend.trip(ride.id.id).passengerShare)
    }

    @Test
    fun aSurgedServicesCapsuleOpensItsPriceChangePageWhichReadsItsTitleFirst() {
        val classic = StartSetup.backend.previewServices.getValue("NORMAL")
        classic.surgeFactor = 1.5
        try {
            val preview = ridePreviewFrom(homeOf("09124440009"), LatLng(35.7250, 51.2756))
            runUntil { preview.surgeCardView.isShown }
            preview.surgeCardView.performClick()
            runUntil { shown<SurgePriceChangeScreen>() != null }
            StartSetup.settle(timeoutMillis = 500)
            val page = shown<SurgePriceChangeScreen>()!!.requireView()
            StartSetup.assertReadable(page.rootView)
            assertEquals("Classic prices are high now", StartSetup.texts(page).first())
        } finally {
            classic.surgeFactor = 1.0
        }
    }

    @Test
    fun theLineServiceAsksHowManyRideAndRequestsTheRideForThem() {
        StartSetup.backend.previewServices["LINE"] = StartSetup.backend.lineService
        try { lineServiceAsksHowManyRide() } finally { StartSetup.backend.previewServices.remove("LINE") }
    }

    private fun lineServiceAsksHowManyRide() {
        val preview = ridePreviewFrom(homeOf("09124440007"), LatLng(35.7250, 51.2756))
        // The line service, which asks how many ride, is taken.
        val services = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.torvaVexVerticalCategoryList)
        fun View.showing(text: String): View? = when {
            this is android.widget.TextView && this.text.toString() == text && isShown -> this
            this is android.view.ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).showing(text) }
            else -> null
        }
        runUntil { services.showing("Line") != null }
        StartSetup.settle(timeoutMillis = 500)
        fun View.row(text: String): View? = if (hasOnClickListeners() && showing(text) != null) this
            else (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).row(text) } }
        // A tap on the panel's header opens all services; a service's row tapped there closes the list, and the request
        // button then reads that service's request (the line service's asks to continue: how many ride comes next).
        fun openAllServices() {
            StartSetup.drag(activity.findViewById(R.id.torvaVexVerticalCategoryExpandableLayout), 0f, 0f)
            StartSetup.settle(timeoutMillis = 1_000) { activity.findViewById<View>(R.id.torvaVexVerticalCategoryBackButton).isShown }
        }
        fun requestReads(title: String) {
            runUntil { preview.rideRequestButton.primaryButtonMaterialButton.text == title }
            assertEquals(title, preview.rideRequestButton.primaryButtonMaterialButton.text.toString())
        }
        openAllServices()
        StartSetup.drag(services.row("Plus")!!, 0f, 0f)
        requestReads("Request Plus")
        // A drag up the list brings Line in above the request button, where a tap takes it.
        openAllServices()
        StartSetup.assertReadable(activity.window.decorView)
        StartSetup.drag(services, 0f, -1.5f * services.height)
        StartSetup.settle(timeoutMillis = 500)
        val line = services.row("Line")!!
        val seen = android.graphics.Rect().also { line.getGlobalVisibleRect(it) }
        val button = IntArray(2).also(preview.rideRequestButton::getLocationInWindow)[1]
        assertTrue("$seen", seen.height() == line.height && seen.bottom <= button)
        StartSetup.drag(line, 0f, 0f)
        requestReads(activity.getString(R.string.continue_request))
        preview.rideRequestButton.primaryButtonMaterialButton.performClick()
        runUntil { activity.findViewById<View>(R.id.passengerCountButtonPlus)?.isShown == true }
        StartSetup.settle(timeoutMillis = 500)
        StartSetup.assertReadable(activity.window.decorView)
        // The service takes three: the count goes up to it a press at a time, and back down to one.
        val plus = activity.findViewById<View>(R.id.passengerCountButtonPlus)
        val minus = activity.findViewById<View>(R.id.passengerCountButtonMinus)
        val count = activity.findViewById<android.widget.TextView>(R.id.passengerCountTextPersonCount)
        fun press(button: View) = button.performClick().also { StartSetup.settle(timeoutMillis = 500) }
        val counts = listOf(plus, plus, minus, minus).runningFold(count.text.toString()) { _, button -> press(button); count.text.toString() }
        assertEquals(listOf(1, 2, 3, 2, 1).map { it.toLocaleDigits() }, counts)
        assertFalse(minus.isEnabled)
        press(plus)
        press(plus)
        assertFalse(plus.isEnabled)
        preview.rideRequestButton.primaryButtonMaterialButton.performClick()
        runUntil { activity.getNavController().currentDestination?.id == R.id.brateNorScreen }
        val ride = activity.getNavController().currentBackStackEntry!!.arguments!!.getSerializable("ride") as Ride
        assertEquals(3, ride.numberOfPassengers)
        assertEquals("LINE", StartSetup.backend.ride(ride.id.id).serviceKey)
        // Back on the search leaves the app: the preview of the ride requested does not lie under it.
        runUntil { shown<BrateNorScreen>() != null }
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun afterTheAppComesBackThePreviewsMapPaddingFollowsItsSheet() {
        val preview = ridePreviewFrom(homeOf("09124440006"), LatLng(35.7250, 51.2756))
        var map: com.google.android.gms.maps.GoogleMap? = null
        shown<SupportMapFragment>()!!.getMapAsync { map = it }
        runUntil { map != null }
        // The camera's target stands at the middle of the map's part above the sheet, which the padding leaves.
        fun targetY() = map!!.projection.toScreenLocation(map!!.cameraPosition.target).y
        started.pause().resume()
        val before = targetY()
        preview.torvaVexBottomLayout.layoutParams = preview.torvaVexBottomLayout.layoutParams.apply { height = (372 * activity.resources.displayMetrics.density).toInt() }
        StartSetup.settle(timeoutMillis = 3_000) { targetY() != before }
        assertTrue("$before", targetY() != before)
    }

    @Test
    fun aPreviewThatCameWhileTheAppWasAwayIsNotCancelledWhenTheAppComesBack() {
        homeOf("09124440011").requireView().findViewById<View>(ResourceIds.selectOriginButton).performClick()
        runUntil { shown<SelectNewDestinationScreen>() != null }
        shown<SelectNewDestinationScreen>()!!.onResultProvided(Unit, DraneRelResult(LatLng(35.7250, 51.2756), accepted = true))
        started.pause() // the passenger leaves the app while the preview is on its way
        val preview = { activity.supportFragmentManager.fragments.flatMap { it.all() }.filterIsInstance<TorvaVexScreen>().lastOrNull() }
        runUntil { preview()?.torvaVexViewModel?.requestRideInfo != null }
        val cancels = { StartSetup.backend.calls().count { it == "DELETE v2.3/ride/cancelTorvaVex" } }
        val before = cancels()
        started.resume()
        StartSetup.awaitServer(timeoutMillis = 3_000) { cancels() > before }
        assertEquals(before, cancels())
    }

    @Test
    fun aDestinationEditedFromThePreviewsSettingsLeavesNoOldPreviewBehind() {
        val preview = ridePreviewFrom(homeOf("09124440007"), LatLng(35.7250, 51.2756))
        val nav = shown<TorvaVexScreen>()!!.findNavController()
        preview.root.findViewById<View>(R.id.widgetSettingOptionView).performClick()
        val rows = { activity.supportFragmentManager.fragments.flatMap { it.all() }.mapNotNull { it.view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.torvaVexSettingOptionRecycler) }.firstOrNull() }
        runUntil { (rows()?.childCount ?: 0) > 1 }
        // The sheet reads its title first, then the route's rows, the options and its button.
        StartSetup.assertReadable(rows()!!.rootView)
        assertEquals(activity.getString(R.string.torva_vex_setting_option_title), StartSetup.texts(rows()!!.parent as View).first())
        // Its second row is the destination: tapped, its edit opens.
        rows()!!.getChildAt(1).performClick()
        runUntil { nav.currentDestination?.id.let { it != R.id.ride_preview_setting_option && it != R.id.ride_preview_view } }
        assertTrue(runCatching { nav.getBackStackEntry(R.id.ride_preview_view) }.isFailure)
    }

    @Test
    fun thePreviewsDiscountOpensTheVoucherDialogWhichReadsItsTitleThenItsFieldThenItsButton() {
        val preview = ridePreviewFrom(homeOf("09124440010"), LatLng(35.7250, 51.2756))
        preview.root.findViewById<View>(R.id.widgetSettingDiscountView).performClick()
        runUntil { shown<taxi.tap30.passenger.feature.voucher.VoucherDialog>()?.view?.isLaidOut == true }
        val dialog = shown<taxi.tap30.passenger.feature.voucher.VoucherDialog>()!!
        StartSetup.assertReadable(dialog.requireDialog().window!!.decorView)
        val texts = StartSetup.texts(dialog.requireView())
        val order = listOf(R.string.voucher_dialog_handle_title, R.string.voucher_dialog_handle_description, R.string.voucher_dialog_code_edit_text,
            R.string.voucher_dialog_submit).map { texts.indexOf(activity.getString(it)) }
        assertTrue(texts.toString(), order.first() >= 0 && order == order.sorted())
    }

    /** A preview of the route at the stand-in server for this passenger, as the app asks for one. */
    private fun previewAtServer(phoneNumber: String, from: Coordinates, to: Coordinates): JSONObject {
        val body = """{"origin":{"latitude":${from.latitude},"longitude":${from.longitude}},
            "destinations":[{"latitude":${to.latitude},"longitude":${to.longitude}}],"waitingTime":0,"hasReturn":false}"""
        val request = Request.Builder().url(StartSetup.backend.baseUrl() + "v2.4/ride/preview")
            .header("x-authorization", StartSetup.backend.signIn(phoneNumber))
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JSONObject(it.body!!.string()).getJSONObject("data") }
    }
}
