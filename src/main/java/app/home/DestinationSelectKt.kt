/*
 * Builds the destination-selection screen as a search bottom sheet whose layout depends on the
 * caller's SearchBoxState. The page keeps no state of its own: search text, results, favorites,
 * entrances and the sheet state arrive as parameters, and each user action goes back out through a
 * callback. Only the selectedEntranceIndex MutableState is passed down as is, so SearchComposable
 * can write it directly. A preview function wraps an empty body in PassengerPreview.
 */
package app.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.favorite.SearchBoxState
import app.favorite.SearchComposable
import app.favorite2.FavoriteItem
import app.nearby.api.SearchTextState
import app.res.R
import app.search2.SearchResultItem
import app.ui.buttons.ToolbarBackButton
import app.ui.spacing.PassengerPreview
import search.ui.SearchBottomSheet
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.zalrerex.cartographer.LatLng
import resource.Resource
import nearby.repository.NearbyEntrance

/**
 * Declared on BoxScope so the search box can use Modifier.align(Alignment.BottomCenter) inside the
 * sheet. Most event lambdas are wrapped before they reach SearchComposable, but
 * onEntranceSelectedListener is passed through directly. Changing the sheet state is the caller's
 * job, through onSearchBoxStateChanged or its own logic.
 */
@Composable
fun BoxScope.DestinationSelectComposablePage(
    onMenuButtonClicked: () -> Unit,
    currentSearchBoxState: SearchBoxState,
    onLocationRequestClicked: (LatLng) -> Unit,
    currentSearchText: String,
    searchResultState: Resource<List<SearchResultItem>>,
    favorites: Resource<List<FavoriteItem.RegularFavorite>>,
    onSearchValueChanged: (String) -> Unit,
    onDestinationSubmissionSelected: () -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedDestinationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchTextState: SearchTextState,
    onFavoriteClicked: (FavoriteItem) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    onSearchBoxStateChanged: (SearchBoxState) -> Unit,
    selectedEntranceIndex: MutableState<Int>,
    entranceListState: List<NearbyEntrance>,
    onEntranceSelectedListener: (Int) -> Unit,
) {
    // currentSearchBoxState is read in three places: the sheet modifier, shouldExpandList and
    // whether the toolbar row is shown. A single state change switches all three during the same
    // recomposition. For example, Collapsed gives top inset padding, shouldExpandList = true and a
    // visible back button.
    SearchBottomSheet(
        modifier =
            // The collapsed sheet is kept clear of the status bar
            if (currentSearchBoxState == SearchBoxState.Collapsed) {
                // composed is needed because LocalWindowInsets.current and
                // rememberInsetsPaddingValues are composable reads. They run when the modifier is
                // applied, so the padding follows later inset changes.
                Modifier.fillMaxSize().composed {
                    // With applyTop = true, only the top edge gets the status-bar height. The
                    // sides and bottom stay flush, so the bottom-aligned search box sits at the
                    // very bottom.
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.statusBars,
                            applyTop = true
                        )
                    )
                }
            } else {
                // Outside the Collapsed state the sheet fills the box with no inset padding.
                Modifier.fillMaxSize()
            },
        state = currentSearchBoxState,
        mapComposable = {
        }, nonCollapsedSearchbarComposable = {
            val searchboxModifier =
                Modifier.align(Alignment.BottomCenter)
            val searchboxCollapsed = currentSearchBoxState == SearchBoxState.Collapsed

            val createDestinationTitle =
                stringResource(R.string.select_destination_button_title)
            SearchComposable(
                searchboxModifier = searchboxModifier,
                searchText = currentSearchText,
                searchResultState = searchResultState,
                onBackPress = { onBackIconClicked() },
                onSearchValueChanged = { onSearchValueChanged(it) },
                onSearchItemClicked = { onSearchItemClicked(it) },
                searchBoxState = currentSearchBoxState,
                onSearchBoxCliked = { onSearchBoxClicked() },
                onFavoriteClicked = { onFavoriteClicked(it) },
                doesSearchboxSupportEntrancePicking = true,
                shouldExpandList = searchboxCollapsed,
                onDestinationSubmissionSelected = { onDestinationSubmissionSelected() },
                onVoiceSearchClicked = { onVoiceSearchClicked() },
                destinationName = selectedDestinationText,
                favorites = favorites,
                onAddFavoriteClicked = { onAddFavoriteClicked() },
                searchTextState = searchTextState,
                selectedEntranceIndex = selectedEntranceIndex,
                entranceListState = entranceListState,
                onEntranceSelectedListener = onEntranceSelectedListener,
                writtenAddress = createDestinationTitle
            )
        }, collapsedSearchBoxWithStatusBarComposable = {
            if (currentSearchBoxState == SearchBoxState.Collapsed) {
                // This row is emitted only while collapsed, so the back button disappears as soon
                // as the sheet leaves that state. Its padding is 16dp horizontal and 8dp vertical,
                // with 16dp between children and the children top-aligned.
                Row(
                        modifier = Modifier
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.Top

                ) {

                    // Pressing this back button calls onMenuButtonClicked, not onBackIconClicked.
                    // onBackIconClicked goes to SearchComposable as its onBackPress instead.
                    ToolbarBackButton(
                            navigateBack = { onMenuButtonClicked() },
                            contentDescription = stringResource(
                                    R.string.navigate_back_content_description
                            )
                    )
                }
            }
        }
    )
}


/**
 * The preview does not call the page, because the page needs a BoxScope receiver and many
 * parameters.
 */
@Preview
@Composable
fun Preview() {
    // The body lambda is empty, so the preview shows only what PassengerPreview itself draws.
    PassengerPreview {
    }
}
