/*
 * Shows a row of preset credit amounts as equal-width selectable buttons. Each button shows the
 * localized amount and a short currency label. The button whose amount equals selectedAmount is
 * drawn as selected. The composable keeps no selection state of its own: a tap only reports the
 * amount through onItemSelected, so the caller must pass the new value back as selectedAmount for
 * the highlight to move, as the preview does with remembered state.
 */
package app.directdebit.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.localized
import app.resources.StringResources
import app.common.StableValue
import app.ui.buttons.SelectableButton
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview

@Composable
fun PredefinedCreditAmounts(
    suggestedCharges: StableValue<List<Int>>,
    selectedAmount: Int,
    onItemSelected: (Int) -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // An 8dp gap goes only before items after the first, so three amounts get two gaps and no
        // gap at either end.
        suggestedCharges.value.forEachIndexed { index, amount ->
            if (index != 0)
                Space(8.dp)

            // Selection is matched by value, so duplicate amounts are highlighted together, and a
            // selectedAmount missing from the list highlights no button.
            val isSelected = amount == selectedAmount
            // weight(1f) on every button splits the row's width equally among all amounts.
            SelectableButton(
                selected = isSelected,
                onClick = { onItemSelected(amount) },
                modifier = Modifier
                    .weight(1f),
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    Text(text = amount.localized(true))
                    Space(4.dp)
                    Text(
                        text = stringResource(StringResources.direct_debit_limit_toman_label),
                        maxLines = 1,
                        style = MaterialTheme.typography.overline.copy(
                            color = if (isSelected) {
                                // The label takes the primary color only while selected; otherwise
                                // it keeps the overline style's own color, so the label's color
                                // shows the selection state.
                                MaterialTheme.colors.primary
                            } else {
                                MaterialTheme.typography.overline.color
                            },
                        ),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun PredefinedCreditAmountsPreview() {
    PassengerPreview {
        // The preview starts with 100_000 selected, which marks the third button, and tapping
        // updates this state.
        var selectedAmount by remember { mutableStateOf(100_000) }
        PredefinedCreditAmounts(
            suggestedCharges = StableValue(listOf(20_000, 50_000, 100_000)),
            selectedAmount = selectedAmount,
            onItemSelected = { selectedAmount = it },
        )
    }
}
