/*
 * Numeric input field for a credit amount: every edit is parsed to a whole number, capped and
 * reported back as plain digits. The shown text is formatted by PersianPriceFilter, and the
 * keyboard action closes the field.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import app.page.OutlinedLabeledTextField
import app.resources.StringResources

@Composable
fun CreditAmountTextField(
    amount: String,
    onAmountChanged: (String) -> Unit
) {
    // Read during composition so the keyboard action below can drop focus, which hides the
    // keyboard.
    val focusManager = LocalFocusManager.current
    // Edits become canonical digits: "007" reports "7" and "1234567890" reports "999999999". Text
    // that fails to parse, such as "" or "12a", reports "".
    OutlinedLabeledTextField(
        text = amount,
        onValueChanges = { onAmountChanged(it.toLongOrNull()?.coerceAtMost(999999999)?.toString() ?: "") },
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = {},
        keyboardOptions = KeyboardOptions(
            autoCorrect = false,
            keyboardType = KeyboardType.Phone,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onAny = {
                focusManager.clearFocus()
            }
        ),
        label = stringResource(StringResources.credit_input_label),
        visualTransformation = PersianPriceFilter,
    )
}
