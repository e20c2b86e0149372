/*
 * Shows the bank picker for direct debit registration as a bottom sheet and handles the selected
 * bank. The sheet lists `selectableBanks()` from the registration state as cards. A tapped card
 * passes its `Bank` up through the `onBankSelected` lambda given to the sheet. The top-level
 * `onBankSelected` function is the handler for that choice: it stores the bank in the view model,
 * pops the current back-stack entry, and, if asked, moves on to the payment route.
 */
package directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.UrlImage
import app.directdebit.DirectDebitNavigator
import app.directdebit.DirectDebitRoute
import app.page.BottomSheetHandle
import app.resources.StringResources
import app.ui.spacing.PassengerTheme
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle
import directdebit.registration.DirectDebitRegistrationViewModel
import taxi.tap30.passenger.datastore.Bank
import androidx.navigation.NavHostController

/**
 * Holds no state of its own: it only draws what `registrationState` provides and reports taps
 * through `onBankSelected`.
 */
@Composable
fun BankSelectionBottomSheet(
    registrationState: DirectDebitRegistrationViewModel.State,
    onBankSelected: (Bank) -> Unit,
) {
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The column aligns children to Start, so the handle overrides that to sit centred.
        BottomSheetHandle(Modifier.align(Alignment.CenterHorizontally))
        Spacer(Modifier.size(8.dp))
        Text(
            text = stringResource(StringResources.direct_debit_registration_bank_selection_dialog_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )
        LazyColumn {
            // If this returns an empty list, the sheet shows only the handle and the title.
            val banks = registrationState.selectableBanks()
            // The spacer sits inside each item, so every bank, the first one included, has a 16dp
            // gap above it.
            items(banks) { bank ->
                Spacer(Modifier.size(16.dp))
                BankSelectionItem(
                    bank = bank,
                    onClick = onBankSelected
                )
            }
        }
    }
    // This spacer comes after the `Column`, outside it, so it lands in whatever layout calls this
    // composable.
    Spacer(Modifier.size(8.dp))
}

/**
 * Opt-in is needed because the clickable `Card` overload with `onClick` is experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun BankSelectionItem(
    bank: Bank,
    onClick: (Bank) -> Unit,
) {
    Card(
        onClick = { onClick(bank) },
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.backgroundSecondary,
        elevation = 0.dp,
    ) {
        Row(
            modifier = Modifier
                .padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon is loaded from the bank's URL at a fixed 32dp size.
            UrlImage(
                url = bank.icon,
                modifier = Modifier.size(32.dp),
            )
            Spacer(Modifier.size(16.dp))
            Text(
                text = bank.title,
                style = MaterialTheme.typography.h1,
            )
        }
    }
}

@Preview("Light Theme")
@Composable
fun BankSelectionPreview() {
    // The preview uses a default `State`, so it shows whatever banks that state offers.
    PassengerTheme {
        BankSelectionBottomSheet(
            registrationState = DirectDebitRegistrationViewModel.State(),
            onBankSelected = {}
        )
    }
}

fun onBankSelected(
    bank: Bank,
    viewModel: DirectDebitRegistrationViewModel,
    navigation: NavHostController,
    shouldNavigateNext: Boolean,
    directDebitNextNavigationStep: DirectDebitNavigator,
) {
    // The bank is stored before any navigation, so the payment step reached below already sees the
    // chosen bank.
    viewModel.bankUpdated(bank)
    navigation.popBackStack()
    // When this is false, only the back stack is popped and the user stays on the destination
    // underneath.
    if (shouldNavigateNext) {
        directDebitNextNavigationStep.navigateToNext(
            viewModel,
            navigation,
            DirectDebitRoute.RegistrationRoute.PaymentRoute
        )
    }
}
