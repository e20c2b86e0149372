/*
 * Renders a search page by passing its state, content slots and sheet visibility straight to
 * SearchBottomSheet.
 */
package app.search3

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.favorite.SearchBoxState
import app.bottomsheet.SearchBottomSheet

/**
 * The bottom sheet is requested only when a caller sets showBottomSheet, which defaults to false.
 */
@Composable
fun OriginPage(
    currentSearchBoxState: SearchBoxState, onSearchBoxStateChanged: (SearchBoxState) -> Unit,
    bottomSheetContent: @Composable () -> Unit,
    pageTopContent: @Composable ColumnScope.() -> Unit,
    bottomSheetTopContent: @Composable () -> Unit,
    modifier: Modifier = Modifier, showBottomSheet: Boolean = false,
) {
    // Arguments are positional, so this order must match SearchBottomSheet's parameters; the
    // content slots go in a different order from this function's own.
    SearchBottomSheet(
        modifier,currentSearchBoxState,bottomSheetTopContent,bottomSheetContent,pageTopContent,showBottomSheet
    )
}
