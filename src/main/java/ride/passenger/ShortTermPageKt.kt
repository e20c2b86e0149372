package ride.passenger

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldCardTitle
import app.ui.spacing.mediumCard
import imageloader.GlideImage
import app.ui.layout.Space

/**
 * A Composable function that displays a short-term show-up page with a title and an image loaded from a URL.
 *
 * @param modifier Not applied; the card always uses its own padding modifier.
 * @param title The title of the page.
 * @param imageUrl The URL of the image.
 */
@Composable
fun ShortTermShowUpPage(
    modifier: Modifier = Modifier,
    title: String,
    imageUrl: String,
) {
    // The caller's modifier is ignored here, so outer layout changes must be made on this fixed
    // padding instead.
    Card(
        modifier = Modifier.padding(16.dp),
        shape = MaterialTheme.shapes.mediumCard,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 16.dp),
                style = MaterialTheme.typography.boldCardTitle,
            )
            // Keeps a fixed 56dp gap between the title and the image, so a long title pushes the
            // image toward the card's edge instead of overlapping it.
            Space(56.dp)
            // The image is centred vertically in the row, matching the title's alignment
            // regardless of the loaded image's height.
            GlideImage(
                model = imageUrl,
                modifier = Modifier.align(Alignment.CenterVertically)
            )
        }
    }
}
@Preview
@Composable
fun ShortTermShowUpPagePreview() {
    // Wrapping in PassengerPreview lets the preview render with the passenger theme that supplies
    // the card shape and typography used above.
    PassengerPreview {
        ShortTermShowUpPage(
            title = "دیر شد، سفیر خیلی دلگیر شد!",
            imageUrl = "https://picsum.photos/200/300/?blur=2"
        )
    }
}
