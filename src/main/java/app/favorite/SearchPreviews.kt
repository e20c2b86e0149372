/*
 * Renders two SearchComposable states stacked in one Compose preview: a collapsed, non-editing
 * search bar and an expanded, editing one, with a 10 dp space between them. Both get empty text,
 * Idle suggestions, an empty Success result and no-op callbacks. Each keeps its own remembered
 * selection index and result list, so the two share no state.
 */
package app.favorite

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.nearby.api.SearchTextState
import app.search2.SearchResultItem
import app.ui.layout.Space
import resource.Idle
import resource.Success

internal object SearchPreviews {
    @Preview
    @Composable
    fun PreviewSearch() {
        PassengerPreview {
            Column {
                // Remembered so the index survives recomposition. It starts at 0 even though the
                // result list is empty, so it points at no entry.
                val selectedIndex = remember { mutableStateOf(0) }
                // An empty selection, so the bar is drawn with nothing chosen.
                val selectedResultItemList = remember { emptyList<SearchResultItem>() }
                SearchComposable(
                    textFieldValue = "",
                    suggestionState = Idle,
                    neshanResponse = Success(emptyList()),
                    isEditingQuery = false,
                    price = Price.Collapsed,
                    onTextFieldFocused = {},
                    onQueryChanged = {},
                    onTermSelect = {},
                    onSearchTextFieldBackPressed = {},
                    hintText = "",
                    onSearchTextFieldIconClick = {},
                    onClearIconClick = {},
                    onSearchResultItemClick = {},
                    onVoiceInputButtonClick = {},
                    placeHolder = SearchTextState.PLACE_HOLDER,
                    selectedIndex = selectedIndex,
                    selectedResultItem = selectedResultItemList,
                    onSearchItemSelect = {},
                    showSelectOrigin = "Select Origin"
                )
                // Separates the two instances so both can be compared in a single preview frame.
                Space(10.dp)
                // Separate from the first instance's state, so a selection in one bar never
                // changes the other.
                val expandedSelectedIndex = remember { mutableStateOf(0) }
                val expandedResultItemList = remember { emptyList<SearchResultItem>() }
                // The only differences from the first call are isEditingQuery set to true and
                // Price.Expanded.
                SearchComposable(
                    textFieldValue = "",
                    suggestionState = Idle,
                    neshanResponse = Success(emptyList()),
                    isEditingQuery = true,
                    price = Price.Expanded,
                    onTextFieldFocused = {},
                    onQueryChanged = {},
                    onTermSelect = {},
                    onSearchTextFieldBackPressed = {},
                    hintText = "",
                    onSearchTextFieldIconClick = {},
                    onClearIconClick = {},
                    onSearchResultItemClick = {},
                    onVoiceInputButtonClick = {},
                    placeHolder = SearchTextState.PLACE_HOLDER,
                    selectedIndex = expandedSelectedIndex,
                    selectedResultItem = expandedResultItemList,
                    onSearchItemSelect = {},
                    showSelectOrigin = "Select Origin"
                )
            }
        }
    }
}
