/*
 * Shows one centered message saying there are no transactions, so an empty list still renders
 * something. The caller's modifier comes first and the 104 dp top padding is added after it, so
 * any size the caller sets, such as a full-viewport fill, contains that gap.
 */
package app.payments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.resources8.StringIds
import app.ui.spacing.mediumTitle
import app.ui.spacing.subTitle2

/**
 * This empty item give us something to render when no item are render, this way
 * we avoid the list render nothing
 *
 */
@Composable
fun EmptyItem(modifier: Modifier = Modifier) {
    // Top alignment keeps the text at the padded offset rather than centering it vertically.
    Row(
        modifier = modifier.padding(top = 104.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            text = stringResource(id = StringIds.there_is_no_transaction),
            modifier = Modifier,
            color = MaterialTheme.colors.subTitle2,
            style = MaterialTheme.typography.mediumTitle,
            textAlign = TextAlign.Center
        )
    }
}
