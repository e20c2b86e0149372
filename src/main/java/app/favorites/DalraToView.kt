/*
 * Draws a white panel with a ride suggestion heading, then the origin and destination titles side
 * by side with an arrow icon between them, and an order button pushed to the trailing edge.
 * DalraToComponent builds the text column first and then calls orderButton. A weighted Spacer
 * between them takes up whatever width is left over. The preview renders the panel inside
 * PassengerPreview with placeholder titles.
 */
package app.favorites

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.res.R
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.backgroundButton
import app.ui.spacing.contentButton
import app.ui.spacing.h1Bold
import app.ui.spacing.regularTitle
import app.ui.spacing.smallBold
import app.ui.spacing.subtitle3
import app.ui.spacing.title2

/**
 * The two titles arrive as plain strings, while the heading and the button label are read from
 * string resources.
 */
@Composable
fun DalraToComponent(originTitle: String, destinationTitle: String) {
    Box(
        modifier = Modifier.background(Color.White),
        contentAlignment = Alignment.TopStart
    ) {
        Row(
            modifier = Modifier.padding(16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Column(
                modifier = Modifier.padding(start = 3.dp, bottom = 3.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = stringResource(R.string.ride_suggestion_title),
                    color = MaterialTheme.colors.subtitle3,
                    style = MaterialTheme.typography.regularTitle
                )
                Space(2.dp)
                // CenterVertically lines the arrow up with the middle of the two titles, which
                // share the h1Bold style, rather than with their top edges.
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        text = originTitle,
                        color = MaterialTheme.colors.title2,
                        style = MaterialTheme.typography.h1Bold
                    )
                    Space(8.dp)
                    Image(
                        painter = painterResource(id = R.drawable.ic_suggestion_arrow),
                        contentDescription = "",
                        modifier = Modifier.padding(bottom = 0.dp)
                    )
                    Space(8.dp)
                    Text(
                        text = destinationTitle,
                        color = MaterialTheme.colors.title2,
                        style = MaterialTheme.typography.h1Bold
                    )
                }
            }
            // Inside a Row, weight(1f) gives this Spacer all the remaining width, so the button
            // sits at the far end however short the titles are.
            Spacer(Modifier.weight(1f))
            // This padding adds to the Row's own 16dp padding, so the button's visible edge sits
            // 16 + 16 = 32dp from the top and right of the Box.
            orderButton(modifier = Modifier.padding(top = 16.dp, end = 16.dp))
        }
    }
}

@Preview
@Composable
fun DalraToComponentPreview() {
    PassengerPreview {
        // The fixed placeholder titles let the preview show the arrow layout without real data.
        DalraToComponent(
            originTitle = "ORIGIN",
            destinationTitle = "DESTINATION"
        )
    }
}

/**
 * The clip comes before clickable, so the click indication is bounded by
 * MaterialTheme.shapes.medium. The Card itself draws its own 16dp rounded shape with no elevation.
 */
@Composable
fun orderButton(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier
            .clip(MaterialTheme.shapes.medium)
            .clickable(onClick = {}),
        shape = RoundedCornerShape(16.dp),
        backgroundColor = MaterialTheme.colors.backgroundButton,
        contentColor = MaterialTheme.colors.contentButton,
        elevation = 0.dp
    ) {
        // Margin2 is used for both directions, so the label gets the same inset on all four sides.
        Column(modifier = Modifier.padding(horizontal = Margin2, vertical = Margin2)) {

            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                // The explicit fontSize takes precedence over the size in smallBold, while the
                // rest of that style is kept.
                Text(
                    text = stringResource(R.string.ride_suggestion_order_button_text),
                    style = MaterialTheme.typography.smallBold,
                    fontSize = DalraToTypography.TextSizeSmall
                )
            }
        }
    }
}
