/*
 * Draws the payment-method screen in Compose from state passed in by the caller, and hands every
 * user action back through callbacks. ChoosePaymentMethod puts a fixed header above a scrolling
 * column. Once the payment data has loaded, that column holds the promotion banner, the method
 * rows, the "more methods" row and the tip/top-up cells. BottomSection is layered over the bottom
 * and shows, from the payment result, either a payment detail, a change button or a success bar.
 * The only state kept here is the remembered scroll position.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.ui.spacing.contentPaddings
import app.ui.spacing.pageContentHorizontalPadding
import app.ui.spacing.separator
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.successStatus
import app.ui.spacing.inverse
import app.ui.spacing.buttonBorder
import app.ui.spacing.h1Bold
import app.ui.spacing.mediumTitle
import app.ui.spacing.PassengerPreview
import app.ui.layout.Space
import app.compose.extension.topStatusBarPadding
import app.page.PrimaryButton
import app.di2.DrawableRes
import app.di2.Strings
import payment3.MorePaymentMethods
import payment3.PaymentData
import payment3.PaymentMethodStatus
import payment3.PaymentResult
import resource.Resource
import resource.Success
import resource.Loading
import app.util3.toLocaleDigits
import imageloader.GlideImage
import taxi.tap30.api.Hint
import taxi.tap30.api.HintKey
import taxi.tap30.passenger.domain.entity.PaymentMethod

/**
 * Lays out two ExtraPayView cells side by side. Each has weight 1f, so they split the row width
 * equally, with a 60dp tall, 1dp wide divider between them. A cell's badge shows only when its
 * amount is above zero: with tip 0 and topUp 5000, only the top-up badge appears. Only the tip
 * cell is given a Resource (tipPayStatus).
 */
@Composable
fun TipAndTopUpSection(
    visible: Boolean,
    tip: Int,
    topUp: Int,
    tipPayStatus: Resource<Unit>,
    onTopUpClicked: () -> Unit,
    onTipClicked: () -> Unit,
) {
    // When visible turns false, the divider and both cells animate out together.
    AnimatedVisibility(visible = visible) {
        Column {
            Divider(
                color = MaterialTheme.colors.backgroundSecondary,
                thickness = 8.dp,
            )

            Row(
                Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                ExtraPayView(
                    iconRes = DrawableRes.top_up,
                    titleRes = Strings.more_charge,
                    value = topUp,
                    isBadgeVisible = topUp > 0,
                    modifier = Modifier.weight(1f),
                    onClicked = { onTopUpClicked() },
                )

                Divider(
                    modifier = Modifier
                        .height(60.dp)
                        .width(1.dp),
                    color = MaterialTheme.colors.separator,
                )

                ExtraPayView(
                    resource = tipPayStatus,
                    iconRes = DrawableRes.tip,
                    titleRes = Strings.give_tip,
                    value = tip,
                    isBadgeVisible = tip > 0,
                    modifier = Modifier.weight(1f),
                    onClicked = { onTipClicked() },
                )
            }
        }
    }
}

/**
 * Chooses between the two sufficient-payment views by isPaid alone: true gives the change button,
 * false gives the read-only status bar.
 */
@Composable
fun SufficientStatus(
    status: PaymentResult.Sufficient,
    changePaymentStatus: Resource<PaymentMethod>,
    isPaid: Boolean,
    modifier: Modifier = Modifier,
    onChangePressed: (PaymentMethod) -> Unit,
) {
    if (isPaid) {
        PaymentChangeButton(status, changePaymentStatus, modifier, onChangePressed)
    } else {
        PaymentStatusBar(status, modifier)
    }
}

/**
 * A full-width button whose label names the result's payment method. The click reports
 * status.paymentMethod, which comes from the result and not from the user's current selection.
 */
@Composable
fun PaymentChangeButton(
    status: PaymentResult.Sufficient,
    changePaymentStatus: Resource<PaymentMethod>,
    modifier: Modifier,
    onChangePressed: (PaymentMethod) -> Unit,
) {
    // Because this when is used as an expression, it must cover every PaymentMethod case. A new
    // case needs a branch here and another in PaymentStatusBar. DirectDebit, IPG and TapsiWallet
    // all use the wallet label.
    val text = when (status.paymentMethod) {
        PaymentMethod.Cash -> stringResource(Strings.change_to_cash)
        PaymentMethod.BNPL -> stringResource(Strings.change_to_bnpl)
        PaymentMethod.DirectDebit,
        PaymentMethod.IPG,
        PaymentMethod.TapsiWallet,
        -> stringResource(Strings.change_to_tapsi_wallet)
    }

    // The button shows its loading state only while the change request is Loading. Any other
    // Resource state shows the normal button.
    val isLoading = changePaymentStatus is Loading

    PrimaryButton(
        onClick = { onChangePressed(status.paymentMethod) },
        modifier = modifier.fillMaxWidth(),
        loading = isLoading,
    ) {
        Text(
            text = text,
            modifier = Modifier.fillMaxWidth(),
            style = MaterialTheme.typography.h1Bold.copy(color = MaterialTheme.colors.inverse),
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * The screen's top bar: a spacer the height of the status bar, then a row with a back arrow and
 * the screen title.
 */
@Composable
fun TabView(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Comes before the row so the bar starts below the system status bar rather than under it.
        Space(topStatusBarPadding())

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.background),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(
                onClick = onBackPressed,
            ) {
                // With a null contentDescription, the icon has no accessibility label of its own.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null,
                )
            }
            Text(
                text = stringResource(Strings.payment_method),
                style = MaterialTheme.typography.h1,
                color = MaterialTheme.colors.buttonBorder
            )
        }
    }
}

/**
 * The trailing lambda is the onBackPressed argument, left empty for the preview.
 */
@Composable
fun TabViewPreview() {
    PassengerPreview {
        TabView {  }
    }
}

/**
 * Shows the promotion banner only when a hint with promotion data is present. Activating it
 * reports the hint's key, not the promotion data.
 */
@Composable
fun PromotionView(
    hint: Hint.PaymentMethodPromotionHint?,
    onActivatePressed: (HintKey) -> Unit,
) {
    AnimatedVisibility(
        visible = hint?.promotionData != null,
        modifier = Modifier.pageContentHorizontalPadding()
    ) {
        // AnimatedVisibility keeps composing its content during the exit animation. This check
        // stops a hint that has already become null from being read while the banner fades out.
        if (hint != null) {
            BNPLPromotion(
                title = hint.promotionData.title,
                description = hint.promotionData.text,
                backgroundColorString = hint.promotionData.theme,
                imageContent = {
                    GlideImage(
                        model = hint.promotionData.imageUrl,
                        modifier = Modifier
                            .height(136.dp)
                            .weight(0.4f),
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.Fit,
                        contentDescription = null,
                    )
                },
                onActivate = {
                    onActivatePressed(hint.key)
                }
            )
        }
    }
}

/**
 * A rounded row on the success colour with a check icon and a message. Only Cash puts the price
 * into the text, formatted by toLocaleDigits(true); the other methods use fixed strings.
 */
@Composable
fun PaymentStatusBar(
    status: PaymentResult.Sufficient,
    modifier: Modifier,
) {
    val text = when (status.paymentMethod) {
        PaymentMethod.Cash -> stringResource(Strings.cash_paid, status.price.toLocaleDigits(true))
        PaymentMethod.BNPL -> stringResource(Strings.bnpl_paid)
        PaymentMethod.DirectDebit,
        PaymentMethod.IPG,
        PaymentMethod.TapsiWallet,
        -> stringResource(Strings.tapsi_wallet_paid)
    }

    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(
                MaterialTheme.colors.successStatus,
                MaterialTheme.shapes.medium
            )
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        Image(
            painter = painterResource(DrawableRes.ic_check_circle_fill),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 16.dp),
            style = MaterialTheme.typography.mediumTitle,
        )
    }
}

/**
 * Builds the whole screen. A full-size Box holds the header and the scrolling content at the top,
 * with BottomSection aligned to the bottom. The caller's modifier goes to the inner column, not to
 * the Box, which always fills the screen.
 */
@Composable
fun ChoosePaymentMethod(
    paymentData: Resource<PaymentData>,
    status: Pair<PaymentResult, Boolean>?,
    selectedPaymentMethod: PaymentMethod?,
    showTipAndTopUp: Boolean,
    changePaymentStatus: Resource<PaymentMethod>,
    tipPayStatus: Resource<Unit>,
    promotionHint: Hint.PaymentMethodPromotionHint?,
    tip: Int,
    topUp: Int,
    moreMethodsData: MorePaymentMethods,
    modifier: Modifier = Modifier,
    onTopUpClicked: () -> Unit,
    onTipClicked: () -> Unit,
    onSelect: (PaymentMethod) -> Unit,
    onChangePressed: (PaymentMethod) -> Unit,
    onBNPLSettingPressed: () -> Unit,
    onPromotionClicked: (HintKey) -> Unit,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onMoreItemsClicked: () -> Unit,
    onBackPressed: () -> Unit,
) {
    // Remembered so the list keeps its scroll position across recompositions.
    val scrollState = rememberScrollState()

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colors.background)
    ) {
        Column(
            modifier = modifier.align(Alignment.TopCenter)
        ) {
            TabView(
                onBackPressed = onBackPressed
            )

            // Only a Success carries data. While paymentData is Loading or in any other state, the
            // screen shows just the header and the bottom section.
            val data = (paymentData as? Success)?.data

            if (data != null) {
                // Only this column scrolls; TabView above it stays fixed.
                Column(
                    modifier = Modifier.verticalScroll(scrollState),
                ) {
                    PromotionView(
                        hint = promotionHint,
                        onActivatePressed = onPromotionClicked,
                    )

                    PaymentMethodItems(
                        data,
                        selectedPaymentMethod,
                        onBNPLSettingPressed = onBNPLSettingPressed,
                        onDirectDebitSettingPressed = onDirectDebitSettingPressed,
                        onSelect = onSelect
                    )

                    MorePaymentMethodsView(
                        moreMethodsData = moreMethodsData,
                        onMoreItemsClicked = onMoreItemsClicked,
                    )

                    TipAndTopUpSection(
                        visible = showTipAndTopUp,
                        tip = tip,
                        topUp = topUp,
                        tipPayStatus = tipPayStatus,
                        onTopUpClicked = onTopUpClicked,
                        onTipClicked = onTipClicked,
                    )

                    Divider(
                        modifier = Modifier.pageContentHorizontalPadding(),
                        color = MaterialTheme.colors.separator,
                        thickness = 1.dp
                    )
                }
            }
        }

        // Composed after the column in the same Box, so it is drawn on top of it and can cover the
        // last list items. The arguments are passed by position in the order status,
        // changePaymentStatus, tipPayStatus, modifier, onChangePressed, onTipClicked.
        BottomSection(
            status, changePaymentStatus,
            tipPayStatus, Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            onChangePressed,
            onTipClicked,
        )
    }
}

/**
 * Draws a separator and the "other payment" row only when shouldShow is true; otherwise it adds
 * nothing to the column.
 */
@Composable
fun MorePaymentMethodsView(
    moreMethodsData: MorePaymentMethods,
    onMoreItemsClicked: () -> Unit,
) {
    if (moreMethodsData.shouldShow)
        Column(
            modifier = Modifier.pageContentHorizontalPadding()
        ) {
            Divider(
                color = MaterialTheme.colors.separator,
                thickness = 1.dp
            )
            OtherPaymentItem(
                onClicked = onMoreItemsClicked,
            )
        }
}

/**
 * Picks the bottom view from the payment result. A null status draws nothing. InSufficient shows
 * PaymentDetail, with onChangePressed wired as its pay action; isPaid is ignored there. Sufficient
 * passes isPaid on and adds contentPaddings to the modifier. Any other result draws nothing.
 */
@Composable
fun BottomSection(
    status: Pair<PaymentResult, Boolean>?,
    changePaymentStatus: Resource<PaymentMethod>,
    tipPayStatus: Resource<Unit>,
    modifier: Modifier = Modifier,
    onChangePressed: (PaymentMethod) -> Unit,
    onTipClicked: () -> Unit,
) {
    if (status != null) {
        val (result, isPaid) = status
        when (result) {
            is PaymentResult.InSufficient -> PaymentDetail(
                paymentDetail = result,
                tipPayStatus = tipPayStatus,
                changePaymentStatus = changePaymentStatus,
                modifier = modifier,
                onTipClicked = onTipClicked,
                onPayClicked = onChangePressed,
            )

            is PaymentResult.Sufficient -> SufficientStatus(
                result,
                changePaymentStatus,
                isPaid,
                modifier.contentPaddings(),
                onChangePressed
            )

            else -> Unit
        }
    }
}

/**
 * Lists the methods in a fixed order: BNPL, wallet, the combined IPG/direct-debit item, then cash.
 * Each row is marked selected only when selectedPaymentMethod equals its method. A null selection
 * therefore marks none of the single rows.
 */
@Composable
fun PaymentMethodItems(
    paymentData: PaymentData,
    selectedPaymentMethod: PaymentMethod?,
    modifier: Modifier = Modifier,
    onBNPLSettingPressed: () -> Unit,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onSelect: (PaymentMethod) -> Unit,
) {
    Column(
        modifier = modifier
    ) {
        // The error text depends on the BNPL status: InSufficient gets the insufficiency
        // description, and every other status, Available included, gets the debt description. The
        // arguments are positional, so their order must match PaymentItemView's parameter list.
        PaymentItemView(
            paymentData.bnplItem,
            selectedPaymentMethod == PaymentMethod.BNPL,
            DrawableRes.bnpl,
            Strings.bnpl_title,
            Strings.bnpl_balance,
            if (paymentData.bnplItem.status is PaymentMethodStatus.InSufficient) Strings.bnpl_insufficiency_error_description else Strings.bnpl_debt_error_description,
            true,
            Modifier.padding(top = 16.dp),
            onBNPLSettingPressed,
            onSelect,
        )
        // A separator follows BNPL only when BNPL is Available.
        if (paymentData.bnplItem.status is PaymentMethodStatus.Available) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.separator,
                thickness = 1.dp
            )
        }
        PaymentItemView(
            paymentData.tapsiWallet,
            selectedPaymentMethod == PaymentMethod.TapsiWallet,
            DrawableRes.tapsi_wallet,
            Strings.tapsi_wallet,
            Strings.payment_balance,
            onSelect = onSelect,
        )

        // Unlike the single rows, this item falls back to the ride's payment method when nothing
        // is selected. For example, with no selection and a ride method of IPG, it receives IPG.
        // It also receives the wallet item alongside the IPG and direct-debit items.
        PaymentMultipleItem(
            paymentData.ipgMethod,
            paymentData.directDebit,
            paymentData.tapsiWallet,
            selectedPaymentMethod ?: paymentData.ridePaymentMethod,
            onDirectDebitSettingPressed = onDirectDebitSettingPressed,
            onSelect = onSelect
        )

        // The separator above cash appears only when cash is Available and direct debit is
        // Available or Loading. Any other direct-debit status leaves cash without a separator.
        if (paymentData.cashItem.status is PaymentMethodStatus.Available &&
            (paymentData.directDebit.status is PaymentMethodStatus.Available || paymentData.directDebit.status is PaymentMethodStatus.Loading)
        ) {
            Divider(
                modifier = Modifier.padding(horizontal = 16.dp),
                color = MaterialTheme.colors.separator,
                thickness = 1.dp
            )
        }
        PaymentItemView(
            paymentData.cashItem, selectedPaymentMethod == PaymentMethod.Cash, DrawableRes.cash,
            titleRes = Strings.cash_pay,
            onDirectDebitSettingPressed = onDirectDebitSettingPressed,
            onSelect = onSelect,
        )
    }
}
