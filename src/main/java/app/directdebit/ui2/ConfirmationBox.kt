/*
 * Shows a five-box confirmation-code entry with an invisible text field laid over it. The row
 * writes its measured size into state, and the text field is sized to match so taps on the boxes
 * reach it. Every edit goes to onCodeUpdated, and the caller holds the code and passes it back in
 * for drawing.
 */
package app.directdebit.ui2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.util.toDp
import app.ui.directdebit.ConfirmationBoxNumber

@Composable
fun ConfirmationBox(
    focusRequester: FocusRequester,
    confirmationCode: String,
    onCodeUpdated: (code: String) -> Unit,
) {
    val focusManager = LocalFocusManager.current
    // Forced left-to-right so the first digit stays in the leftmost box even under a right-to-left
    // locale.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        // Children are stacked at the top start, and the text field is declared last, so it lies
        // over the row.
        Box(contentAlignment = Alignment.TopStart) {
            // Starts at zero, so the text field has no size until the row's first layout pass
            // writes its measured size here and triggers recomposition.
            var size by remember { mutableStateOf(IntSize(0, 0)) }
            Row(
                modifier = Modifier
                    .onGloballyPositioned { layoutCoordinates -> size = layoutCoordinates.size },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                LazyRow {
                    // There are always five boxes keyed by index, and characters past the fifth
                    // are not drawn. Positions past the end of the code get null, so "12" leaves
                    // boxes 2 to 4 empty.
                    items(5, key = { it }) { n: Int ->
                        val selected = confirmationCode.getOrNull(n)
                        // The spacing goes before every box but the first, so there is none at the
                        // outer edges.
                        if (n > 0) Space(8.dp)
                        // The underline marks the next box to fill. With "12" only box 2 has it,
                        // and once five digits are entered no box does.
                        ConfirmationBoxNumber(
                            number = selected,
                            showUnderline = n == confirmationCode.length
                        )
                    }
                }
            }
            // Takes focus through the caller's focusRequester. The Send key only clears focus and
            // submits nothing here.
            BasicTextField(
                value = confirmationCode,
                onValueChange = onCodeUpdated,
                modifier = Modifier
                    .size(width = size.width.toDp(), height = size.height.toDp())
                    .focusRequester(focusRequester),
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Send
                ),
                keyboardActions = KeyboardActions { focusManager.clearFocus() },
                // The digits are drawn by the row above; the text field itself draws nothing
                decorationBox = { }
            )
        }
    }
}
