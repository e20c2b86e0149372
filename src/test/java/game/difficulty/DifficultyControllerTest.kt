/*
 * Tests DifficultyController with two levels, built and started by a helper. Speed rises with
 * level progress: at level 0 it reads 100 at progress 0 and 150 at progress 0.5, and at level 1 it
 * reads 200. When a level's time runs out an update moves to the next level, a collision drops to
 * or restarts level 0, and onStop returns to level 0.
 */
package game.difficulty

import app.assets.GameController.GameState
import game.difficulty.DifficultyController.Difficulty
import org.junit.Assert.assertEquals
import org.junit.Test

class DifficultyControllerTest {

    private fun game(firstLevelMillis: Long): DifficultyController {
        val difficulty = Difficulty(
            arrayOf(Difficulty.Level(100, 190, 200, firstLevelMillis), Difficulty.Level(200, 190, 200, 60_000)),
            speedDisplayMultiplier = 1f
        )
        // The controller is sent the Started state and then onStart before use; the callback
        // lambda does nothing here.
        return DifficultyController(difficulty) {}.apply {
            onStateChanged(GameState.Started)
            onStart()
        }
    }

    @Test fun theGameSpeedsUpWhenALevelRunsOutAndSlowsDownOnACollision() {
        val controller = game(firstLevelMillis = 0)
        // With a 0 ms first level, sleeping 5 ms makes sure the level has run out by the next
        // update.
        Thread.sleep(5)
        controller.onUpdate(16.0, controller.currentDifficulty)
        assertEquals(1, controller.currentDifficulty.difficulty)
        assertEquals(200, controller.currentDifficulty.currentSpeed())

        // A collision on level 1 goes back to level 0, at its starting speed of 100.
        controller.collisionDetected()
        assertEquals(0, controller.currentDifficulty.difficulty)
        assertEquals(100, controller.currentDifficulty.currentSpeed())
    }

    @Test fun aCollisionOnTheFirstLevelRestartsItAndStoppingGoesBackToIt() {
        val controller = game(firstLevelMillis = 60_000)
        // Progress is set directly, giving 150 halfway through level 0.
        controller.currentDifficulty.currentLevelProgress = 0.5f
        assertEquals(150, controller.currentDifficulty.currentSpeed())
        // On level 0 the collision keeps level 0 but brings the speed back to 100, as at progress
        // 0.
        controller.collisionDetected()
        assertEquals(0, controller.currentDifficulty.difficulty)
        assertEquals(100, controller.currentDifficulty.currentSpeed())

        controller.currentDifficulty.difficulty = 1
        // Stopping returns a level-1 game to level 0.
        controller.onStop()
        assertEquals(0, controller.currentDifficulty.difficulty)
    }
}
