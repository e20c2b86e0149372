package directdebit2

import androidx.compose.runtime.Composable
import directdebit.registration.DirectDebitRegistrationViewModel

// Auto-charge page shown with a default state and no-op callbacks.
private val autoChargePageContent: @Composable () -> Unit = {
    DirectDebitAutoChargePage(
        registrationState = DirectDebitRegistrationViewModel.State(),
        onAutoChargeUpdated = {},
        onAutoChargeSelectionClicked = {},
        onRedirect = {},
        onRegistrationCompleted = {},
        onErrorsShown = {},
        onNavigateToNext = {},
    )
}
