/*
 * Keeps the player's car in one of three lanes, moving it on goLeft and goRight and drawing it on
 * every update. Moves are ignored once the tracked game state is finishing. Each move and onStart
 * record the time used by the idle check, and onStop recentres the car to lane 2.
 */
package app.game.sprites

import app.assets.DayNightAssets
import app.assets.GameController
import app.assets.GameListener
import app.assets.GameStateTracker
import app.assets.SpriteInstance
import game.difficulty.DifficultyController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

class PlayerCarController(
    private val gameView: DriverGameView,
    private val idleTimeoutMs: Long = 15_000L,
    private val onIdle: () -> Unit,
    private val onMovement: () -> Unit,
    private val progress: GameStateTracker = GameStateTracker()
) : GameListener {
    override fun onUpdate(deltaTime: Double, difficultySettings: DifficultyController.Difficulty) {
        gameView.updateCar(player)
        checkIdleTimeout()
    }

    override fun onStart() {
        recordMovement()
    }

    override fun onStop() {
        if (player.lane == 1) {
            moveToLane(player.lane + 1)
        } else if (player.lane == 3) {
            moveToLane(player.lane - 1)
        }
    }

    data class PlayerGameObject(
        override var assetType: DayNightAssets.AssetType,
    ) : SpriteInstance(assetType) {
        /**
         * The lane argument is ignored, so every reset puts the car in lane 2.
         */
        override fun reset(lane: Int) {
            super.reset(2)
        }
    }

    private val player = PlayerGameObject(DayNightAssets.AssetType.Player).apply { reset(2) }

    /**
     * Starting at Long.MAX_VALUE makes now - lastMoveTime negative, so no idle callback fires
     * before onStart or a first move.
     */
    private var lastMoveTime = Long.MAX_VALUE
    private fun checkIdleTimeout() {
        val now = System.currentTimeMillis()
        // Once the timeout has passed, onIdle runs on every update until a new movement resets
        // lastMoveTime.
        if (now - lastMoveTime >= idleTimeoutMs && !progress.isFinishing()) {
            onIdle()
        }
    }


    /**
     * Out-of-range targets are clamped: goLeft in lane 1 sets previousLane to 1 and leaves lane at
     * 1.
     */
    private fun moveToLane(lane: Int) {
        if (player.lane == lane) return
        player.previousLane = player.lane
        player.lane = lane.coerceIn(1, 3)
    }

    private fun recordMovement() {
        lastMoveTime = System.currentTimeMillis()
    }

    fun goLeft() {
        if (progress.isFinishing()) {
            return
        }
        onMovement()
        recordMovement()
        moveToLane(player.lane - 1)
    }

    fun goRight() {
        if (progress.isFinishing()) {
            return
        }
        onMovement()
        recordMovement()
        moveToLane(player.lane + 1)
    }

    fun player(): PlayerGameObject = player

    override fun onStateChanged(state: GameController.GameState) {
        progress.onStateChanged(state)
    }
}
