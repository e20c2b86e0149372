/*
 * Spawns obstacle blocks on game updates, placing each in a random lane that has no sprite too
 * close to the top. Each onUpdate calls spawnBlock with the current difficulty, whose per-level
 * distances, converted by dp with the context, decide whether and where to spawn. Every other
 * GameListener callback is delegated to the supplied tracker.
 */
package game.difficulty

import android.content.Context
import app.assets.DayNightAssets
import app.assets.GameListener
import app.assets.GameStateTracker
import app.assets.SpriteManager
import app.game.sprites.PlayerCarController
import java.util.Random

class BlockSpawner(
    private val spriteEngine: SpriteManager,
    private val context: Context,
    private val playerController: PlayerCarController,
    private val gameProgressUpdatable: GameListener = GameStateTracker()
) : GameListener by gameProgressUpdatable {
    private val lanes = listOf(1, 2, 3)

    private val random = Random()

    fun spawnBlock(difficulty: DifficultyController.Difficulty) {
        val playerLane = playerController.player().lane
        val topBlock = spriteEngine.mostTopSprite(DayNightAssets.AssetClass.Block)
        // With no block on screen, the MAX_VALUE and -1 defaults pass the distance check and
        // exclude no lane.
        val blockY = topBlock?.y ?: Int.MAX_VALUE
        val blockLane = topBlock?.lane ?: -1
        if (blockY > difficulty.minimumBlockDistance(context)) {
            // Example: the top block is in lane 2 and lane 3's top sprite has a startY under the
            // maximum distance, which leaves only lane 1. With no free lane, nothing spawns on
            // this update.
            val availableLanes = lanes - blockLane
            // Lanes whose top sprite is still too close to the top are left out.
            val freeLanes = (availableLanes - spriteEngine.topSpritesForLanes()
                .filter { (it?.startY ?: Float.MAX_VALUE) < difficulty.maximumBlockDistance(context) }
                .filterNotNull()
                .map { it.lane })
                .takeIf { it.isNotEmpty() } ?: return
            val randomLane = freeLanes.random()
            spriteEngine.addAsset(DayNightAssets.AssetClass.Block, randomLane)
        }
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultyController.Difficulty) {
        spawnBlock(difficultySettings)
    }
}
