/*
 * Renders a penalty breakdown in a 340dp-tall column. It shows a header with a close button over a
 * centred title, then the penalty's policy text, a scrollable list of per-record amounts, and the
 * total to recharge. A null penalty draws nothing. Otherwise policyText, records and amount fill
 * these sections from top to bottom. Record rows go through InfoRow. The total is built as an
 * annotated string so the amount can carry its own span style. The composable holds no state and
 * only forwards close taps to onDismiss.
 */
package bnpl.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.layout.Space
import app.compose.extension.appendReplacedString
import app.util3.toLocaleDigits
import app.resources8.StringIds
import taxi.tap30.passenger.domain.entity.Penalty
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder
import app.ui.spacing.gray
import app.ui.spacing.jumboTitle
import app.ui.spacing.mediumTitle
import app.ui.spacing.separator

@Composable
public fun PenaltyDetails(
    modifier: Modifier = Modifier,
    penalty: Penalty?,
    onDismiss: () -> Unit
) {
    // An early return emits no UI at all, so a null penalty leaves an empty slot. After this
    // check, penalty is smart-cast to non-null for the code below.
    if (!(penalty != null)) return
    Column(
        modifier = modifier.fillMaxWidth().height(340.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The icon and the title share one Box, so they overlap in the same area. The title's 16dp
        // vertical padding sets the Box height, and the icon is centred vertically within it.
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
            IconButton(
                onClick = onDismiss,
                modifier = Modifier.size(24.dp).align(Alignment.CenterStart)
            ) {
                Icon(imageVector = Icons.Filled.Close, contentDescription = null)
            }
            val text = stringResource(id = StringIds.penalty_detail)
            Text(
                text = text,
                modifier = Modifier.padding(vertical = 16.dp).align(
                    Alignment.Center
                ),
                color = MaterialTheme.colors.buttonBorder,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.jumboTitle
            )
        }
        // This is a 1dp divider. The bottom padding comes before height in the chain, so it takes
        // 25dp in total. Background is applied after height, so only the 1dp line is coloured and
        // the 24dp gap below it stays clear.
        Spacer(
            modifier = Modifier.fillMaxWidth().padding(bottom = 24.dp).height(
                1.dp
            ).background(MaterialTheme.colors.separator)
        )
        Text(
            text = penalty.policyText,
            modifier = Modifier.padding(horizontal = 16.dp),
            color = MaterialTheme.colors.buttonBorder,
            style = MaterialTheme.typography.h2
        )
        Space(28.dp)
        // The list takes a non-filling weight in the fixed-height column, so the rows after it keep
        // their space and records beyond what is left can only be reached by scrolling inside it.
        LazyColumn(modifier = Modifier.weight(1f, fill = false)) {
            items(penalty.records) { item ->
                val title = item.title
                // The amount is formatted through toLocaleDigits and passed as the format argument
                // of the tomans string resource.
                val localeDigits = item.amount.toLocaleDigits(true)
                InfoRow(
                    label = title,
                    value = stringResource(id = StringIds.tomans, localeDigits)
                )
                // This gap follows every record, the last one included. So the last row is
                // followed by 24dp here plus the next divider's 12dp top padding.
                Space(24.dp)
            }
        }
        // This divider takes 12 + 1 + 16 = 29dp, and only its 1dp line is coloured.
        Spacer(
            modifier = Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 16.dp).height(
                1.dp
            ).background(MaterialTheme.colors.separator)
        )
        Row(
            modifier = Modifier.padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = stringResource(id = StringIds.recharge_amount),
                style = MaterialTheme.typography.mediumTitle
            )
            // Once both texts are measured, this weighted spacer takes the leftover width and
            // pushes the total to the end edge.
            Spacer(modifier = Modifier.weight(1f))
            Text(
                text = buildAnnotatedString {
                    // Unlike the record rows, the tomans template is read here without a format
                    // argument. The formatted amount and a bold 18sp span style are handed to
                    // appendReplacedString.
                    appendReplacedString(
                        stringResource(id = StringIds.tomans),
                        penalty.amount.toLocaleDigits(true),
                        SpanStyle(
                            color = MaterialTheme.colors.buttonBorder,
                            fontWeight = FontWeight.Bold,
                            fontSize = 18.sp
                        )
                    )
                },
                color = MaterialTheme.colors.buttonBorder,
                style = MaterialTheme.typography.h2
            )
        }
        Space(32.dp)
    }
}

@Composable
public fun PenaltyDetailsPreview() {
    PassengerPreview {
        // Because penalty is null, the early return means this preview shows only the
        // PassengerPreview wrapper.
        PenaltyDetails(penalty = null, onDismiss = {})
    }
}

// One line of the penalty breakdown: the title at the start, the amount pushed to the end.
@Composable
public fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.gray)
        )
        // The label and value keep their measured widths, and this spacer takes what remains
        // between them.
        Spacer(modifier = Modifier.weight(1f))
        Text(
            text = value,
            style = MaterialTheme.typography.h2.copy(color = MaterialTheme.colors.buttonBorder)
        )
    }
}
