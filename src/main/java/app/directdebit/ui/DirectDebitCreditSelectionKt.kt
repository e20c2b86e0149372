/*
 * Builds a picker that lets the user pay by direct debit or by online payment, shown as two
 * radio-style rows. DirectDebitCreditSelection turns the direct debit contract status into a
 * subtitle and an enabled flag. It then passes them to CreditSelectionSection, which draws both
 * rows. Neither function keeps selection state: both rows read creditState.isDirectDebitSelected.
 * A tap reports the new choice upward through onDirectDebitSelectionChanged, so the caller must
 * update creditState for the picker to change.
 */
package app.directdebit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.credit.DirectDebitViewState
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.spacing.contentPaddings
import taxi.tapsi.passenger.feature.directdebit.Contract

@Composable
fun DirectDebitCreditSelection(
    creditState: DebitCreditViewModel.CreditViewState,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    directDebitCreditState: DirectDebitViewState.Available,
    isAutoChargeEnabled: Boolean,
    onAutoChargeClicked: () -> Unit,
    onDirectDebitConfigClicked: () -> Unit,
) {
    // Only Active enables the direct debit row, while the other three statuses disable it but
    // still give it a status-specific subtitle.
    val isDirectDebitDisabled = directDebitCreditState.status != Contract.Status.Active
    // This when is used as a value and has no else branch, so it must cover every Contract.Status.
    // Adding a status without a branch here stops compilation.
    val subtitle = when (directDebitCreditState.status) {
        Contract.Status.Active -> {
            // The amount text is the localized maxTransactionAmount value, a space and the toman
            // label, for example "<localized 500000> <toman label>".
            val amount = "${directDebitCreditState.maxTransactionAmount.value.localized(true)} ${
                stringResource(
                    id = app.resources.StringResources.direct_debit_limit_toman_label
                )
            }"
            // The combined amount text fills the format argument of the active subtitle string.
            stringResource(
                id = StringResources.direct_debit_status_subtitle_active,
                amount
            )
        }

        Contract.Status.Inactive -> stringResource(
            id = StringResources.direct_debit_status_subtitle_inactive
        )

        Contract.Status.DailyLimitReached -> stringResource(
            id = StringResources.direct_debit_status_subtitle_daily_limit_reached
        )

        Contract.Status.Expired -> stringResource(
            id = StringResources.direct_debit_status_subtitle_expired
        )
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start

    ) {
        // Only the derived subtitle and enabled flag reach the section, not the raw contract
        // status.
        CreditSelectionSection(
            creditState = creditState,
            onDirectDebitSelectionChanged = onDirectDebitSelectionChanged,
            isDirectDebitDisabled = isDirectDebitDisabled,
            directDebitSubtitle = subtitle,
            onDirectDebitConfigClicked = onDirectDebitConfigClicked,
        )
    }
}


@Composable
fun CreditSelectionSection(
    creditState: DebitCreditViewModel.CreditViewState,
    onDirectDebitSelectionChanged: (Boolean) -> Unit,
    isDirectDebitDisabled: Boolean,
    directDebitSubtitle: String,
    onDirectDebitConfigClicked: () -> Unit,
) {
    // The rows get isSelected from one boolean and its negation, so exactly one row is shown as
    // selected. That includes a disabled direct debit row if creditState still selects it. The
    // config button is clipped before it is made clickable, so its touch feedback stays inside the
    // small shape. It remains clickable whatever the contract status. Its 32dp box minus 4dp
    // padding on each side leaves exactly 24dp for the icon.
    Column(
        modifier = Modifier
            .padding(8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Direct Debit
        CreditPaymentMethod(
            isSelected = creditState.isDirectDebitSelected,
            onRadioSelected = { onDirectDebitSelectionChanged(true) },
            isEnabled = isDirectDebitDisabled.not(),
            title = stringResource(
                id = StringResources.credit_direct_debit_button_title
            ),
            subtitle = directDebitSubtitle,
            buttonArea = {

                Box(
                    modifier = Modifier
                        .size(32.dp)
                        .clip(
                            MaterialTheme.shapes.small
                        )
                        .clickable(onClick = onDirectDebitConfigClicked)
                        .padding(4.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The icon's word names the contract page that the button opens.
                    Image(
                        painter = painterResource(DrawableResources.ic_direct_debit_config),
                        contentDescription = stringResource(StringResources.direct_debit_contract_title),
                        modifier = Modifier.size(24.dp),
                    )
                }
            }
        )

        // The divider takes the shared content paddings plus 4dp above and below, separating the
        // two payment rows.
        Divider(
            modifier = Modifier
                .contentPaddings()
                .padding(vertical = 4.dp)
        )

        // The online payment row is always enabled and has an empty button area. Selecting it
        // reports false, which switches direct debit off.
        CreditPaymentMethod(
            isSelected = !creditState.isDirectDebitSelected,
            onRadioSelected = { onDirectDebitSelectionChanged(false) },
            isEnabled = true,
            title = stringResource(
                id = StringResources.redit_ipg_payment_title
            ),
            subtitle = stringResource(
                id = StringResources.redit_ipg_payment_subtitle
            ),
            buttonArea = {}
        )
    }
}
