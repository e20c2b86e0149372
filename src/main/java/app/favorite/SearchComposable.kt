/*
 * Builds the origin-selection search screen. It stacks a header row with a back button and search
 * box, an optional favorites area, an animated results panel, an optional entrance picker and a
 * submit button. SearchComposable derives what to show from searchBoxState, the favorites Resource
 * and a local isExpanded flag that trails the box state by 280 ms. It then hands the result list
 * to SearchResultsContent, which picks between shimmer placeholders, result rows and a not-found
 * message. SearchResultShimmerLoading wraps Shimmer with theme colors for placeholder blocks.
 */
package app.favorite

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.compose.extension.horizontalShadow
import app.compose.extension.topStatusBarPadding
import entrance.EntranceBottomSheet
import app.entrance.EntranceItem
import app.favorite2.FavoriteItem
import app.features.FeatureFlags
import app.home.res.StringResources as AddFavoriteStrings
import app.nearby.api.SearchTextState
import app.origin.OriginSubmissionButton
import app.res.StringResources
import resource.Resource
import app.common.StableValue
import app.common.stable
import app.search2.SearchResultItem
import app.ui.buttons.ToolbarBackButton
import app.ui.layout.Space
import ui.shimmer.Shimmer
import app.ui.spacing.PassengerPreview
import app.ui.spacing.lightGray
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import kotlinx.coroutines.delay
import nearby.repository.NearbyEntrance

/**
 * All data and callbacks come from the caller; the only local state is the interaction source and
 * the delayed expansion flag.
 */
@Composable
fun SearchComposable(
    modifier: Modifier = Modifier,
    searchText: String,
    searchResultState: Resource<List<SearchResultItem>?>,
    favorites: Resource<List<FavoriteItem.RegularFavorite>?>,
    showFavorites: Boolean = false,
    showFavoriteOptions: Boolean = false,
    searchBoxState: SearchBoxState,
    onSelectOriginSubmitted: () -> Unit,
    onSearchValueChanged: (String) -> Unit,
    onSearchItemClicked: (SearchResultItem) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    selectedLocationText: String,
    onBackIconClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    onFavoriteClicked: (FavoriteItem) -> Unit,
    onAddFavoriteClicked: () -> Unit,
    searchTextState: SearchTextState,
    selectedEntranceIndex: MutableState<Int?>,
    entranceList: List<NearbyEntrance>,
    onEntranceSelectedListener: (Int) -> Unit,
    submitLocationButtonText: String
) {
    // Remembered so the same interaction source reaches SearchBox across recompositions instead of
    // a fresh one each time.
    val interactionSource = remember { MutableInteractionSource() }
    // Trails searchBoxState: it turns true only after the box has stayed Expanded for 280 ms, but
    // turns false at once on any other state.
    val isExpandedState = remember { mutableStateOf(false) }

    // Keyed on searchBoxState, so each state change cancels the running effect. For example,
    // Expanded at 0 ms sets the flag at 280 ms, but Collapsed at 100 ms cancels the delay and sets
    // it false immediately.
    LaunchedEffect(searchBoxState) {
        isExpandedState.value = if (searchBoxState == SearchBoxState.Expanded) {
            delay(280L)
            true
        } else false

    }

    // Requires favorites to be Success and either an expanded box or showFavorites. For example, a
    // collapsed box with showFavorites false yields false even when data is loaded.
    val showFavoriteContent = when {
        searchBoxState != SearchBoxState.Expanded && !showFavorites -> false
        favorites !is Resource.Success -> false
        else -> true
    }

    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // When collapsed the row sits 16 dp from the top with no start padding. Otherwise it adds
        // the status bar inset plus 8 dp so the row sits below the status bar.
        Row(
            modifier = Modifier.padding(
                start = if (searchBoxState == SearchBoxState.Collapsed) 0.dp else 8.dp,
                top = if (searchBoxState == SearchBoxState.Collapsed) {
                    16.dp
                } else {
                    (topStatusBarPadding() + 8.dp)
                },
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The back button appears only when expanded; SearchBox's start padding drops from 16
            // to 4 dp so it sits next to the button.
            if (searchBoxState == SearchBoxState.Expanded) {
                ToolbarBackButton(
                    contentDescription = stringResource(StringResources.navigate_back_content_description),
                    isLight = false,
                    onClick = onBackIconClicked
                )
            }

            SearchBox(
                modifier = Modifier.padding(
                    start = if (searchBoxState == SearchBoxState.Collapsed) 16.dp else 4.dp,
                    end = 16.dp
                ),
                searchText = searchText,
                label = selectedLocationText,
                searchTextState = searchTextState,
                onValueChange = onSearchValueChanged,
                onVoiceSearchClick = onVoiceSearchClicked,
                onSearchBoxClick = onSearchBoxClicked,
                searchBoxState = searchBoxState,
                interactionSource = interactionSource
            )
        }

        Space(24.dp)

        // The add-favorite prompt needs loaded, empty favorites and a collapsed box. Because
        // showFavoriteContent is false when collapsed unless showFavorites is set, the prompt also
        // depends on showFavorites.
        if (favorites.getData() != null && showFavoriteContent &&
            searchBoxState == SearchBoxState.Collapsed
        ) {
            if (favorites.getData()!!.isEmpty()) {
                LongAddFavoriteItem(
                    modifier = Modifier.fillMaxWidth().padding(
                        start = 16.dp, end = 16.dp,
                        bottom = if (searchBoxState == SearchBoxState.Collapsed) 16.dp else 24.dp
                    ),
                    title = stringResource(AddFavoriteStrings.add_favorite_title),
                    onItemClicked = onAddFavoriteClicked
                )
            }
        }

        val isExpanded by isExpandedState

        // && binds tighter than ||. The row shows for non-empty favorites when showFavorites is
        // set, or when the content is allowed and the delayed flag is true. So after expanding,
        // favorites appear only once the 280 ms delay ends.
        if (!favorites.getData().isNullOrEmpty() && (showFavorites || showFavoriteContent && isExpanded)) {
            FavoriteRow(
                modifier = Modifier.fillMaxWidth()
                    .horizontalShadow(Color.White, 45.dp)
                    .padding(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = if (searchBoxState == SearchBoxState.Collapsed) 16.dp else 24.dp
                    ),
                favorites = stable(favorites.getData().orEmpty()),
                onFavoriteClicked = onFavoriteClicked,
                showMoreVisible = showFavoriteOptions,
                onAddFavoriteClicked = onAddFavoriteClicked
            )
        }

        // Until the box has finished expanding, results are treated as loading and no items are shown
        val isLoading = if (isExpanded) searchResultState is Resource.Loading else true

        // A null data list becomes empty. Before the delayed flag flips, no items are passed, so
        // the rows never render inside the collapsed, zero-height panel.
        val searchResultItems = if (isExpanded) {
            searchResultState.getData().orEmpty()
        } else {
            emptyList()
        }

        // Used by animateContentSize below, so the panel's height change between 0 dp and full
        // height eases over 300 ms.
        val animationSpec = tween<IntSize>(
            durationMillis = 300,
            easing = LinearOutSlowInEasing
        )

        // The height switches as soon as searchBoxState changes, while items and loading follow
        // the delayed flag. The 300 ms height animation is therefore mostly done when content
        // arrives at 280 ms.
        SearchResultsContent(
            isLoading = isLoading,
            searchResultItems = stable(searchResultItems),
            onItemClicked = onSearchItemClicked,
            isExpanded = isExpanded,
            modifier = Modifier.animateContentSize(
                animationSpec = animationSpec
            ).then(
                if (searchBoxState == SearchBoxState.Expanded) {
                    Modifier.fillMaxHeight()
                } else {
                    Modifier.height(0.dp)
                }
            )
        )

        // The entrance picker needs the feature flag, at least one entrance and a non-null
        // selected index; the MutableState itself is passed so the sheet works on the caller's
        // selection state.
        if (FeatureFlags.entrance.enabled &&
            entranceList.isNotEmpty() && selectedEntranceIndex.value != null
        ) {
            // Rebuilt only when entranceList changes; each item's index is its position in
            // entranceList.
            val entranceItems = remember(entranceList) {
                entranceList.mapIndexed { index, entrance ->
                    EntranceItem(
                        index = index,
                        title = entrance.title
                    )
                }
            }
            EntranceBottomSheet(
                modifier = Modifier.padding(horizontal = 16.dp),
                entranceItems,
                selectedEntranceIndex,
                onEntranceSelectedListener
            )

            Space(16.dp)
        }

        // Always rendered as the last child, whatever the box state.
        OriginSubmissionButton(
            Modifier.padding(start = 16.dp, end = 16.dp, bottom = 16.dp),
            text = submitLocationButtonText,
            onSelectOrigin = onSelectOriginSubmitted
        )
    }
}

/**
 * Chooses one of three bodies: placeholders while loading, result rows when items exist, otherwise
 * a not-found message.
 */
@Composable
private fun SearchResultsContent(
    isLoading: Boolean = true,
    searchResultItems: StableValue<List<SearchResultItem>>,
    onItemClicked: (SearchResultItem) -> Unit,
    isExpanded: Boolean,
    modifier: Modifier = Modifier
) {
    val items = searchResultItems.value
    Column(
        modifier = modifier.fillMaxSize().verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // While loading, three shimmer rows appear only when expanded; a collapsed loading state
        // renders nothing.
        if (isLoading) {
            if (isExpanded) {
                repeat(3) {
                    SearchItemShimmer()
                }
            }
        } else if (items.isNotEmpty()) {
            // Keying by id ties each row's composition to its item rather than its position when
            // the list changes.
            items.forEach { stupitem ->
                key(stupitem.id) {
                    SearchItem(
                        title = stupitem.title,
                        subtitle = stupitem.subtitle,
                        distanceText = stupitem.distance,
                        icon = stupitem.iconUrl,
                        onItemClicked = {
                            onItemClicked(stupitem)
                        }
                    )
                }
            }

            // Only the keyboard's bottom inset is used, so the last results can scroll above the
            // on-screen keyboard.
            val padding = rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.ime,
                applyStart = false,
                applyEnd = false,
                applyBottom = true
            ).calculateBottomPadding()
            Spacer(Modifier.height(padding))
        } else {
            // Reached when not loading and the list is empty, including results that arrive as
            // null data.
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                NotFoundSearchResult(
                    modifier = Modifier.align(Alignment.Center)
                )
            }
        }
    }
}

/**
 * Fills a placeholder block of the given size using the theme background and lightGray as shimmer
 * colors; shape defaults to the theme's small shape.
 */
@Composable
fun SearchResultShimmerLoading(
    width: Dp,
    height: Dp,
    shape: Shape = MaterialTheme.shapes.small
) {
    Shimmer(
        width,
        height,
        40.dp,
        shape = shape,
        background = MaterialTheme.colors.background,
        shimmering = MaterialTheme.colors.lightGray,
    )
}

/**
 * The preview lambda is empty, so this shows only the PassengerPreview wrapper without the search
 * screen.
 */
@Preview
@Composable
fun SelectOriginBoxPreview() {
    PassengerPreview {
    }
}
