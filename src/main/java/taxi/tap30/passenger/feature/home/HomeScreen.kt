package taxi.tap30.passenger.feature.home

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import announcement.home.AnnouncementViewModel
import app.remote.AppConfigService
import com.zalrerex.cartographer.MapFragment
import deeplink.DeepLinkManager
import app.favorite.args.FavoriteViewModel
import app.ride.RideRequestFlags
import app.navigation.FeatureToggleBase
import app.navigation.topBackgroundGradient
import app.map3.CameraUpdate
import app.passenger.AppNavigator
import app.passenger.BrateNorNavigator
import navigator.HomeNavigator
import navigator.NavigationTarget
import app.passenger.originDestinationId
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import origin.SelectOriginScreenArgs
import map.MapLabelManager
import obtelio.TorvaVexScreenArgs
import app.res.HintViewModel
import app.res.Layout
import app.res.NavGraphResources
import app.res.OriginSelectViewModel
import app.res.ResourceIds
import app.res.AppViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.ui.binding.HomeBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState

/**
 * # HomeScreen
 *
 * The landing screen of the passenger app: a full-screen map with a nested
 * [NavHostFragment] that hosts the ride request flow (origin selection, ride preview,
 * finding driver).
 *
 * Its responsibilities are:
 *
 * 1. **ViewModel wiring** — pulls the shared view models and injected navigators from Koin.
 * 2. **Map initialization** — sets up the map fragment, moves the camera to the initial
 *    location and hands the fragment to [HomeMapState] via [HomeMapState.attachTo].
 * 3. **Navigation setup** — inflates the `ride_request_nav_graph` on the nested nav host,
 *    handles deep links and implements [navigate].
 * 4. **Lifecycle coordination** — checks for a required restart on every [onResume].
 */
class HomeScreen : BaseFragment(), NavigationTarget {

    private val viewBinding: HomeBinding by viewBound(HomeBinding::bind)

    /** The layout resource ID for the home screen XML layout (`home_screen`). */
    override val layoutId: Int = Layout.home_screen

    override val applyTopMargin: Boolean = false

    // ── Shared ViewModels ──────────────────────────────────────────────────────────────────

    /** Shared map state that holds the map's current mode. */
    private val mapState by sharedViewModel<HomeMapState>()

    /**
     * Exposes [HomeViewModel.navigateToBrateNorLiveData], [HomeViewModel.needsRestart]
     * and the initial map location.
     */
    private val homeViewModel by sharedViewModel<HomeViewModel>()

    /** Reads the ride request redesign feature flag. */
    private val featureFlags by sharedViewModel<RideRequestFlags>()

    private val tripStatusStore by sharedViewModel<FavoriteViewModel>()

    // ── Koin injections ────────────────────────────────────────────────────────────────────

    /** Provides the map style applied when the map is set up. */
    private val mapPreferences: AppConfigService by inject()

    /** Exposes the home page and full-page announcement state. */
    private val homeMapController by sharedViewModel<AnnouncementViewModel>()

    /** Opens the finding-driver screen when [HomeViewModel.navigateToBrateNorLiveData] emits. */
    private val brateNorNavigator: BrateNorNavigator by inject()

    /** Opens the home page and the full-page announcement. */
    private val homeNavigator: HomeNavigator by inject()

    /** Provides the current deep link and marks deep links as handled. */
    private val deepLinkManager: DeepLinkManager by inject()

    /** Decides whether [navigate] is allowed to navigate. */
    private val rideAvailability by sharedViewModel<AppViewModel>()

    private val homeNavigationStore by sharedViewModel<OriginSelectViewModel>()

    /** Provides the default start destination of the ride request graph and its arguments. */
    private val startDestinations: FeatureToggleBase by inject()

    /** Created in onViewCreated for each view because it needs the context and the view lifecycle owner. */
    private lateinit var homePresenter: MapLabelManager

    private val rideHistoryStore by sharedViewModel<HintViewModel>()

    /** Restarts the app when [HomeViewModel.needsRestart] is true in [onResume]. */
    private val appRestarter: AppNavigator by inject()

    /**
     * Sets the start destination and arguments of the ride-request nav graph from a deep link.
     * When the deep link has an origin, the graph starts at the ride preview; otherwise it
     * starts at origin selection with the deep link's destinations.
     */
    private fun configureRideRequestGraph(
        graph: NavGraph,
        navController: NavController,
        deepLink: DeepLinkDefinition.RideLocationsSelected,
    ) {
        if (deepLink.origin == null) {
            // Only handleDeepLink comes here, once the view has set the graph: setting an equal
            // graph again is no change to Navigation and its arguments would never arrive, so
            // origin selection is opened afresh, in place of the graph's screens, with them.
            navController.navigate(
                originDestinationId(),
                SelectOriginScreenArgs(
                    params = OriginScreenParams(
                        origin = null,
                        destinations = deepLink.destinations.map {
                            Coordinates(it.latitude, it.longitude)
                        },
                        waitingTime = deepLink.waitingTime,
                        hasReturn = deepLink.hasReturn
                    )
                ).toBundle(),
                NavOptions.Builder().setPopUpTo(navController.graph.id, true).build()
            )
            return
        }
        graph.setStartDestination(ResourceIds.ride_preview_view)
        navController.setGraph(
            graph,
            TorvaVexScreenArgs(
                param = TorvaVexRequestData(
                    origin = deepLink.origin!!.toLocation(),
                    destinations = deepLink.destinations.map { it.toLocation() },
                    serviceKey = deepLink.serviceKeySelected?.let { TorvaVexServiceKey(it) },
                    waitingTime = deepLink.waitingTime,
                    hasReturn = deepLink.hasReturn
                )
            ).toBundle()
        )
    }

    /**
     * Handles the current deep link, if any.
     *
     * - [DeepLinkDefinition.RideLocationsSelected] — sets up the nav graph with its origin and
     *   destinations, unless the ride request redesign is enabled. It is only marked as handled
     *   when it has an origin.
     * - [DeepLinkDefinition.Destination], [DeepLinkDefinition.VelbeTix],
     *   [DeepLinkDefinition.Destination.PrebookRideDetail] — ignored here.
     * - [DeepLinkDefinition.Fallback], [DeepLinkDefinition.InboxDetail] — open the home page
     *   once it is loaded, while the link is pending; the home page marks it handled.
     */
    private fun handleDeepLink() {
        when (val deepLink = deepLinkManager.currentDeepLink()) {
            is DeepLinkDefinition.RideLocationsSelected -> {
                // With the redesign enabled, this screen leaves the link untouched and does not
                // mark it handled.
                if (featureFlags.isRideRequestRedesign()) {
                    return
                }
                val navHostFragment =
                    childFragmentManager.findFragmentById(ResourceIds.home_nav_host_fragment) as NavHostFragment
                val navController = navHostFragment.navController
                val graph = navController.navInflater.inflate(NavGraphResources.ride_request_nav_graph)
                configureRideRequestGraph(graph, navController, deepLink)
                // A link with no origin has only set up origin selection, so it is not marked
                // handled here. The deep link manager still holds it after this call.
                if (deepLink.origin != null) deepLinkManager.deepLinkHandled(deepLink)
            }
            is DeepLinkDefinition.Destination,
            is DeepLinkDefinition.VelbeTix,
            DeepLinkDefinition.Destination.PrebookRideDetail -> {
                // Not handled by this screen.
            }

            is DeepLinkDefinition.Fallback -> {
                // The home page opens only once its state reports loaded, not as soon as the deep
                // link is seen.
                homeMapController.observe(viewLifecycleOwner) { state ->
                    state.homePage.onLoad {
                        if (deepLinkManager.currentDeepLink() == deepLink) {
                            homeNavigator.openHomePage(requireActivity())
                        }
                    }
                }
            }
            is DeepLinkDefinition.InboxDetail -> {
                homeMapController.observe(viewLifecycleOwner) { state ->
                    state.homePage.onLoad {
                        if (deepLinkManager.currentDeepLink() == deepLink) {
                            homeNavigator.openHomePage(requireActivity())
                        }
                    }
                }
            }

            else -> Unit
        }
    }

    /**
     * Navigates the nested nav host to [navDirections], but only while
     * [AppViewModel.canRequestRide] allows it.
     */
    override fun navigate(navDirections: NavDirections) {
        // When a ride cannot be requested, the directions are dropped rather than queued, so
        // callers get no signal that nothing happened.
        if (!rideAvailability.canRequestRide()) return
        val navHostFragment =
            childFragmentManager.findFragmentById(ResourceIds.home_nav_host_fragment) as NavHostFragment
        navHostFragment.navController.navigate(navDirections)
    }

    /** Starts observing [mapState], [homeViewModel] and [tripStatusStore] with this fragment as owner. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // An empty observer owned by the fragment, not by viewLifecycleOwner, keeps these stores
        // subscribed from onCreate to onDestroy. They stay subscribed while the view is torn down
        // and rebuilt.
        mapState.observe(this) {}
        homeViewModel.observe(this) {}
        tripStatusStore.observe(this) {}
    }

    /** Detaches the map state from the map fragment. */
    override fun onDestroyView() {
        super.onDestroyView()
        // This pairs with attachTo in onViewCreated. Every new view attaches to a fresh map
        // fragment, so the old one must be released here.
        mapState.detach()
    }

    /**
     * Handles the current deep link and restarts the app if [HomeViewModel.needsRestart] says so.
     */
    override fun onResume() {
        super.onResume()
        handleDeepLink()

        // This runs after the deep link is handled, so a restart still happens even if a link was
        // just applied to the graph.
        if (homeViewModel.needsRestart()) {
            // The application context outlives this fragment and its activity, which a restart is
            // about to tear down.
            appRestarter.restartApp(requireContext().applicationContext)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ── Observers ──────────────────────────────────────────────────────────────────────
        // Navigate to finding driver screen if necessary
        homeViewModel.navigateToBrateNorLiveData.observe(viewLifecycleOwner) { state ->
            brateNorNavigator.openBrateNor(
                activity = requireActivity(),
                ride = state.first,
                requestCode = state.second
            )
        }
        homePresenter = MapLabelManager(
            requireContext(),
            viewLifecycleOwner,
            mapState,
            homeViewModel,
            homeNavigationStore
        )
        homePresenter.create()
        mapState.applyOnMap {}
        rideHistoryStore.observe(viewLifecycleOwner) {}

        // ── Top gradient background ────────────────────────────────────────────────────────
        viewBinding.requestTopPartBackground.background =
            topBackgroundGradient(requireContext())

        // ── Forward map touch state to the map state ───────────────────────────────────────
        viewBinding.mapTouchInterceptor.setOnTouchListener { isTouched ->
            mapState.mapTouchChanged(isTouched)
        }

        // ── Full-page announcement ─────────────────────────────────────────────────────────
        // Shown only while the map is in [HomeMapState.MapMode.SelectOrigin].
        homeMapController.observe(viewLifecycleOwner) { state ->
            if (state.shouldShowFullPageAnnouncement && mapState.currentState == HomeMapState.MapMode.SelectOrigin) {
                homeNavigator.openFullPage(requireActivity())
            }
        }

        // The empty observer keeps rideAvailability subscribed for the view's lifetime, which
        // navigate relies on through canRequestRide.
        rideAvailability.observe(viewLifecycleOwner) {}

        // ── Ride-request graph on the nested nav host ──────────────────────────────────────
        val navHostFragment =
            childFragmentManager.findFragmentById(ResourceIds.home_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        // The graph is inflated again for every view, because the nested nav host is recreated
        // together with the view.
        val graph = navController.navInflater.inflate(NavGraphResources.ride_request_nav_graph)
        // A ride request deep link with an origin and at least one destination starts the
        // graph at the ride preview.
        val rideRequestDeepLink = deepLinkManager.currentDeepLink()
        // This gate is stricter than the one in handleDeepLink, which also takes a
        // RideLocationsSelected link with no origin or with an empty destination list. Links that
        // fail it here get the default graph first, and handleDeepLink may then reconfigure the
        // graph from onResume.
        if (rideRequestDeepLink is DeepLinkDefinition.RideLocationsSelected
            && rideRequestDeepLink.origin != null
            && rideRequestDeepLink.destinations.isNotEmpty()
            && !featureFlags.isRideRequestRedesign()
        ) {
            configureRideRequestGraph(graph, navController, rideRequestDeepLink)
            deepLinkManager.deepLinkHandled(rideRequestDeepLink)
        } else {
            // A prebooked deep link starts at the prebooked finding-driver screen; otherwise
            // the default start destination is used.
            val isPrebooked = deepLinkManager.currentDeepLink() is DeepLinkDefinition.Destination.PrebookRideDetail
            // A prebooked deep link is marked as handled once it has been read here.
            if (isPrebooked) deepLinkManager.deepLinkHandled(DeepLinkDefinition.Destination.PrebookRideDetail)
            graph.setStartDestination(
                if (isPrebooked) ResourceIds.prebooked_finding_driver_view
                else startDestinations.startDestination()
            )
            // The bundle from startDestinations goes with the graph in both cases, including when
            // the start is the prebooked finding-driver screen.
            navController.setGraph(graph, startDestinations.startDestinationBundle())
        }

        // ── Map fragment ───────────────────────────────────────────────────────────────────
        val mapFragment = childFragmentManager.findFragmentById(ResourceIds.home_map) as MapFragment
        // Traffic starts off here. The mapConfig observer below is what turns it on once the map
        // is initialized.
        mapFragment.setupPassengerMap(requireContext(), mapPreferences.mapStyle, trafficEnabled = false)
        mapState.attachTo(mapFragment, viewLifecycleOwner)
        // Once the map is ready: publish readiness, then move the camera to the initial
        // location at zoom 15.
        mapFragment.onInitialized {
            // Readiness is published before the first camera move, so observers of the map status
            // can act before the camera reaches the initial location.
            mapState.setMapStatus(isOn = true)
            camera.move(
                CameraUpdate.newLatLngZoom(
                    homeViewModel.initialLocation,
                    15f,
                    0f
                )
            )
        }
        // Apply the traffic setting of every map config once the map is ready.
        mapState.mapConfig.observe(viewLifecycleOwner) { config ->
            mapFragment.onInitialized { isTrafficEnabled = config.isTrafficEnabled }
        }
    }
}
