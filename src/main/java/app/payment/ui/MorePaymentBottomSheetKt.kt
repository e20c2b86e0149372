/*
 * Builds the body of a sheet that offers extra payment methods. A header with a back button and a
 * centred title sits above a divider, followed by optional items for BNPL and direct debit. Each
 * item is shown or hidden by a flag in `MorePaymentMethods`. Both items report their fixed
 * `PaymentMethod` through the same `onActivateClicked` callback. The list is framed by 24dp of
 * space above and below.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.DrawableRes
import app.di2.Strings
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.cardTitle
import app.ui.spacing.separator
import payment3.MorePaymentMethods
import taxi.tap30.passenger.domain.entity.PaymentMethod

@Composable
fun MorePaymentBottomSheet(
    morePaymentMethods: MorePaymentMethods,
    onBackPressed: () -> Unit,
    onActivateClicked: (PaymentMethod) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier.fillMaxWidth()) {
        // The Box stacks its children, so the title is centred across the full width no matter how
        // wide the back button is.
        Box(modifier = Modifier.fillMaxWidth()) {
            IconButton(
                onClick = onBackPressed,
                modifier = Modifier.align(Alignment.CenterStart),
                content = {
                    Icon(
                        painter = painterResource(id = DrawableRes.back),
                        contentDescription = null,
                        tint = MaterialTheme.colors.onSurface
                    )
                }
            )
            Text(
                text = stringResource(Strings.more_payment_methods),
                style = MaterialTheme.typography.cardTitle,
                modifier = Modifier.align(Alignment.Center).padding(vertical = 16.dp)
            )
        }

        Divider(color = MaterialTheme.colors.separator)
        Space(24.dp)
        // The 16dp gap is inside the animated block, so it disappears together with the BNPL item
        // when `showBNPL` turns false.
        AnimatedVisibility(visible = morePaymentMethods.showBNPL, content = {
            Column {
                MorePaymentItem(
                    iconRes = DrawableRes.bnpl,
                    titleRes = Strings.credit_payment,
                    descriptionRes = Strings.more_payment_bnpl_description,
                    paymentMethod = PaymentMethod.BNPL,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    onActivateClicked = onActivateClicked
                )
                Space(16.dp)
            }
        })
        // The separating divider appears only when both items are visible. For example, with
        // `showBNPL` true and `showDirectDebit` false, the sheet shows the BNPL item and its 16dp
        // gap, but no divider.
        AnimatedVisibility(visible = morePaymentMethods.showBNPL && morePaymentMethods.showDirectDebit,
            content = {
                Divider(color = MaterialTheme.colors.separator)
            })
        // The direct debit item has no trailing gap of its own; the 24dp space that closes the
        // column separates it from the bottom edge.
        AnimatedVisibility(visible = morePaymentMethods.showDirectDebit, content = {
            MorePaymentItem(
                iconRes = DrawableRes.ic_direct_debit,
                titleRes = Strings.direct_pay,
                descriptionRes = Strings.direct_debit_description,
                paymentMethod = PaymentMethod.DirectDebit,
                modifier = Modifier.padding(horizontal = 16.dp),
                onActivateClicked = onActivateClicked
            )
        })

        Space(24.dp)
    }

}

@Composable
fun MorePaymentBottomSheetPreview() {
    // Both flags are on here, so the preview shows both items and the divider between them.
    PassengerPreview {
        MorePaymentBottomSheet(
            morePaymentMethods = MorePaymentMethods(showBNPL = true, showDirectDebit = true),
            onBackPressed = {},
            onActivateClicked = {}
        )
    }
}
