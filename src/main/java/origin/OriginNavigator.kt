/*
 * Sends the outcomes of the origin-selection screen through the NavController. A back press or a
 * chosen origin leads either to destination selection or to the ride-request view, which is built
 * from TorvaVexRequestData. Destinations are taken from the screen params first, then from a
 * ride-locations deep link, then from an explicit argument. The editing paths pop the current
 * screen before navigating, so the next screen replaces it.
 */
package origin

import com.zalrerex.cartographer.LatLng
import deeplink.DeepLinkManager
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginPoiNto
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.home.HomeViewModel
import androidx.navigation.NavController
import app.features.FeatureFlags
import app.res.toCoordinateNto
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.toLocation

class OriginNavigator(
    private val navController: NavController,
    private val deepLinkDataStore: DeepLinkManager
) {

    /**
     * Returns true when it navigated onward and null otherwise. Only an edit whose params have an
     * origin and a non-empty destination list pops the screen and reopens the ride-request view
     * with the old params and a null service key. Every other case only pops.
     */
    fun newOnBackPressed(args: SelectOriginScreenArgs) = when {
        args.params?.origin != null && args.params?.destinations?.isNotEmpty() == true && args.isEdit -> {
            navController.popBackStack()
            navController.navigate(
                RideNavActions.actionToTorvaVexView(
                    TorvaVexRequestData(
                        args.params!!.origin!!,
                        args.params!!.destinations,
                        null,
                        args.params!!.waitingTime,
                        args.params!!.hasReturn
                    )
                )
            )
            true
        }
        else -> {
            navController.popBackStack()
            null
        }
    }


    fun newOriginSelected(
        args: SelectOriginScreenArgs,
        item: PoiItem.CircledPoiItem?,
        location: LatLng,
        destination: LatLng? = null
    ) {
        // Here edit means only that the params carry an origin; args.isEdit is not read. If params
        // are missing, the waiting time defaults to 0 and hasReturn to false.
        val edit = args.params?.origin != null
        val hasDestinations = args.params?.destinations?.isNotEmpty() == true
        val waitingTime = args.params?.waitingTime ?: 0
        val hasReturn = args.params?.hasReturn ?: false

        // find destination from various places
        val deeplinkDestinations = (deepLinkDataStore.currentDeepLink() as? DeepLinkDefinition.RideLocationsSelected)?.destinations
            ?: if (destination != null) listOf(destination) else null
        // Non-empty destinations from the params take precedence over deep-link or argument destinations;
        // with none of these the list is empty.
        val destinations = args.params?.destinations?.takeIf { it.isNotEmpty() }
            ?: (deeplinkDestinations?.map { it.toLatLng() } ?: emptyList())

        // Popping first makes the screen opened next take the place of this one.
        if (edit) navController.popBackStack()

        // Destination selection is shown only when the params have no destinations and no
        // deep-link or argument destinations exist. For example, an empty params list with
        // destination = null and no deep link comes here. A non-null destination argument, or a
        // deep link even with an empty list, goes to the ride-request view instead.
        if (!hasDestinations && deeplinkDestinations == null) {
            navController.navigate(
                if (FeatureFlags.newOrigin.enabled) {

                    RideNavActions.actionGlobalNewDestinationSelectionView(
                        null,
                        item?.id,
                        item?.let {
                            // A tapped POI, if there is one, is passed on as the origin, with its
                            // title, id and coordinates.
                            OriginPoiNto(
                                it.additionalInfo.title,
                                it.id,
                                it.location.toCoordinateNto()
                            )
                        },
                        DestinationScreenParams(
                            location.toLatLng(),
                            destinations,
                            waitingTime = waitingTime,
                            hasReturn = hasReturn
                        )
                    )
                } else {
                    RideNavActions.actionGlobalDestinationSelectionView(
                        null,
                        item?.id,
                        item?.let {
                            OriginPoiNto(
                                it.additionalInfo.title,
                                it.id,
                                it.location.toCoordinateNto()
                            )
                        },
                        DestinationScreenParams(
                            location.toLatLng(),
                            destinations,
                            waitingTime = waitingTime,
                            hasReturn = hasReturn
                        )
                    )
                }
            )

        } else {
            // The ride-request view gets the chosen location as origin, the resolved destinations
            // (possibly empty) and no service key.
            navController.navigate(
                RideNavActions.actionToTorvaVexView(
                    TorvaVexRequestData(
                        location.toLatLng(),
                        destinations,
                        null,
                        waitingTime,
                        hasReturn
                    )
                )
            )
        }
    }


    /**
     * Goes straight to the ride-request view without popping this screen. It converts each
     * coordinate to a location and wraps serviceKey only when it is non-null.
     */
    fun originDestinationSelected(
        origin: LatLng,
        destinations: List<LatLng>,
        serviceKey: String?,
        waitingTime: Int,
        hasReturn: Boolean,
        currentState: HomeViewModel.HomeState
    ) {
        navController.navigate(
            RideNavActions.actionToTorvaVexView(
                TorvaVexRequestData(
                    origin.toLocation(),
                    destinations.map { it.toLocation() },
                    serviceKey?.let(::TorvaVexServiceKey),
                    waitingTime,
                    hasReturn
                )
            )
        )
    }
}
