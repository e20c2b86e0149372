/*
 * Renders a row of quick-pick amount buttons, one for each entry in suggestedCharges, and each
 * button shows its number followed by a plus icon. The row keeps no state. It marks a button as
 * selected by comparing that button's amount with selectedAmount, and it hands the tapped amount
 * to onAmountSelected. The caller must store that amount and pass it back for the highlight to
 * move.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resources.R
import app.compose.extension.localized
import app.ui.buttons.SelectableBorderChangeButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonBorder

@Composable
fun GallaRoPredefinedCreditAmounts(
    suggestedCharges: List<Int>,
    selectedAmount: Int,
    onAmountSelected: (amount: Int) -> Unit,
) {
    Row(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Selection is matched by value, not by position, so duplicate amounts all show as
        // selected together, and an empty list draws an empty row. Each button takes weight(1f),
        // so four amounts share the width in equal quarters.
        suggestedCharges.forEach { amount ->
            SelectableBorderChangeButton(
                selected = amount == selectedAmount,
                onClick = {
                    onAmountSelected(amount)
                },
                modifier = Modifier.weight(1f),
                content = {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // Amounts are whole units, shown with thousands separators.
                        Text(
                            text = amount.localized(true)
                        )
                        Space(2.dp)
                        // The icon always uses the buttonBorder colour at a fixed 14 dp, whatever
                        // the selection.
                        Icon(
                            painter = painterResource(R.drawable.ic_plus_fat),
                            contentDescription = null,
                            modifier = Modifier.size(14.dp, 14.dp),
                            tint = MaterialTheme.colors.buttonBorder
                        )
                    }
                }
            )
        }
    }
}

@Preview(showBackground = true)
@Composable
fun PredefinedAmountsPreview() = PassengerPreview {
    // Stores the tapped amount itself. The starting 0 matches none of 10, 20, 50 or 100, so no
    // button is selected at first. Tapping 20 sets it to 20, and then only that button is
    // selected.
    var selectionIndex: Int by remember { mutableStateOf(0) }
    GallaRoPredefinedCreditAmounts(
        suggestedCharges = listOf(10, 20, 50, 100),
        selectedAmount = selectionIndex,
        onAmountSelected = {
            selectionIndex = it
        }
    )
}
