/*
 * Animates a fixed pool of four dirt particles around the player's car. Each updateDirtSprites
 * call respawns dead particles near the car through resetSprite, fades and moves live ones down
 * through updateSprite, then passes the whole pool to the view.
 */
package app.game.sprites

import android.content.Context
import app.assets.DayNightAssets
import app.assets.SpriteInstance
import app.dashboard.DimensionUtils
import game.difficulty.DifficultyController
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import java.util.Random

class DirtSpriteManager(
    private val gameView: DriverGameView,
    private val assetEngine: DayNightAssets,
    private val context: Context
) {
    /**
     * With baseOffset at zero, particles spawn between carY + 4dp (−20 + 0 + 24) and carY + 24dp,
     * and are recycled once their Y passes carY + 20dp.
     */
    private val sideInset = DimensionUtils.dp(32, context)
    private val baseOffset = DimensionUtils.dp(0, context)
    private val spawnOffset = DimensionUtils.dp(24, context)
    private val recycleOffset = DimensionUtils.dp(20, context)

    private val sprites = (1..4).map {
        SpriteInstance(DayNightAssets.AssetType.Dirt).apply {
            isDead = true
        }
    }
    private val random = Random()

    private fun resetSprite(sprite: SpriteInstance) {
        val minX = gameView.carLocationX() + sideInset
        val maxX = gameView.carLocationX() + assetEngine.assetPack().car.image.width - sideInset
        val baseLocationY = gameView.carLocationY() - recycleOffset + baseOffset + spawnOffset
        val baseLocationYMax = gameView.carLocationY() - baseOffset + spawnOffset

        sprite.apply {
            isDead = false
            reset(0)
            // Alpha and size both fall in [0.5, 1) because nextFloat returns [0, 1); for example
            // 0.4 gives (0.4 + 1) / 2 = 0.7.
            alpha = (random.nextFloat() + 1f) / 2f
            startX = minX + random.nextFloat() * (maxX - minX)
            startY = baseLocationY + random.nextFloat() * (baseLocationYMax - baseLocationY)
            size = (random.nextFloat() + 1f) / 2f
        }
    }

    private fun updateSprite(sprite: SpriteInstance, deltaTime: Double, difficulty: DifficultyController.Difficulty) {
        // Sprites that drifted below the car are respawned on the next update.
        val baseLocationYMax = gameView.carLocationY() + recycleOffset - baseOffset
        if (sprite.startY > baseLocationYMax) {
            sprite.isDead = true
            return
        }

        // Clamping holds alpha at 0 once the particle has faded out, while it keeps falling until
        // recycled.
        sprite.alpha = (sprite.alpha - DifficultyController.Difficulty.withDeltaTime(2f, deltaTime, context)).coerceIn(0f, 1f)
        sprite.startY += DifficultyController.Difficulty.withDeltaTime(80f, deltaTime, context)
    }

    /**
     * Each particle is either respawned or advanced in one call, never both, so a newly placed
     * particle first moves on the next frame.
     */
    internal fun updateDirtSprites(deltaTime: Double, difficultySettings: DifficultyController.Difficulty) {
        sprites.forEach { sprite ->
            if (sprite.isDead) {
                resetSprite(sprite)
            } else {
                updateSprite(sprite, deltaTime, difficultySettings)
            }
        }
        gameView.updateDirt(sprites)
    }
}
