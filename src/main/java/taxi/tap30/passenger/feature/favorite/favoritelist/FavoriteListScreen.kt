/*
 * Hosts a Compose navigation graph for saved favorite places: a list, add and edit map screens,
 * and bottom sheets for confirming a duplicate or a removal. The list reads state from an
 * activity-shared FavoriteViewModel. The add and edit screens both go through
 * FavoriteListScaffold, which combines the current search location and LocationMapViewModel's
 * place data into SelectFavoriteOnMapScreen. Values passed between destinations live in variables
 * captured by the nav host lambdas and must be set before navigating. Search results come back
 * through onResultProvided into searchRequestedLocation, which the map screens observe.
 */
package taxi.tap30.passenger.feature.favorite.favoritelist

import app.favorite.add.AddFavoriteViewModel
import app.favorite.add.DuplicateFavoriteScreen
import analytics.log
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavType
import androidx.navigation.fragment.findNavController
import androidx.navigation.navArgument
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import com.zalrerex.cartographer.LatLng
import editfavorite.EditFavoriteViewModel
import app.favorite2.FavoriteItem.RegularFavorite
import app.favorite.ui.FavoriteListScreenCompose
import favoritenavigation.FavoriteScreens
import app.favorite.args.FavoriteNavActions
import app.favorite.args.FavoriteViewModel
import location.mapmove.LocationMapViewModel
import app.navigation.compose.LocalNavigation
import navigationhost.WithNavigation
import org.koin.android.ext.android.inject
import org.koin.androidx.compose.getViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import favorite.delete.FavoriteRemoveDialog
import removefavorite.RemoveFavoriteViewModel
import resource.Resource.Idle
import resource.Resource
import resource.Resource.Success
import app.callback.ResultListener
import app.ride.RideRequestFlags
import favorite.map.SelectFavoriteOnMapScreen
import sharedlocation.JunkSharedViewModel
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import taxi.tap30.SmartLocation
import taxi.tap30.SmartLocationIcon
import taxi.tap30.SmartLocationType
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FavoriteAddedResult
import taxi.tap30.passenger.FavoriteResultNto
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.entity.toLocation
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.favorite.R
import app.resources2.addCustomFavoriteEvent
import app.resources2.addHomeFavoriteEvent
import app.resources2.addWorkFavoriteEvent
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType
import favorite.viewbinding.FragmentFavoriteListBinding
import app.ui.spacing.PassengerTheme

class FavoriteListScreen : BaseFragment() {
    /**
     * Koin's sharedViewModel scopes this to the host activity, so other fragments of that activity
     * see the same favorites state.
     */
    val viewModel: FavoriteViewModel by sharedViewModel()
    /**
     * Scoped to this fragment; the add and edit screens feed it the map's idle position through
     * mapMoved and read its placeData as the suggested location.
     */
    val junkViewModel: LocationMapViewModel by viewModel()
    val junkSharedViewModel: JunkSharedViewModel by inject()
    val rideRequestFlags: RideRequestFlags by sharedViewModel()
    /**
     * Lazy, so the shared-preferences read happens on first use during composition or in
     * onResultProvided, not at construction. It starts with a value, which the non-null read in
     * FavoriteListScaffold depends on.
     */
    val searchRequestedLocation by lazy {
        MutableLiveData(junkSharedViewModel.lastLocationFromSharedPref().toLatLng())
    }

    val viewBinding: FragmentFavoriteListBinding by viewBound(FragmentFavoriteListBinding::bind)
    override val layoutId: Int = R.layout.fragment_favorite_list

    /**
     * Holds the last idle map position reported by the add or edit screen.
     */
    var noFreePlaces: LatLng? = null

    @Composable
    fun FavoriteListScaffold(
            smartLocation: SmartLocation?,
            favoriteFlow: Resource<SmartLocation>,
            onFavoriteFlowHandled: () -> Unit,
            onEditSearchClicked: (LatLng) -> Unit,
            onSearchClicked: (LatLng) -> Unit,
            onAddCancel: () -> Unit,
            onMapIdle: (LatLng) -> Unit,
            onErrorsCleared: () -> Unit,
            favoriteFlowAdd: (location: LatLng, favoritePlaceType: FavoritePlaceType, title: String,
                    address: String, updateLocation: UpdateSmartLocation?) -> Unit
    ) {
        // Keyed on the resource object, so the handler runs once for each new favoriteFlow value,
        // not on every recomposition. The callers pass a popBackStack here, so a Success closes
        // the add or edit screen.
        LaunchedEffect(key1 = favoriteFlow) {
            if (favoriteFlow is Success) {
                onFavoriteFlowHandled()
            }
        }

        // observeAsState starts from the LiveData's current value, which is never null because the
        // LiveData was created with one, so this !! holds.
        val suggestedLatLng = searchRequestedLocation.observeAsState().value!!
        // Until placeData emits anything the map screen gets Idle instead of null.
        val suggestedLocation: Resource<SmartLocation> = junkViewModel.placeData.observeAsState().value
                ?: Idle

        SelectFavoriteOnMapScreen(
                smartLocation,
                favoriteFlow,
                suggestedLatLng, suggestedLocation,
                onEditSearchClicked, onSearchClicked, onMapIdle,
                favoriteFlowAdd, onAddCancel, onErrorsCleared
        )
    }

    /**
     * Only acts when the ride request redesign flag is off; with it on, tapping a favorite does
     * nothing here. apply returns the activity, or null, into run. So with no activity nothing is
     * set or finished. Otherwise the chosen location goes into the activity result, the activity
     * finishes, and a ResultListener activity also gets the same FavoriteResultNto.
     */
    fun SelectRegularFavorite(it: RegularFavorite) {
        if (!rideRequestFlags.isRideRequestRedesign()) {
            activity?.apply {
                val intent = Intent().apply {
                    putExtra("selectedLocation", FavoriteResultNto(location = it.location.toLocation()))
                }
                setResult(2049, intent)
            }.run {
                this?.finish()
                (this as? ResultListener)?.onResultProvided(Unit, FavoriteResultNto(location = it.location.toLocation()))
            }
        }
    }

    @OptIn(ExperimentalAnimationApi::class, ExperimentalMaterialNavigationApi::class)
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Subscribes with an empty callback; the map screens read placeData through LiveData
        // rather than through this callback.
        junkViewModel.subscribeOnView { }
        // Runs before setContent, so the view model is told of the screen before the list first
        // reads its state.
        viewModel.favoriteScreenCreated()

        viewBinding.composeView.setContent {
            PassengerTheme {
                Column(
                        modifier = Modifier
                                .fillMaxSize()
                                .composed {
                                    // composed is needed because rememberInsetsPaddingValues is
                                    // composable; only the top edge is padded, by the status bar
                                    // height.
                                    padding(
                                            rememberInsetsPaddingValues(
                                                    insets = LocalWindowInsets.current.statusBars,
                                                    applyTop = true
                                            )
                                    )
                                }
                ) {
                    Box(modifier = Modifier.fillMaxSize()) {
                        WithNavigation { navHostController ->
                            // Answer from the duplicate-favorite sheet, handed over to the add screen
                            var duplicateConfirmation by remember { mutableStateOf<Boolean?>(null) }
                            // The graph starts at the list route; every other destination is
                            // reached from it.
                            TapsiAnimatedNavHost(LocalNavigation.current, FavoriteScreens.FavoriteList.routeName()) {
                                // Plain variables, not Compose state. The list and add callbacks
                                // assign them just before navigating, and the destination lambdas
                                // read them with !!, so opening those routes any other way would
                                // throw.
                                var removingFavorite: RegularFavorite? = null
                                var duplicateLocation: SmartLocation? = null
                                var editingFavorite: RegularFavorite? = null

                                composable(FavoriteScreens.FavoriteList.routeName()) {
                                    // The !! requires stateLiveData to already hold a value when
                                    // this destination first composes.
                                    FavoriteListScreenCompose(
                                            viewModel.stateLiveData().observeAsState().value!!,
                                            { SelectRegularFavorite(it) },
                                            {
                                                // The remove route carries only the id, so the full
                                                // favorite is kept here for the dialog to show.
                                                removingFavorite = it
                                                navHostController.navigate(
                                                        FavoriteScreens.RemoveFavorite(it.smartLocation)
                                                                .navigate(it.smartLocation.id)
                                                )
                                            },
                                            {
                                                // The edit destination reads this back with !!, so
                                                // it has to be set before navigate.
                                                editingFavorite = it
                                                navHostController.navigate(
                                                        FavoriteScreens.EditFavorite(it.smartLocation).navigate()
                                                )
                                            },
                                            { navHostController.navigate(FavoriteScreens.AddFavorite.routeName()) },
                                            { pressBackOnActivity() }
                                    )
                                }

                                composable(FavoriteScreens.AddFavorite.routeName()) {
                                    val addFavoriteViewModel = getViewModel<AddFavoriteViewModel>()
                                    val state = addFavoriteViewModel.state().value
                                    // Re-run only when needsDuplicateConfirmation changes. When it
                                    // carries a location, that location is stored for the sheet
                                    // and the sheet is opened.
                                    LaunchedEffect(state.needsDuplicateConfirmation) {
                                        state.needsDuplicateConfirmation.data?.let {
                                            duplicateLocation = it
                                            navHostController.navigate(FavoriteScreens.DuplicateFavorite.routeName())
                                        }
                                    }
                                    // The sheet sets the answer and pops back here. This screen
                                    // then forwards it once and resets it to null, so the next
                                    // recomposition does not resend it. For example, tapping the
                                    // first sheet button leads to
                                    // duplicateConfirmationCompleted(true).
                                    duplicateConfirmation?.let {
                                        addFavoriteViewModel.duplicateConfirmationCompleted(it)
                                        duplicateConfirmation = null
                                    }
                                    // Add mode passes null as the existing location. The two
                                    // search callbacks differ only in the fromEdit flag given to
                                    // navigateToSearch, true for the edit search and false for the
                                    // plain one.
                                    FavoriteListScaffold(
                                            null,
                                            state.addingFavorite,
                                            { navHostController.popBackStack() },
                                            { navigateToSearch(it.toLatLng(), true) },
                                            { navigateToSearch(it.toLatLng(), false) },
                                            { navHostController.popBackStack() },
                                            { location ->
                                                noFreePlaces = location
                                                // Each idle map position is sent to junkViewModel,
                                                // whose placeData then feeds suggestedLocation in
                                                // the scaffold.
                                                junkViewModel.mapMoved(location)
                                            },
                                            { addFavoriteViewModel.errorsCleared() },
                                            { location, favoritePlaceType, title, address, _ ->
                                                val icon = when (favoritePlaceType) {
                                                    // Home and Work keep their own icons and Other
                                                    // becomes STAR. The analytics event below is chosen
                                                    // from the icon, so STAR logs the custom event.
                                                    FavoritePlaceType.Home -> SmartLocationIcon.HOME
                                                    FavoritePlaceType.Work -> SmartLocationIcon.WORK
                                                    FavoritePlaceType.Other -> SmartLocationIcon.STAR
                                                }
                                                when (icon) {
                                                    SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
                                                    SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
                                                    else -> log(addCustomFavoriteEvent)
                                                }
                                                // Creates a FAVORITE-type location with the icon's
                                                // id. The update argument of the callback is ignored
                                                // in add mode.
                                                addFavoriteViewModel.addFavorite(
                                                        location, title, address, SmartLocationType.FAVORITE, icon.id
                                                )
                                            }
                                    )
                                }

                                // Shares the scaffold with the add screen but starts from the
                                // favorite being edited and reports progress through
                                // updatingFavorite.
                                composable(FavoriteScreens.EditFavorite.routeName()) {
                                    val editFavoriteViewModel = getViewModel<EditFavoriteViewModel>()
                                    val state = editFavoriteViewModel.state().value
                                    // updatingFavorite is mapped onto the edited favorite's
                                    // SmartLocation so it fits the scaffold's
                                    // Resource<SmartLocation> parameter.
                                    FavoriteListScaffold(
                                            editingFavorite!!.smartLocation,
                                            state.updatingFavorite.map { editingFavorite!!.smartLocation },
                                            { navHostController.popBackStack() },
                                            { navigateToSearch(it.toLatLng(), true) },
                                            { navigateToSearch(it.toLatLng(), false) },
                                            { navHostController.popBackStack() },
                                            { location ->
                                                noFreePlaces = location
                                                junkViewModel.mapMoved(location)
                                            },
                                            { editFavoriteViewModel.errorsCleared() },
                                            { location, favoritePlaceType, title, address, updateLocation ->
                                                val icon = when (favoritePlaceType) {
                                                    // Same icon mapping as the add screen, and the same
                                                    // add events are logged for an edit.
                                                    FavoritePlaceType.Home -> SmartLocationIcon.HOME
                                                    FavoritePlaceType.Work -> SmartLocationIcon.WORK
                                                    FavoritePlaceType.Other -> SmartLocationIcon.STAR
                                                }
                                                when (icon) {
                                                    SmartLocationIcon.HOME -> log(addHomeFavoriteEvent)
                                                    SmartLocationIcon.WORK -> log(addWorkFavoriteEvent)
                                                    else -> log(addCustomFavoriteEvent)
                                                }
                                                // The id comes from updateLocation, which must be
                                                // non-null here. The address fills both text fields
                                                // of the Place, and only the location, address and
                                                // title change.
                                                editFavoriteViewModel.update(
                                                        UpdateSmartLocation(
                                                                updateLocation!!.id,
                                                                Place(address, address, location.toLocation()),
                                                                title
                                                        )
                                                )
                                            }
                                    )
                                }

                                // Shows the location stored by the add screen's effect; each
                                // button records the answer and pops back, and the add screen
                                // handles it.
                                bottomSheet(FavoriteScreens.DuplicateFavorite.routeName()) {
                                    DuplicateFavoriteScreen(
                                            duplicateLocation!!,
                                            {
                                                duplicateConfirmation = true
                                                navHostController.popBackStack()
                                            },
                                            {
                                                duplicateConfirmation = false
                                                navHostController.popBackStack()
                                            }
                                    )
                                }

                                // The id argument is typed as Int, matching the id the list passes
                                // when it builds the route.
                                bottomSheet(
                                        FavoriteScreens.RemoveFavorite.routeName(),
                                        listOf(navArgument("id") { type = NavType.IntType })
                                ) {
                                    // Passed to Koin as a constructor parameter so the view model
                                    // is built for this specific favorite.
                                    val id = it.arguments!!.get("id")
                                    val removeFavoriteViewModel =
                                            getViewModel<RemoveFavoriteViewModel>(parameters = { parametersOf(id) })
                                    // The removal state and the stored favorite drive the dialog.
                                    // Confirming starts the removal, dismissing pops the sheet,
                                    // and errorsShown is reported once an error has been
                                    // displayed.
                                    FavoriteRemoveDialog(
                                            removeFavoriteViewModel.state().value.removingFavorite,
                                            removingFavorite,
                                            { removeFavoriteViewModel.removeConfirmed() },
                                            { navHostController.popBackStack() },
                                            { removeFavoriteViewModel.errorsShown() }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * FavoriteAddedResult pops the fragment back stack up to and including favorite_map_screen. A
     * search response with a non-null result updates searchRequestedLocation, which the map
     * screens observe as their suggested position. Any other request, or a search response with a
     * null result, falls through to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request == FavoriteAddedResult) {
            findNavController().popBackStack(R.id.favorite_map_screen, true)
            return true
        }
        if (request is GetSearchRequest && result is GetSearchResponse) {
            result.result?.let {
                searchRequestedLocation.value = it.location.toLatLng()
                return true
            }
        }

        return super.onResultProvided(request, result)
    }

    /**
     * Despite its name, noFreePlaces is only the coordinate handed to the full-screen search. The
     * Favorite source and fromEdit tell the search where the request came from.
     */
    fun navigateToSearch(noFreePlaces: Coordinates, fromEdit: Boolean) {
        findNavController().navigate(
                FavoriteNavActions.actionHomeToSearchFullScreen(noFreePlaces, null, SearchFullScreenSource.Favorite, fromEdit)
        )
    }
}
