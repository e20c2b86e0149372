/*
 * Renders a tappable list row with an icon, two stacked texts, a trailing text and a divider, plus
 * a loading placeholder with the same nesting. SearchItem takes all its content as strings and
 * reports taps through a single callback, holding no state of its own. SearchItemShimmer swaps
 * each piece of content for a fixed-size loading block so the placeholder lines up with real rows.
 * The two previews render each composable inside PassengerPreview.
 */
package app.favorite

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.UrlImage
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.inputBody
import app.ui.spacing.separator
import app.ui.spacing.subtitle3
import app.ui.spacing.xLarge

@Composable
fun SearchItem(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    iconUrl: String,
    distance: String,
    onSearchItemClicked: () -> Unit
) {
    // The clickable modifier comes before padding, so the tap area covers the full row width
    // including the 16dp side insets.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onSearchItemClicked() }
            .padding(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon is fixed at 32 by 32 dp, so rows keep the same height and text position
        // whatever image the URL returns.
        UrlImage(
            iconUrl,
            Modifier.size(32.dp, 32.dp),
            null,
            true
        )
        Space(8.dp)
        // The column holds the texts and the divider, so the divider starts after the icon rather
        // than spanning the whole row.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(8.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weight makes this column take all width left over after the distance text,
                // which keeps the distance pinned to the row's end even when the title is short.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.inputBody
                    )
                    Text(
                        text = subTitle,
                        style = MaterialTheme.typography.subtitle2,
                    )
                }
                Text(
                    text = distance,
                    style = MaterialTheme.typography.subtitle3,
                )
            }
            // The 8dp space above and below the text block, together with the 0.5dp divider, sets
            // the visible row height around the texts.
            Space(8.dp)
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.separator)
                    .height(0.5.dp)
            )
        }
    }
}

/**
 * Builds the same Row, Column, Row nesting as SearchItem, so placeholders occupy about the same
 * space as the rows that replace them. It takes no parameters and has no click handling.
 */
@Composable
fun SearchItemShimmer() {
    // Unlike SearchItem, this row adds 8dp vertical padding and does not fill the maximum width.
    Row(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        SearchResultShimmerLoading(
            width = 32.dp,
            height = 32.dp,
            shape = MaterialTheme.shapes.xLarge
        )
        Space(8.dp)
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Space(8.dp)
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The weighted column pushes the 40dp block to the end, matching where the
                // distance text appears in a real row.
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SearchResultShimmerLoading(width = 85.dp, height = 10.dp)
                    Space(16.dp)
                    SearchResultShimmerLoading(width = 174.dp, height = 8.dp)
                }
                SearchResultShimmerLoading(width = 40.dp, height = 8.dp)
            }
            Space(8.dp)
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(color = MaterialTheme.colors.separator)
                    .height(0.5.dp)
            )
        }
    }
}

@Composable
@Preview
fun SearchItemShimmerPreview() = PassengerPreview {
    SearchItemShimmer()
}

@Composable
@Preview
fun SearchItemPreview() = PassengerPreview {
    SearchItem(
        title = "Warsaw Chopin Airport",
        subTitle = "Okecie, Warsaw",
        iconUrl = "",
        distance = "10 km",
        onSearchItemClicked = {}
    )
}
