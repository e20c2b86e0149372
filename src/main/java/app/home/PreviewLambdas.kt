/*
 * Holds two prebuilt composable lambdas for previews. One draws the map attribution with small
 * padding. The other fills a full-size box inside a column and renders the destination-select page
 * with fixed empty or idle search results and callbacks that do nothing.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.SearchBoxState
import app.nearby.api.SearchTextState
import app.page.MapboxAttribution
import resource.Idle
import resource.Success
import app.ui.spacing.noColor
import androidx.compose.foundation.layout.ColumnScope as r_2

/**
 * The lambdas are stored as vals, so each is created once and the same instance is reused.
 */
object PreviewLambdas {
    /**
     * The padding is 16dp from the start edge and 1dp from the bottom.
     */
    internal val lambda1: @Composable () -> Unit = @Composable {
        MapboxAttribution(modifier = Modifier.padding(start = 16.dp, bottom = 1.dp))
    }
    /**
     * The receiver is the ColumnScope alias r_2, so this lambda can only be invoked inside a
     * Column content block.
     */
    internal val lambda2: @Composable r_2.() -> Unit = @Composable {
        @Suppress("MagicNumber")
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(MaterialTheme.colors.noColor),
            contentAlignment = Alignment.TopStart
        ) {
            // the page is drawn inside the box scope; the overlay state object itself is handed over
            val _state = remember { mutableStateOf(0) }
            // The inputs are fixed: a collapsed search box, an idle Lanterna search, a Nominatim
            // success with no results, and the text "hello " marked as the current address.
            DestinationSelectComposablePage(
                selectRecent = {},
                searchBoxState = SearchBoxState.Collapsed,
                collapseSearchBox = {},
                lanternaSearchQuery = "",
                lanternaSearchResultState = Idle,
                nominatimSearchResultState = Success(emptyList()),
                selectSearch = {},
                selectHome = {},
                selectFavorite = {},
                rightClickDestination = {},
                searchText = "hello ",
                setSearchText = {},
                clearSearchText = {},
                currentSearchText = SearchTextState.CURRENT_ADDRESS,
                tryAgainLanternaSearch = {},
                tryAgainNominatimSearch = {},
                onSearchBoxStateChange = {},
                showOverlay = _state,
                nearbyPois = remember { emptyList() },
                popOverlayBack = {},
            )
        }
    }
}
