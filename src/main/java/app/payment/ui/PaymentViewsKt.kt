/*
 * Renders payment-method choices with Jetpack Compose and keeps no state of its own.
 * PaymentMultipleItem takes the status of three methods and the chosen method. Inside
 * AnimatedContent it shows a wallet header with a balance, a divider and two PaymentItemView rows,
 * one for IPG and one for direct debit. PaymentItemView turns one method's status into either an
 * error-tinted row with a settings icon or a normal row with a checkbox. Choices go up through
 * onSelect as a PaymentMethod, so a checkbox only changes once the caller passes the new method
 * back in.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.touchable
import app.di2.DrawableRes
import app.di2.Strings
import app.navigation.compose.expandFading
import app.navigation.compose.expandSizing
import app.navigation.compose.shrinkFading
import app.navigation.compose.shrinkSizing
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.errorState
import app.ui.spacing.gray
import app.ui.spacing.mediumTitle
import app.ui.spacing.separator
import app.util3.toLocaleDigits
import payment3.PaymentMethodInfo
import payment3.PaymentMethodStatus
import taxi.tap30.passenger.domain.entity.PaymentMethod

/**
 * Draws one selectable method row. The row is in error for InSufficient, Unknown, Disabled and
 * Unavailable. Error rows get the errorState background and a settings icon, and taps on the row
 * are ignored. Other rows show a CircleCheckbox whose state comes only from checked.
 */
@Composable
fun PaymentItemView(
    item: PaymentMethodInfo,
    checked: Boolean,
    iconRes: Int? = null,
    titleRes: Int,
    errorRes: Int? = null,
    amountRes: Int? = null,
    modifier: Modifier = Modifier,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onSelect: (PaymentMethod) -> Unit
) {
    // Available and Loading are the only statuses checked elsewhere in this file that leave
    // hasError false, so both rows show the checkbox and accept taps.
    val hasError = item.status is PaymentMethodStatus.InSufficient ||
            item.status is PaymentMethodStatus.Unknown ||
            item.status is PaymentMethodStatus.Disabled ||
            item.status is PaymentMethodStatus.Unavailable
    // Modifier order matters here. The background is drawn before the outer 8dp padding, so the
    // tint fills the whole row. Clip and clickable come after it, so the rounded touch area is
    // inset. The last padding adds space inside that touch area.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (hasError) MaterialTheme.colors.errorState else Color.Unspecified)
            .padding(horizontal = 8.dp, vertical = 8.dp)
            .clip(MaterialTheme.shapes.medium)
            .clickable {
                // An error row ignores taps, so a method in error can only be reached through the
                // settings icon.
                if (!hasError) {
                    onSelect(item.method)
                }
            }
            .padding(
                top = 8.dp,
                end = 16.dp,
                bottom = 8.dp
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // isNotNull returns a plain Boolean with no contract, so the compiler cannot smart-cast
        // iconRes and the !! below is needed. The icon appears only on error rows that were given
        // iconRes. Otherwise a 36dp spacer keeps titles aligned, matching the icon's 12dp start
        // padding plus 24dp size.
        if (iconRes.isNotNull() && hasError)
            Image(
                painterResource(id = iconRes!!),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = 12.dp)
                    .size(24.dp)
            )
        else
            Spacer(modifier = Modifier.width(36.dp))
        Column(
            modifier = Modifier.padding(
                start = 20.dp
            ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = titleRes),
                style = MaterialTheme.typography.mediumTitle,
                color = MaterialTheme.colors.boldTitle
            )
            // The first matching branch wins. An error row without errorRes matches no branch
            // here, so only its title shows. Loading also shows nothing under the title.
            when {
                hasError && errorRes != null -> {
                    Text(
                        text = stringResource(id = errorRes!!),
                        modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.subtitle1,
                        color = MaterialTheme.colors.error
                    )
                }
                // The amount line needs both an Available status and an amountRes. The amount is
                // passed through toLocaleDigits(true) before it is formatted into the string.
                item.status is PaymentMethodStatus.Available -> {
                    if (amountRes != null) {
                        Text(
                            text = stringResource(
                                id = amountRes,
                                item.status.amount.toLocaleDigits(
                                    true
                                )
                            ),
                            modifier = Modifier.padding(top = 6.dp, bottom = 8.dp),
                            style = MaterialTheme.typography.subtitle1,
                            color = MaterialTheme.colors.gray
                        )
                    }
                }
                item.status is PaymentMethodStatus.Loading -> {
                }
            }
        }
        // This is the only weighted child in the Row, so it takes the leftover width and pushes
        // the icon or checkbox to the end.
        Spacer(Modifier.weight(.1f))
        when {
            hasError -> {
                // On error rows the settings icon replaces the checkbox and always reports true to
                // onDirectDebitSettingPressed.
                Icon(
                    painterResource(id = DrawableRes.ic_option),
                    contentDescription = "Setting",
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.small)
                        .clickable { onDirectDebitSettingPressed(true) },
                    tint = MaterialTheme.colors.onBackground
                )
            }
            else -> {
                // Choosing through the checkbox calls onSelect with the row's method, the same as
                // tapping the row.
                CircleCheckbox(checked = checked, onCheckedChange = {
                    onSelect(item.method)
                })
            }
        }
    }
}

@Composable
fun PaymentMultiItemPreview() {
    PassengerPreview {
    }
}

/**
 * Shows the wallet section with its two method rows. The whole section animates whenever the three
 * statuses change.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun PaymentMultipleItem(
    ipgMethodInfo: PaymentMethodInfo,
    directDebitMethodInfo: PaymentMethodInfo,
    tapsiWalletMethodInfo: PaymentMethodInfo,
    method: PaymentMethod,
    modifier: Modifier = Modifier,
    onDirectDebitSettingPressed: (Boolean) -> Unit,
    onSelect: (PaymentMethod) -> Unit
) {
    // The three infos together form the animation target, so a status change on any method starts
    // a transition.
    AnimatedContent(
        targetState = Triple(
            ipgMethodInfo,
            directDebitMethodInfo,
            tapsiWalletMethodInfo
        ),
        transitionSpec = {
            if (ipgMethodInfo.status is PaymentMethodStatus.Available &&
                directDebitMethodInfo.status !is PaymentMethodStatus.Loading &&
                tapsiWalletMethodInfo.status is PaymentMethodStatus.Loading
            ) {
                // Expand when moving into the visible layout, and shrink otherwise.
                expandFading(100) using expandSizing(100)
            } else {
                shrinkFading(100) using shrinkSizing(100)
            }
        }
    ) { (ipgState, directDebitState, walletState) ->
        when {
            // This is the only branch. The section renders only while IPG is Available, direct
            // debit is not Loading and the wallet is Loading. Any other combination gives empty
            // content, which the shrink transition collapses.
            ipgState.status is PaymentMethodStatus.Available &&
                    directDebitState.status !is PaymentMethodStatus.Loading &&
                    walletState.status is PaymentMethodStatus.Loading -> {
                Column(
                    modifier = modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(end = 16.dp, top = 12.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Image(
                            painterResource(id = DrawableRes.tapsi_wallet),
                            contentDescription = null,
                            modifier = Modifier
                                .padding(start = 20.dp)
                                .size(24.dp)
                        )
                        Column(
                            modifier = Modifier
                                .padding(
                                    start = 20.dp
                                )
                                .touchable {
                                    // Tapping the wallet header picks a method by direct debit's
                                    // status. For example, direct debit Available gives
                                    // DirectDebit, while Disabled or InSufficient gives IPG.
                                    onSelect(
                                        if (directDebitState.status is PaymentMethodStatus.Available) {
                                            PaymentMethod.DirectDebit
                                        } else {
                                            PaymentMethod.IPG
                                        }
                                    )
                                },
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                text = stringResource(id = Strings.tapsi_wallet),
                                style = MaterialTheme.typography.boldTitle,
                                color = MaterialTheme.colors.boldTitle
                            )
                            Space(4.dp)
                            // The wallet line shows IPG's status amount. A positive amount is
                            // formatted into Strings.balance; zero or a negative amount shows
                            // Strings.zero_balance.
                            if (ipgState.status.amount > 0L) {
                                Text(
                                    text = stringResource(
                                        id = Strings.balance,
                                        ipgState.status.amount
                                    ),
                                    style = MaterialTheme.typography.subtitle1,
                                    color = MaterialTheme.colors.gray
                                )
                            } else {
                                Text(
                                    text = stringResource(id = Strings.zero_balance),
                                    style = MaterialTheme.typography.subtitle1,
                                    color = MaterialTheme.colors.gray
                                )
                            }
                        }
                    }
                    Space(16.dp)
                    // The 64dp start inset is 20dp of padding, a 24dp icon and 20dp more padding.
                    // It lines the divider up with the text column above.
                    Divider(
                        modifier = Modifier.padding(
                            start = 64.dp,
                            end = 16.dp
                        ),
                        color = MaterialTheme.colors.separator,
                        thickness = 1.dp
                    )
                    // The IPG row has no iconRes, so it always uses the 36dp spacer. Its settings
                    // callback does nothing.
                    PaymentItemView(
                        item = ipgMethodInfo,
                        checked = method == PaymentMethod.IPG,
                        titleRes = Strings.ipg_pay,
                        onDirectDebitSettingPressed = {},
                        onSelect = onSelect
                    )
                    // The direct debit row gets the error-circle icon, so its error state shows an
                    // icon and the real settings callback.
                    PaymentItemView(
                        item = directDebitMethodInfo,
                        checked = method == PaymentMethod.DirectDebit,
                        iconRes = DrawableRes.ic_error_circle_fill_new,
                        titleRes = Strings.direct_pay,
                        errorRes =
                        when (directDebitMethodInfo.status) {
                            // Object statuses are matched by equality and class statuses with is.
                            // Between them the when covers every case without an else.
                            PaymentMethodStatus.Loading -> null
                            is PaymentMethodStatus.Available -> null
                            is PaymentMethodStatus.InSufficient -> null
                            PaymentMethodStatus.Unavailable ->
                                Strings.direct_debit_status_subtitle_inactive
                            // For example, Unknown shows the daily-limit-reached message under the
                            // direct debit title.
                            PaymentMethodStatus.Unknown ->
                                Strings.direct_debit_daily_limit_reached
                            PaymentMethodStatus.Disabled ->
                                Strings.direct_debit_status_subtitle_expired
                        },
                        amountRes =
                        Strings.direct_debit_method_description,

                        onDirectDebitSettingPressed = onDirectDebitSettingPressed,
                        onSelect = onSelect
                    )
                }
            }
        }
    }
}

/**
 * The check is true for any non-null receiver, including Unit and zero values.
 */
fun Any?.isNotNull(): Boolean = this != null
