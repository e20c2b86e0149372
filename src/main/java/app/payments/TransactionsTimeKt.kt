/*
 * Draws one month label for the transaction list. The text sits between a 24 dp gap above and a 12
 * dp gap below. A 1 dp full-width line in the secondary background color follows it.
 */
package app.payments

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import app.ui.spacing.backgroundSecondary
import app.ui.spacing.buttonBorder
import app.ui.spacing.h1Bold

/**
 * The caller's modifier is applied only to the outer Column, while the Text gets a fresh Modifier.
 * Padding or a background passed in therefore wraps the whole block.
 */
@Composable
fun TransactionsTime(
    modifier: Modifier = Modifier,
    transactionsMonthPeriodTime: String
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Space(24.dp)
        Text(
            text = transactionsMonthPeriodTime,
            modifier = Modifier,
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h1Bold
        )
        Space(12.dp)
        // A fixed-height Spacer with a background serves as the separator line. fillMaxWidth
        // stretches it across the Column, which is the caller's width minus any padding in the
        // given modifier.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(MaterialTheme.colors.backgroundSecondary)
        )
    }
}
