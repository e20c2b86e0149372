/*
 * Picks the next step of the direct-debit registration flow from the view model's state. Bank
 * selection comes first while it is still needed, then the auto-charge page unless it is the
 * current page, and otherwise the contract is submitted.
 */
package app.directdebit

import androidx.navigation.NavHostController
import directdebit.registration.DirectDebitRegistrationViewModel

class DirectDebitNavigator(
) {
    fun navigateToNext(
        registrationViewModel: DirectDebitRegistrationViewModel,
        navigation: NavHostController,
        currentPage: DirectDebitRoute,
    ) {
        when {
            // Fills the route's placeholder with true, giving
            // "directdebit/registration/bank-selection/true".
            registrationViewModel.needsToSelectBank() ->
                navigation.navigate(DirectDebitRoute.RegistrationRoute.BankSelectionRoute.getDestination(shouldContinueProgress = true))

            // Checking currentPage means that pressing next on the auto-charge page goes on to
            // submission instead of opening the same page again.
            registrationViewModel.currentState.canSelectAutoCharge() &&
                currentPage != DirectDebitRoute.RegistrationRoute.AutoChargeRoute
            ->
                navigation.navigate(DirectDebitRoute.RegistrationRoute.AutoChargeRoute.navigationName())

            else ->
                registrationViewModel.submitContract()
        }
    }
}
