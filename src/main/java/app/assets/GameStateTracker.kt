/*
 * Remembers the last state passed to onStateChanged so that others can poll it. It reads
 * Initialized until the first change and ignores ticks.
 */
package app.assets

import app.assets.GameController.GameState
import game.difficulty.DifficultyController

class GameStateTracker : GameListener {

    private var state: GameState = GameState.Initialized

    override fun onStateChanged(state: GameState) {
        this.state = state
    }

    override fun onUpdate(speed: Double, difficultySettings: DifficultyController.Difficulty) {}

    fun currentState(): GameState = state

    fun isStarted(): Boolean = state == GameState.Started

    fun isFinishing(): Boolean = state == GameState.Finishing

}
