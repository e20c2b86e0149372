/*
 * Renders a Material card for one DalraToInfo, with a weighted text column (the title, then an
 * origin, arrow and destination row) beside an outlined forward button. The button's click goes
 * through OneTapClickAction, which holds the callback and this same info and passes the info back
 * when invoked. Theme extensions and SpacingTokens supply the elevation, shapes, bold title style
 * and button background color.
 */
package home.dalrato

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.ui.layout.Space
import res.DrawableResources
import app.res.StringResources
import app.evvomex.DalraToInfo
import app.ui.spacing.SpacingTokens
import app.ui.spacing.boldTitle
import app.ui.spacing.fab
import app.ui.spacing.information
import app.ui.spacing.smallButton

/**
 * Shows the suggested ride as "origin → destination" under a title. The trailing button reports
 * the same dalraToInfo back through onClick.
 */
@Composable
fun OneTapCard(
    modifier: Modifier = Modifier,
    dalraToInfo: DalraToInfo,
    onClick: ((DalraToInfo) -> Unit),
) {
    // The elevation wraps the raw mediumSpacing token in Dp, so that number is read as
    // density-independent pixels.
    Card(
        modifier = modifier,
        elevation = Dp(SpacingTokens.mediumSpacing),
        shape = MaterialTheme.shapes.smallButton,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier,
        ) {
            // weight(1f) makes the column take only the width left after the unweighted button is
            // measured, so long origin or destination titles stay inside the column instead of
            // pushing the button off the card.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier.weight(1f),
            ) {
                Text(
                    stringResource(StringResources.ride_suggestion_card_title),
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    Text(
                        dalraToInfo.origin.title,
                        style = MaterialTheme.typography.boldTitle,
                    )
                    Space(4.dp)
                    // With a null contentDescription, accessibility services skip the arrow and
                    // read only the two titles around it.
                    Image(
                        painter = painterResource(DrawableResources.ic_suggestion_arrow),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                    )
                    Space(4.dp)
                    Text(
                        dalraToInfo.destination.title,
                        style = MaterialTheme.typography.boldTitle,
                    )
                }
            }
            // A new OneTapClickAction is built on each recomposition, binding whatever dalraToInfo
            // this call received, so a click always reports the info currently shown. sizeIn sets
            // only minimums of 82 by 32 dp, so the button can grow past them but never shrinks
            // below them around the smaller icon.
            OutlinedButton(
                onClick = OneTapClickAction(onClick, dalraToInfo),
                modifier = Modifier.sizeIn(minWidth = 82.dp, minHeight = 32.dp),
                shape = MaterialTheme.shapes.fab,
                colors = ButtonDefaults.outlinedButtonColors(
                    backgroundColor = MaterialTheme.colors.information,
                ),
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowForward,
                        contentDescription = null,
                    )
                },
            )
        }
    }
}
