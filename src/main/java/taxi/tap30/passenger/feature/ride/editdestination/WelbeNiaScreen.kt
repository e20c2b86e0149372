/*
 * Runs a Compose screen inside a fragment where the passenger changes a ride's destinations,
 * return-to-origin option and waiting time, with every change sent to a view model created from
 * the ride argument. onCreateView builds a navigation host with two routes: "main" draws the
 * settings page from view model state and upload progress, and "editConfirmation" is a bottom
 * sheet for editing or removing the destination chosen on the page. Adding or editing a
 * destination opens a map search screen, and its answer comes back through onResultProvided, which
 * adds or replaces a place in the view model. When the upload succeeds, the activity is finished.
 */
package taxi.tap30.passenger.feature.ride.editdestination

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.log
import app.ride.chat.navigateToChat
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import androidx.navigation.compose.composable
import com.google.accompanist.navigation.material.ExperimentalMaterialNavigationApi
import com.google.accompanist.navigation.material.bottomSheet
import app.compose.extension.TapsiAnimatedNavHost
import app.compose.extension.state
import app.pricing.EditDestinationState
import app.pricing.RideNavigationDirections
import app.pricing.WelbeNiaScreenArgs
import app.pricing.WelbeNiaDriverOptions.gallaRoSettingsChatDriver
import kotlinx.coroutines.delay
import app.map5.toLocaleOrdinal
import app.navigation.compose.WithNavigation
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import resource.Resource
import app.di2.GallaRoSettingsViewModel
import app.di2.LayoutIds
import app.di2.Strings
import app.di2.addDestinationEvent
import app.ride.contact.ConfirmEditBottomSheet
import app.ride.contact.PlacesListRideSetting
import app.ride.contact.ReturnToOriginSetting
import app.ride.contact.WelbeNiaBottomSection
import app.ride.contact.RideTooltip
import app.ride.contact.Separator
import app.ride.contact.WaitingTimeSetting
import app.ride.contact.rideSettingViewModelState
import snackbar.LocalToast
import app.ui.layout.Space
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.EditSearchRequest
import taxi.tap30.passenger.EditSearchResult
import taxi.tap30.passenger.RideEditDestinationsNto
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import app.ui.spacing.PassengerPreview
import app.ui.spacing.PassengerTheme
import app.page.ScreenToolbar

class WelbeNiaScreen : BaseFragment() {

    /**
     * Carries the destination picked on the main page, with its titles, to the confirmation bottom
     * sheet; it is stored in onEditConfirmed just before navigating to that sheet.
     */
    data class EditingItemData(
        val editButtonTitle: String,
        val editTitle: String,
        val item: EditDestinationState.Destination
    )

    // argument
    private val args by navArgs<WelbeNiaScreenArgs>()

    // viewmodel
    private val viewModel by viewModel<GallaRoSettingsViewModel>(parameters = { parametersOf(args.ride) })

    /**
     * The new destination is placed after the last existing one, or after the origin when there
     * are no destinations yet. Casts the current state, so it assumes the state is an
     * GallaRoSettingsViewModel.State.
     */
    private val lastDestinationLatLng
        get() = with(viewModel.currentState as GallaRoSettingsViewModel.State) {
            // Example: with no destinations yet, the origin's location is returned, so the map
            // search opens centred on the pickup point.
            destinations.lastOrNull() ?: origin
        }.location.toLatLng()

    @OptIn(ExperimentalMaterialNavigationApi::class)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The whole UI is this ComposeView; nothing is inflated from a layout here.
        return ComposeView(requireContext()).apply {
            // Releases the composition when the view detaches from the window or is released from
            // a pool, so it does not outlive the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
            setContent {
                PassengerTheme {
                    Surface(Modifier.fillMaxSize()) {
                        // Remembered above the nav host so both routes share one value: "main"
                        // writes the chosen item, then the bottom sheet reads it. It starts as
                        // null, so the sheet receives null until an item has been chosen.
                        val editingState =
                            remember { mutableStateOf<EditingItemData?>(null) }
                        WithNavigation(
                            modifier = Modifier.fillMaxSize()
                        ) { navHostController ->
                            TapsiAnimatedNavHost(
                                navController = navHostController,
                                startDestination = "main",
                                modifier = Modifier.fillMaxSize()
                            ) {
                                composable(route = "main") {
                                    // Both state values are read inside the composable, so the
                                    // page recomposes on every state or upload change;
                                    // Resource.Idle is used until the LiveData emits.
                                    WelbeNiaPage(
                                        state = viewModel.state().value,
                                        uploadingData = viewModel.uploadingData.observeAsState(Resource.Idle).value,
                                        onEditConfirmed = {
                                            editingState.value = it
                                            navHostController.navigate("editConfirmation")
                                        }
                                    )
                                }
                                // This route comes from accompanist's material navigation, which
                                // is why onCreateView opts into ExperimentalMaterialNavigationApi.
                                bottomSheet(
                                    route = "editConfirmation",
                                ) {
                                    ConfirmEditBottomSheet(
                                        navHostController,
                                        editingItem = editingState.value,
                                        onEditClicked = { title, destination ->
                                            onEditClicked(title, destination)
                                        },
                                        onDeleteClicked = {
                                            removeDestination(it)
                                        }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override val layoutId: Int = LayoutIds.screen_ride_edit_destinations

    override val applyTopMargin: Boolean = false


    /**
     * Handles only an EditSearchRequest paired with an EditSearchResult and passes anything else
     * to the base class. isEditing chooses the action: true replaces the destination at
     * editingDestinationIndex, false appends the picked place. Returning true marks the result as
     * handled.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is EditSearchRequest && result is EditSearchResult) {
            if (request.isEditing)
                // The index was taken from indexOfDestination when editing started; adding sends
                // -1 together with isEditing false, so -1 never reaches this branch.
                viewModel.updateDestination(request.editingDestinationIndex, result.place)
            else
                viewModel.addDestination(result.place)
            return true
        }
        return super.onResultProvided(request, result)
    }

    /**
     * Finishes the whole activity rather than popping one screen; the page also calls this once
     * the upload succeeds.
     */
    fun onBackClicked() {
        requireActivity().finish()
    }

    /**
     * Opens the map search in add mode: camera and anchor at the last destination, or the origin
     * when there is none, plus the origin and every current destination for display. isEditing
     * false with index -1 makes onResultProvided append the chosen place.
     */
    private fun navigateToAddDestination(destinationDescription: String) {
        log(addDestinationEvent)
        // Read once so the camera and the anchor argument get the same point.
        val lastDestination = lastDestinationLatLng
        findNavController().navigate(
            RideNavigationDirections.actionRideToEditMap(
                RideEditDestinationsNto(
                    EditSearchRequest(
                        camera = lastDestination,
                        isEditing = false,
                        editingDestinationIndex = -1
                    ),
                    lastDestination,
                    origin = viewModel.currentState.origin.location.toLatLng(),
                    otherDestinations = with(viewModel.currentState as GallaRoSettingsViewModel.State) {
                        destinations.map {
                            it.location.toLatLng()
                        }
                    },
                    buttonTitle = destinationDescription
                )
            )
        )
    }

    /**
     * The view model is given the place, not a position in the list.
     */
    private fun removeDestination(destination: EditDestinationState.Destination) {
        viewModel.removeDestination(destination.place)
    }

    /**
     * Opens the same map search in edit mode, centred on the item's own location and titled with
     * editTitle. The edited item's index goes into the request, and that item is left out of
     * otherDestinations.
     */
    private fun onEditClicked(editTitle: String, item: EditDestinationState.Destination) {
        launch {
            // Navigation waits 400 ms inside the launched coroutine, so it happens after that
            // delay rather than at the moment of the click.
            delay(400)
            val lastDestination = item.place.location.toLatLng()
            findNavController().navigate(
                RideNavigationDirections.actionRideToEditMap(
                    RideEditDestinationsNto(
                        EditSearchRequest(
                            camera = lastDestination,
                            isEditing = true,
                            editingDestinationIndex = viewModel.indexOfDestination(item.place)
                        ),
                        lastDestination,
                        origin = with(viewModel.currentState as GallaRoSettingsViewModel.State) {
                            origin
                        }.location.toLatLng(),
                        otherDestinations = with(viewModel.currentState as GallaRoSettingsViewModel.State) {
                            destinations.map {
                                it.location.toLatLng()
                            }
                        }.filterIndexed { index, _ -> index != viewModel.indexOfDestination(item.place) },
                        buttonTitle = editTitle
                    )
                )
            )
        }
    }

    /**
     * Forwards the return-to-origin switch value to the view model unchanged.
     */
    private fun onReturnToOriginChanged(isChecked: Boolean) {
        viewModel.updateHasReturn(isChecked)
    }

    /**
     * Renders the page with the fixed rideSettingViewModelState and an idle upload, and ignores
     * edit confirmations.
     */
    @Composable
    fun RideSettingPagePreview() {
        PassengerPreview {
            WelbeNiaPage(
                state = rideSettingViewModelState,
                uploadingData = Resource.Idle,
                onEditConfirmed = {}
            )
        }
    }

    /**
     * Lays the settings out top to bottom: toolbar, places list, the optional return setting,
     * waiting time, and finally the bottom section, which the weighted spacer pushes to the bottom
     * of the column.
     */
    @Composable
    private fun WelbeNiaContent(
        state: GallaRoSettingsViewModel.State,
        uploadingData: Resource<List<Place>>,
        previewedPrice: Resource<Long>,
        onEditConfirmed: (EditingItemData) -> Unit,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenToolbar(
                title = stringResource(id = Strings.ride_settings_screen_toolbar_title),
                modifier = Modifier
                    .fillMaxWidth()
                    .composed {
                        // composed lets the composable rememberInsetsPaddingValues run inside a
                        // modifier; it pads the top by the status bar inset before the fixed 56 dp
                        // height is applied.
                        padding(
                            rememberInsetsPaddingValues(
                                insets = LocalWindowInsets.current.statusBars,
                                applyTop = true
                            )
                        )
                    }
                    .height(height = 56.dp)
                    .padding(horizontal = 16.dp),
                onBackPressed = ::onBackClicked,
            )

            Space(32.dp)

            // The title uses the ordinal of destinations.size + 1, the position a new destination
            // will take: with two destinations it formats the ordinal of 3. It is resolved during
            // composition because stringResource is composable, then captured by onAddDestination.
            val destinationTitle = stringResource(
                id = Strings.edit_destination_title_descriptor,
                (state.destinations.size + 1).toLocaleOrdinal()
            )
            PlacesListRideSetting(
                state,
                destinationsResource = uploadingData,
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 24.dp
                    ),
                onAddDestination = {
                    navigateToAddDestination(destinationTitle)
                },
                onSettingsClicked = onEditConfirmed,
                onEditDestination = { editTitle, destination ->
                    onEditClicked(editTitle, destination)
                }
            )

            // separator between places list and can return
            Space(48.dp)
            Separator()

            // can return setting
            if (state.canReturn) {
                Space(24.dp)
                // Shown only while state.canReturn holds; its spacing and separator sit inside the
                // same block, so hiding it leaves no extra gap.
                ReturnToOriginSetting(
                    state,
                    destinations = uploadingData,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 16.dp,
                            end = 32.dp
                        ),
                    onChanged = this@WelbeNiaScreen::onReturnToOriginChanged
                )
                Space(24.dp)
                Separator()
            }

            // waiting time setting
            Space(24.dp)
            // Whether the minute can go up or down and the step size all come from state; each new
            // value goes to updateWaitingTime.
            WaitingTimeSetting(
                waitingTimeMinutes = state.waitingTime,
                onIncrementMinute = state.canIncreaseWaitingTime,
                onDecrementMinute = state.canDecreaseWaitingTime,
                changedStepValue = state.waitingTimeStepInterval,
                onChanged = {
                    viewModel.updateWaitingTime(it)
                },
                modifier = Modifier
                    .padding(
                        start = 16.dp,
                        end = 24.dp
                    ),
            )

            // separator
            Space(24.dp)
            Separator()

            // Weight 1f takes up all remaining height, so the bottom section stays at the bottom
            // of the column.
            Spacer(modifier = Modifier.weight(1f))

            // bottom section
            WelbeNiaBottomSection(
                rideState = state,
                destinations = uploadingData,
                pricePreviewState = previewedPrice,
                userConfirmed = {
                    viewModel.userConfirmed()
                }
            )
        }
    }

    /**
     * Wraps the content with the upload-success exit, error toasts and the chat tooltip, all drawn
     * in one Box.
     */
    @Composable
    private fun WelbeNiaPage(
        state: GallaRoSettingsViewModel.State,
        uploadingData: Resource<List<Place>>,
        onEditConfirmed: (EditingItemData) -> Unit,
    ) {
        // The key is the success flag, so the effect runs again only when that flag changes; on
        // success it finishes the activity.
        LaunchedEffect(uploadingData is Resource.Success) {
            if (uploadingData is Resource.Success)
                onBackClicked()
        }
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // upload and price preview errors
            if (uploadingData is Resource.Failure) {
                // After the toast is shown, uploadErrorShown reports to the view model that the
                // error was displayed.
                LocalToast.current.error(uploadingData)
                viewModel.uploadErrorShown()
            }
            if (state.previewedPrice is Resource.Failure) {
                // Same toast-then-report pattern for price preview failures, using
                // pricePreviewErrorShown; the value is cast explicitly after the check.
                LocalToast.current.error(state.previewedPrice as Resource.Failure)
                viewModel.pricePreviewErrorShown()
            }

            WelbeNiaContent(
                state,
                uploadingData,
                state.previewedPrice,
                onEditConfirmed
            )

            // Placed last in the Box, so it is drawn over the content. Starting a chat logs the
            // event and opens the chat for args.ride through the host activity, and does nothing
            // when no activity is attached.
            RideTooltip(
                state,
                onChatInitiated = {
                    log(gallaRoSettingsChatDriver)
                    activity?.let {
                        it.navigateToChat(args.ride)
                    }
                }
            )
        }
    }
}
