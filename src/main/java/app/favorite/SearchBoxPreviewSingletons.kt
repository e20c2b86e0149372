/*
 * Supplies a ColumnScope preview lambda that renders SearchBox collapsed, in the PLACE_HOLDER text
 * state, with every callback a no-op.
 */
package app.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.nearby.api.SearchTextState
import app.res.StringResources

internal object SearchBoxPreviewSingletons {
    /**
     * Title and hint both read the same string resource, and the background uses MaterialTheme's
     * onPrimary color, so this preview needs string resources and a theme to be available.
     */
    internal val preview: @Composable ColumnScope.() -> Unit = {
        SearchBox(
            modifier = Modifier.background(MaterialTheme.colors.onPrimary),
            title = stringResource(id = StringResources.search_origin_hint_text),
            hintText = stringResource(id = StringResources.search_origin_hint_text),
            searchTextState = SearchTextState.PLACE_HOLDER,
            onSearchTriggered = {},
            onTextClear = {},
            onClick = {},
            boxState = SearchBoxState.Collapsed
        )
    }
}
