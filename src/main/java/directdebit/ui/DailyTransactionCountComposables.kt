/*
 * Shows a bottom sheet for picking a maximum daily direct-debit transaction count. The options
 * come from the registration view model's state, and each one is drawn as a selectable row.
 * Tapping a row passes that count to the caller's callback, and the sheet keeps no selection of
 * its own.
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
import app.page.BottomSheetHandle
import app.resources.StringResources
import app.ui.directdebit.BottomSheetSelectableItem
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle
import directdebit.registration.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount

/**
 * The list is rebuilt from registrationState.selectableDailyTransactionCounts() whenever a new
 * state is passed in.
 */
@Composable
fun DailyTransactionCountBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.State,
    onDailyTransactionCountUpdated: (MaxDailyTransactionCount) -> Unit,
) {
    Column(
        Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The align modifier centres the handle even though the Column aligns its other children
        // to the start.
        BottomSheetHandle(modifier = Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            stringResource(StringResources.direct_debit_registration_trx_count_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )

        LazyColumn {
            val items = registrationState.selectableDailyTransactionCounts()
            // The 16dp spacer comes before every row, so the first option is also 16dp below the
            // title.
            items(items) { item ->
                Spacer(modifier = Modifier.size(16.dp))
                // Each row's lambda captures its own item, so a tap reports that row's count.
                MaxDailyTransactionsSelectionItem(
                    dailyTransactionCount = item,
                    onClick = { onDailyTransactionCountUpdated(item) }
                )
            }
        }
    }
    // This spacer is outside the Column, so the caller's layout places it after the padded column.
    Spacer(modifier = Modifier.size(8.dp))
}

/**
 * The onClick is handed to BottomSheetSelectableItem unchanged.
 */
@Composable
fun MaxDailyTransactionsSelectionItem(
    dailyTransactionCount: MaxDailyTransactionCount,
    onClick: () -> Unit
) {
    // The title is the bare number, with the fixed string resource as a subtitle for every option.
    BottomSheetSelectableItem(
        title = dailyTransactionCount.value.toString(),
        subtitle = stringResource(StringResources.direct_debit_max_daily_transactions_label),
        onClick = onClick
    )
}
