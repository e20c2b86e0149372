/*
 * Shows a selectable card for the auto-charge option that animates in or out with the visible
 * flag. The caller owns the selection state, and a tap is passed straight to the caller's
 * callback. The card's label joins the optional limit, run through localized(true), with a limit
 * label string.
 */
package app.ui.directdebit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.ui.Alignment
import app.compose.extension.localized
import app.resources.StringResources
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

@Composable
fun AutoChargeSelectionButton(
    visible: Boolean,
    limit: Int?,
    selected: Boolean,
    onAutoChargeSelectionClicked: () -> Unit,
) {
    AnimatedVisibility(visible = visible) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            DirectDebitSelectCard(
                label = buildString {
                    // With a limit of 500 the label is the localized 500, one space, then the
                    // limit label string. A null limit appends nothing here, and the space and
                    // label still follow.
                    limit?.let { append(it.localized(true)) }
                    append(' ')
                    append(stringResource(StringResources.direct_debit_limit_toman_label))
                },
                selected = selected,
                title = stringResource(StringResources.direct_debit_registration_auto_charge_label),
                onClick = { onAutoChargeSelectionClicked() }
            )
        }
    }
}
