/*
 * Shows the top bar of the transaction history screen: a back icon that calls onBackPressed when
 * tapped, then the title text, over the theme background across the full width. A preview draws it
 * inside PassengerPreview with a back handler that does nothing.
 */
package app.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.safeClickable
import app.resources.DrawableIds
import app.resources8.StringIds
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder

@Composable
fun TransactionHistoryHeader(
    modifier: Modifier = Modifier,
    onBackPressed: () -> Unit
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(color = MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(DrawableIds.ic_back_primary),
            contentDescription = null,
            modifier = Modifier
                .size(48.dp)
                .padding(4.dp)
                .clip(CircleShape)
                .safeClickable(onClick = onBackPressed)
                .padding(8.dp),
            tint = MaterialTheme.colors.primary
        )

        val text = stringResource(id = StringIds.transactions_history)
        Text(
            text = text,
            modifier = Modifier,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h1
        )
    }
}

@Composable
@Preview(showBackground = false)
fun TransactionHistoryHeaderPreview() {
    PassengerPreview {
        // An empty lambda is enough here, since the preview only draws the header.
        TransactionHistoryHeader(onBackPressed = {})
    }
}
