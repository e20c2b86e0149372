/*
 * Holds two static previews of payment bottom sheets. The first renders the card scaffold already
 * visible and expanded, with a hidden toolbar and zero collapsed height. The second shows the
 * more-payment sheet with every option flag set to true. Neither preview wires real callbacks.
 */
package app.payment.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.di2.DrawableRes
import app.ui.layout.Space
import app.ui.spacing.separator
import app.ui.spacing.pageContentHorizontalPadding
import payment3.MorePaymentMethods

/**
 * The opt-in is required because ModalBottomSheetValue and the modal sheet state belong to
 * Material's experimental API.
 */
@OptIn(ExperimentalMaterialApi::class)
@Preview(showBackground = true)
@Composable
private fun BottomSheetHiddenToolbarPreview() {
    AppLayout {
        // The title slot is empty and only the close icon fills titleEnd. Starting the state at
        // Expanded lets the preview show the opened sheet at once.
        CardBottomSheetScaffold2(
            title = { },
            titleEnd = { Icon(painterResource(id = DrawableRes.ic_close), null) },
            collapsedHeight = 0.dp,
            isHiddenToolbarEnabled = true,
            visible = true,
            modalBottomSheetState = rememberModalBottomSheetState2(
                initialValue = ModalBottomSheetValue.Expanded
            ),
        ) {
            // Visibility is the constant true and nothing toggles it, so the divider and spacer
            // are always shown.
            AnimatedVisibility(true) {
                val separatorColor = MaterialTheme.colors.separator
                Divider(
                    color = separatorColor,
                    modifier = Modifier.pageContentHorizontalPadding(),
                )
                Space(16.dp)
            }
        }
    }
}

@Preview
@Composable
private fun MorePaymentBottomSheetPreview() {
    PassengerPreview {
        // All three flags are true, so the sheet gets every optional method enabled; the two
        // trailing lambdas are empty callbacks.
        MorePaymentBottomSheet(
            MorePaymentMethods(
                enableCreditNote = true,
                enableBnpl = true,
                enableExternallyPay = true,
            ),
            {},
            {},
        )
    }
}
