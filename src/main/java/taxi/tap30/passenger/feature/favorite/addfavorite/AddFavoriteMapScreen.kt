/*
 * Lets the user choose a point on a map and save it as a favorite place, with the picking UI drawn
 * by a Compose screen inside this fragment. Map moves go to LocationMapViewModel, whose placeData
 * feeds the address shown. Submits go through the shared FavoriteViewModel. Its
 * addFavoriteSingleLive and confirmationOnFavorite streams drive the toast, the result and the
 * navigation. Search results come back through onResultProvided and move selectedLatLng. How the
 * screen closes depends on the isFromList argument.
 */
package taxi.tap30.passenger.feature.favorite.addfavorite

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.compose.runtime.livedata.observeAsState
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.favorite.args.AddFavoriteMapScreenArgs
import app.favorite.args.FavoriteNavActions
import app.favorite.args.FavoriteViewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import location.mapmove.LocationMapViewModel
import app.map.LocationCache
import app.map5.StatusBarStyler
import app.resources2.ColorResources
import app.resources2.addCustomFavoriteEvent
import app.resources2.addHomeFavoriteEvent
import app.resources2.addWorkFavoriteEvent
import app.resources2.dismissCreateFavoriteBottomSheetDialogEvent
import app.resources2.LayoutResources
import app.resources2.ResourceIds
import app.resources2.StringResources
import app.ui.spacing.PassengerTheme
import analytics.log
import com.zalrerex.cartographer.CameraPosition
import com.zalrerex.cartographer.LatLng
import favorite.map.SelectFavoriteOnMapScreen
import origin.RideNavActions
import kotlinx.coroutines.flow.MutableSharedFlow
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.ConfirmChangeFavoriteType
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import favorite.viewbinding.ScreenSelectFavoriteOnMapBinding

class AddFavoriteMapScreen : BaseFragment() {

    private val mapArgs by navArgs<AddFavoriteMapScreenArgs>()

    private val viewBinding: ScreenSelectFavoriteOnMapBinding by viewBound(ScreenSelectFavoriteOnMapBinding::bind)

    override val layoutId: Int
        get() = LayoutResources.screen_select_favorite_on_map

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Always consumes the back press, because closeScreen already pops the back stack or finishes
     * the activity.
     */
    override fun onBackPressed(): Boolean {
        closeScreen()
        return true
    }

    private val locationCache: LocationCache by inject()

    private val mapViewModel: LocationMapViewModel by viewModel()
    private var cameraPositionFlow = MutableSharedFlow<CameraPosition>()
    /**
     * Obtained through Koin's sharedViewModel, so it lives in the host activity's scope rather
     * than this fragment's.
     */
    private val sharedViewModel: FavoriteViewModel by sharedViewModel()

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            0 -> {
                if (grantResults.isNotEmpty()) {
                    grantResults[0]
                }
            }
        }
    }

    /**
     * Lazy, so the location cache is read only on first access, by the Compose content or by a
     * search result. It starts at the last stored location and is replaced by each non-null search
     * result, which the Compose screen then receives as its initial location.
     */
    private val selectedLatLng: MutableLiveData<LatLng> by lazy {
        MutableLiveData(locationCache.lastLocationFromSharedPref().toLatLng())
    }

    /**
     * FavoriteAddedResult pops up to and including favorite_map_screen. A GetSearchResponse with a
     * null result is not handled here and falls through to super, as does any other request.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when {
            request == FavoriteAddedResult -> {
                findNavController().popBackStack(ResourceIds.favorite_map_screen, true)
                return true
            }
            request is GetSearchRequest && result is GetSearchResponse -> {
                result.result?.let {
                    selectedLatLng.value = it.location.toLatLng()
                    return true
                }
            }
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the status bar styling is set again whenever this screen
        // returns to the foreground, for example after the search screen.
        StatusBarStyler.zero(activity).darkStatusBarTint().translucent(true).statusBarColor(ColorResources.white).dawn()
    }

    private var lastCenter: LatLng? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mapViewModel.observe(viewLifecycleOwner) {}

        sharedViewModel.observe(viewLifecycleOwner) {}

        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again each time the view is created.
        observeEvents()

        viewBinding.favoriteMapComposeView.setContent {
            PassengerTheme {
                // locationResource reads the same live data that observeEvents handles. The voice
                // and search callbacks differ only in the isCurrentLocation flag they pass, false
                // and true.
                SelectFavoriteOnMapScreen(
                    location = null,
                    locationResource = sharedViewModel.addFavoriteSingleLive.observeAsState().value,
                    initialLocationLiveData = selectedLatLng.observeAsState().value!!,
                    addressLiveData = mapViewModel.placeData.observeAsState().value!!,
                    onVoiceClicked = {
                        openSearch(Coordinates(it.latitude, it.longitude), false)
                    },
                    onSearchClicked = {
                        openSearch(Coordinates(it.latitude, it.longitude), true)
                    },
                    onMapMoved = { location ->
                        lastCenter = location
                        mapViewModel.mapMoved(location)
                    },
                    onSubmitClicked = { position, favoriteType, title, placeInfo, _ ->
                        val icon = when (favoriteType) {
                            // The chosen place type becomes the icon, and addFavorite2 also uses
                            // that icon to pick its analytics event.
                            FavoritePlaceType.Home -> SmartLocationIcon.HOME
                            FavoritePlaceType.Work -> SmartLocationIcon.WORK
                            FavoritePlaceType.Other -> SmartLocationIcon.STAR
                        }

                        addFavorite2(position, title, placeInfo, icon)
                    },
                    onBackPressed = { closeScreen() },
                    shownErrors = { sharedViewModel.onAddStarted() }
                )
            }
        }
    }

    private fun observeEvents() {
        sharedViewModel.addFavoriteSingleLive.observe(viewLifecycleOwner) { event ->
            event?.let {
                // Loading is ignored. Success shows a toast, sets FavoriteAddedResult as both
                // request and result, then closes. Failure shows a toast only when its title is
                // non-null.
                when (val result = it) {
                    is Loading -> Unit
                    is Success -> {
                        Toast.makeText(context, getString(StringResources.message_favorite_added_successfully_title), Toast.LENGTH_SHORT).show()
                        setResult(FavoriteAddedResult, FavoriteAddedResult)
                        closeScreen()
                    }
                    is Failure -> result.title?.let { title -> Toast.makeText(context, title, Toast.LENGTH_SHORT).show() }
                    else -> Unit
                }
            }
        }

        sharedViewModel.confirmationOnFavorite.observe(viewLifecycleOwner) { event ->
            event?.let {
                // Hides the keyboard before navigating to the change-favorite flow for the emitted
                // SmartLocation.
                hideKeyboard()
                openChangeFavorite(it)
            }
        }
    }

    /**
     * Both branches log the same dismiss event. When isFromList is true, only this destination is
     * popped; otherwise the whole host activity is finished.
     */
    private fun closeScreen() {
        if (mapArgs.isFromList) {
            findNavController().popBackStack()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        } else {
            requireActivity().finish()
            log(dismissCreateFavoriteBottomSheetDialogEvent)
        }
    }

    private fun openChangeFavorite(smartLocation: SmartLocation) {
        // Passes only the location's id and title, together with the fixed FavoriteTypeTwo
        // confirmation type.
        findNavController().navigate(RideNavActions.actionChangeFavorite(smartLocation.id, smartLocation.title, ConfirmChangeFavoriteType.FavoriteTypeTwo))
    }

    private fun openSearch(currentLocation: Coordinates, isCurrentLocation: Boolean) {
        // Uses the Favorite search source. The chosen place returns as a GetSearchResponse in
        // onResultProvided.
        val action = FavoriteNavActions.actionHomeToSearchFullScreen(currentLocation, null, SearchFullScreenSource.Favorite, isCurrentLocation)
        findNavController().navigate(action)
    }

    private fun addFavorite2(position: LatLng, title: String, placeInfo: String, icon: SmartLocationIcon) {

        // HOME and WORK log their own events. STAR and any other icon log the custom-favorite
        // event.
        when (icon) {
            SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
            SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
            else -> log(addCustomFavoriteEvent)
        }

        // The saved type comes from the navigation arguments, while the user's choice travels only
        // as icon.id. The outcome arrives later on addFavoriteSingleLive.
        sharedViewModel.addFavorite(position, title, placeInfo, mapArgs.smartLocationType, icon.id)
    }
}
