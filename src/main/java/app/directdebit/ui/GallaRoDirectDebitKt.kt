/*
 * Builds the Compose credit section for a direct debit contract. It turns the contract status into
 * a subtitle text and an inactive flag, and it shows direct debit and IPG as two choices bound to
 * one boolean. On large layouts it also adds an auto-charge row. GallaRoDirectDebitCreditSelection
 * derives the subtitle and flag, then passes them and the callbacks down to CreditPaymentMethods.
 * Selection and clicks go back to the caller only through the lambdas, so the selected method
 * always comes from creditState.
 */
package app.directdebit.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Icon
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import taxi.tapsi.passenger.feature.directdebit.Contract
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.directdebit.credit.DebitCreditViewModel
import app.directdebit.credit.DirectDebitViewState
import resources.DrawableResources
import app.resources.StringResources
import app.ui.spacing.buttonBorder
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.separator
import app.compose.extension.localized
import utils.isScreenBiggerThanSizeOf
import app.ui.layout.Space
import androidx.compose.runtime.Composable

/**
 * The auto-charge row appears only when both isBigScreenLayout and the runtime size check pass.
 * With isBigScreenLayout false, the screen size is never checked.
 */
@Composable
internal fun GallaRoDirectDebitCreditSelection(
    creditState: DebitCreditViewModel.CreditViewState,
    onDirectDebitSelectionChanged: (isSelected: Boolean) -> Unit,
    directDebitCreditState: DirectDebitViewState.Available,
    isBigScreenLayout: Boolean,
    onAutoChargeClicked: () -> Unit,
    onDirectDebitConfigClicked: () -> Unit,
) {
    // Inactive, DailyLimitReached and Expired all count as inactive. This disables the direct
    // debit choice but leaves creditState.isDirectDebitSelected unchanged.
    val isDirectDebitInactive = directDebitCreditState.status != Contract.Status.Active
    // Because it is used as an expression, this when must cover every status. A new
    // Contract.Status value needs its own subtitle branch here before the code compiles.
    val directDebitSubtitle = when (directDebitCreditState.status) {
        // Only the Active subtitle carries data: the maxTransactionAmount value, formatted with
        // localized(true), then a space and the toman label, inserted into the active format
        // string.
        Contract.Status.Active -> stringResource(
            StringResources.direct_debit_status_subtitle_active,
            "${directDebitCreditState.maxTransactionAmount.value.localized(true)} ${stringResource(StringResources.direct_debit_limit_toman_label)}"
        )

        Contract.Status.Inactive -> stringResource(StringResources.direct_debit_status_subtitle_inactive)
        Contract.Status.DailyLimitReached -> stringResource(StringResources.direct_debit_status_subtitle_daily_limit_reached)
        Contract.Status.Expired -> stringResource(StringResources.direct_debit_status_subtitle_expired)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        CreditPaymentMethods(
            creditState,
            onDirectDebitSelectionChanged,
            isDirectDebitInactive,
            directDebitSubtitle,
            onDirectDebitConfigClicked,
        )
        // The auto-charge row is only shown on screens larger than 360x720 dp
        if (isBigScreenLayout && isScreenBiggerThanSizeOf(LocalConfiguration.current, minimumSize = DpSize(360.dp, 720.dp))) {
            // The whole padded row is the click target, so a tap anywhere on the icon, text or
            // chevron calls onAutoChargeClicked.
            Box(contentAlignment = Alignment.TopStart) {
                Row(
                    modifier = Modifier
                        .clickable { onAutoChargeClicked() }
                        .padding(horizontal = 22.dp, vertical = 16.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // The icon is decorative, so contentDescription is null and accessibility
                    // services read only the button text.
                    Image(
                        painter = painterResource(id = DrawableResources.ic_in_ride_auto_charge_primary),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Space(22.dp)
                    Text(
                        text = stringResource(
                            id = StringResources.direct_debit_credit_in_ride_auto_charge_button,
                        ),
                    )
                    // This weighted spacer takes all leftover width in the Row, which pushes the
                    // chevron to the far end whatever the text length.
                    Spacer(modifier = Modifier.weight(1f))
                    Icon(
                        painter = painterResource(id = DrawableResources.ic_chevron_start),
                        tint = MaterialTheme.colors.buttonBorder,
                        contentDescription = null,
                    )
                }
            }
            // This 8dp band sits inside the if block, so it is shown and hidden together with the
            // auto-charge row.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundSecondary)
            )
        }
    }
}

/**
 * Lists direct debit first and IPG second as two mutually exclusive choices, both driven by
 * creditState.isDirectDebitSelected.
 */
@Composable
private fun CreditPaymentMethods(
    creditState: DebitCreditViewModel.CreditViewState,
    onDirectDebitSelectionChanged: (isSelected: Boolean) -> Unit,
    isDirectDebitInactive: Boolean,
    creditDirectDebitPaymentMethod: String,
    onDirectDebitConfigClicked: () -> Unit
) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the status is not Active this item is disabled. The config button in buttonArea
            // has its own clickable, wired straight to onDirectDebitConfigClicked.
            GallaRoCreditPaymentMethod(
                isSelected = creditState.isDirectDebitSelected,
                onItemSelected = onDirectDebitSelectionChanged,
                enabled = !isDirectDebitInactive,
                title = stringResource(StringResources.credit_direct_debit_button_title),
                subtitle = creditDirectDebitPaymentMethod,
                buttonArea = {
                    Box(
                        modifier = Modifier
                            .size(32.dp)
                            .clip(MaterialTheme.shapes.small)
                            .clickable(onClick = onDirectDebitConfigClicked)
                            .padding(4.dp),
                        contentAlignment = Alignment.TopStart
                    ) {
                        Image(
                            painter = painterResource(id = DrawableResources.ic_direct_debit_config),
                            contentDescription = null,
                            modifier = Modifier.size(24.dp),
                        )
                    }
                }
            )
            Space(4.dp)
            // The order of the modifiers matters here. Padding comes before background, so the 1dp
            // separator is painted inset 24dp from each side instead of across the full width.
            Spacer(
                modifier = Modifier
                    .height(1.dp)
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp)
                    .background(MaterialTheme.colors.separator)
            )
            Space(4.dp)
            // IPG is selected whenever direct debit is not, so exactly one of the two items is
            // always selected.
            val isIpgSelected = !creditState.isDirectDebitSelected
            // Selecting IPG always reports false to onDirectDebitSelectionChanged and ignores any
            // value the item passes. As a result, choosing IPG can only clear direct debit and
            // never set it.
            GallaRoCreditPaymentMethod(
                isSelected = isIpgSelected,
                onItemSelected = { onDirectDebitSelectionChanged(false) },
                enabled = true,
                title = stringResource(StringResources.redit_ipg_payment_title),
                subtitle = stringResource(StringResources.redit_ipg_payment_subtitle),
                buttonArea = {}
            )
            // This closing 8dp band is always drawn, whether or not the auto-charge row follows
            // it.
            Spacer(
                modifier = Modifier
                    .height(8.dp)
                    .fillMaxWidth()
                    .background(MaterialTheme.colors.backgroundSecondary)
            )
        }
    }
}
