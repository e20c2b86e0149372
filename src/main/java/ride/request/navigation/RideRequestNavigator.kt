/*
 * Routes the ride-request flow between the destination, origin, search and TorvaVex steps with a
 * NavController, and builds updated RequestRideNavigationParams along the way. screenCreated and
 * screenResumed report a location that is already known through onLocationSelected, taking it from
 * the params or from the current RideLocationsSelected deep link. locationSelected then chooses
 * the next screen from the current step and the editing and adding flags. Params are never changed
 * in place; each step makes a new value with copy. The deep link manager is the shared state: it
 * is read on many calls and is marked handled only after an origin is chosen and its values have
 * gone into the TorvaVex navigation.
 */
package ride.request.navigation

import androidx.navigation.NavController
import app.navigation.HomeNavActions
import app.remote.AppConfigService
import app.res.R
import app.ride.navigation.RideNavGraphDirections
import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkManager
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.RequestRideNavigator.RequestRideStep
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition

/**
 * The class holds no state of its own, so each decision depends only on the params passed in and
 * on what the deep link manager currently returns.
 */
class RideRequestNavigator(
    private val deepLinkDataStore: DeepLinkManager,
    private val appRepository: AppConfigService
) : RequestRideNavigator {
    /**
     * When editing, every destination equal to params.selectedCoordinates is swapped for the new
     * point and the order is kept; otherwise the point is appended. Example: [A, B] with B
     * selected becomes [A, P] when editing and [A, B, P] when not; if nothing matches while
     * editing, the list stays unchanged.
     */
    fun replaceSelectedDestination(
        params: RequestRideNavigationParams,
        lng: LatLng
    ): RequestRideNavigationParams {
        return if (params.isEditingDestination) {
            val newDestinations = params.destinations.map {
                if (it == params.selectedCoordinates) {
                    lng.toLocation()
                } else {
                    it
                }
            }
            params.copy(destinations = newDestinations)
        } else {
            params.copy(destinations = params.destinations + lng.toLocation())
        }
    }

    fun withOriginLocation(
        params: RequestRideNavigationParams,
        lng: LatLng
    ): RequestRideNavigationParams {
        return params.copy(origin = lng.toLocation())
    }

    /**
     * Returns null when there is no current deep link or when it is not a RideLocationsSelected
     * link.
     */
    fun getDeepLinkDestinations(): List<LatLng>? {
        val selected = deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
        return selected?.destinations
    }

    fun getDeepLinkOrigin(): LatLng? {
        val selected = deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected
        return selected?.origin
    }

    /**
     * This navigation passes no params, so a location that was just chosen is not carried to the
     * confirm screen by this call.
     */
    fun navigateToConfirmDestination(navController: NavController) {
        navController.navigate(RideNavGraphDirections.actionToConfirmDestination())
    }

    fun navigateToDestinationScreen(
        navController: NavController,
        params: RequestRideNavigationParams
    ) {
        navController.navigate(RideNavGraphDirections.actionOpenDestinationScreen(params))
    }

    fun navigateDestinationToOrigin(
        navController: NavController,
        params: RequestRideNavigationParams
    ) {
        navController.navigate(HomeNavActions.actionDestinationToOrigin(params))
    }

    /**
     * Called when a screen is created. Reports a location that is already known,
     * either from the params or from a deep link, through [onLocationSelected].
     */
    override fun screenCreated(
        navController: NavController,
        currentScreen: RequestRideStep,
        params: RequestRideNavigationParams?,
        onLocationSelected: (LatLng) -> Unit
    ) {
        // A null params skips reporting for every step.
        if (params == null) {
            return
        }
        when (currentScreen) {
            RequestRideStep.Destination -> {
                // A destination already in params takes precedence over the deep link, and only
                // the first entry of either list is used.
                val deepLinkDestination =
                    params.destinations.firstOrNull()?.toLatLng() ?: getDeepLinkDestinations()?.firstOrNull()

                // Editing or adding a destination suppresses the report, so onLocationSelected
                // does not choose a location for the user.
                if (deepLinkDestination != null && !params.isEditingDestination && !params.isAddingDestination) {
                    onLocationSelected(deepLinkDestination)
                }
            }

            RequestRideStep.Origin -> {
                val origin = params.origin?.toLatLng() ?: getDeepLinkOrigin()

                if (origin != null && !params.isEditingOrigin) {
                    onLocationSelected(origin)
                }
            }

            RequestRideStep.Search,
            RequestRideStep.TorvaVex -> Unit

        }
    }

    /**
     * Called when a screen is resumed.
     * This can be used to update the selected location based on deep links.
     */
    override fun screenResumed(
        navController: NavController,
        currentScreen: RequestRideStep,
        params: RequestRideNavigationParams?,
        onLocationSelected: (LatLng) -> Unit
    ) {

        if (params == null) {
            return
        }

        when (currentScreen) {
            RequestRideStep.Destination -> {
                // Unlike screenCreated, this only consults the deep link, so a resume reports a
                // deep-link destination that is still current but never one that is already in
                // params.
                val deepLinkDestination = getDeepLinkDestinations()?.firstOrNull()

                if (deepLinkDestination != null && !params.isEditingDestination && !params.isAddingDestination) {
                    onLocationSelected(deepLinkDestination)
                }
            }

            RequestRideStep.Origin -> {
                val origin = getDeepLinkOrigin()

                if (origin != null && !params.isEditingOrigin) {
                    onLocationSelected(origin)
                }
            }

            RequestRideStep.Search,
            RequestRideStep.TorvaVex -> Unit
        }
    }

    /**
     * Pops the back stack, which will navigate back to the previous screen.
     */
    override fun backPressed(
        navController: NavController,
        currentScreen: RequestRideStep,
        params: RequestRideNavigationParams
    ): Boolean {
        // Returns true only if an entry was popped, which lets the caller handle the back press
        // itself otherwise.
        return navController.popBackStack()
    }

    /**
     * Called when a location is selected on a map-based screen.
     * This will update the `params` with the selected location and navigate to the next screen,
     * which could be another edit screen or the ride preview screen.
     */
    override fun locationSelected(
        navController: NavController,
        currentScreen: RequestRideStep,
        params: RequestRideNavigationParams?,
        location: LatLng
    ) {
        if (params == null) {
            return
        }

        // True in any edit or add mode; it is used only on the destination branch, to decide
        // whether the edit screen is popped first.
        val isEditing =
            params.isAddingDestination || params.isEditingDestination || params.isEditingOrigin

        when (currentScreen) {
            RequestRideStep.Destination -> {
                // Example: editing with both origin and destination set goes to TorvaVex, and
                // adding always goes there. A first destination with no origin falls through to
                // the confirm screen or the origin screen.
                val shouldNavigateToPreview =
                    (params.hasDestination() && params.hasOrigin() && params.isEditingDestination) ||
                            params.isAddingDestination

                val newParams = replaceSelectedDestination(params, location)

                if (shouldNavigateToPreview) {
                    // If we are coming from an edit screen, we should pop it off the back stack
                    if (isEditing) {
                        // The inclusive pop also removes the pre-ride destination screen, so going
                        // back from TorvaVex does not return to it.
                        navController.popBackStack(R.id.select_destination_pre_ride_view, true)
                    }

                    navigateToTorvaVex(navController, newParams)
                } else {
                    // The flag is checked on the old params, and only the origin route receives
                    // newParams.
                    if (params.doesDestinationNeedConfirm) {
                        navigateToConfirmDestination(navController)
                    } else {
                        navigateDestinationToOrigin(
                            navController,
                            newParams
                        )
                    }
                }
            }

            RequestRideStep.Origin -> {
                // Pops the pre-ride origin screen inclusively before moving on, the same as the
                // destination edit path does.
                if (params.isEditingOrigin) {
                    navController.popBackStack(R.id.select_origin_pre_ride_view, true)
                }

                // The deep link is read before navigating so that its service key, waiting time
                // and return flag reach navigateToTorvaVex; it is marked handled only afterwards.
                val selectedDeepLink = deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected

                navigateToTorvaVex(
                    navController,
                    withOriginLocation(params, location),
                    selectedDeepLink,
                )

                // Skipped when no RideLocationsSelected deep link was current.
                selectedDeepLink?.let {
                    deepLinkDataStore.deepLinkHandled(it)
                }
            }

            RequestRideStep.Search -> {
                // We might navigate to the preview screen directly from the search screen
                if (params.hasDestination()) {
                    // Without a destination the selection is ignored; with one, the chosen point
                    // becomes the origin.
                    navigateToTorvaVex(navController, withOriginLocation(params, location))
                }
            }

            RequestRideStep.TorvaVex -> {
                // We don't handle location selection on the preview screen
            }
        }
    }

    /**
     * Deep-link values override params where they are present. Callers other than the origin
     * branch pass no deep link, so the params values are used as they are.
     */
    fun navigateToTorvaVex(
        navController: NavController,
        params: RequestRideNavigationParams,
        deepLink: DeepLinkDefinition.RideLocationsSelected? = null
    ) {
        val serviceKey = deepLink?.serviceKey ?: params.serviceKey

        // A deep-link waiting time counts only if it is positive. A value of 5 from the deep link
        // is used, while 0 or a missing deep link falls back to params.waitingTime.
        val waitingTime = if (deepLink?.waitingTime ?: 0 > 0) {
            deepLink?.waitingTime ?: 0
        } else {
            params.waitingTime
        }

        // Either source can turn on the return trip, and neither can turn it off once the other
        // has set it.
        val hasReturn = deepLink?.hasReturn ?: false || params.hasReturn

        // The third and fourth fields are cleared when heading to the ride preview
        val paramsWithDeepLink = params.copy(
            params.origin,
            params.destinations,
            null,
            null,
            serviceKey = serviceKey,
            waitingTime = waitingTime,
            hasReturn = hasReturn
        )

        // toTorvaVexRequestData needs a non-null origin, so every route into this call has to have
        // set one first.
        navController.navigate(
            RideNavGraphDirections.actionToTorvaVexPopToOrigin(paramsWithDeepLink.toTorvaVexRequestData())
        )
    }

    override fun goToEditDestination(
        navController: NavController,
        requestRideNavigationParams: RequestRideNavigationParams
    ) {
        navigateToDestinationScreen(navController, requestRideNavigationParams)
    }

    override fun goToEditOrigin(
        navController: NavController,
        requestRideNavigationParams: RequestRideNavigationParams
    ) {
        // Performs the same navigation as navigateDestinationToOrigin.
        navController.navigate(HomeNavActions.actionDestinationToOrigin(requestRideNavigationParams))
    }

    /**
     * origin!! throws a NullPointerException when params.origin is null; the other fields are
     * copied unchanged.
     */
    fun RequestRideNavigationParams.toTorvaVexRequestData(): TorvaVexRequestData {
        return TorvaVexRequestData(
            origin = origin!!,
            destinations = destinations,
            serviceKey = serviceKey,
            waitingTime = waitingTime,
            hasReturn = hasReturn
        )
    }
}
