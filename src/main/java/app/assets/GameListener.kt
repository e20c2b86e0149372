/*
 * Contract for the parts GameController drives: only onUpdate must be implemented, while the
 * start, state and stop hooks default to no-ops.
 */
package app.assets

import game.difficulty.DifficultyController

interface GameListener {
    fun onStart() {}
    fun onStateChanged(state: GameController.GameState) {}
    fun onUpdate(speed: Double, difficultySettings: DifficultyController.Difficulty)
    fun onStop() {}
}
