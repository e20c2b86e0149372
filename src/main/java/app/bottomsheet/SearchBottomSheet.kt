package app.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.favorite.SearchBoxState

/**
 * A page over the map: its top content at the top, and at the bottom a sheet with the content
 * shown above it. While the search box is expanded the sheet takes the whole page.
 */
@Composable
fun SearchBottomSheet(
    modifier: Modifier,
    searchBoxState: SearchBoxState,
    sheetTopContent: @Composable () -> Unit,
    sheetContent: @Composable () -> Unit,
    pageTopContent: @Composable ColumnScope.() -> Unit,
    showBottomSheet: Boolean,
) {
    val expanded = searchBoxState == SearchBoxState.Expanded
    Column(modifier = modifier.fillMaxSize()) {
        if (!expanded) {
            pageTopContent()
            Spacer(modifier = Modifier.weight(1f))
        }
        if (showBottomSheet) {
            if (!expanded) sheetTopContent()
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .let { if (expanded) it.weight(1f) else it }
                    .background(
                        MaterialTheme.colors.background,
                        RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp)
                    )
            ) {
                sheetContent()
            }
        }
    }
}
