/*
 * Shows a five-slot code entry row with a text field stacked on top of it that draws nothing, plus
 * an error line below. After layout, the row's measured size is saved in state, and the text field
 * and error text take their sizes from it. Typed text passes through the field's filter to
 * onCodeUpdated. Each slot then reads the confirmationCode the caller passes back, by index.
 */
package app.time

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.CompositionLocalProvider
import app.ui.layout.Space
import app.util.toDp
import app.auth.StringResources
import app.util3.getNumericChars

/**
 * Holds no copy of the code, so what is shown depends on the caller feeding back the value from
 * onCodeUpdated. visible drives both the error styling of every slot and the error text.
 */
@Composable
internal fun ConfirmationBox(
    focusRequester: FocusRequester,
    confirmationCode: String,
    visible: Boolean = false,
    errorText: String?,
    onCodeUpdated: (String) -> Unit
) {
    // Used by the keyboard action below to drop focus on any IME action, such as Send.
    val focusManager = LocalFocusManager.current
    val codeLabel = stringResource(StringResources.enter_code)

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Starts at 0x0, so on the first frame the field and error text have zero size. They
        // resize once onGloballyPositioned reports the row's size and recomposition follows.
        var size by remember {
            mutableStateOf(IntSize(0, 0))
        }

        // Forces left-to-right so slot order matches character order in right-to-left locales too.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
            Box(
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    modifier = Modifier.onGloballyPositioned {
                        size = it.size
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    LazyRow {
                        // Keys are the slot indexes 0 to 4. For code "12", slots 0 and 1 show '1'
                        // and '2'. Slot 2 gets showBottom because its index equals length 2, and
                        // slots 3 and 4 get null from getOrNull.
                        items(5, key = { it }) {
                            val char: Char? = confirmationCode.getOrNull(it)
                            // Adds a gap before every slot but the first, so spacing appears only
                            // between slots.
                            if(it>0){
                                Space(8.dp)
                            }
                            ConfirmationBoxNumber(
                                number = char,
                                showBottom = it == confirmationCode.length,
                                isError=visible
                            )

                        }
                    }
                }

                // Text field laid over the digit row; it draws nothing and only takes the input
                BasicTextField(value = confirmationCode,
                    modifier = Modifier
                        .size(
                            width = size.width.toDp(),
                            height = size.height.toDp()
                        )
                        .focusRequester(focusRequester = focusRequester)
                        .semantics { contentDescription = codeLabel },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Phone,
                        imeAction = ImeAction.Send
                    ),
                    keyboardActions = KeyboardActions(
                        onAny = {
                            focusManager.clearFocus()
                        },
                    ),
                    decorationBox = {},

                    onValueChange = {
                        if (it.length <= 5)
                        {
                            // Text longer than five characters is ignored, leaving the old value
                            // in place. The length check runs on the raw text before
                            // getNumericChars, so "12a" (length 3) is accepted and handed to it.
                            onCodeUpdated(it.getNumericChars())
                        }
                    })
            }


        }
        // Matches the measured row width so a long message wraps under the slots. A null errorText
        // shows as an empty string.
        AnimatedVisibility(visible = visible) {
            Text(
                text = errorText ?: "",
                modifier = Modifier
                    .width(size.width.toDp())
                    .padding(start = 2.dp)
                    .align(Alignment.Start),
                color = MaterialTheme.colors.error
            )
        }
    }
}
