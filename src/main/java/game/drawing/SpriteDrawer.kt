/*
 * Draws a set of sprites supplied from outside through spritesUpdated, each with the day or night
 * asset chosen for it. On every draw it places each sprite so that its bottom edge sits at
 * sprite.y. It marks sprites that are beyond limitY as dead instead of drawing them. onUpdate only
 * forwards to the default Renderer behaviour.
 */
package game.drawing

import android.graphics.Canvas
import android.graphics.Paint
import app.assets.DayNightAssets
import app.assets.SpriteInstance
import app.dashboard.DashboardScene
import game.difficulty.DifficultyController.Difficulty

class SpriteDrawer(
    private val limitY: Int,
    private val width: Int,
    private val height: Int,
    private val spacing: Int,
    private val assetCacheStore: DashboardScene,
    private val paint: Paint,
) : Renderer {
    /**
     * Owned copy of the caller's set, replaced whole by spritesUpdated.
     */
    private val sprites = mutableSetOf<SpriteInstance>()

    fun spritesUpdated(sprites: Set<SpriteInstance>) {
        this.sprites.clear()
        this.sprites.addAll(sprites)
    }

    fun drawSprites(canvas: Canvas) {
        sprites.forEach { sprite ->
            val asset = with(DayNightAssets) { sprite.selectAssetCache(assetCacheStore) }
            // Top edge of the image. For example, y 500 with scaled height 120 puts the top at
            // 380.
            val y = sprite.y - asset.scaledHeight

            // Sprites that moved past the limit are marked dead and not drawn
            if (y > limitY) {
                sprite.isDead = true
                return@forEach
            }

            if (!sprite.isDead) {
                // The horizontal position is worked out again on every frame from the scaled width
                // and the screen size, spacing and gap settings.
                sprite.startX = sprite.x(
                    asset.scaledWidth.toInt(),
                    height,
                    width,
                    spacing,
                    withGap = true
                )
                sprite.startY = y
                canvas.drawAsset(asset, sprite, paint)
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        drawSprites(canvas)
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: Difficulty
    ) {
        super.onUpdate(deltaTime, difficultySettings)
    }
}
