/*
 * Spawns, recycles and scrolls obstacle sprites for a game view in response to lifecycle
 * callbacks. spawnSprite reuses a dead sprite of the same type before creating one, so the set
 * grows only when every matching sprite is alive. onUpdate always advances dirt sprites, but
 * obstacle sprites move only between onStart and a stop or Finishing state. killAll marks every
 * sprite dead and pushes the whole set to the view. Each move also refreshes a per-lane top sprite
 * that topSpritesForLanes exposes.
 */
package app.assets

import android.content.Context
import app.game.sprites.DirtSpriteManager
import game.difficulty.DifficultyController
import game.difficulty.DifficultyController.Difficulty
import taxi.tap30.findingdrivergame.game.view.DriverGameView

class SpriteManager(
    val background : DriverGameView,
    difficultyController : DifficultyController,
    val context : Context,
    val assetEngine: DayNightAssets
) : GameListener {
    private val dirtUpdater = DirtSpriteManager(
        background, assetEngine, context
    )


    private var running = false
    private val lanes = setOf(1, 2, 3)
    private val sprites = mutableSetOf<SpriteInstance>()
    /**
     * Indexed by lane minus one, so sprite lanes must be 1 to 3 or moveSprites throws.
     */
    private val topSpritesByLane = Array<SpriteInstance?>(3) { null }
    private var movementRemainder = 0f


    /**
     * The first dead sprite with a matching type is revived at x; a new instance is added only
     * when none is found.
     */
    fun spawnSprite(type: DayNightAssets.AssetType, x: Int): SpriteInstance {
        val existSprite = sprites.find { sprite -> sprite.assetType == type && sprite.isDead  }
        return existSprite?.apply {
            reset(x)
            assetType=type
        } ?: SpriteInstance(type).apply {
            reset(x)
            sprites.add(this)
        }
    }

    internal fun addAsset(assetType: DayNightAssets.AssetClass, x: Int) {
        when (assetType) {
            DayNightAssets.AssetClass.Block -> {
                // The block type is picked at random on each call.
                val type = DayNightAssets.AssetType.blocks.random()

                spawnSprite(type,x)
            }
            // Other asset classes spawn no sprite here.
            else -> {}
        }
    }

    fun aliveAssets() : List<SpriteInstance> {
        return sprites.filter { sprite -> !sprite.isDead }
    }

    fun killAll() {
        running = false
        sprites.forEach { sprite -> sprite.isDead = true }
        background.spritesUpdated(sprites)
    }

    private fun moveSprites(deltaTime: Double, difficultySettings: Difficulty) {
        // Every sprite moves by the same whole pixels this frame; the fraction left over is carried
        // to the next frame, so the sprites keep pace with the background.
        val step = Difficulty.withDeltaTime(
            difficultySettings.spriteScrollingSpeed().toFloat(), deltaTime, background.context
        ) + movementRemainder
        // With a step of 2.7, sprites move 2 and 0.7 carries over; the next 2.7 becomes 3.4, so
        // they move 3 and 0.4 carries over.
        val movementY = step.toInt()
        movementRemainder = step - movementY
        for (sprite in sprites) {
            sprite.y = sprite.y + movementY
            // The current lane top is kept while it is alive and within this frame's movement
            topSpritesByLane[sprite.lane-1] =
                when(val top = topSpritesByLane[sprite.lane-1]) {
                    null -> {
                        sprite
                    }
                    else -> {
                        // The choice depends on iteration order, since a later sprite in the same
                        // lane can replace the one chosen earlier.
                        if (!top.isDead && (top.y <= movementY))
                            top
                        else
                            sprite
                    }
                }
        }
        background.spritesUpdated(sprites)
    }
    /**
     * The smallest y is the topmost sprite; the result is null when no live sprite of that class
     * exists.
     */
    fun mostTopSprite(assetClass: DayNightAssets.AssetClass) =
        sprites.filter { it.assetType.assetClass == assetClass && !it.isDead  }.minByOrNull { it.y }

    override fun onStart() {
        super.onStart()
        running = true
    }

    override fun onStateChanged(state: GameController.GameState) {
        super.onStateChanged(state)
        if (state == GameController.GameState.Finishing) {
            killAll()
        }
    }

    override fun onStop() {
        super.onStop()
        killAll()
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: Difficulty) {
        dirtUpdater.updateDirtSprites(deltaTime, difficultySettings)
        // Dirt sprites are updated before this check, so they keep moving after the game stops.
        if (!running) {
            return
        }
        moveSprites(deltaTime, difficultySettings)
    }

    /**
     * The backing array itself is returned, so callers see later per-frame changes.
     */
    fun topSpritesForLanes() = topSpritesByLane
}
