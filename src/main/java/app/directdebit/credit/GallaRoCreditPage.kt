/*
 * Renders a ride credit top-up screen from a single `CreditViewState` and reports every user
 * action through callbacks, keeping no state of its own. A `Box` stacks two columns. The top
 * column holds the toolbar, a direct-debit section chosen by `directDebitCreditState`, and the
 * ride price, balance and tip rows. The bottom column is pinned to the bottom edge and holds the
 * predefined amounts, the payable total and the pay button. Both columns follow the keyboard (IME)
 * inset, but in different ways. Two UI-less composables at the end turn payment effects into a URL
 * navigation or a toast.
 */
package app.directdebit.credit

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.compose.extension.setOnSmallestScreen
import app.directdebit.ui.GallaRoDirectDebitCreditSelection
import app.directdebit.ui.GallaRoPredefinedCreditAmounts
import app.directdebit.ui.UnregisteredDirectDebitCard
import resource.Loading
import app.page.ScreenToolbar
import app.resources.DimenResources
import app.resources.DrawableResources
import app.resources.StringResources
import app.page.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.tapsiShapes
import app.ui.spacing.mediumTitle
import app.ui.spacing.PassengerPreview
import app.ui.spacing.contentPaddings
import app.ui.spacing.buttonBackgroundLight
import app.ui.spacing.information
import app.ui.spacing.separator
import app.ui.spacing.subTitle
import app.ui.spacing.pageContentHorizontalPadding
import app.util3.toIntOrZero
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import snackbar.LocalToast
import taxi.tap30.passenger.domain.entity.RideId

/**
 * Preview with a default-constructed view state, auto-charge hidden and every callback a no-op, so
 * only what the default state yields is drawn.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
@androidx.compose.ui.tooling.preview.Preview
fun GallaRoCreditPagePreview() {
    PassengerPreview {
        GallaRoCreditPage(
            state = DebitCreditViewModel.CreditViewState(

            ),
            canShowAutoChargeButton = false,
            gotoContract = {},
            selectGallaRoPredefinedItem = {},
            goToRegistration = {},
            onPayClicked = {},
            onSelectPayment = {},
            onGiveTip = {},
            onConfigDirectDebit = {},
            onUrlOpen = {},
            onBack = {},
            onErrorConsumed = {}
        )
    }
}

/**
 * Maps state straight to UI. Besides the focus manager it holds no local state, so every change to
 * amounts, payment method or tip must arrive as a new `state` from the caller after a callback
 * fires.
 */
@ExperimentalAnimationApi
@Composable
fun GallaRoCreditPage(
    state: DebitCreditViewModel.CreditViewState,
    canShowAutoChargeButton: Boolean,
    gotoContract: () -> Unit,
    selectGallaRoPredefinedItem: (Int) -> Unit,
    goToRegistration: () -> Unit,
    onPayClicked: () -> Unit,
    onSelectPayment: (Boolean) -> Unit,
    onGiveTip: (RideId) -> Unit,
    onConfigDirectDebit: () -> Unit,
    onUrlOpen: (String) -> Unit,
    onBack: () -> Unit,
    onErrorConsumed: () -> Unit
) {
    // May be null until credit data loads. The balance then shows 0 and the suggested amounts list
    // is empty.
    val creditData = state.credit.data
    // The two columns are siblings in this `Box` and are not stacked in a `Column`, so nothing
    // keeps them apart; on a short screen the bottom one can draw over the top one.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // `offset` only moves where the column is drawn; its measured size and position in the
        // `Box` stay unchanged. For example, a 300dp keyboard draws the whole column 300dp higher,
        // so its top part can go off screen.
        Column(
            // Lift the content above the keyboard
            modifier = Modifier.offset(y = -rememberInsetsPaddingValues(
                insets = LocalWindowInsets.current.ime,
                applyStart = false,
                applyEnd = false,
                applyBottom = true
            ).calculateBottomPadding()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Toolbar
            GallaRoCreditToolbar(onBack)
            Space(8.dp)
            // Payment Methods
            AnimatedContent(targetState = state.directDebitCreditState) {
                // Only Available and Loading (no contract yet) show content; Unavailable renders
                // nothing, so this slot collapses and the price info moves up.
                when (it) {
                    is DirectDebitViewState.Available -> GallaRoDirectDebitCreditSelection(
                        state,
                        onSelectPayment,
                        it,
                        canShowAutoChargeButton,
                        gotoContract,
                        onConfigDirectDebit
                    )

                    is DirectDebitViewState.Loading -> UnregisteredDirectDebitCard(
                        Modifier.pageContentHorizontalPadding(),
                        goToRegistration
                    )
                    is DirectDebitViewState.Unavailable -> Unit
                }
            }
            // The price rows below use only loaded data: if ride info is missing they show a price
            // of 0 and pass a null ride id, which turns the tip button into a no-op.
            Space(8.dp)
            //Prices INFO
            RidePriceInfo(
                state.tippingInfo.data,
                state.rideInfo.data?.rideId,
                state.rideInfo.data?.price ?: 0,
                creditData?.amount ?: 0,
                onGiveTip
            )
            Space(8.dp)
            // Full-width 1dp separator that closes the top section.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.separator)
            )

        }
        // This column is padded by the keyboard inset instead of offset, so it grows at the bottom
        // while staying aligned to `BottomCenter`. Its content therefore sits just above the
        // keyboard.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .composed {
                    // Wrapped in `composed` because `rememberInsetsPaddingValues` and
                    // `LocalWindowInsets.current` must be called inside composition, which a plain
                    // modifier chain outside a composable scope cannot do.
                    padding(
                        rememberInsetsPaddingValues(
                            LocalWindowInsets.current.ime,
                            applyStart = false,
                            applyEnd = false,
                            applyBottom = true
                        )
                    )
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            //Quick Increase Credit Buttons
            Space(16.dp)
            val payableAmount = state.payableAmount
            // Passed to the amounts list so the matching suggestion is shown as selected; it comes
            // from state, not from a local tap.
            val preDefinedSelectedAmount = state.preDefinedSelectedAmount
            val focusManager = LocalFocusManager.current
            // Picking a preset also clears focus, so an input that held focus gives it up and the
            // pick is not mixed with an ongoing edit.
            val onPredefinedAmountChanged = { selected: Int ->
                selectGallaRoPredefinedItem(selected)
                focusManager.clearFocus()
            }
            Text(
                text = stringResource(StringResources.credit_ride_increase_balance_suggestion_title),
                modifier = Modifier.padding(
                    start = 22.dp,
                    top = 5.dp,
                    end = 5.dp,
                    bottom = 5.dp
                ),
                color = MaterialTheme.colors.subTitle,
                style = MaterialTheme.typography.h2
            )
            Space(8.dp)
            // With no credit data the list is empty and only the title above it remains.
            GallaRoPredefinedCreditAmounts(
                suggestedCharges = creditData?.suggestedCharges ?: listOf(),
                selectedAmount = preDefinedSelectedAmount,
                onAmountSelected = onPredefinedAmountChanged
            )
            Space(16.dp)
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.separator)
            )
            Space(10.dp)
            // Total row: the label sits at the start and the payable amount at the end, pushed
            // apart by `SpaceBetween`.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .pageContentHorizontalPadding(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = stringResource(id = StringResources.credit_ride_total_price_label),
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.h4
                )
                // Uses the same `toIntOrZero()` conversion as the pay button's `enabled` check, so
                // the shown total and the enable rule always read the same number.
                Text(
                    text = payableAmount.toIntOrZero()
                        .localized(true) + " ${stringResource(id = StringResources.direct_debit_limit_toman_label)}",
                    modifier = Modifier.padding(8.dp),
                    style = MaterialTheme.typography.h4
                )
            }
            Space(setOnSmallestScreen(16.dp, 16.dp))
            // The button is enabled only while the converted payable amount is above 0. A total
            // that converts to 0 disables it. It shows its loading state for as long as
            // `state.payment` is `Loading`.
            PrimaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .contentPaddings(),
                enabled = payableAmount.toIntOrZero() > 0,
                loading = state.payment is Loading,
                onClick = onPayClicked,
            ) {
                Text(stringResource(StringResources.credit_ride_payment_button))
            }
            // Neither call draws anything. They only start effects from `state.payment`, so their
            // position in the column does not affect layout.
            NavigateForPayment(state, onUrlOpen)
            DirectDebitPayment(state, onErrorConsumed)
        }
    }
}

/**
 * Toolbar with 12dp horizontal padding added to any modifier the caller passes.
 */
@Composable
private fun GallaRoCreditToolbar(
    onBackPressed: () -> Unit,
    modifier: Modifier = Modifier
) {
    ScreenToolbar(
        modifier = modifier.padding(horizontal = 12.dp),
        onBackPressed = onBackPressed,
    ) {
        Text(stringResource(StringResources.credit_ride_title))
    }
}

/**
 * Three label/value rows: ride price, credit balance and tip. The first two values are `Long`
 * amounts formatted with `localized(true)` and followed by the unit label string. The tip value is
 * an interactive button.
 */
@Composable
fun RidePriceInfo(
    tippingInfo: CreditTippingInfo?,
    rideId: RideId?,
    ridePrice: Long,
    creditBalance: Long,
    onTipButtonClicked: (RideId) -> Unit
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = StringResources.credit_ride_price_label),
            modifier = Modifier.padding(5.dp),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle
            )
        )
        Text(
            text = ridePrice.localized(true) + " ${stringResource(id = StringResources.direct_debit_limit_toman_label)}",
            modifier = Modifier.padding(5.dp),
            style = MaterialTheme.typography.mediumTitle
        )
    }
    Space(6.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = StringResources.credit_ride_balance_label),
            modifier = Modifier.padding(5.dp),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle
            )
        )
        Text(
            text = creditBalance.localized(true) + " ${stringResource(id = StringResources.direct_debit_limit_toman_label)}",
            modifier = Modifier.padding(5.dp),
            style = MaterialTheme.typography.mediumTitle
        )
    }
    // The tip row keeps the same padding and `SpaceBetween` layout as the rows above it, so its
    // button lines up with the price and balance values.
    Space(6.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = stringResource(id = StringResources.credit_ride_tip_label),
            modifier = Modifier.padding(5.dp),
            style = MaterialTheme.typography.mediumTitle.copy(
                color = MaterialTheme.colors.subTitle
            )
        )
        RideTipButton(tippingInfo, rideId, onTipButtonClicked)
    }
}

/**
 * Chooses its look from the tip amount. A missing or zero tip shows the add label with a plus
 * icon. A positive tip shows the amount and the unit label with an edit icon; for example, a tip
 * of 5000 shows "5000" localized, a space, then the label.
 */
@Composable
fun RideTipButton(
    tippingInfo: CreditTippingInfo?,
    rideId: RideId?,
    onTipButtonClicked: (RideId) -> Unit
) {

    val tipAmount = tippingInfo?.tip?.amount ?: 0
    // Both defaults are loaded on every composition and then replaced when a tip exists, since
    // `stringResource` and `painterResource` are composable calls and cannot go inside a lambda.
    var buttonText = stringResource(id = StringResources.credit_ride_tip_button_label)
    var buttonIcon = painterResource(id = DrawableResources.ic_plus_fat)
    if (tipAmount > 0) {
        buttonText =
            tipAmount.toString()
                .localized() + " ${stringResource(id = StringResources.direct_debit_limit_toman_label)}"
        buttonIcon = painterResource(id = DrawableResources.ic_edit_pen)
    }
    // Taps are ignored while `rideId` is null, so the button looks active even before ride info
    // loads.
    Button(
        onClick = { rideId?.let { onTipButtonClicked(it) } },
        modifier = Modifier.defaultMinSize(minHeight = dimensionResource(id = DimenResources.tip_contact_min_height)),
        elevation = null,
        shape = tapsiShapes.large,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = MaterialTheme.colors.buttonBackgroundLight,
            contentColor = MaterialTheme.colors.information
        ),
        contentPadding = PaddingValues(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description repeats the visible text, so screen readers read the
            // same label or amount.
            Icon(
                painter = buttonIcon,
                modifier = Modifier.size(18.dp),
                contentDescription = buttonText,
                tint = MaterialTheme.colors.information
            )
            Space(4.dp)
            Text(
                text = buttonText,
                style = MaterialTheme.typography.h2,
                color = MaterialTheme.colors.information
            )

        }
    }
}

/**
 * Shows a completion toast when the payment result is `PayEffect.Completed`.
 * `onPaymentCompletedShown` is handed to `toast.notify` together with the message; on the page
 * this is `onErrorConsumed`.
 */
@Composable
private fun DirectDebitPayment(
    state: DebitCreditViewModel.CreditViewState,
    onPaymentCompletedShown: () -> Unit
) {
    val completed = state.payment.data as? PayEffect.Completed
    val toast = LocalToast.current
    // Read during composition because `stringResource` cannot be called inside the
    // `LaunchedEffect` coroutine.
    val message = stringResource(id = StringResources.direct_debit_payment_completed)
    // Keyed on `state.payment`, so recomposing with an equal payment value does not re-run the
    // effect; only a payment value that differs by equality can trigger another toast.
    LaunchedEffect(state.payment) {
        if (completed != null) {
            toast.notify(message, onPaymentCompletedShown)
        }
    }
}

/**
 * Hands the payment URL to the caller once, when the payment result is `PayEffect.NavigateToUrl`.
 */
@Composable
private fun NavigateForPayment(
    state: DebitCreditViewModel.CreditViewState,
    onNavigateToUrl: (String) -> Unit
) {
    val navigate = state.payment.data as? PayEffect.NavigateToUrl
    // The early return skips the `LaunchedEffect`, so nothing runs for other payment results. If
    // the URL later reappears after leaving composition, the effect starts again and navigates
    // again.
    val url = navigate?.url ?: return
    // Keyed on the URL: recompositions with the same URL do not navigate again, but a different
    // URL does.
    LaunchedEffect(url) {
        onNavigateToUrl(url)
    }
}
