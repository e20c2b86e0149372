/*
 * Shows the current credit total, centred in the caller's column: a caption line, then the amount
 * in a large style with a unit label beside it. It is a ColumnScope extension so it can call align
 * on its own Column, and it reads only the passed CreditData.
 */
package app.directdebit.ui

import app.ui.layout.Space
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.animate
import app.compose.extension.localized
import app.resources.R
import app.ui.spacing.*
import app.ui.spacing.disabledMediumTitle
import app.ui.spacing.disabledRegularTitle
import app.ui.spacing.jumboTitle
import taxi.tap30.passenger.domain.entity.CreditData

@Composable
fun ColumnScope.CreditWalletInfo(
    credit: CreditData
) {
    // align here comes from the ColumnScope receiver and centres this block in the parent, while
    // horizontalAlignment centres the caption over the amount row.
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.Companion.align(Alignment.CenterHorizontally)
    ) {
        Text(
            text = stringResource(R.string.credit_current_total),
            style = MaterialTheme.typography.disabledRegularTitle
        )
        Space(8.dp)

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The amount is converted with toInt() before being animated and localized, so the
            // displayed value is always a whole number.
            Text(
                text = credit.amount.toInt().animate().localized(),
                style = MaterialTheme.typography.jumboTitle
            )
            Space(4.dp)

            // The unit label shares the row with the amount and is centred vertically against the
            // larger number.
            Text(
                text = stringResource(R.string.direct_debit_limit_toman_label),
                style = MaterialTheme.typography.disabledMediumTitle
            )
        }
    }
}
