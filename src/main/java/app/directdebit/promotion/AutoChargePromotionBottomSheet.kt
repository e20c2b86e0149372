/*
 * Compose content for a bottom sheet promoting direct-debit auto-charge: a handle, a title, text
 * built from the minimum amount, and accept and reject buttons stacked vertically. The sheet holds
 * no state. Both buttons only forward to the caller's callbacks, so showing, hiding and navigating
 * after a choice are left to the caller.
 */
package app.directdebit.promotion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.page.BottomSheetHandle
import app.resources.StringResources
import app.ui.buttons.PrimaryButton
import app.ui.buttons.SimpleTextButton
import app.ui.directdebit.AutoChargeText
import app.ui.layout.Space
import app.ui.spacing.bottomSheetPaddings
import app.ui.spacing.bottomSheetTitle

/**
 * Offers auto-charge to a user whose contract has it off: the wallet is charged from the contract
 * when it falls below [minimumAmount]. Accepting opens the contract details, rejecting closes the
 * sheet.
 */
@Composable
fun AutoChargePromotionBottomSheet(
    minimumAmount: Int,
    onOpenDetails: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Children are packed at the top and centred horizontally, inside the shared bottom-sheet
    // paddings.
    Column(
        modifier = Modifier.bottomSheetPaddings(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        BottomSheetHandle()
        Space(16.dp)
        Text(
            text = stringResource(StringResources.direct_debit_promotion_auto_charge_title),
            style = MaterialTheme.typography.bottomSheetTitle,
        )
        Space(12.dp)
        // The minimum amount is passed through unformatted, and AutoChargeText decides how it is
        // shown.
        AutoChargeText(minimumAmount)
        Space(24.dp)
        // Both buttons fill the width, so accept and reject appear as full-width rows with accept
        // on top.
        PrimaryButton(modifier = Modifier.fillMaxWidth(), onClick = onOpenDetails) {
            Text(stringResource(StringResources.direct_debit_promotion_auto_charge_accept))
        }
        Space(8.dp)
        SimpleTextButton(modifier = Modifier.fillMaxWidth(), onClick = onDismiss) {
            Text(stringResource(StringResources.direct_debit_promotion_auto_charge_reject))
        }
    }
}
