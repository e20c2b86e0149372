package imageloader

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.skydoves.landscapist.ImageOptions

/**
 * Loads the image at [model] (a URL, file or resource) with Glide and draws it.
 */
@Composable
fun GlideImage(
    model: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    com.skydoves.landscapist.glide.GlideImage(
        imageModel = { model },
        modifier = modifier,
        imageOptions = ImageOptions(
            alignment = alignment,
            contentDescription = contentDescription,
            contentScale = contentScale,
        ),
    )
}
