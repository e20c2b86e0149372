/*
 * Renders a collapsible payment summary for a ride whose wallet balance is insufficient.
 * PaymentDetail owns an expanded flag that the chevron in PaymentHeader toggles. While the flag is
 * true, AnimatedContent shows PaymentDetails: ride price, wallet balance, and either the tip or an
 * add-tip button, all built from PaymentInfoRow and AddPaymentMethod. PaymentContent always sits
 * underneath, showing the passenger share and a confirm button. The two Resource parameters only
 * drive loading visuals: tipPayStatus swaps the amount for a shimmer, and changePaymentStatus puts
 * the button into its loading state.
 */
package app.payment.ui

import ui.shimmer.Shimmer
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.compose.extension.appendReplacedString
import app.compose.extension.touchable
import resource.Loading
import resource.Resource
import app.navigation.compose.expandFading
import app.navigation.compose.expandSizing
import app.navigation.compose.shrinkFading
import app.navigation.compose.shrinkSizing
import shapes.Circle
import app.di2.DrawableRes
import app.di2.Strings
import app.page.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.bigBoldTitle
import app.ui.spacing.buttonBackgroundLight
import app.ui.spacing.buttonBorder
import app.ui.spacing.contentPaddings
import app.ui.spacing.fab
import app.ui.spacing.gray
import app.ui.spacing.information
import app.ui.spacing.inputBody
import app.ui.spacing.lightGray
import app.ui.spacing.mediumTitle
import app.ui.spacing.separator
import app.util3.toLocaleDigits
import payment3.PaymentResult
import taxi.tap30.passenger.domain.entity.PaymentMethod

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PaymentDetail(
    paymentDetail: PaymentResult.InSufficient,
    tipPayStatus: Resource<Unit>,
    changePaymentStatus: Resource<PaymentMethod>,
    modifier: Modifier = Modifier,
    onTipClicked: () -> Unit,
    onPayClicked: (PaymentMethod) -> Unit,
) {
    Column (modifier) {
        // remember keeps the flag across recompositions but not across configuration changes, so
        // the section always starts collapsed when the composable first enters composition.
        var expanded by remember { mutableStateOf(false) }
        PaymentHeader(expanded = expanded) {
            expanded = !expanded
        }
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background)) {
            // Expanding pairs expandFading with expandSizing and collapsing pairs shrinkFading
            // with shrinkSizing, both given 100, so opening and closing mirror each other.
            AnimatedContent(targetState = expanded, transitionSpec = {
                if (targetState) {
                    expandFading(100) using expandSizing(100)
                } else {
                    shrinkFading(100) using shrinkSizing(100)
                }
            }) {
                // it is the target state; for false the lambda emits nothing, so collapsing
                // animates PaymentDetails away into an empty slot rather than swapping in other
                // content.
                if (it) {
                    PaymentDetails(
                        paymentDetail = paymentDetail,
                        onTipClicked = onTipClicked,
                        onCollapse = { expanded = false }
                    )
                }
            }
            // Placed outside AnimatedContent, so the amount and the pay button stay visible
            // whatever the expanded state.
            PaymentContent(
                paymentDetail = paymentDetail,
                onClick = {
                    onPayClicked(paymentDetail.paymentMethod)
                },
                changePaymentStatus = changePaymentStatus,
                tipPayStatus = tipPayStatus
            )
        }
    }
}

@Composable
@Preview
fun PaymentDetailPreview() {
    PassengerPreview {
        // Price and tip are re-randomised on each preview render; a tip of 0 shows the add button
        // and any positive tip shows the tip row. Both statuses are Loading, so the shimmer and
        // the loading button appear together.
        PaymentDetail(
            paymentDetail = PaymentResult.InSufficient(
                paymentMethod = PaymentMethod.TapsiWallet,
                price = (30_000 .. 600_000).random(),
                tip = (0 .. 600_000).random(),
                balance = 0L,
                passengerShare = 0L
            ),
            onTipClicked = {},
            onPayClicked = {},
            tipPayStatus = Loading,
            changePaymentStatus = Loading
        )
    }
}

@Composable
fun PaymentContent(
    paymentDetail: PaymentResult.InSufficient,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
    changePaymentStatus: Resource<PaymentMethod>,
    tipPayStatus: Resource<Unit>
) {
        Column (
            modifier = Modifier.background(MaterialTheme.colors.background)
        ) {
            // The weighted Spacer pushes the amount, or its shimmer, to the row's end opposite the
            // title.
            Row(
                modifier = Modifier
                    .contentPaddings(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(id = Strings.your_payment),
                    style = MaterialTheme.typography.mediumTitle
                )
                Spacer(modifier = Modifier.weight(1.0f, true))
                // Only Loading shows the shimmer; every other Resource state, including failures,
                // falls through to the passengerShare text.
                if (tipPayStatus is Loading)
                    Shimmer(
                        width = 120.dp,
                        height = 32.dp,
                        bandWidth = 40.dp,
                        shape = MaterialTheme.shapes.medium,
                        background = MaterialTheme.colors.background,
                        shimmering = MaterialTheme.colors.lightGray
                    )
                else {
                    Text(
                        text = buildAnnotatedString {
                            // Builds the amount from the tomans template, the localized-digit
                            // passengerShare and the bigBoldTitle span style, so the number stands
                            // out from the surrounding currency text.
                            appendReplacedString(
                                stringResource(id = Strings.tomans),
                                paymentDetail.passengerShare.toLocaleDigits(true),
                                MaterialTheme.typography.bigBoldTitle.toSpanStyle()
                            )
                        },
                        color = MaterialTheme.colors.buttonBorder,
                        style = MaterialTheme.typography.inputBody
                    )
                }

            }
            // The caller's modifier lands on this button, not on the outer Column. enabled is
            // fixed to true, so the loading flag is the only status-driven change here.
            PrimaryButton(
                modifier = modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                enabled = true,
                loading = changePaymentStatus is Loading,
                onClick = onClick
            ) {
                Text(text = stringResource(id = Strings.confirm_pay))
            }
            Space(16.dp)
        }
}

@Composable
fun PaymentHeader(
    expanded: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    // Four layers are stacked in a 48dp box: a bottom-half background strip, a centred divider, a
    // circle and the chevron, drawn in that order so each covers the one before.
    Box(modifier = modifier
        .fillMaxWidth()
        .height(48.dp)) {
        // Fills only the lower 24dp with the content background, so the header visually merges
        // with the content below it while the upper half stays uncovered.
        Spacer(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .height(24.dp)
                .align(Alignment.BottomCenter)
        )
        // Centred vertically, so the line runs through the middle of the circle and is hidden
        // behind it there.
        Divider(
            modifier = modifier
                .fillMaxWidth()
                .align(Alignment.Center)
        )
        Circle(
            color = MaterialTheme.colors.buttonBackgroundLight,
            modifier = Modifier
                .size(48.dp)
                .touchable { onClick() }
                .padding(8.dp)
                .border(1.dp, color = MaterialTheme.colors.separator, shape = MaterialTheme.shapes.fab)
                .clip(CircleShape)
                .align(Alignment.Center)
        )
        val icon = painterResource(id = DrawableRes.ic_chevron_up)
        // Collapsed targets 360 degrees, which looks the same as 0, so the up-chevron points up;
        // expanded targets 180 and points it down. Each toggle animates a half-turn between the
        // two targets.
        val rotation = animate(if (expanded) 180f else 360f)
        Image(
            painter = icon,
            contentDescription = stringResource(id = Strings.payment),
            modifier = Modifier
                .rotate(rotation)
                .align(Alignment.Center),
        )
    }
}

@Composable
fun PaymentInfoRow(label: String, value: String) {
    // The label sits at the start and the weighted Spacer pushes the value to the far end.
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = label,
            color = MaterialTheme.colors.gray,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h2
        )
    }
}

@Composable
fun PaymentDetails(
    paymentDetail: PaymentResult.InSufficient,
    modifier: Modifier = Modifier,
    onTipClicked: () -> Unit,
    onCollapse: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
    ) {
        // Amounts are localized with toLocaleDigits(true) and inserted into the tomans string
        // resource as a format argument.
        PaymentInfoRow(
            label = stringResource(id = Strings.ride_amount),
            value = stringResource(Strings.tomans, paymentDetail.price.toLocaleDigits(true))
        )
        Space(24.dp)
        PaymentInfoRow(
            label = stringResource(id = Strings.wallet_amount),
            value = stringResource(Strings.tomans,
                paymentDetail.balance.toLocaleDigits(true)
            )
        )
        Space(28.dp)
        // A null tip is treated as 0, so null or zero shows the add-tip control. The !! below runs
        // only after this check has excluded null.
        if ((paymentDetail.tip ?: 0) > 0) {
            PaymentInfoRow(
                label = stringResource(id = Strings.tip_to_driver),
                value = stringResource(Strings.tomans,
                    paymentDetail.tip!!.toLocaleDigits(true)
                )
            )
        }
        else {
            // onTipClicked is passed positionally as onAddClick.
            AddPaymentMethod(
                onTipClicked, onCollapse = onCollapse
            )
        }
        Space(24.dp)
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun AddPaymentMethod(onAddClick: () -> Unit, onCollapse: () -> Unit) {
    Row(modifier = Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(id = Strings.tip_to_driver),
            color = MaterialTheme.colors.gray,
            style = MaterialTheme.typography.h2
        )
        Spacer(modifier = Modifier.weight(1f))
        Row(
            modifier = Modifier
                .background(
                    color = MaterialTheme.colors.buttonBackgroundLight,
                    shape = MaterialTheme.shapes.large
                )
                .clickable {
                    // The tip handler is invoked first, and only then does the details section
                    // collapse.
                    onAddClick()
                    onCollapse()
                }
                .padding(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's content description repeats the visible label text.
            Icon(
                painterResource(id = DrawableRes.ic_add),
                stringResource(id = Strings.addition),
                tint = MaterialTheme.colors.information
            )
            Space(4.dp)
            Text(
                text = stringResource(id = Strings.addition),
                color = MaterialTheme.colors.information,
                style = MaterialTheme.typography.mediumTitle
            )
        }
    }
}
