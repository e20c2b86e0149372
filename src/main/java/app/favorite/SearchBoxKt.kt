/*
 * Renders a search bar that switches between a tappable collapsed summary and an editable
 * single-line field, with a voice-search button beside it. SearchBox picks the child from
 * searchBoxState: Collapsed shows CollapsedSearchBox and sends taps to onSearchBoxClicked, while
 * Expanded shows SearchTextField and focuses it shortly after the switch. SearchTextField keeps
 * its own TextFieldValue so the cursor and selection persist across recompositions. It syncs that
 * value from the external value and reports only text changes upward.
 */
package app.favorite

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.compose.extension.touchable
import app.nearby.api.SearchTextState
import app.res.DrawableResources
import app.res.StringResources
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.inputBody
import app.ui.spacing.searchLightBack
import app.ui.spacing.textInputPlaceholder
import kotlinx.coroutines.delay

@Composable
fun SearchBox(
    modifier: Modifier = Modifier,
    value: String,
    selectedLocationTitle: String,
    searchTextState: SearchTextState,
    onValueChange: (String) -> Unit,
    onVoiceSearchClicked: () -> Unit,
    onSearchBoxClicked: () -> Unit,
    searchBoxState: SearchBoxState,
    keyboardActions: KeyboardActions = KeyboardActions(),
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() }
) {
    val focusRequester = remember { FocusRequester() }
    // Keyed on searchBoxState, so it restarts on every change; it requests focus only on Expanded,
    // after a 50 ms delay, and does nothing when the box collapses.
    LaunchedEffect(searchBoxState) {
        if (searchBoxState == SearchBoxState.Expanded) {
            delay(50)
            focusRequester.requestFocus()
        }
    }
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The weight of 1f gives this box all the width left after the 8 dp gap and the fixed 52
        // dp voice button.
        Row(
            modifier = Modifier
                .weight(1f)
                .clip(shape = MaterialTheme.shapes.medium)
                .height(52.dp)
                .background(MaterialTheme.colors.searchLightBack)
                .then(
                    if (searchBoxState == SearchBoxState.Collapsed) {
                        // Taps are handled only while Collapsed; in Expanded the plain Modifier
                        // adds nothing, so touches reach the text field instead.
                        Modifier.touchable {
                            onSearchBoxClicked()
                        }
                    } else {
                        Modifier
                    }
                )
                .padding(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            when (searchBoxState) {
                SearchBoxState.Expanded -> {
                    // The focusRequester modifier here is the one the effect above calls, so it is
                    // attached only while this Expanded branch is composed.
                    SearchTextField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .focusRequester(focusRequester),
                        value = value,
                        onValueChange = onValueChange,
                        keyboardActions = keyboardActions,
                        interactionSource = interactionSource
                    )
                }
                SearchBoxState.Collapsed -> {
                    CollapsedSearchBox(
                        modifier = Modifier.fillMaxWidth(),
                        selectedLocationTitle = selectedLocationTitle,
                        searchTextState = searchTextState
                    )
                }
            }
        }
        Space(8.dp)
        // The voice button is shown in both states and is sized to match the 52 dp height of the
        // search box.
        VoiceSearchButton(
            modifier = Modifier.size(52.dp),
            onClicked = { onVoiceSearchClicked() }
        )
    }
}

@Composable
fun SearchBoxPreview() {
    PassengerPreview {
        // The preview uses the Collapsed state, so only the title "Sample place" is drawn and the
        // value "Sample search" is not shown.
        SearchBox(
            selectedLocationTitle = "Sample place",
            onValueChange = {},
            onVoiceSearchClicked = {},
            onSearchBoxClicked = {},
            value = "Sample search",
            searchTextState = SearchTextState.PLACE_HOLDER,
            searchBoxState = SearchBoxState.Collapsed
        )
    }
}

@Composable
private fun SearchTextField(
    modifier: Modifier = Modifier,
    value: String,
    onValueChange: (String) -> Unit,
    keyboardActions: KeyboardActions,
    interactionSource: MutableInteractionSource
) {
    // Holds text plus selection locally; it starts empty and the effect below fills it, so a first
    // value of "cafe" becomes text "cafe" with the cursor at 4.
    var textFieldValueState by remember { mutableStateOf(TextFieldValue()) }
    LaunchedEffect(value) {
        // Puts the cursor at the end of the new external value
        if (value != textFieldValueState.text) {
            // The inequality check skips values that only echo the field's own edits, so typing
            // never resets the cursor to the end.
            textFieldValueState = TextFieldValue(value, TextRange(value.length), TextRange(value.length))
        }
    }
    BasicTextField(
        value = textFieldValueState,
        onValueChange = {
            textFieldValueState = it
            if (value != it.text) {
                // BasicTextField also calls back for selection-only moves; comparing text forwards
                // only real edits, so moving the cursor with value "abc" triggers no call.
                onValueChange(it.text)
            }
        },
        textStyle = MaterialTheme.typography.inputBody,
        modifier = modifier,
        singleLine = true,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(value = MaterialTheme.colors.primary),
        keyboardActions = keyboardActions
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // it() draws the actual editable text, and the placeholder is stacked over it in the
            // same Box, visible only while the local text is empty.
            it()
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (textFieldValueState.text.isEmpty()) {
                    Text(text = stringResource(StringResources.search_placeholder), style = MaterialTheme.typography.textInputPlaceholder)
                }
            }
        }
    }
}

@Composable
private fun CollapsedSearchBox(
    modifier: Modifier = Modifier,
    selectedLocationTitle: String,
    searchTextState: SearchTextState
) {
    Row(modifier = modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Image(
            painter = painterResource(DrawableResources.ic_search_new),
            contentDescription = stringResource(StringResources.search_origin_hint_text)
        )
        Space(8.dp)
        // The title is limited to one line and ellipsized, so a long location name cannot grow the
        // 52 dp box.
        Text(
            text = selectedLocationTitle,
            style = if (searchTextState == SearchTextState.PLACE_HOLDER) {
                MaterialTheme.typography.button
            } else {
                MaterialTheme.typography.textInputPlaceholder
            },
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
