/*
 * Renders a bottom sheet that lists the maximum transaction amounts the registration state offers,
 * and reports the one the user taps. TransactionMaxLimitBottomSheet stacks a handle, a title and a
 * lazy list of MaxDailyTransactionsSelectionItem rows. A row's click passes its own amount to
 * onTransactionLimitUpdated. The sheet keeps no state of its own.
 */
package directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import app.compose.extension.localized
import app.page.BottomSheetHandle
import app.ui.directdebit.BottomSheetSelectableItem
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle

import directdebit.registration.DirectDebitRegistrationViewModel

import taxi.tap30.passenger.datastore.MaxTransactionAmount

/**
 * The row only forwards onClick, so the caller decides what a selection does.
 */
@Composable
fun MaxDailyTransactionsSelectionItem(
    transactionMaxLimit: MaxTransactionAmount,
    onClick: () -> Unit
) {
    // The limit's numeric value is the title and the toman unit label is the subtitle, so the amount
    // reads before its unit.
    BottomSheetSelectableItem(
        title = transactionMaxLimit.value.localized(true),
        subtitle = stringResource(id = app.resources.R.string.direct_debit_limit_toman_label),
        onClick = onClick
    )
}

@Composable
fun TransactionMaxLimitBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.State,
    onTransactionLimitUpdated: (MaxTransactionAmount) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The column aligns children to Start, so align here centers the handle alone.
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))

        Spacer(modifier = Modifier.size(8.dp))

        Text(
            text = stringResource(id = app.resources.R.string.direct_debit_registration_trx_max_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )

        LazyColumn {
            // If this returns an empty list, the sheet shows only the handle and the title.
            val transactionLimits = registrationState.selectableTransactionLimits()
            // The 16dp spacer is inside each item, so it also sits above the first row and
            // separates it from the title.
            items(transactionLimits) { transactionLimit ->
                Spacer(modifier = Modifier.size(16.dp))
                // Each click lambda captures its own transactionLimit, so a tap reports that row's
                // amount.
                MaxDailyTransactionsSelectionItem(
                    transactionMaxLimit = transactionLimit,
                    onClick = {
                        onTransactionLimitUpdated(transactionLimit)
                    }
                )
            }
        }

        Spacer(modifier = Modifier.size(8.dp))
    }
}
