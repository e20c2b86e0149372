/*
 * Bottom bar that pairs the total payable amount with the pay button. The amount string is parsed
 * and shown only when payment is allowed, and the same flag enables the button. The button's click
 * handler and loading state come from the caller.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.MaterialTheme
import app.ui.spacing.jumboTitle
import app.ui.spacing.mediumTitle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.resources.StringResources
import app.page.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview

@Composable
fun CreditBottomBar(
    isPayable: Boolean,
    limit: Int,
    selectedAmount: String,
    isLoading: Boolean,
    onPaymentClicked: () -> Unit
) {
    Row(
        modifier = Modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A blank or non-numeric amount parses to null and is shown as 0. The input field caps
        // amounts at 999999999, which fits in an Int.
        val credit = selectedAmount.toIntOrNull()
        val text = (credit ?: 0).localized(true)
        // The fixed 52dp height keeps the bar the same height whether or not the amount block is
        // shown.
        Column(
            modifier = Modifier.height(52.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // This weighted spacer and the one at the end of the column are equal, so together
            // they centre the amount block vertically.
            Spacer(modifier = Modifier.weight(1F))
            // When not payable, only the two spacers fill the column.
            if (isPayable) {
                Text(
                    text = stringResource(StringResources.credit_total_payable),
                    style = MaterialTheme.typography.subtitle2
                )
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = text,
                        style = MaterialTheme.typography.jumboTitle
                    )
                    Space(4.dp)
                    Text(
                        text = stringResource(StringResources.direct_debit_limit_toman_label),
                        style = MaterialTheme.typography.mediumTitle
                    )
                }
            }
            Spacer(modifier = Modifier.weight(1F))
        }
        // Takes the leftover row width, which pushes the button to the far end.
        Spacer(modifier = Modifier.weight(1F))
        // The button is disabled exactly when the amount block is hidden, because both follow
        // isPayable.
        PrimaryButton(
            modifier = Modifier.widthIn(min = 160.dp),
            enabled = isPayable,
            loading = isLoading,
            onClick = onPaymentClicked,
            content = {
                Text(
                    text = stringResource(StringResources.credit_button_title),
                    style = MaterialTheme.typography.button.copy(fontWeight = FontWeight.Bold)
                )
            }
        )
    }
}


@Preview
@Composable
private fun CreditBottomBarPreview() {
    PassengerPreview {
        // Previews the payable state with "100000", which is parsed to 100000 before
        // localized(true) formats it.
        CreditBottomBar(isPayable = true, limit = 0, selectedAmount = "100000", false, {})
    }
}
