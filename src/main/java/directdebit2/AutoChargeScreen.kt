/*
 * Shows a bottom sheet for choosing an auto-charge limit and passes the choice on to two view
 * models. AutoChargeBottomSheet hands the state to a private column layout. That layout draws a
 * handle, a title and a lazy list of thresholds taken from the registration state. Each row calls
 * onSelected with its own threshold. onAutoChargeSelected then updates the registration view model
 * before the contract view model.
 */
package directdebit2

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
import app.resources.StringResources
import app.ui.directdebit.BottomSheetSelectableItem
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle
import directdebit.contract2.ContractViewModel
import directdebit.registration.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.AutoChargeMaxThreshold

@Composable
internal fun AutoChargeBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.State,
    onSelected: (AutoChargeMaxThreshold) -> Unit,
) {
    AutoChargeSheetContent(registrationState, onSelected)
}

@Composable
private fun AutoChargeSheetContent(
    registrationState: DirectDebitRegistrationViewModel.State,
    onSelected: (AutoChargeMaxThreshold) -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // align works here because this is the Column's scope, so only the handle is centred and
        // the other children stay start-aligned.
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))

        Spacer(Modifier.size(8.dp))

        Text(
            text = stringResource(StringResources.direct_debit_registration_auto_charge_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )

        LazyColumn {
            // The limits come from the state each time this list content runs; if the list is
            // empty, the sheet shows only the handle and the title.
            val autoChargeLimits = registrationState.autoChargeAmounts()
            items(autoChargeLimits) { autoChargeLimit ->
                Spacer(Modifier.size(16.dp))
                AutoChargeSelectionItem(
                    autoChargeLimit,
                    onClick = {
                        onSelected(autoChargeLimit)
                    },
                )
            }
        }
    }
}

@Composable
internal fun AutoChargeSelectionItem(
    autoCharge: AutoChargeMaxThreshold,
    onClick: () -> Unit,
) {
    BottomSheetSelectableItem(
        title = autoCharge.value.localized(true),
        subtitle = stringResource(StringResources.direct_debit_limit_toman_label),
        onClick = onClick,
    )
}

internal fun onAutoChargeSelected(
    selectedAmount: AutoChargeMaxThreshold,
    viewModel: DirectDebitRegistrationViewModel,
    contractViewModel: ContractViewModel,
) {
    // The registration view model gets the whole threshold object, but the contract view model
    // below gets only its value.
    viewModel.autoChargeAmountUpdated(selectedAmount)

    contractViewModel.updateAutoChargeAmount(selectedAmount.value)
}
