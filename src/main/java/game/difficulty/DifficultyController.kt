/*
 * Raises game difficulty over time and lowers it on collisions, writing into one shared Difficulty
 * object. onStart schedules a wall-clock deadline. While the tracker reports started, each
 * onUpdate either advances the level once that deadline has passed or sets the level progress from
 * the time remaining. Every level change reschedules the deadline and then reports the Difficulty
 * to the callback, and onStop returns to level 0.
 */
package game.difficulty

import android.content.Context
import app.assets.GameController.GameState
import app.assets.GameListener
import app.assets.GameStateTracker
import app.dashboard.dp

class DifficultyController(
    private val initialDifficultySettings: Difficulty,
    private val progress: GameStateTracker = GameStateTracker(),
    private val onDifficultyUpdated: (Difficulty) -> Unit
) : GameListener {
    /**
     * This is the same instance as the constructor argument, so changes made here are seen by
     * anything else that holds it.
     */
    var currentDifficulty: Difficulty = initialDifficultySettings
    private var nextChangeTime = 0L

    private fun notifyDifficultyUpdated() {
        scheduleNextChange()
        onDifficultyUpdated(currentDifficulty)
    }

    private fun decreaseDifficulty() {
        // At the lowest level a collision cannot drop further, so it only clears the progress.
        // Above it, the progress is kept for the lower level.
        if (currentDifficulty.difficulty == 0) {
            currentDifficulty.currentLevelProgress = 0f
        }
        currentDifficulty.difficulty = (currentDifficulty.difficulty - 1).coerceIn(
            0,
            currentDifficulty.levels.size - 1
        )
        notifyDifficultyUpdated()
    }

    private fun resetDifficulty() {
        currentDifficulty.reset()
    }

    fun collisionDetected() {
        decreaseDifficulty()
    }

    // The next level is reached after the remaining part of the current level's duration.
    private fun scheduleNextChange() {
        // Example: a 10000 ms duration and a progress of 0.25 put the deadline 7500 ms from now.
        nextChangeTime =
            System.currentTimeMillis() + (currentDifficulty.difficultyChangeDuration() * (1 - currentDifficulty.currentLevelProgress)).toLong()
    }

    private fun increaseDifficulty() {
        // At the last level nothing changes, so the deadline stays in the past and each later
        // update returns here.
        if (currentDifficulty.difficulty == currentDifficulty.levels.lastIndex) {
            return
        }
        currentDifficulty.currentLevelProgress = 0f
        currentDifficulty.difficulty = (currentDifficulty.difficulty + 1).coerceIn(
            0,
            currentDifficulty.levels.size - 1
        )
        notifyDifficultyUpdated()
    }

    class Difficulty(
        val levels: Array<Level>,
        val speedDisplayMultiplier: Float
    ) {
        companion object {
            fun withDeltaTime(value: Float, deltaTime: Double, context: Context): Float {
                return (value * deltaTime).dp(context)
            }
        }

        /**
         * The !! requires a non-empty levels array, and construction throws otherwise.
         */
        private val maxSpeed: Int = levels.maxByOrNull { it.speed }!!.speed
        private val minSpeed: Int = levels.minByOrNull { it.speed }!!.speed

        init {
            reset()
        }

        data class Level(
            val speed: Int,
            val minimumBlockDistance: Long,
            val maximumBlockDistance: Long,
            val duration: Long
        )

        var currentLevelProgress: Float = 0f
            set(value) {
                field = value.coerceIn(0f, 1f)
            }

        var difficulty: Int = 0

        // Interpolates between the current level's speed and the next one's by the level progress.
        fun currentSpeed(): Int {
            if (difficulty == levels.lastIndex) return levels[difficulty].speed

            val levelSpeed = levels[difficulty].speed.toFloat()
            val nextLevelSpeed = levels[difficulty + 1].speed.toFloat()
            // Example: speeds of 100 and 200 with a progress of 0.5 give 150. The result is
            // truncated to Int.
            return (levelSpeed + currentLevelProgress * (nextLevelSpeed - levelSpeed)).toInt()
        }

        fun currentRealSpeed(): Float {
            return currentSpeed() * speedDisplayMultiplier
        }

        fun currentTotalProgress(): Float {
            // Maps the current speed onto 0..1 between the slowest and fastest level speeds.
            return ((currentSpeed() - minSpeed).toFloat() / (maxSpeed - minSpeed)).coerceIn(0f, 1f)
        }

        fun difficultyChangeDuration(): Long {
            return levels[difficulty].duration
        }

        fun maximumBlockDistance(context: Context): Int {
            // The stored distance goes through dp with the context and is truncated to Int.
            return levels[difficulty].maximumBlockDistance.dp(context).toInt()
        }

        fun minimumBlockDistance(context: Context): Int {
            return levels[difficulty].minimumBlockDistance.dp(context).toInt()
        }

        /**
         * Resets the level index and the current level's progress.
         */
        fun reset() {
            difficulty = 0
            currentLevelProgress = 0f
        }

        fun spriteScrollingSpeed(): Int {
            return currentSpeed()
        }

        fun backgroundScrollingSpeed(): Int {
            return currentSpeed()
        }
    }

    override fun onStart() {
        super.onStart()
        scheduleNextChange()
    }

    override fun onStop() {
        super.onStop()
        resetDifficulty()
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: Difficulty) {
        if (progress.isStarted()) {
            val delta = nextChangeTime - System.currentTimeMillis()
            if (delta < 0) {
                increaseDifficulty()
            } else {
                // Example: 2500 ms left of a 10000 ms level gives a progress of 0.75.
                val progress = 1f - delta.toDouble()
                    .div(currentDifficulty.difficultyChangeDuration()).toFloat().coerceIn(0f, 1f)
                currentDifficulty.currentLevelProgress = progress
            }
        }
    }

    override fun onStateChanged(state: GameState) {
        // Forwards the state to the tracker whose isStarted gates onUpdate.
        progress.onStateChanged(state)
    }
}
