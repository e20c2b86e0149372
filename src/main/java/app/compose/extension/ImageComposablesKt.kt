/*
 * Supplies image composables: a GIF from a raw resource shown in an Android ImageView loaded by
 * Glide, a URL image loaded by Coil with circle crop and memory plus disk caching, and a grayscale
 * color filter.
 */
package app.compose.extension

import android.widget.ImageView
import androidx.annotation.RawRes
import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.CachePolicy
import com.bumptech.glide.Glide

/**
 * @param resId the gif resource to be shown
 */

@Composable
fun GifImage(
    @RawRes resId: Int,
    modifier: Modifier = Modifier,
    description: String? = null
) {
    // The ImageView is created once in the factory; the update loads the current resId with Glide,
    // so a later resId change is reloaded.
    AndroidView(
        factory = {
            ImageView(it)
        },
        modifier = modifier,
        update = { imageView ->
            Glide.with(imageView).asGif().load(resId).into(
                imageView
            )
        }
    )
}


/**
 * A saturation of zero removes all color, so anything drawn through this filter comes out
 * grayscale.
 */
val ColorFilter.Companion.gray; get() = ColorMatrix().run { setToSaturation(0f); ColorFilter.colorMatrix(this) }

@Composable
fun UrlImage(
    url: String,
    modifier: Modifier = Modifier,
    description: String? = null,
    smooth: Boolean = false
) {
    Image(
        painter = rememberImagePainter(
            data = url,
            imageLoader = LocalImageLoader.current,
        ) {
            // The memory cache entry is keyed by the url alone, so requests for the same url reuse
            // one cached result.
            memoryCacheKey(url)
            transformations(coil.transform.CircleCropTransformation())
            diskCachePolicy(CachePolicy.ENABLED)
            memoryCachePolicy(CachePolicy.ENABLED)
            // The image fades in only when smooth is true.
            crossfade(smooth)
        },
        contentDescription = description,
        modifier = modifier
    )
}
