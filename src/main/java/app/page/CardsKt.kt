/*
 * Provides two flat Compose cards and a preview for each. InformationCard shows one centred line
 * of text in a full-width, fixed-height tinted card. SelectCard stacks a label slot above a
 * bordered card. The border's color and width follow the error and selection flags, and the
 * label's color follows the error flag. Both cards read colors, shapes and typography from
 * MaterialTheme, so their look depends on the enclosing theme, which the previews supply with
 * PassengerTheme.
 */
package app.page

import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Card
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.spacing.PassengerTheme
import app.ui.spacing.SpacingTokens
import app.ui.spacing.information
import app.ui.spacing.informationLight
import app.ui.spacing.inputError
import app.ui.spacing.mediumTitle
import app.ui.spacing.onBackgroundLight
import app.ui.spacing.subTitle
import app.ui.spacing.getSubtitle2

@Composable
fun InformationCard(text: String) {
    // The card always spans the full width and is 40 dp tall, and its elevation comes from
    // SpacingTokens.zeroSpacing.
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        shape = MaterialTheme.shapes.small,
        backgroundColor = MaterialTheme.colors.informationLight,
        contentColor = MaterialTheme.colors.information,
        elevation = Dp(SpacingTokens.zeroSpacing)
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            // The copy sets the color explicitly because a color carried by the mediumTitle style
            // would take precedence over the card's contentColor.
            Text(
                text = text,
                style = MaterialTheme.typography.mediumTitle
                    .copy(color = MaterialTheme.colors.information)
            )
        }

    }
}

@Preview
@Composable
fun InformationCardPreview() {
    PassengerTheme {
        InformationCard(text = "10 минут")
    }
}

@Composable
fun SelectCard(
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    selected: Boolean,
    isError: Boolean = false,
    titleIcon: @Composable () -> Unit = {}
) {
    // This color reaches only the label slot, while the card's own content uses onBackground.
    val textColor = if (isError) {
        MaterialTheme.colors.inputError
    } else {
        MaterialTheme.colors.getSubtitle2()
    }
    // The label stands above the card, so it covers neither the card's border nor its content.
    Column(modifier = modifier) {
        // The horizontal padding leaves a 4 dp gap on each side of the label.
        Box(
            modifier = Modifier
                .wrapContentSize()
                .padding(start = 16.dp)
                .background(MaterialTheme.colors.background)
                .padding(horizontal = 4.dp),
        ) {
            // Text or icons in titleIcon that set no color of their own read LocalContentColor, so
            // the label switches to inputError without the caller passing a color.
            CompositionLocalProvider(LocalContentColor provides textColor) {
                titleIcon()
            }
        }
        Card(
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.background,
            contentColor = MaterialTheme.colors.onBackground,
            border = BorderStroke(
                color = when {
                    // The error state wins over selection for the border color, but the width
                    // depends only on selected, so isError = true with selected = true draws a 2
                    // dp inputError border.
                    isError -> MaterialTheme.colors.inputError
                    selected -> MaterialTheme.colors.subTitle
                    else -> MaterialTheme.colors.onBackgroundLight
                },
                width = if (selected) 2.dp else 1.dp
            ),
            elevation = Dp(SpacingTokens.zeroSpacing),
            content = content
        )
    }
}

@Preview
@Composable
fun SelectCardPreview() {
    PassengerTheme {
        // This preview shows the selected, non-error state, which draws a 2 dp subTitle border.
        SelectCard(
            content = { Text(text = "Content") },
            selected = true,
            titleIcon = { Text(text = "Title") },
        )
    }
}
