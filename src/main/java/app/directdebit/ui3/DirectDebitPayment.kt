/*
 * Draws the payment step of a direct debit registration: a toolbar, four selection cards, and a
 * footer with a page indicator and a contract button. DirectDebitPaymentPage takes the card values
 * from the view model provided through LocalDDViewModel, but takes the bank error flag from its
 * registrationState parameter. ContractSetPaymentContent only displays those values and passes
 * each card click back to the caller's callbacks. Moving on to the next route also depends on the
 * view model accepting the payment submission.
 */
package app.directdebit.ui3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources.StringResources
import app.directdebit.DirectDebitRoute
import directdebit.contract.ContractButton
import app.directdebit4.LocalDDViewModel
import app.compose.extension.localized
import app.compose.extension.state
import app.ui.directdebit.DirectDebitSelectCard
import app.ui.directdebit.DirectDebitToolbar
import app.ui.directdebit.PageIndicator
import app.ui.spacing.contentPaddings
import directdebit.registration.DirectDebitRegistrationViewModel

/**
 * Holds no state of its own and draws the cards in a fixed order, with 24dp spacers between them.
 * A card is marked preferred only when its selection's isPreferred is exactly true, so a null flag
 * counts as not preferred. Only the bank card receives isEnabled, isActive and isError; the other
 * three cards use DirectDebitSelectCard's defaults.
 */
@Composable
fun ContractSetPaymentContent(
    state: DirectDebitRegistrationViewModel.State.RegistrationState,
    isEnabled: Boolean,
    hasBankError: Boolean,
    onSelectBank: (Boolean) -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit,
) {
    // selectedBank may be null, and then the bank card shows the default placeholder title.
    // Clicking the bank card always calls onSelectBank with false.
    val selectedBank = state.selectedBank
    val selectedMaxDailyTransactionCount = state.selectedMaxDailyTransactionCount
    val selectedMaxTransactionAmount = state.selectedMaxTransactionAmount
    val selectedContractDuration = state.selectedContractDuration
    // Bank
    DirectDebitSelectCard(
        title = selectedBank?.title
            ?: stringResource(StringResources.direct_debit_bank_title_palceholder_default),
        isPreferred = false,
        label = stringResource(StringResources.direct_debit_choose_bank_label),
        isEnabled = isEnabled,
        isActive = isEnabled,
        isError = hasBankError,
        onClick = { onSelectBank.invoke(false) },
    )
    Spacer(modifier = Modifier.size(24.dp))
    // Max Daily Transaction Count
    DirectDebitSelectCard(
        title = stringResource(
            StringResources.direct_debit_max_daily_transactions_palceholder,
            selectedMaxDailyTransactionCount.value.localized(false)
        ),
        isPreferred = selectedMaxDailyTransactionCount.isPreferred == true,
        label = stringResource(StringResources.direct_debit_choose_max_daily_trx_label),
        onClick = onSelectMaxDailyTransactionCount,
    )
    Spacer(modifier = Modifier.size(24.dp))
    // Transaction Limit
    DirectDebitSelectCard(
        title = stringResource(
            StringResources.direct_debit_transaction_limit_palceholder,
            selectedMaxTransactionAmount.value.localized(true)
        ),
        isPreferred = selectedMaxTransactionAmount.isPreferred == true,
        label = stringResource(StringResources.direct_debit_transaction_limit_label),
        onClick = onSelectMaxTransactionLimit,
    )
    // The duration card shows its title through localized() directly, with no format resource
    // around it as the two cards above have.
    Spacer(modifier = Modifier.size(24.dp))
    // Contract Duration
    DirectDebitSelectCard(
        title = selectedContractDuration.title.localized(),
        isPreferred = selectedContractDuration.isPreferred == true,
        label = stringResource(StringResources.direct_debit_contract_duration_label),
        onClick = onSelectContractDuration,
    )
}

/**
 * Lays out the toolbar, the cards and the footer in one column; the caller supplies every
 * navigation and selection callback.
 */
@Composable
fun DirectDebitPaymentPage(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
    onSelectBank: (Boolean) -> Unit,
    onSelectMaxDailyTransactionCount: () -> Unit,
    onSelectMaxTransactionLimit: () -> Unit,
    onSelectContractDuration: () -> Unit,
    registrationState: DirectDebitRegistrationViewModel.State,
    onRedirect: (contractId: String) -> Unit,
    onRegistrationCompleted: () -> Unit,
    onErrorsShown: () -> Unit,
    onNavigateToNext: (route: DirectDebitRoute) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .contentPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // TopBar
        DirectDebitToolbar(
            title = stringResource(StringResources.direct_debit_registration_payment_title),
            onBackPressed = onBackPressed,
        )
        Spacer(modifier = Modifier.size(32.dp))
        // Container
        val viewModel = LocalDDViewModel.current
        // state().value is read during composition, so a new registration state is picked up when
        // this composable recomposes.
        val uiState = viewModel.state().value
        // The view model's registration data must be non-null while this page is shown, or the !!
        // throws a NullPointerException.
        val paymentState =
            uiState.registrationState.data!!

        // isEnabled is always true here, so the bank card is always enabled and active on this
        // page.
        ContractSetPaymentContent(
            state = paymentState,
            isEnabled = true,
            hasBankError = registrationState.bankError,
            onSelectBank = onSelectBank,
            onSelectMaxDailyTransactionCount = onSelectMaxDailyTransactionCount,
            onSelectMaxTransactionLimit = onSelectMaxTransactionLimit,
            onSelectContractDuration = onSelectContractDuration
        )
        // The weighted spacer takes up the remaining height, which keeps the footer at the bottom
        // of the column.
        Spacer(
            modifier = Modifier.weight(1f)
        )
        // Footer
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The step index is fixed at 2 for this page, while the total number of steps comes
            // from the view model.
            PageIndicator(
                totalPages = uiState.totalSteps,
                selectedStep = 2,
            )
            Spacer(modifier = Modifier.weight(1f))
            // The button receives the page's own route and the registration state passed to this
            // page; its forward navigation is wrapped below.
            ContractButton(
                currentPage = DirectDebitRoute.RegistrationRoute.PaymentRoute,
                registrationState = registrationState,
                onRedirect = onRedirect,
                onRegistrationCompleted = onRegistrationCompleted,
                onErrorsShown = onErrorsShown,
                onNavigateToNext = { route ->
                    if (viewModel.attemptSubmitPayment()) {
                        // Navigation happens only when attemptSubmitPayment() returns true; if it
                        // returns false, the button's request to move to the next route is
                        // dropped.
                        onNavigateToNext(route)
                    }
                },
            )
        }
    }
}
