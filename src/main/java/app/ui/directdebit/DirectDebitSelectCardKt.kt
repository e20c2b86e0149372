package app.ui.directdebit

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.gray
import app.compose.extension.touchable
import app.page.SelectCard
import app.resources.DrawableResources
import app.resources.StringResources
import app.ui.spacing.inputBody
import app.ui.spacing.onBackgroundSecondaryDark

/**
 * Renders a select card: [label] sits on the card's border and the row shows [title], an optional
 * preference label and a down arrow. The row is tappable only while enabled. An active card is
 * drawn with the selected border, to point at the choice to make first; an error colours the
 * border and label.
 */
@Composable
internal fun DirectDebitSelectCard(
    title: String,
    label: String,
    modifier: Modifier = Modifier,
    isPreferred: Boolean = false,
    selected: Boolean = false,
    isEnabled: Boolean = true,
    isActive: Boolean = false,
    isError: Boolean = false,
    onClick: () -> Unit,
) {
    val enabled = isEnabled
    SelectCard(
        modifier = modifier,
        selected = selected || isActive,
        isError = isError,
        titleIcon = {
            Text(
                text = label,
                style = MaterialTheme.typography.subtitle2.copy(color = Color.Unspecified),
            )
        },
        content = {
            Row(
                modifier = Modifier
                    .touchable(enabled = enabled, onClick = onClick)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One colour is shared by the value and the preference label, so both dim together
                // when disabled. Color.Unspecified lets the text style supply the colour when
                // enabled.
                val color = if (!enabled) MaterialTheme.colors.onBackgroundSecondaryDark else Color.Unspecified

                Text(
                    text = title,
                    color = color,
                    style = MaterialTheme.typography.inputBody,
                )

                // The 4dp spacer exists only with the label, so a hidden label leaves no gap after
                // the value.
                // The label, or else a spacer, takes all leftover width, which pins the arrow to the
                // row's end however short or long the texts are.
                if (isPreferred) {
                    Spacer(Modifier.size(4.dp))
                    Text(
                        text = stringResource(StringResources.direct_debit_tapsi_preference),
                        modifier = Modifier.weight(1f),
                        color = color,
                        style = MaterialTheme.typography.subtitle2,
                    )
                } else Spacer(Modifier.weight(1f))

                // The arrow is grayed rather than hidden when disabled, keeping the layout
                // identical in both states.
                Image(
                    painter = painterResource(DrawableResources.ic_arrow_down),
                    contentDescription = null,
                    colorFilter = if (!enabled) ColorFilter.gray else null,
                )
            }
        },
    )
}
