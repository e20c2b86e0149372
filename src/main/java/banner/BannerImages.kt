/*
 * Draws fixed-size images meant for banner rows: two icon variants in a 40 by 40 dp box over a
 * translucent white backdrop, and a full-width, 40 dp tall cropped bitmap strip. The bitmap
 * versions read a State, so they recompose whenever that state gets a new image.
 */
package banner

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

/**
 * Alpha only sets the opacity of the white backdrop; the tint recolors every visible pixel of the
 * bitmap and defaults to the theme background color.
 */
@Composable
public fun BannerBitmapIcon(
    alpha: Float,
    imageBitmap: State<ImageBitmap>,
    contentDescription: String? = null,
    color: Color = MaterialTheme.colors.background
) {
    Icon(
        bitmap = imageBitmap.value,
        contentDescription = contentDescription,
        modifier = Modifier
            .background(Color.White.copy(alpha = alpha))
            .width(40.dp)
            .height(40.dp),
        tint = color
    )
}

@Composable
public fun BannerIcon(
    alpha: Float,
    iconRes: Int,
    contentDescription: String? = null,
    color: Color = MaterialTheme.colors.background
) {
    // Padding is applied after the size, so the resource icon is drawn in a 24 by 24 dp area (40
    // minus 2 times 8) inside the 40 dp box, whereas the bitmap icon fills the whole box.
    Icon(
        painter = painterResource(id = iconRes),
        contentDescription = contentDescription,
        modifier = Modifier
            .background(Color.White.copy(alpha = alpha))
            .width(40.dp)
            .height(40.dp)
            .padding(8.dp),
        tint = color
    )
}

@Composable
public fun BannerUrlImage(
    imageBitmap: State<ImageBitmap>,
    contentDescription: String? = null
) {
    // Crop scales the bitmap to cover the full width and 40 dp height and cuts off whatever
    // overflows; no tint is applied.
    Image(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        bitmap = imageBitmap.value,
        contentDescription = contentDescription,
        contentScale = ContentScale.Crop
    )
}
