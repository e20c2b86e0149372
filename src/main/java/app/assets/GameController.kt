/*
 * Runs one game session: it builds the difficulty, sprite, spawner, player and collision parts,
 * then feeds each of them every tick and every state change. A TickAnimator calls dispatchUpdate,
 * which passes the tick value and the current difficulty to each listener in list order. State
 * changes go through setState. The player's idle and movement callbacks re-enter initialize and
 * start, and both are deferred to the view's next pre-draw. A new collision vibrates the device,
 * tells the difficulty controller, and then reaches the outer callback.
 */
package app.assets

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.core.view.doOnPreDraw
import animation.TickAnimator
import app.game.sprites.PlayerCarController
import game.difficulty.BlockSpawner
import game.difficulty.DifficultyController
import taxi.tap30.findingdrivergame.game.view.DriverGameView

class GameController(

    private val difficulty: DifficultyController.Difficulty,
    private val gameView: DriverGameView,
    private val assetEngine: DayNightAssets,
    private val onSpeedChanged: (Int) -> Unit,
    private val onCollision: () -> Unit,
    private val onGameStateChanged: (GameState) -> Unit,
    private val onFinishCompleted: () -> Unit,
    private val vibrator: Vibrator = gameView.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

) : GameListener {

    private val difficultyProvider = DifficultyController(difficulty) {}
    private val spriteEngine = SpriteManager(gameView, difficultyProvider, gameView.context, assetEngine)
    private val playerController = PlayerCarController(gameView, onIdle = this::resetOnDraw, onMovement = this::start)
    private val obstacleSpawner = BlockSpawner(spriteEngine, gameView.context, playerController)
    /**
     * The lambda calls the member onCollision rather than the constructor property, so the
     * difficulty update and the vibration run before the outer callback.
     */
    private val collisionDetector = CollisionDetector(
        spriteEngine, playerController, assetEngine, gameView.context, { onCollision() }
    )

    init {
        // Registers itself as the game view's touch listener
        SwipeControls(playerController, gameView)
    }

    private var state: GameState = GameState.Stopped
    /**
     * The order of this list is the order in which ticks and state changes reach each part.
     */
    private val listeners = listOf(
        this, difficultyProvider, gameView, spriteEngine,
        obstacleSpawner, playerController, collisionDetector
    )
    private var speedAnimator: TickAnimator? = null

    enum class GameState {
        Initialized,
        Stopped,
        Started,
        Finishing
    }

    init {
        gameView.initialize(assetEngine, collisionDetector, onFinishCompleted)
        initialize()
    }

    /**
     * Reached once per setState, from the explicit call at the end; the loop skips this
     * controller, so onGameStateChanged fires once per change.
     */
    override fun onStateChanged(state: GameState) {
        this.onGameStateChanged(state)
    }

    override fun onUpdate(speed: Double, difficultySettings: DifficultyController.Difficulty) {
        if (state == GameState.Started) {
            // Only a started game reports speed. The shown value is the scroll speed times the
            // display multiplier, truncated, for example 12.5 * 8 = 100.
            onSpeedChanged((difficultySettings.backgroundScrollingSpeed() * difficultySettings.speedDisplayMultiplier).toInt())
        }
    }

    fun onCollision() {
        difficultyProvider.collisionDetected()
        vibrate()
        onCollision.invoke()
    }

    fun getCurrentDifficulty(): DifficultyController.Difficulty {
        return difficultyProvider.currentDifficulty
    }

    fun resetOnDraw() {
        initialize()
    }

    fun finish() {
        setState(GameState.Finishing)
    }

    fun start() {
        // The work is deferred to the next pre-draw, and the guard keeps repeated movement
        // callbacks from sending Started again.
        gameView.doOnPreDraw { if (state != GameState.Started) {
            onDetached()
            markStarted()
        } }
    }

    fun markStarted() {
        setState(GameState.Started)
    }

    fun startSpeedAnimation() {
        cancelSpeedAnimation()
        // Cancelling first keeps a single animator driving ticks; each tick value goes to the
        // listeners as the speed argument.
        speedAnimator = TickAnimator.create({ dispatchUpdate(it.toDouble()) }).also { it.start() }
    }

    fun cancelSpeedAnimation() {
        speedAnimator?.cancel()
        speedAnimator = null
    }

    fun stop() {
        setState(GameState.Stopped)
        onDetached()
        cancelSpeedAnimation()
    }

    fun onDetached() {}

    fun initialize() {
        gameView.doOnPreDraw {
            if (state != GameState.Initialized) {
                // stop() cancels the old animator and announces Stopped before Initialized. Ticks
                // then run again, but onUpdate reports speed only once the state is Started.
                stop()
                setState(GameState.Initialized)
                startSpeedAnimation()
            }
        }
    }

    fun dispatchUpdate(speed: Double) {
        listeners.forEach { it.onUpdate(speed, getCurrentDifficulty()) }
    }

    fun state(): GameState = state

    /**
     * Each listener other than this one gets onStateChanged, then onStart for Started or onStop
     * for Stopped and Initialized; Finishing gets no extra hook.
     */
    fun setState(newState: GameState) {
        state = newState
        listeners.forEach {
            if (it !== this) it.onStateChanged(newState)
            when (state) {
                GameState.Started -> it.onStart()
                GameState.Stopped, GameState.Initialized -> it.onStop()
                else -> {}
            }
        }
        onStateChanged(state)
    }

    @SuppressLint("MissingPermission")
    fun vibrate() {
        // VibrationEffect exists from API 26; older devices use the deprecated millisecond
        // overload for the same 50ms pulse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(50, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(50)
        }
    }

}
