/*
 * Builds a Compose BitmapPainter over a source region of an image, which defaults to the whole
 * image, and applies the chosen filter quality after construction.
 */
package app.graphics

import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

fun BitmapPainter(
  image: ImageBitmap,
  srcOffset: IntOffset = IntOffset.Zero,
  srcSize: IntSize = IntSize(image.width, image.height),
  filterQuality: FilterQuality = FilterQuality.Low,
): BitmapPainter {
  return BitmapPainter(image, srcOffset, srcSize).also {
    it.filterQuality = filterQuality
  }
}
