/*
 * Draws dirt particles, only while the asset engine reports night. The caller pushes the current
 * particle sprites in through updateDirtSprites.
 */
package game.drawing

import android.graphics.Canvas
import android.graphics.Paint
import app.assets.DayNightAssets
import app.assets.DayNightAssets.TimeOfDay
import app.assets.SpriteInstance

class DirtDrawer(
    private val paint: Paint,
    private val assetEngine: DayNightAssets,
) : Renderer {
    private fun isNight() = assetEngine.currentTime() == TimeOfDay.Night

    private var dirtSprites = mutableSetOf<SpriteInstance>()

    override fun onDraw(canvas: Canvas) {
        if (!isNight()) {
            return
        }

        dirtSprites.forEach { sprite ->
            if (!sprite.isDead) {
                val originalAlpha = paint.alpha
                // sprite.alpha is a fraction, so 0.5 gives paint alpha 127. The previous alpha is
                // restored right after the draw.
                paint.alpha = (sprite.alpha * 255).toInt()
                canvas.drawAssetImage(
                    sprite,
                    assetEngine.assetPack().dirtParticle,
                    paint
                )
                paint.alpha = originalAlpha
            }
        }
    }

    /**
     * Replaces the whole set on each call. Sprites that compare equal are kept only once.
     */
    fun updateDirtSprites(dirtSprites: List<SpriteInstance>) {
        this.dirtSprites.clear()
        this.dirtSprites.addAll(dirtSprites)
    }
}
