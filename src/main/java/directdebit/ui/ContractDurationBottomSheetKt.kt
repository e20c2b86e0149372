/*
 * Shows a bottom sheet that lists the contract durations offered by the registration state and
 * passes the tapped one back through onContractUpdated. A Column stacks a handle, a title and a
 * LazyColumn. Each duration in that list becomes a ContractDurationItem, which shows only its
 * title through the shared selectable item.
 */
package directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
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
import taxi.tap30.passenger.datastore.ContractDuration

@Composable
fun ContractDurationBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.State,
    onContractUpdated: (ContractDuration) -> Unit
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = stringResource(StringResources.direct_debit_registration_duration_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle
        )
        LazyColumn {
            // Items are addressed by index up to size, so every index passed to the lookup below
            // stays in range.
            val contractDurations = registrationState.selectableContractDurations()
            items(contractDurations.size) { index ->
                val contractDuration = contractDurations[index]
                // The spacer comes before each item, so the first item is also spaced from the
                // title.
                Spacer(modifier = Modifier.size(16.dp))
                ContractDurationItem(contractDuration = contractDuration, onClick = {
                    onContractUpdated(contractDuration)
                })
            }
        }
    }
    // This spacer sits outside the Column, so it is placed by the caller's layout, not inside the
    // padded sheet.
    Spacer(modifier = Modifier.size(8.dp))
}

@Composable
fun ContractDurationItem(contractDuration: ContractDuration, onClick: () -> Unit) {
    BottomSheetSelectableItem(
        title = contractDuration.title,
        subtitle = null,
        onClick = onClick
    )
}
