/*
 * Draws one payment entry: the title above a locale-formatted date on the left, the amount with
 * its currency at the right edge, and a thin divider below. All values come from parameters, so
 * the item redraws only from what the caller passes. It emits two siblings, the row and then the
 * divider, so they stack only inside a vertical parent.
 */
package app.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.compose.extension.parse
import app.resources8.StringIds
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonBorder
import app.ui.spacing.gray
import app.ui.spacing.mediumTitle
import app.ui.spacing.regularTitle
import app.util3.toLocaleDigits
import app.util3.toLocaleFormat
import app.ui.layout.Space

@Composable
fun PaymentItem(
    date: Long,
    amount: Long,
    title: String,
    amountColor: String,
    currencyText: String,
    modifier: Modifier = Modifier
){
    // The caller's modifier comes first and the 16 dp padding is added inside it, so a size or
    // click modifier passed in covers the padded area too.
    Row(modifier = modifier
        .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically) {
        Column(verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            Text(
                text = title,
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.regularTitle
            )
            Space(4.dp)
            // The date is a Long formatted by toLocaleFormat with the current context, so the text
            // follows the device locale.
            val formattedDate =
                date.toLocaleFormat(LocalContext.current)
            Text(
                text = formattedDate,
                color = MaterialTheme.colors.gray,
                style = MaterialTheme.typography.regularTitle
            )

        }
        // This weighted spacer takes all the width the texts leave over, which pins the amount to
        // the right end of the row.
        Spacer(modifier = Modifier.weight(1f))
        // The localised digits and the currency text fill the two arguments of the
        // transaction_amount resource, so their order and spacing come from that resource.
        val formattedAmount = stringResource(id = StringIds.transaction_amount, amount.toLocaleDigits(true), currencyText)


        Text(
            modifier = Modifier,
            text = formattedAmount,
            color = Color.parse(amountColor),
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.mediumTitle
        )
    }
    // The divider sits outside the row, so the row padding does not reach it; its own 16 dp
    // horizontal padding insets the 1 dp line.
    Spacer(modifier = Modifier
        .padding(horizontal = 16.dp)
        .fillMaxWidth()
        .height(1.dp)
        .background(MaterialTheme.colors.backgroundSecondary)


    )
}
