/*
 * Decides each tick whether the player's car overlaps any live sprite, and fires the callback once
 * for each new contact. It shrinks the player's box by fixed dp margins and tests overlap on both
 * axes. The result is latched in colliding, so an overlap that continues is not reported again.
 */
package app.assets

import android.content.Context
import app.game.sprites.PlayerCarController
import game.difficulty.DifficultyController
import app.dashboard.dp

class CollisionDetector(private val spriteEngine: SpriteManager,
                        private val playerController: PlayerCarController,
                        assetEngine: DayNightAssets,
                        private val context: Context,
                        private val onCollisionDetected: () -> Unit
) : GameListener {

    private var colliding = false
    private var frameCounter = 0

    /**
     * Both paddings are negative, so the pad functions move every player edge inward: 30dp off the
     * top and bottom, and 16dp off each side.
     */
    private val verticalPadding = -dp(30, context)
    private val horizontalPadding = -dp(16, context)
    private val checkFraction = 0.1

    fun padBottom(f: Float) = f + verticalPadding

    /**
     * At density 1, a player spanning x 100..200 becomes 116..184 after padLeft and padRight.
     */
    fun padLeft(f: Float) = f - horizontalPadding

    fun padRight(f: Float) = f + horizontalPadding

    fun padTop(f: Float) = f - verticalPadding

    fun hasPlayerCollision(): Boolean = spriteEngine.aliveAssets().any { collidesWith(it, playerController.player()) }

    fun collidesWith(sprite: SpriteInstance, player: PlayerCarController.PlayerGameObject): Boolean {
        // Sprites that are not yet placed on screen never collide
        if (sprite.startX < -1000 || sprite.startY < -1000) return false
        val x1 = padLeft(player.startX)
        val x2 = padRight(player.endX)
        val y1 = padTop(player.startY)
        val y2 = padBottom(player.endY)

        val noCollision = !rangesOverlap(sprite.startX, sprite.endX, x1, x2) ||
                !rangesOverlap(sprite.startY, sprite.endY, y1, y2)
        return !noCollision
    }

    /**
     * Treats both ranges as closed intervals and assumes start <= end; touching edges count, so
     * (0,10) and (10,20) overlap.
     */
    fun rangesOverlap(x1: Float, x2: Float, y1: Float, y2: Float): Boolean {
        return (x1 <= y1 && y1 <= x2) || (y1 <= x1 && x1 <= y2)
    }

    override fun onUpdate(speed: Double, difficultySettings: DifficultyController.Difficulty) {
        frameCounter = (frameCounter + 1) % (1 / checkFraction).toInt()
        val collisionFound = hasPlayerCollision()
        // The check is edge-triggered: the callback runs only on the change from no overlap to
        // overlap, and it rearms once no sprite overlaps.
        if (!colliding && collisionFound) {
            colliding = true
            onCollisionDetected.invoke()
        } else if (colliding && !collisionFound) {
            colliding = false
        }
    }

    override fun onStop() {}

    override fun onStateChanged(state: GameController.GameState) {}

    override fun onStart() {}

    fun isColliding(): Boolean = colliding

}
