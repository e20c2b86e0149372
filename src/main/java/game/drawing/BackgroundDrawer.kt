/*
 * Draws a vertically scrolling, tiled background that crossfades between a start and an end image.
 * onUpdate advances a scroll offset by a speed that depends on difficulty and time. onDraw stacks
 * enough tiles to cover the screen, starting one tile above the top, and blends the two images
 * with the paint's alpha.
 */
package game.drawing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import app.assets.DayNightAssets
import app.dashboard.DashboardScene
import game.difficulty.DifficultyController.Difficulty
import kotlin.math.ceil

class BackgroundDrawer(
    private val context: Context,
    private val assetCacheStore: DashboardScene,
    private val assetEngine: DayNightAssets,
    private val paint: Paint,
    private val screenHeight: Int
) : Renderer {
    private val limit = screenHeight
    private var scrollOffset = 0f
    /**
     * One tile more than needed to cover the screen, and at least 3. With height 1920 and tile
     * height 800: ceil(2.4) is 3, plus 1 gives 4.
     */
    private val tileCount by lazy {
        ceil(screenHeight.toDouble() / assetCacheStore.background.scaledHeight).toInt()
            .coerceAtLeast(2) + 1
    }
    private val tileHeight get() = assetCacheStore.background.scaledHeight

    private fun drawTile(canvas: Canvas, y: Float, bitmap: Bitmap, paint: Paint) {
        canvas.drawAssetImage(
            0f,
            y,
            assetEngine.assetPack().background,
            paint,
            bitmap
        )
    }

    override fun onDraw(canvas: Canvas) {
        for (i in 0 until tileCount) {
            // The modulo keeps the first tile within one tile height above the top. With
            // tileHeight 800 and scrollOffset 1000, y is -600, 200, 1000 and 1800 for i from 0 to
            // 3.
            val y = (scrollOffset % tileHeight + tileHeight * (i - 1)).toInt()

            if (y > limit) {
                continue
            }

            val originalAlpha = paint.alpha
            with(assetCacheStore.background) {
                // At transition 0.25, the start image draws with alpha 191 and the end image with
                // alpha 63. At 0 or 1, only one image is drawn.
                if (currentTransition() < 1) {
                    paint.alpha = ((1 - currentTransition()) * 255).toInt()
                    drawTile(canvas, y.toFloat(), startAsset().image, paint)
                }
                if (currentTransition() > 0) {
                    paint.alpha = (currentTransition() * 255).toInt()
                    drawTile(canvas, y.toFloat(), endAsset().image, paint)
                }

                // Restores the shared paint so other renderers are not drawn with the faded alpha.
                paint.alpha = originalAlpha
            }
        }
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: Difficulty
    ) {
        super.onUpdate(deltaTime, difficultySettings)

        // Each step keeps its fractional pixels when it is added.
        scrollOffset += Difficulty.withDeltaTime(difficultySettings.backgroundScrollingSpeed().toFloat(), deltaTime, context)
            .toFloat()
    }

}
