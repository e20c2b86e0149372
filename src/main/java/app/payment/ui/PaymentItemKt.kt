/*
 * Renders one payment-method row in Compose: an icon, a title, a status line picked from the
 * item's PaymentMethodStatus, and a trailing control that is either a selection checkbox or a
 * pay-debt button. PaymentItemView animates between PaymentMethodInfo values and draws nothing
 * while the status is Loading. A disabled flag, set for Unknown or InSufficient, is combined with
 * payDebt to switch the background, the row's click handling and the trailing control together.
 * Selection goes out through onSelect with the item's method, and the debt action goes out through
 * onPayDebt.
 */
package app.payment.ui

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.touchable
import app.di2.Strings
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.buttonBorder
import app.ui.spacing.errorState
import app.ui.spacing.gray
import app.ui.spacing.mediumTitle
import app.util3.toLocaleDigits
import payment3.PaymentMethodInfo
import payment3.PaymentMethodStatus
import taxi.tap30.passenger.domain.entity.PaymentMethod

/**
 * Tooling-only preview that wraps BnplPaymentPreviews in PassengerPreview.
 */
@Preview
@Composable
fun PaymentItemPreview() = PassengerPreview { BnplPaymentPreviews() }

/**
 * Precondition: if payDebt is true and the status is InSufficient, errorRes must be non-null,
 * because the status line dereferences it with !! and would throw. A null amountRes hides the
 * balance line, and a null errorRes hides the Unknown message. Selection state is owned by the
 * caller and passed in as isSelected.
 */
@Composable
internal fun PaymentItemView(
    itemData: PaymentMethodInfo,
    isSelected: Boolean,
    @DrawableRes iconRes: Int,
    @StringRes titleRes: Int,
    @StringRes amountRes: Int? = null,
    @StringRes errorRes: Int? = null,
    payDebt: Boolean = false,
    modifier: Modifier = Modifier,
    onPayDebt: () -> Unit = {},
    onSelect: (PaymentMethod) -> Unit
) {
    // Content is keyed on itemData, so a new PaymentMethodInfo, such as one moving from Loading to
    // Available, animates in. The click handlers pass itemData.method from the current parameter,
    // not the lambda's item.
    AnimatedContent(itemData) { item ->
        when (item.status) {
            is PaymentMethodStatus.Loading -> Unit
            else -> {
                // Disabling only changes the UI when payDebt is also true. With payDebt false,
                // Unknown and InSufficient rows stay clickable and still show the checkbox.
                val isDisabled =
                    item.status is PaymentMethodStatus.Unknown || item.status is PaymentMethodStatus.InSufficient
                // In the pay-debt case the row is tinted with errorState. Otherwise the colour is
                // unspecified and no background is painted.
                val backgroundColor =
                    if (isDisabled && payDebt) MaterialTheme.colors.errorState else Color.Unspecified
                // Dropping clickable here leaves the pay-debt button as the only touch target in a
                // disabled debt row.
                val selectModifier =
                    if (isDisabled && payDebt) Modifier else Modifier.clickable { onSelect(itemData.method) }
                // Example: with both amountRes and errorRes null there is no second text line, so
                // the padding is 10.dp top and bottom; if either is given it is 8.dp.
                val padding = if (amountRes == null && errorRes == null) 10.dp else 8.dp
                // Modifier order matters here. The background is painted before the outer 8.dp
                // padding, so it covers the full width including that inset. clip follows that
                // padding, so the click ripple is confined to the medium shape inside it. The
                // final vertical padding sits inside the clickable area and enlarges the touch
                // target.
                Column(
                    modifier = modifier
                        .fillMaxWidth()
                        .background(backgroundColor)
                        .padding(8.dp)
                        .clip(MaterialTheme.shapes.medium)
                        .then(selectModifier)
                        .padding(top = padding, bottom = padding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The icon has a null contentDescription, so it is treated as decorative
                        // and skipped by accessibility services.
                        Image(
                            painter = painterResource(id = iconRes),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 12.dp)
                                .size(24.dp)
                        )
                        Column(
                            modifier = Modifier.padding(start = 20.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = titleRes),
                                color = MaterialTheme.colors.boldTitle,
                                style = MaterialTheme.typography.boldTitle
                            )
                            // The second line depends on the status. Unknown shows the error text,
                            // InSufficient shows the error text or the balance depending on
                            // payDebt, and Available shows the balance.
                            when (val status = item.status) {
                                is PaymentMethodStatus.Unknown -> {
                                    // Shown whenever errorRes is given, whatever the value of
                                    // payDebt.
                                    if (errorRes != null) Text(
                                        text = stringResource(id = errorRes),
                                        modifier = Modifier.padding(top = 6.dp),
                                        color = MaterialTheme.colors.error,
                                        style = MaterialTheme.typography.subtitle1,
                                    )
                                }

                                is PaymentMethodStatus.InSufficient -> {
                                    // In debt mode an insufficient method shows the error message
                                    // in place of its balance.
                                    if (payDebt) {
                                        Text(
                                            text = stringResource(id = errorRes!!),
                                            modifier = Modifier.padding(top = 6.dp),
                                            color = MaterialTheme.colors.error,
                                            style = MaterialTheme.typography.subtitle1,
                                        )

                                    } else if (amountRes != null) {
                                        Text(
                                            text = if (status.amount > 0) {
                                                stringResource(
                                                    id = amountRes,
                                                    status.amount.toLocaleDigits(true)
                                                )
                                            } else {
                                                stringResource(Strings.zero_balance)
                                            },
                                            modifier = Modifier.padding(top = 6.dp),
                                            color = MaterialTheme.colors.gray,
                                            style = MaterialTheme.typography.subtitle1,
                                        )
                                    }
                                }

                                is PaymentMethodStatus.Available -> {
                                    // Unlike the InSufficient case, an Available amount is always
                                    // formatted through amountRes, even when it is zero.
                                    if (amountRes != null) {
                                        Text(
                                            text = stringResource(
                                                id = amountRes,
                                                status.amount.toLocaleDigits(true)
                                            ),
                                            modifier = Modifier.padding(top = 6.dp),
                                            color = MaterialTheme.colors.gray,
                                            style = MaterialTheme.typography.subtitle1,
                                        )
                                    }

                                }

                                PaymentMethodStatus.Loading -> Unit

                                else -> Unit
                            }
                        }
                        // This uses a fresh Modifier, so nothing the caller attached to the item
                        // is applied to the spacer. The 0.1 weight is the only weighted child, so it takes all
                        // leftover width and pushes the trailing control to the end of the row.
                        Spacer(modifier = Modifier.weight(0.1f))
                        // Uses the same condition as the background and the click handling, so a
                        // tinted, non-clickable row always carries the pay-debt button.
                        if (isDisabled && payDebt) {
                            // The padding before border leaves an 8.dp gap outside the outline,
                            // and the padding after it sits inside the outline. A long label is
                            // cut to one line with an ellipsis.
                            Text(
                                text = stringResource(id = Strings.pay_debt),
                                modifier = Modifier
                                    .touchable(onClick = { onPayDebt() })
                                    .padding(top = 8.dp, bottom = 8.dp)
                                    .border(
                                        1.dp,
                                        MaterialTheme.colors.boldTitle,
                                        MaterialTheme.shapes.large
                                    )
                                    .padding(horizontal = 6.5.dp, vertical = 4.dp),
                                color = MaterialTheme.colors.buttonBorder,
                                style = MaterialTheme.typography.mediumTitle,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Trailing gap after the pay-debt button.
                            Space(8.dp)
                        } else {
                            // The checkbox only mirrors isSelected. Tapping it sends the same
                            // onSelect call as tapping the row, and the caller must update
                            // isSelected for the check to change.
                            CircleCheckbox(
                                checked = isSelected,
                                onCheckedChange = { onSelect(itemData.method) }
                            )
                            // Trailing gap after the checkbox, wider than the 8.dp used after the
                            // pay-debt button.
                            Space(16.dp)
                        }

                    }
                }
            }
        }
    }
}
