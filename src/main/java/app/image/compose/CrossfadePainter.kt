/*
 * Builds a CrossfadePainter during composition and keeps that same instance across recompositions.
 */
package app.image.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import coil.size.Scale
import app.graphics.d_2

@Composable
internal fun rememberCrossfadePainter(
    key: Any,
    start: d_2?,
    end: d_2?,
    scale: Scale,
    durationMillis: Int,
    fadeStart: Boolean,
): d_2 {
    // Only key is a remember key, so changed painter arguments are ignored until key changes.
    return remember(key) {
        CrossfadePainter(
            start = start,
            end = end,
            scale = scale,
            durationMillis = durationMillis,
            fadeStart = fadeStart,
        )
    }
}
