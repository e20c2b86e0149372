/*
 * Renders one card with a remote image on the left and a title above a muted description on the
 * right, plus a preview that fills it with sample text. All three strings come from the caller and
 * the composable keeps no state of its own, so recomposing with new values simply redraws the
 * card.
 */
package app.showup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import com.skydoves.landscapist.ImageOptions
import com.skydoves.landscapist.glide.GlideImage
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import app.ui.spacing.boldTitle
import app.ui.spacing.mediumCard
import app.ui.spacing.subTitle

@Composable
fun LongTermShowUpPage(
    modifier: Modifier = Modifier,
    title: String,
    description: String,
    imageUrl: String,
) {
    // The caller's modifier comes first in the chain, and the 16dp padding is applied outside the
    // card, leaving a margin around it before fillMaxWidth stretches it.
    Card(
        modifier = modifier
            .padding(16.dp)
            .fillMaxWidth(),
        shape = MaterialTheme.shapes.mediumCard,
        backgroundColor = MaterialTheme.colors.background,
        elevation = 2.dp
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weights 1 and 2.5 split the row: on a 350dp row the image slot gets 100dp and the
            // text column 250dp. Fit with BottomStart keeps the whole image visible, anchored to
            // the lower left of its slot, and the null description leaves it without an
            // accessibility label.
            GlideImage(
                imageModel = { imageUrl },
                modifier = Modifier.weight(1f),
                imageOptions = ImageOptions(
                    alignment = Alignment.BottomStart,
                    contentScale = ContentScale.Fit,
                    contentDescription = null
                )
            )
            // The -8dp offset only moves where the column is drawn, pulling the text toward the
            // image without changing any measured size.
            Column(
                modifier = Modifier
                    .weight(2.5f)
                    .offset(x = (-8).dp, y = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // The title has top padding but no start padding because the image already sits to
                // its left.
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 16.dp, bottom = 4.dp),
                    style = MaterialTheme.typography.boldTitle
                )
                // Together with the title's 4dp bottom padding, this sets the gap above the
                // description.
                Space(4.dp)
                Text(
                    text = description,
                    modifier = Modifier
                        .padding(end = 16.dp, bottom = 16.dp),
                    color = MaterialTheme.colors.subTitle,
                    style = MaterialTheme.typography.body2
                )
            }
        }
    }
}

@Composable
fun LongTermShowUpPagePreview() = PassengerPreview {
    LongTermShowUpPage(
        title = "همیشه سروقت",
        description = "شما در بیشتر سفرهای این ماه، به\u200Cموقع سوار شدین، ممنونیم.",
        imageUrl = "https://picsum.photos/200/300/?blur=2"
    )
}
