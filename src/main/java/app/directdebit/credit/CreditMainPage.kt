/*
 * Builds the credit top-up screen from a CreditViewState and reports every user action through the
 * callbacks it is given. The layout has two parts. The upper part holds the toolbar and the
 * direct-debit section; it takes the leftover height, scrolls, and moves up while the keyboard is
 * open. The lower part holds the wallet card, the amount field, the suggested amounts and the pay
 * bar, and it is padded above the keyboard. Two composables draw no UI and only react to
 * state.payment: one opens a URL and the other shows a success toast.
 */
package app.directdebit.credit

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resource.Loading
import app.common.stable
import app.compose.extension.setOnSmallestScreen
import app.directdebit.ui.CreditAmountTextField
import app.directdebit.ui.CreditBottomBar
import app.directdebit.ui.CreditWalletInfo
import app.directdebit.ui.DirectDebitCreditSelection
import app.directdebit.ui.PredefinedCreditAmounts
import app.directdebit.ui.UnregisteredDirectDebitCard
import app.page.ScreenToolbar
import app.page.ToolbarText
import app.resources.StringResources
import app.ui.buttons.PrimaryTextButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.contentPaddings
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import snackbar.LocalToast

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun CreditMainPage(
    state: DebitCreditViewModel.CreditViewState,
    canShowAutoChargeButton: Boolean,
    gotoContract: () -> Unit,
    onAmountChanged: (String) -> Unit,
    goToRegistration: () -> Unit,
    onPayClicked: () -> Unit,
    onSelectPayment: (Boolean) -> Unit,
    onHistoryClicked: () -> Unit,
    onConfigDirectDebit: () -> Unit,
    onUrlOpen: (String) -> Unit,
    onBack: () -> Unit,
    onErrorConsumed: () -> Unit,
) {
    // Read once here so that tapping a suggested amount can clear focus and close the keyboard.
    val focusManager = LocalFocusManager.current
    Column(
        modifier = Modifier
            .fillMaxSize()
            .contentPaddings(),
    ) {
        // Only the bottom keyboard inset is taken, so nothing moves sideways. It is zero while the
        // keyboard is closed, which leaves the offset below at no shift.
        val imePadding = rememberInsetsPaddingValues(
            insets = LocalWindowInsets.current.ime,
            applyStart = false,
            applyEnd = false,
            applyBottom = true,
        )
        // Shift the upper content up by the keyboard height
        Column(
            modifier = Modifier.weight(1f).offset(
                y = imePadding.calculateBottomPadding() * -1
            )
        ) {
            CreditScreenToolbar(
                onBackPressed = onBack,
                onHistoryClicked = onHistoryClicked,
            )
            Space(8.dp)
            // Re-animates only when the direct debit state changes; Unavailable renders nothing,
            // so the selection area collapses and the wallet card sits right under the toolbar.
            // What does not fit above the bottom block scrolls, rather than running under it.
            AnimatedContent(state.directDebitCreditState, Modifier.verticalScroll(rememberScrollState())) { directDebitCreditState ->
                when (directDebitCreditState) {
                    is DirectDebitViewState.Available -> DirectDebitCreditSelection(
                        creditState = state,
                        onDirectDebitSelectionChanged = onSelectPayment,
                        directDebitCreditState = directDebitCreditState,
                        isAutoChargeEnabled = canShowAutoChargeButton,
                        onAutoChargeClicked = gotoContract,
                        onDirectDebitConfigClicked = onConfigDirectDebit,
                    )

                    is DirectDebitViewState.Loading ->
                        UnregisteredDirectDebitCard(
                            onActivateDirectDebit = goToRegistration,
                        )

                    DirectDebitViewState.Unavailable -> Unit
                }
            }
        }
        // Gets the same bottom keyboard inset, but as padding, so the amount field and pay bar
        // stay above the keyboard. It has no weight, so it keeps its natural height and the
        // weighted column above takes whatever space is left.
        Column(
            modifier = Modifier
                .composed {
                    padding(
                        rememberInsetsPaddingValues(
                            insets = LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true,
                        )
                    )
                }
        ) {
            // Credit data can be null before it loads. In that case the wallet card is skipped and
            // the suggestions list below is empty.
            val credit = state.credit.data
            if (credit != null) {
                CreditWalletInfo(credit = credit)
            }
            Space(16.dp)
            val amount = state.payableAmount
            CreditAmountTextField(amount, onAmountChanged)
            Space(8.dp)
            // The typed text is parsed for highlighting: "500" selects 500, while "" or "12a"
            // becomes 0. Picking a suggestion writes it back as text through onAmountChanged, the
            // same path as typing.
            PredefinedCreditAmounts(
                suggestedCharges = stable(credit?.suggestedCharges ?: emptyList()),
                selectedAmount = amount.toIntOrNull() ?: 0,
                onItemSelected = {
                    onAmountChanged(it.toString())
                    focusManager.clearFocus()
                },
            )
            Space(setOnSmallestScreen(32.dp, 16.dp))
            // isLoading is true only while the payment resource is in the Loading state.
            CreditBottomBar(
                isPayable = state.canPay,
                limit = state.minimumChargeAmount,
                selectedAmount = amount,
                isLoading = state.payment is Loading,
                onPaymentClicked = onPayClicked,
            )
            // These draw nothing. Placing them here keeps their effects tied to the current state
            // for as long as this screen is composed.
            NavigateForPayment(state, onUrlOpen)
            DirectDebitPayment(state, onErrorConsumed)
        }
    }
}

@Preview
@Composable
fun CreditMainPagePreview() {
    PassengerPreview {

    }
}

/**
 * The title sits at the start, and the weighted spacer pushes the history button to the far end of
 * the toolbar row.
 */
@Composable
fun CreditScreenToolbar(
    onBackPressed: () -> Unit,
    onHistoryClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    ScreenToolbar(
        modifier = modifier,
        onBackPressed = onBackPressed,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            ToolbarText(text = stringResource(StringResources.credit_toolbar_title))
            Spacer(Modifier.weight(1f))
            PrimaryTextButton(
                onClick = onHistoryClicked,
            ) {
                Text(stringResource(StringResources.credit_history_button))
            }
        }
    }
}

/**
 * Shows a toast when the payment data is PayEffect.Completed and passes onPaymentCompletedShown to
 * the toast as its callback.
 */
@Composable
private fun DirectDebitPayment(
    state: DebitCreditViewModel.CreditViewState,
    onPaymentCompletedShown: () -> Unit,
) {
    val directDebitPaymentSuccess = state.payment.data is PayEffect.Completed
    val toast = LocalToast.current
    val successToastMessage = stringResource(StringResources.direct_debit_payment_completed)
    // Keyed on state.payment, so the check runs again only when a new payment value arrives, not
    // on every recomposition.
    LaunchedEffect(key1 = state.payment) {
        if (directDebitPaymentSuccess) {
            // The string is null-checked before use, so no toast is shown when it is null.
            successToastMessage?.let { toast.notify(it, onPaymentCompletedShown) }
        }
    }
}

/**
 * Opens a URL when the payment data is PayEffect.NavigateToUrl. It does nothing for other payment
 * data.
 */
@Composable
private fun NavigateForPayment(
    state: DebitCreditViewModel.CreditViewState,
    onNavigateToUrl: (String) -> Unit,
) {
    val url = (state.payment.data as? PayEffect.NavigateToUrl)?.url
    url?.let {
        // Keyed on the URL, so a given URL is opened once even across recompositions. A different
        // URL opens again. When the payment data stops being NavigateToUrl, the effect leaves the
        // composition.
        LaunchedEffect(url) {
            onNavigateToUrl(it)
        }
    }
}
