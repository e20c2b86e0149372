/*
 * Draws a promotional card of fixed height whose background comes from a colour string. On the
 * left, a column holds a title, a description and an activation button, and on the right sits
 * image content supplied by the caller. Text colours come from the theme, and the card's content
 * colour becomes the default for its Text children. The preview supplies sample strings, an
 * eight-digit hex colour and a red box as the image content.
 */
package app.payment.ui

import app.compose.extension.parse
import app.ui.spacing.tapsiShapes
import app.ui.spacing.PassengerPreview
import app.ui.spacing.buttonTextPrimary
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.ui.graphics.Color
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text

@Composable
fun BNPLPromotion(
    title: String,
    description: String,
    backgroundColorString: String,
    modifier: Modifier = Modifier,
    imageContent: @Composable RowScope.() -> Unit,
    onActivate: () -> Unit
) {
    // The colour string is parsed again on every recomposition, using the project's parse
    // extension; the preview passes an ARGB form such as "#FFD8FBD8".
    val cardColor = Color.parse(backgroundColorString)
    val textColor = MaterialTheme.colors.onBackground
    val buttonTextColor = MaterialTheme.colors.buttonTextPrimary
    val shape = tapsiShapes.medium

    Card(
        modifier = modifier
            .fillMaxWidth()
            .height(140.dp),
        shape = shape,
        backgroundColor = cardColor,
        contentColor = textColor
    ) {

        // Padding is set only at the start and top, so the image slot can reach the card's end and
        // bottom edges, and SpaceBetween pushes it to the end.
        Row(
            modifier = Modifier
                .padding(start = 18.dp, top = 8.dp)
                .fillMaxHeight()
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // align(Top) overrides the row's vertical centring for this column only. Its 8dp
            // bottom padding matches the row's 8dp top padding. With the preview's image weighted
            // 1f, the column takes 0.6/1.6 = 37.5% of the width left over.
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .align(Alignment.Top)
                    .padding(bottom = 8.dp)
                    .weight(0.6f),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.Start
            ) {

                // The column's SpaceBetween keeps the title at the top and the button at the
                // bottom, with the description between them.
                Text(
                    text = title,
                    style = MaterialTheme.typography.h4,
                    modifier = Modifier.padding(start = 0.dp, top = 8.dp)
                )

                Text(
                    text = description,
                    style = MaterialTheme.typography.subtitle1,
                    modifier = Modifier.padding(start = 0.dp, top = 5.dp, bottom = 5.dp)
                )

                OutlinedButton(
                    shape = CircleShape,
                    onClick = onActivate,
                    colors = ButtonDefaults.outlinedButtonColors(
                        backgroundColor = MaterialTheme.colors.primary,
                        contentColor = buttonTextColor
                    )
                ) {
                    Text(text = "فعالسازی")
                }

            }

            // Passing this RowScope lets the slot use weight and align, as the preview's Box does.
            imageContent.invoke(this)
        }
    }
}

@Composable
@Preview
fun BnplPromotionPreview() {

    PassengerPreview {

        // Because weight(1f, false) does not fill, the Box gets at most 62.5% of the row and stays
        // at 80dp when that share is wider.
        BNPLPromotion("دسترسی به خدمات بعدا پرداخت", "برای دسترسی به خدمات بعدا پرداخت تسهیلات بگیرید.", "#FFD8FBD8", Modifier, imageContent = {
            Box(
                Modifier
                    .size(80.dp)
                    .padding(0.dp)
                    .fillMaxHeight()
                    .weight(1f, false)
                    .background(Color.Red)
            )
        }, onActivate = {

        })

    }
}
