/*
 * Renders a direct-debit contract as a card: the bank title and an edit button always show, while
 * a details section appears only when the contract is not inactive. ContractCard computes that
 * flag once through isInactive() and uses it for the elevation, the border, the title style and
 * the visibility of ContractDetails. ContractDetails reads the daily transaction count, the
 * per-transaction amount and the expiration date, separates them with thin dividers, and hands
 * each to ContractInfoRow. A row turns red on a tinted background when contract.status is
 * DailyLimitReached or Expired, and the amount row is never flagged. Editing is left to the caller
 * through onEdit.
 */
package app.directdebit.preview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.compose.extension.localized
import app.directdebit4.isInactive
import app.resources.R
import app.ui.spacing.PassengerPreview
import app.ui.spacing.disabledMediumTitle
import app.ui.spacing.dividerLight
import app.ui.spacing.errorBackground
import app.ui.spacing.inputError
import app.ui.spacing.mediumTitle
import app.ui.spacing.onBackgroundLight
import app.ui.spacing.subtitleLarge
import app.util3.toJalaliDateExpression
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tapsi.passenger.feature.directdebit.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.Contract

@Composable
internal fun ContractCard(
    contract: Contract,
    onEdit: () -> Unit,
) {
    // Computed once per recomposition and shared by every styling choice below, so the card's look
    // and the visibility of the details always agree.
    val isActive = !contract.isInactive()

    // Active cards get 4dp elevation and no border, while inactive cards drop to 0dp and get a 1dp
    // outline instead, so they keep a visible edge without a shadow.
    Card(
        backgroundColor = MaterialTheme.colors.background,
        elevation = (if (isActive) 4 else 0).dp.animate(),
        shape = MaterialTheme.shapes.medium,
        border = if (!isActive) {
            BorderStroke(1.dp, MaterialTheme.colors.onBackgroundLight)
        } else null,
    ) {
        Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = contract.bank.title,
                    style =
                        if (isActive) MaterialTheme.typography.mediumTitle
                        else MaterialTheme.typography.disabledMediumTitle
                )

                // The weighted spacer takes all leftover width and pushes the edit button to the
                // far end of the row, however long the bank title is.
                Spacer(modifier = Modifier.weight(1F))

                // The 48dp box gives a larger tap area than the 24dp icon, and clip comes before
                // clickable so the press indication stays inside the small rounded shape.
                Box(
                    modifier = Modifier
                        .size(size = 48.dp)
                        .clip(MaterialTheme.shapes.small)
                        .clickable(onClick = onEdit),
                    contentAlignment = Alignment.Center,
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_edit_primary),
                        contentDescription = stringResource(R.string.direct_debit_edit_button),
                        modifier = Modifier.size(24.dp)
                    )
                }
            }

            // When the contract becomes inactive, the details collapse with an animation instead
            // of vanishing at once, and the header row stays.
            AnimatedVisibility(visible = isActive) {
                // ContractDetails emits several sibling composables, and this Column stacks them
                // vertically instead of leaving them overlapped in the AnimatedVisibility content
                // layout.
                Column {
                    ContractDetails(contract = contract)
                }
            }
        }
    }
}

@Composable
private fun ContractInfoRow(title: String, value: String, isError: Boolean = false) {
    // Order matters here: clip comes before background so the error tint has rounded corners, and
    // padding follows it so the tint also covers the 8dp side insets.
    Row(
        modifier = Modifier
            .height(32.dp)
            .clip(shape = MaterialTheme.shapes.medium)
            // Highlighted background only while the value is in an error state
            .then(
                other = if (isError) {
                    Modifier.background(
                        color = MaterialTheme.colors.errorBackground
                    )
                } else Modifier)
            .padding(horizontal = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Color.Unspecified lets the text style's own colour apply when there is no error, and
        // both texts switch to inputError together.
        Text(
            text = title,
            style = MaterialTheme.typography.subtitle2,
            color = if (isError) MaterialTheme.colors.inputError else Color.Unspecified,
        )

        Spacer(modifier = Modifier.weight(1F))

        Text(
            text = value,
            style = MaterialTheme.typography.subtitleLarge,
            color = if (isError) MaterialTheme.colors.inputError else Color.Unspecified,
        )
    }
}

@Composable
private fun ContractDetails(contract: Contract) {
    // Padding comes before height, so this divider takes 9dp vertically but only its 1dp line is
    // filled, because background comes after the padding; the later dividers use vertical padding
    // and take 17dp.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 8.dp)
            .height(1.dp)
            .background(color = MaterialTheme.colors.dividerLight)
    )

    // This row is flagged only for the DailyLimitReached status, and the count is localized before
    // it is put into the placeholder string.
    ContractInfoRow(
        title = stringResource(id = R.string.direct_debit_choose_max_daily_trx_label),
        value = stringResource(
            id = R.string.direct_debit_max_daily_transactions_palceholder,
            contract.maxDailyTransactionCount.value.localized()
        ),
        isError = contract.status == Contract.Status.DailyLimitReached,
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(1.dp)
            .background(color = MaterialTheme.colors.dividerLight)
    )

    // No isError is passed here, so this row keeps the default false for every status.
    ContractInfoRow(
        title = stringResource(id = R.string.direct_debit_transaction_limit_label),
        value = stringResource(
            id = R.string.direct_debit_transaction_limit_palceholder,
            contract.maxTransactionAmount.value.localized(true)
        )
    )

    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .height(1.dp)
            .background(color = MaterialTheme.colors.dividerLight)
    )

    // The expiration date is shown through toJalaliDateExpression, and the row turns red only when
    // the status is Expired.
    ContractInfoRow(
        title = stringResource(id = R.string.direct_debit_contract_duration_label),
        value = contract.expirationDate.toJalaliDateExpression(),
        isError = contract.status == Contract.Status.Expired,
    )
}

/**
 * The sample contract is active, so the preview shows no highlighted rows.
 */
@Preview
@Composable
private fun ContractCardPreview() {
    PassengerPreview {
        // onEdit is empty, so tapping the edit icon in the preview does nothing.
        ContractCard(
            contract = Contract(
                expirationDate = TimeEpoch(0L),
                maxDailyTransactionCount = MaxDailyTransactionCount(value = 1, isPreferred = null),
                maxTransactionAmount = MaxTransactionAmount(value = 500_000, isPreferred = null),
                status = Contract.Status.Active,
                bank = Bank(id = "123", title = "examplebank", icon = "EXB", selectable = true),
                autoCharge = AutoCharge(enable = false, upperBoundThreshold = null),
                duration = ContractDuration(id = "1", title = "1", isPreferred = null, selectable = true),
            ),
            onEdit = {},
        )
    }
}
