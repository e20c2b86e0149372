/*
 * Lets the user pick a favourite place by moving a map under a fixed pin and then filling in its
 * details. A single isSearchVisible flag drives the screen. Map moves, the back button, system
 * back and taps on the backdrop set it to true and show the search sheet. Tapping the pin sets it
 * to false, which swaps in the favourite form over a dimmed backdrop. The position under the pin
 * is kept in mapLocation and sent with the search, voice and submit callbacks. A non-null
 * SmartLocation means an existing place is being edited, so submit also builds an
 * UpdateSmartLocation; null means a new place is added.
 */
package favorite.map

import androidx.compose.ui.tooling.preview.Preview
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources2.StringResources
import resources.DrawableResources
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.zalrerex.cartographer.LatLng
import app.favorite.args.toFavoritePlaceType
import app.favorite.add.SelectFavoriteBottomSheet
import app.page.CardBackButton
import app.ui.spacing.PassengerTheme
import app.ui.spacing.backdrop
import app.ui.spacing.bottomSheet
import search.ui.SearchBottomSheet
import snackbar.showErrors
import app.compose.extension.touchable
import kotlinx.coroutines.delay
import resource.Resource
import resource.Idle
import taxi.tap30.SmartLocation
import taxi.tap30.UpdateSmartLocation
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.favorite.addfavorite.FavoritePlaceType

@Composable
fun SelectFavoriteOnMapScreen(
    location: SmartLocation?,
    locationResource: Resource<SmartLocation>?,
    initialLocationLiveData: LatLng,
    addressLiveData: Resource<Place>,
    onVoiceClicked: (lng: LatLng) -> Unit,
    onSearchClicked: (lng: LatLng) -> Unit,
    onMapMoved: (latLng: LatLng) -> Unit,
    onSubmitClicked: (lng: LatLng, placeType: FavoritePlaceType, title: String, description: String, updateLocation: UpdateSmartLocation?) -> Unit,
    onBackPressed: () -> Unit,
    shownErrors: () -> Unit
) {
    // When editing, the screen starts at the saved place's coordinates; if location, its place or
    // its coordinates are null, it falls back to initialLocationLiveData.
    val initialLatLng = location?.place?.location?.toLatLng() ?: initialLocationLiveData
    var isSearchVisible by remember { mutableStateOf(true) }
    // Pre-selects the category converted from the saved icon; it stays null when adding or when
    // the location has no icon.
    var selectedCategory by remember { mutableStateOf(location?.icon?.toFavoritePlaceType()) }
    // remember without keys keeps the first initialLatLng, so later changes to location or
    // initialLocationLiveData do not move this value; only map moves update it.
    var mapLocation by remember { mutableStateOf(initialLatLng) }
    val searchTitle = stringResource(StringResources.search_title)
    // Shows the search title until an address arrives.
    var mapAddress by remember { mutableStateOf(searchTitle) }
    // Runs on every recomposition: whenever the resource carries a short address it overwrites
    // mapAddress, otherwise the last address, or the title, stays.
    addressLiveData.data?.shortAddress?.let {
        mapAddress = it
    }
    // Height in pixels of the bottom sheet, written by onGloballyPositioned below and passed to
    // FavoriteMap; it is 0 until the first layout pass.
    var mapHeight by remember { mutableStateOf(0) }
    // Enabled only while the form is shown, so system back first returns to the search sheet;
    // while search is visible the handler is off and back reaches outer handlers.
    BackHandler(!isSearchVisible) {
        isSearchVisible = true
    }

    // Children draw in order, so the map is at the bottom, then the backdrop, the back-button
    // column, and finally the sheet on top, aligned to the bottom.
    Box(
        contentAlignment = Alignment.BottomCenter
    ) {

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            var canUpdateAddress by remember {
                mutableStateOf(false)
            }
            LaunchedEffect(key1 = canUpdateAddress) {
                delay(100)
                canUpdateAddress = false
            }
            // Each reported map position becomes the new mapLocation, is forwarded to onMapMoved
            // and reopens the search sheet.
            FavoriteMap(initialLatLng, mapHeight) {
                isSearchVisible = true
                mapLocation = it
                onMapMoved(it)
                canUpdateAddress = true
            }
            // Tapping the pin opens the form for the current map position by hiding search.
            FavoriteSubmitButton {
                isSearchVisible = false
            }
        }
        AnimatedVisibility(
            isSearchVisible.not(),
            enter = fadeIn(), exit = fadeOut()
        ) {
            // Full-screen dim layer; a touch anywhere outside the sheet closes the form and
            // returns to search.
            Spacer(
                modifier = Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colors.backdrop)
                    .touchable {
                        isSearchVisible = true
                    }
            )
        }
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 16.dp, top = 16.dp, end = 16.dp)
                // Keeps the column below the status bar
                .composed {
                    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
                }
        ) {
            // Matches the BackHandler above: from search it leaves the screen, otherwise it only
            // returns to search.
            CardBackButton {
                if (isSearchVisible)
                    onBackPressed()
                else
                    isSearchVisible = true
            }
            // Re-run with each recomposition while locationResource is non-null, passing
            // shownErrors along; skipped when it is null.
            locationResource?.also {
                it.showErrors(shownErrors)
            }
        }
        // Because onGloballyPositioned comes first in the chain, mapHeight includes the 4dp top
        // padding and the 16dp inner padding, not only the sheet content.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { contentSize ->
                    mapHeight = contentSize.size.height
                }
                .shadow(4.dp, shape = MaterialTheme.shapes.bottomSheet)
                .padding(top = 4.dp)
                .clip(shape = MaterialTheme.shapes.bottomSheet)
                .background(MaterialTheme.colors.background)
                .padding(16.dp)
        ) {
            // Animates between the two sheets whenever isSearchVisible changes.
            AnimatedContent(targetState = isSearchVisible) { searchVisible ->
                if (searchVisible)
                    // Search and voice receive the position currently under the pin; the third
                    // callback opens the form.
                    SearchBottomSheet(
                        mapAddress,
                        {
                            onSearchClicked(mapLocation)
                        },
                        {
                            onVoiceClicked(mapLocation)
                        },
                        {
                            isSearchVisible = false
                        }
                    )
                else
                    SelectFavoriteBottomSheet(
                        isAdding = location == null,
                        location?.title,
                        location?.place?.shortAddress,
                        locationResource ?: Idle,
                        selectedCategory,
                        { selectedCategory = it },
                        { type, title, description ->
                            // A blank description falls back to the current map address
                            val newDescription =
                                description.takeIf { it.isNotBlank() } ?: mapAddress
                            // The update object exists only when editing, and its place uses the
                            // same mapLocation and description as the plain submit arguments.
                            onSubmitClicked(
                                mapLocation,
                                type,
                                title,
                                newDescription,
                                location?.let {
                                    createUpdateSmartLocation(it, mapLocation, title, newDescription)
                                }
                            )
                        },
                    )
            }
        }
    }
}

// The preview's map centre, the same city centre the home map's default camera shows.
private val Tehran = LatLng(35.6892, 51.389)

@Preview
@Composable
private fun SelectFavoriteOnMapScreenPreview() {
    PassengerTheme {
        // Renders the adding state (location null) with an Idle address, so the search title is
        // what shows.
        SelectFavoriteOnMapScreen(
            initialLocationLiveData = Tehran,
            addressLiveData = Idle,
            onVoiceClicked = {},
            onSearchClicked = {},
            onMapMoved = {},
            onSubmitClicked = { _, _, _, _, _ -> },
            onBackPressed = {},
            location = null,
            locationResource = Idle,
            shownErrors = {}
        )
    }
}

/**
 * Draws the pin centred in the map box and raised by 28dp. A centred 58dp image spans 29dp on
 * either side of the centre, so after the offset its bottom edge sits about 1dp below the centre.
 * Clicks show no ripple because indication is null, and the remembered interaction source persists
 * across recompositions.
 */
@Composable
private fun BoxScope.FavoriteSubmitButton(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Image(
        painter = painterResource(DrawableResources.fav_pin),
        contentDescription = stringResource(StringResources.select_favorite_submit_text),
        modifier = modifier
            .offset(y = (-28).dp)
            .height(58.dp)
            .align(Alignment.Center)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            )
    )
}

/**
 * Keeps the saved location's id, builds a Place that uses description for both of its first two
 * arguments along with the converted coordinates, and attaches the new title.
 */
private fun createUpdateSmartLocation(
    location: SmartLocation,
    latLng: LatLng,
    title: String,
    description: String
): UpdateSmartLocation =
    UpdateSmartLocation(location.id, Place(description, description, latLng.toLatLng()), title)
