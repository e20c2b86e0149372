/*
 * Draws scaled sprite bitmaps onto a Canvas by rebuilding the image's own matrix before each draw.
 * The layer overload cross-fades a start and an end image by splitting paint alpha by the
 * transition value, then restores the caller's alpha. The single-image overload rotates about the
 * bitmap centre, scales, and then moves the image to the sprite. A lane helper gives the x that
 * centres an image in a lane.
 */
package game.drawing

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.assets.DayNightAssets.ScaledImage
import app.assets.SpriteInstance
import app.dashboard.DayNightLayer

fun Canvas.drawAsset(
    assetCache: DayNightLayer,
    sprite: SpriteInstance,
    paint: Paint,
    rotation: Float = 0F,
    offsetX: Float = 0F,
    offsetY: Float = 0F
) {
    val initAlpha: Int = paint.alpha
    // At transition 0.25 the start image is drawn at alpha 191 and the end image at 63. At exactly
    // 0 or 1, only one image is drawn.
    if (assetCache.currentTransition() != 1F) {
        paint.alpha = ((1F - assetCache.currentTransition()) * 255).toInt()
        drawAsset(assetCache.startAsset(), sprite, paint, rotation, offsetX, offsetY)
    }
    if (assetCache.currentTransition() != 0F) {
        paint.alpha = (assetCache.currentTransition() * 255).toInt()
        drawAsset(assetCache.endAsset(), sprite, paint, rotation, offsetX, offsetY)
    }
    paint.alpha = initAlpha
}

fun Canvas.drawAssetImage(
    gameObject: SpriteInstance,
    assetImage: ScaledImage,
    paint: Paint
) {
    drawAssetImage(gameObject.startX, gameObject.startY, assetImage, paint)
}

fun Canvas.drawAssetImage(
    x: Float,
    y: Float,
    assetImage: ScaledImage,
    paint: Paint,
    bitmap: Bitmap = assetImage.image
) {
    assetImage.matrix.reset()
    assetImage.matrix.postScale(assetImage.scaling, assetImage.scaling)
    assetImage.matrix.postTranslate(x, y)
    drawBitmap(bitmap, assetImage.matrix, paint)
}

// Horizontal position that centers an image of the given width inside the lane
fun SpriteInstance.x(
    imageWidth: Int,
    laneStart: Int,
    laneSpacing: Int,
    laneGap: Int,
    lane: Int = this.lane,
    withGap: Boolean = false
): Float {
    // Example: laneStart 0, spacing 100, gap 10 and lane 3 with the gap give 0 + 200 + 10 = 210.
    // An 80-wide image then adds 50 - 40 = 10, giving 220. Integer division truncates odd halves.
    val laneStartPos = laneStart + (lane - 1) * laneSpacing + (lane - 2) * (if (withGap) laneGap else 0)
    val offset = laneSpacing / 2 - imageWidth / 2
    return laneStartPos.toFloat() + offset
}

fun Canvas.drawAsset(
    assetImage: ScaledImage,
    sprite: SpriteInstance,
    paint: Paint,
    rotation: Float = 0F,
    offsetX: Float = 0F,
    offsetY: Float = 0F
) {
    val image = assetImage.image
    val matrix = assetImage.matrix

    // Records the unscaled bitmap size on the sprite, not the scaled size.
    sprite.currentWidth = image.width
    sprite.currentHeight = image.height

    matrix.reset()
    // Translating, rotating and translating back pivots the rotation on the image centre in
    // unscaled pixels. Scaling comes after, so the pivot scales with the image.
    matrix.postTranslate(-image.width.toFloat() / 2, -image.height.toFloat() / 2)
    matrix.postRotate(rotation)
    matrix.postTranslate(image.width / 2F, image.height / 2F)
    matrix.postScale(assetImage.scaling, assetImage.scaling)
    matrix.postTranslate(sprite.startX + offsetX, sprite.startY + offsetY)
    drawBitmap(image, matrix, paint)
}
