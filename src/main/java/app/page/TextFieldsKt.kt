/*
 * Composable text-input wrappers over Material's OutlinedTextField and Foundation's
 * BasicTextField, with shared theme colours, shapes and typography. The String-based
 * OutlinedLabeledTextField wraps its strings as Text composables and passes everything to the
 * slot-based overload, which picks border and label colours from isError. RegularTextField filters
 * edits by length and draws its own rounded background, which animates with focus, plus a fading
 * placeholder. A small image helper and a String extension that keeps a leading run of digits
 * complete the file.
 */
package app.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonDisable
import app.ui.spacing.disabledBackground
import app.ui.spacing.inputBody
import app.ui.spacing.inputError
import app.ui.spacing.subTitle
import app.ui.spacing.getSubtitle2
import app.ui.spacing.textInputPlaceholder

@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: String? = placeholder,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
    isError: Boolean = false
) {
    // Both lambdas are passed even when the strings are null; they then emit nothing. Because
    // label defaults to the placeholder string, one text shows in both slots unless a label is
    // given.
    OutlinedLabeledTextField(
        text,
        onValueChanges,
        modifier,
        placeholder = {
            if (placeholder != null) Text(placeholder)
        },
        trailingIcon = trailingIcon,
        keyboardActions = keyboardActions,
        keyboardOptions = keyboardOptions,
        singleLine = singleLine,
        maxLines = maxLines,
        label = {
            if (label != null) Text(label)
        },
        visualTransformation = visualTransformation,
        readOnly = readOnly,
        isError = isError
    )
}

@Composable
fun OutlinedLabeledTextField(
    text: String,
    onValueChanges: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    trailingIcon: (@Composable () -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    label: (@Composable () -> Unit)? = placeholder,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    readOnly: Boolean = false,
    isError: Boolean = false
) {
    // isError shows only through these unfocused colours. While the field is focused, the border
    // is subTitle and the label is getSubtitle2, whatever isError is.
    val disabledBorderError =
        if (isError) MaterialTheme.colors.inputError else MaterialTheme.colors.buttonDisable
    val disabledTextError =
        if (isError) MaterialTheme.colors.inputError else MaterialTheme.colors.getSubtitle2()
    OutlinedTextField(
        value = text,
        onValueChange = onValueChanges,
        modifier = modifier,
        readOnly = readOnly,
        label = label,
        placeholder = placeholder,
        trailingIcon = trailingIcon,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        shape = MaterialTheme.shapes.medium,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedBorderColor = MaterialTheme.colors.subTitle,
            unfocusedBorderColor = disabledBorderError,
            focusedLabelColor = MaterialTheme.colors.getSubtitle2(),
            unfocusedLabelColor = disabledTextError,
        ),
    )
}

@Composable
fun RegularTextField(
    value: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: String? = null,
    maxLines: Int = Int.MAX_VALUE,
    maxLength: Int = 100,
    keyboardActions: KeyboardActions? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default.copy(
        imeAction = ImeAction.Done
    )
) {
    // Read here in composition, because the onDone lambda below runs outside composition and
    // cannot read CompositionLocals itself.
    val localFocusManager = LocalFocusManager.current
    val inputBodyStyle = MaterialTheme.typography.inputBody
    // Remembered so the same source survives recomposition. It is handed to BasicTextField, so the
    // focus state collected from it reflects that field.
    val innerSource = remember { MutableInteractionSource() }
    // Only edits whose text stays within maxLength are forwarded
    val onValueChanges = remember(maxLength, onValueChange) {
        { newValue: TextFieldValue ->
            if (newValue.text.count() <= maxLength) onValueChange(newValue)
        }
    }
    // Reading the focus state in composition makes each focus change recompose, which retargets
    // the background colour animation.
    val isFocused = innerSource.collectIsFocusedAsState().value
    // An edit over maxLength is dropped whole, not truncated. With maxLength 100, pasting 5
    // characters into a 98-character value leaves the value unchanged. A caller-supplied
    // keyboardActions replaces the default, which clears focus when Done is pressed.
    BasicTextField(
        value = value,
        onValueChange = onValueChanges,
        modifier = modifier,
        textStyle = inputBodyStyle,
        keyboardOptions = keyboardOptions,
        maxLines = maxLines,
        interactionSource = innerSource,
        keyboardActions = keyboardActions ?: KeyboardActions(onDone = {
            localFocusManager.clearFocus()
        }),
        decorationBox = { innerTextField ->
            Box(
                modifier = modifier
                    .clip(MaterialTheme.shapes.medium)
                    .background(animateColorAsState(targetValue = if (isFocused) MaterialTheme.colors.disabledBackground else MaterialTheme.colors.backgroundSecondary).value)
                    .padding(14.dp), contentAlignment = Alignment.TopStart
            ) {
                // The inner field is drawn first, so the placeholder overlays it at the same
                // TopStart position inside the padding.
                innerTextField()
                // isBlank also treats whitespace-only text as empty, so "   " still shows the
                // placeholder.
                AnimatedVisibility(
                    visible = value.text.isBlank() && placeholder != null
                ) {
                    Text(
                        text = placeholder!!,
                        style = MaterialTheme.typography.textInputPlaceholder,
                    )
                }
            }
        },
    )
}

/**
 * The callback ignores edits, so the field keeps showing its initial text.
 */
@Composable
fun RegularTextFieldPrev() {
    RegularTextField(TextFieldValue("salam"), {})
}

/**
 * Fixed 24dp width with a 16dp gap on the end side. The null contentDescription makes the image
 * decorative for accessibility services.
 */
@Composable
fun TextFieldImage(it: Painter) {
    Image(
        painter = it,
        contentDescription = null,
        modifier = Modifier
            .padding(end = 16.dp)
            .width(24.dp)
    )
}

/**
 * Returns the prefix before the first non-digit character, not every digit in the string: "12a3"
 * gives "12", "a1" gives "", and an all-digit or empty string is returned unchanged. isDigit
 * accepts any Unicode decimal digit, not only ASCII 0–9.
 */
fun String.digitsOnly(): String {
    var digits = this
    for (index in 0 until length) {
        if (!this[index].isDigit()) {
            // The break keeps the cut at the first non-digit; later characters are never examined.
            digits = substring(0, index)
            break
        }
    }
    return digits
}
