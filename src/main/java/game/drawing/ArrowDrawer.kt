/*
 * Draws a left and a right arrow near the bottom of the screen while the game is neither started
 * nor finishing. Game events are delegated to the tracker passed as progress. Each update moves a
 * shared offset that bobs the two arrows in opposite directions.
 */
package game.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.assets.DayNightAssets
import app.assets.DayNightAssets.AssetType
import app.assets.GameListener
import app.assets.GameStateTracker
import app.assets.SpriteInstance
import app.dashboard.DashboardScene
import app.dashboard.dp
import game.difficulty.DifficultyController.Difficulty

class ArrowDrawer(
    private val context: Context,
    private val screenWidth: Int,
    private val screenHeight: Int,
    private val assetEngine: DayNightAssets,
    private val assetCacheStore: DashboardScene,
    private val paint: Paint,
    private val progress: GameStateTracker = GameStateTracker()
) : Renderer, GameListener by progress {
    private val verticalOffset = 84.dp(context)
    private val leftRightOffset = 100.dp(context)
    /**
     * Shared bounce position, kept roughly between 0 and 1 by onUpdate.
     */
    private var offset = 0f
    /**
     * Direction and speed multiplier for offset: 1 while rising, -2 while falling, so the return
     * trip is twice as fast.
     */
    private var increase = 1f
    private val rightArrow: SpriteInstance by lazy {
        SpriteInstance(AssetType.RightArrow).apply {
            // Puts the image's right edge leftRightOffset away from the screen's right edge.
            startX =
                screenWidth - leftRightOffset - assetEngine.assetPack().rightArrow.image.width
            startY = screenHeight - verticalOffset
        }
    }
    private val leftArrow: SpriteInstance by lazy {
        SpriteInstance(AssetType.LeftArrow).apply {
            startX = leftRightOffset
            startY = screenHeight - verticalOffset
        }
    }
    private val arrowSpacing = 16.dp(context)

    fun reset() {
        offset = 0f
    }

    fun isActive() = !progress.isStarted() && !progress.isFinishing()

    override fun onDraw(canvas: Canvas) {
        if (isActive()) {
            val leftXOffset = 0f
            // The right arrow moves down as offset grows, up to arrowSpacing at offset 1, while
            // the left arrow moves up by the same amount.
            canvas.drawAsset(
                assetCacheStore.rightArrow,
                rightArrow,
                paint,
                offsetX = leftXOffset,
                offsetY = arrowSpacing * offset
            )

            val rightYOffset = 0f
            canvas.drawAsset(
                assetCacheStore.leftArrow,
                leftArrow,
                paint,
                offsetX = rightYOffset,
                offsetY = -arrowSpacing * offset
            )
        }
    }

    override fun onStop() {
        super<GameListener>.onStop()
        // Returns the arrows to their rest position so the next idle period starts with no offset.
        reset()
    }

    override fun onUpdate(
        deltaTime: Double,
        difficultySettings: Difficulty
    ) {
        super.onUpdate(deltaTime, difficultySettings)
        offset += Difficulty.withDeltaTime(0.6f, deltaTime, context) * increase

        // Once offset passes 1 it falls at double speed; once it drops below 0 it rises again, so
        // it can overshoot either bound by one step before turning.
        if (offset > 1) {
            increase = -2f
        }
        if (offset < 0) {
            increase = 1f
        }
    }

}
