/*
 * Positions and draws the player's car each frame, easing it sideways toward its lane and tilting
 * it during lane changes. updateCar stores the car and advances the finish slide. The slide lifts
 * the car once the tracker reports finishing and calls onFinished after the offset reaches the
 * screen height. onUpdate stores the frame delta used by both movements. At night, headlights are
 * drawn beneath the car, and brake lights go on top while colliding.
 */
package game.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import app.assets.CollisionDetector
import app.assets.DayNightAssets
import app.assets.DayNightAssets.TimeOfDay
import app.assets.GameController.GameState
import app.assets.GameStateTracker
import app.dashboard.DashboardScene
import app.dashboard.DimensionUtils
import app.game.sprites.PlayerCarController.PlayerGameObject
import game.difficulty.DifficultyController.Difficulty
import java.util.Random

class CarView(
    private val screenHeight: Int,
    private val laneSpacing: Int,
    private val laneStart: Int,
    private val laneGap: Int,
    private val context: Context,
    private val assetCacheStore: DashboardScene,
    private val assetEngine: DayNightAssets,
    private val paint: Paint,
    private val physicsEngine: CollisionDetector,
    private val onFinished: () -> Unit,
    private val progress: GameStateTracker = GameStateTracker()
) : Renderer {
    private var car: PlayerGameObject? = null
    private var deltaTime: Double = 0.0
    private var slideOffset = 0F
    private val speedFactor = 6
    private var carX = 0F
    private val bottomMargin = DimensionUtils.dp(32, context).toInt()
    /**
     * Rest position leaves the car's unscaled image height plus a 32dp margin above the screen
     * bottom.
     */
    private var restY = (screenHeight - assetEngine.assetPack().car.image.height - bottomMargin).toFloat()
    private var carY = restY
    private var slideLimit = screenHeight.toFloat()
    private var finishedSent = false
    private val random = Random()

    private fun updateSlide() {
        // Runs only while finishing and until onFinished has fired. finishedSent is cleared on
        // every state change, so a later finishing state can fire onFinished again.
        if (!progress.isFinishing() || finishedSent) {
            return
        }
        if (slideOffset >= slideLimit) {
            finishedSent = true
            onFinished()
            return
        }
        slideOffset += Difficulty.withDeltaTime(400F, deltaTime, context)
    }

    private fun drawCar(canvas: Canvas) {
        car.let {
            if (it == null) {
                return
            }
            val layer = with(DayNightAssets) { it.selectAssetCache(assetCacheStore) }
            var currentX = it.x(
                imageWidth = layer.scaledWidth.toInt(),
                laneStart = laneStart,
                laneSpacing = laneSpacing,
                laneGap = laneGap,
                withGap = true
            )
            val previousX = it.x(
                imageWidth = layer.scaledWidth.toInt(),
                laneStart = laneStart,
                laneSpacing = laneSpacing,
                laneGap = laneGap,
                lane = it.previousLane,
                withGap = true
            )
            // On the first frame the car snaps to the lane x. Afterwards it moves a
            // delta-time-scaled share of the remaining distance, multiplied by speedFactor, and x
            // never drops below 0.
            if (it.isInitialized) {
                val diffX = Difficulty.withDeltaTime(currentX - it.startX, deltaTime, context)
                currentX = (it.startX + diffX * speedFactor).coerceAtLeast(0F)
            }
            val laneWidth = laneSpacing.toFloat() + laneGap
            // The fraction runs from 0 at the previous lane to 1 at the target. sin(fraction·π)·20
            // then gives 0 degrees at either end and 20 at fraction 0.5. A zero lane width gives
            // no tilt.
            val fractionOfLane = if (laneWidth != 0F) (currentX - previousX) / laneWidth else 0F

            val angle = kotlin.math.sin(fractionOfLane * Math.PI) * 20.0
            it.isInitialized = true
            carY = restY - slideOffset
            it.startY = carY
            carX = currentX
            it.startX = carX
            if (assetEngine.currentTime() == TimeOfDay.Night) {
                // While colliding, headlights are drawn only when the random value exceeds 0.8, so
                // on about a fifth of frames.
                if (!physicsEngine.isColliding() || random.nextFloat() > 0.8F) {
                    canvas.drawAsset(assetCacheStore.carFrontLights, sprite = it, paint, rotation = angle.toFloat())
                }
            }

            canvas.drawAsset(assetCacheStore.car, sprite = it, paint, rotation = angle.toFloat())

            if (physicsEngine.isColliding()) {
                canvas.drawAsset(assetCacheStore.carBrakeLights, sprite = it, paint, rotation = angle.toFloat())
            }
        }
    }

    fun carX() = carX

    fun carY() = carY

    override fun onDraw(canvas: Canvas) {
        drawCar(canvas)
    }

    override fun onStart() {
        super.onStart()
        // Resets the finish slide so a new run starts from the resting position.
        slideOffset = 0F
        carY = restY
    }

    override fun onStateChanged(state: GameState) {
        super.onStateChanged(state)
        progress.onStateChanged(state)
        finishedSent = false
    }

    override fun onUpdate(deltaTime: Double, difficultySettings: Difficulty) {
        super.onUpdate(deltaTime, difficultySettings)
        this.deltaTime = deltaTime
    }

    override fun onStop() {
        super.onStop()
    }

    fun updateCar(car: PlayerGameObject?) {
        this.car = car
        updateSlide()
    }
}
