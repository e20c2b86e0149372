/*
 * Draws a confirmation sheet for cancelling BNPL: an error icon, a title, an explanatory message,
 * then two equal-width buttons. The caller owns the whole flow. onCancelPressed is wired to the
 * "do not cancel" button and onSubmitPressed to the confirm button. data only decides the confirm
 * button's loading flag. The preview renders the sheet in its Success state.
 */
package bnpl.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import resource.Loading
import resource.Resource
import resource.Success
import app.resources8.Drawables
import app.resources8.StringIds
import app.page.OutlinedPrimaryButton
import app.page.PrimaryButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder

@Composable
fun BNPLCancellation(
    data: Resource<Unit>,
    modifier: Modifier = Modifier,
    onCancelPressed: () -> Unit,
    onSubmitPressed: () -> Unit
) {
    // The height is fixed at 300dp, and padding takes 16dp on each side, leaving 268dp of height
    // for the icon, texts, spaces and buttons.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .height(300.dp)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(id = Drawables.bottom_sheet_error),
            contentDescription = null,
            modifier = Modifier
                .padding(16.dp)
                .size(64.dp)
        )
        Text(
            text = stringResource(id = StringIds.cancellation_of_bnpl),
            color = MaterialTheme.colors.buttonBorder,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        Space(16.dp)
        Text(
            text = stringResource(id = StringIds.cancelation_message),
            modifier = Modifier.padding(horizontal = 8.dp),
            style = MaterialTheme.typography.subtitle1.copy(
                fontSize = 15.sp
            )
        )
        Space(
            size = 24.dp
        )
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Both buttons have weight 1f, so they split what is left after the 10dp Space. For
            // example, a 360dp-wide sheet minus 32dp of padding gives each button (328 - 10) / 2 =
            // 159dp.
            OutlinedPrimaryButton(
                onClick = onCancelPressed,
                modifier = Modifier.weight(weight = 1f)
            ) {
                Text(text = stringResource(id = StringIds.do_not_cancel))
            }
            Space(10.dp)
            PrimaryButton(
                modifier = Modifier.weight(weight = 1f),
                loading = data is Loading,
                onClick = onSubmitPressed
            ) {
                Text(text = stringResource(id = StringIds.yes_cancel_bnpl))
            }
        }
    }
}

/**
 * Passes Success(Unit) inside PassengerPreview, so the confirm button is drawn with loading false
 * and both callbacks do nothing.
 */
@Composable
fun BNPLCancellationPreview() {
    PassengerPreview {
        BNPLCancellation(
            Success(Unit),
            onCancelPressed = {},
            onSubmitPressed = {}
        )
    }
}
