/*
 * Runs a driver-search mini-game on a DriverGameView. initialize waits until the view has a size,
 * loads day and night image packs off the main thread once the lifecycle is started, and then
 * builds a GameController on the main thread, whose state changes are passed on through
 * gameStarted and gameStopped. A finish is requested with driverFound. It is reported once through
 * onGameFinishCompleted, whether the controller completes it, no controller exists, or the game is
 * paused while it is pending. destroy resets that once-only guard.
 */
package app.bratenor.game

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleCoroutineScope
import app.assets.DayNightAssets
import app.assets.GameController
import app.util3.boldTypeFace
import app.util3.imperativeUiDp
import com.bumptech.glide.Glide
import game.difficulty.DifficultyController.Difficulty
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.domain.entity.BrateNorGameConfig
import taxi.tapsi.passenger.R

class BrateNorGameComponent(
    private val brateNorGameView: DriverGameView,
    private val applicationContext: Context,
    private val levels: List<BrateNorGameConfig.Level>,
    private val speedFactor: Float,
    private val canvasWidth: Int,
    private val canvasHeight: Int,
    private val viewScope: LifecycleCoroutineScope,
    private val gameStarted: () -> Unit,
    private val gameStopped: () -> Unit,
    private val onGameFinishCompleted: () -> Unit
) {

    /**
     * Null until startGame runs after the assets load, and null again after destroy; every use is
     * a safe call, so calls made earlier leave the game untouched.
     */
    private var gameController: GameController? = null
    /**
     * Once-only guard for onGameFinishCompleted: set after the first notification and cleared only
     * by destroy.
     */
    private var finishNotified: Boolean = false
    /**
     * True from driverFound until the finish completes, so paused can still deliver the finish
     * notification if the game is interrupted first.
     */
    private var driverFoundPending: Boolean = false

    /**
     * Night is built first because the day pack copies its shared images and sizes its block from
     * it. The result is sized with canvasWidth and canvasHeight from the constructor, not with the
     * width and height used for loading.
     */
    suspend fun getAssets(width: Int, height: Int) = coroutineScope {
        // Glide's submit().get() blocks until the image is decoded, so all loading runs on
        // Dispatchers.Default instead of the main thread.
        withContext(Dispatchers.Default) {
            val night = buildNightAssets(width, height)
            val day = buildDayAssets(width, height, night)
            DayNightAssets(DayNightAssets.PackSet(day, night), canvasWidth, canvasHeight)
        }
    }

    /**
     * Resets the controller before dropping it, and clears the guard so a later game can report
     * its finish again.
     */
    fun destroy() {
        gameController?.initialize()
        gameController = null
        finishNotified = false
    }

    fun driverFound() {
        driverFoundPending = true
        // The elvis branch runs when the safe call yields null, as it does with no controller;
        // nothing would then call onFinishCompleted, so the finish is reported here directly.
        gameController?.finish() ?: run {
            driverFoundPending = false
            if (!finishNotified) {
                onGameFinishCompleted()
                finishNotified = true
            }
        }
    }

    private fun loadBitmap(
        @DrawableRes drawable: Int,
        width: Int,
        height: Int,
        expectedWidth: Int
    ): DayNightAssets.ScaledImage {
        // Keeps the source aspect ratio: a 216x63 block at width 198 gives 198 * 63 / 216 = 57.75,
        // truncated to 57.
        val expectedHeight = (expectedWidth * (height / width.toFloat())).toInt()
        val resizedBitmap = Glide.with(applicationContext).asBitmap().load(drawable).submit(expectedWidth, expectedHeight).get()
        return resizedBitmap.resizeToAsset(expectedWidth, expectedHeight)
    }

    private fun loadScaledBitmap(
        width: Int,
        height: Int,
        expectedWidth: Int,
        @DrawableRes drawable: Int
    ): DayNightAssets.ScaledImage {
        // Decoded at a fixed width; the scale brings it to the expected width when drawn
        val newWidth = 400
        // For the 540x992 night road, 400 * 992 / 540 = 734.8 becomes 734; with a width of 1080
        // the scale is 1080 / 400 = 2.7.
        val newHeight = (newWidth.toFloat() * (height / width.toFloat())).toInt()
        val resizedBitmap = Glide.with(applicationContext).asBitmap().load(drawable).submit(newWidth, newHeight).get()
        return resizedBitmap.resizeToAsset(
            newWidth,
            newHeight,
            expectedWidth / newWidth.toFloat()
        )
    }

    private fun loadCarAsset(@DrawableRes drawable: Int) =
        loadBitmap(drawable, 208, 208, (100).imperativeUiDp)

    private fun loadLeftArrowAsset() =
        loadBitmap(R.drawable.ic_finding_game_left, 66, 64, (32).imperativeUiDp)

    private fun loadRightArrowAsset() =
        loadBitmap(R.drawable.ic_finding_game_right, 66, 64, (32).imperativeUiDp)

    private fun loadGaugeCircleAsset() = loadBitmap(
        R.drawable.ic_gauge_circle,
        168,
        178,
        (96).imperativeUiDp
    )

    private suspend fun buildNightAssets(
        width: Int,
        height: Int
    ): DayNightAssets.AssetPack {
        val background = loadScaledBitmap(
            540,
            992,
            width,
            R.drawable.bg_road_night
        )
        // Each block is 0.55 * width / 3 wide, so 198 for a width of 1080; the single instance
        // fills both block slots.
        val block = loadBitmap(
            R.drawable.ic_block_night,
            216,
            63,
            (width * 0.55 / 3).toInt()
        )
        return DayNightAssets.AssetPack(
            background = background,
            block1 = block,
            block2 = block,
            car = loadCarAsset(R.drawable.ic_car_night),
            carBrakeLights = loadCarAsset(R.drawable.ic_car_brakes),
            carFrontLights = loadCarAsset(R.drawable.ic_car_lights),
            leftArrow = loadLeftArrowAsset(),
            rightArrow = loadRightArrowAsset(),
            gaugeCircle = loadGaugeCircleAsset(),
            gaugeHandle = loadBitmap(
                R.drawable.ic_gauge_handle,
                8,
                48,
                (4).imperativeUiDp
            ),
            gaugeHandleBulb = loadBitmap(
                R.drawable.ic_gauge_handle_bulb,
                20,
                20,
                (10).imperativeUiDp
            ),
            gaugeBackground = loadBitmap(
                R.drawable.ic_gauge_background,
                288,
                80,
                (144).imperativeUiDp
            ),
            dirtParticle = loadBitmap(
                R.drawable.ic_dirt_night,
                8,
                8,
                (2).imperativeUiDp
            ),
            typeFace = boldTypeFace(applicationContext)
        )
    }

    private suspend fun buildDayAssets(
        width: Int,
        height: Int,
        nightAssets: DayNightAssets.AssetPack
    ): DayNightAssets.AssetPack {
        val background = loadScaledBitmap(
            360,
            661,
            width,
            R.drawable.bg_road_day
        )
        // Matched to the night block's loaded width so blocks keep the same size when the game
        // switches between day and night.
        val block = loadBitmap(
            R.drawable.ic_block_day,
            216,
            63,
            nightAssets.block1.image.width
        )
        // Only background, block and car differ from night; every other entry is the same object
        // as in the night pack.
        return DayNightAssets.AssetPack(
            background = background,
            block1 = block,
            block2 = block,
            car = loadCarAsset(R.drawable.ic_car),
            carBrakeLights = nightAssets.carBrakeLights,
            carFrontLights = nightAssets.carFrontLights,
            rightArrow = nightAssets.rightArrow,
            leftArrow = nightAssets.leftArrow,
            gaugeCircle = nightAssets.gaugeCircle,
            gaugeHandle = nightAssets.gaugeHandle,
            gaugeHandleBulb = nightAssets.gaugeHandleBulb,
            gaugeBackground = nightAssets.gaugeBackground,
            dirtParticle = nightAssets.dirtParticle,
            typeFace = nightAssets.typeFace
        )
    }

    fun initialize() {
        // After a completed layout the current size is used at once; otherwise a one-shot listener
        // waits for the next layout pass.
        if (brateNorGameView.isLaidOut && !brateNorGameView.isLayoutRequested) {
            updateGameProperties(brateNorGameView.width, brateNorGameView.height, brateNorGameView)
        } else {
            brateNorGameView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Removed first so later layout changes do not start another asset load and
                    // another game.
                    v.removeOnLayoutChangeListener(this)
                    updateGameProperties(brateNorGameView.width, brateNorGameView.height, brateNorGameView)
                }
            })
        }
    }

    private fun updateGameProperties(width: Int, height: Int, gameView: DriverGameView) {
        // launchWhenStarted suspends this block while the lifecycle is below STARTED.
        viewScope.launchWhenStarted {
            val assets = getAssets(width, height)
            withContext(Dispatchers.Main) {
                // Skips starting the game if the coroutine was cancelled while the assets were
                // loading.
                if (isActive) {
                    startGame(gameView, assets)
                }
            }
        }
    }

    private fun startGame(gameView: DriverGameView, assets: DayNightAssets) {
        gameController = GameController(
            difficulty = Difficulty(
                levels = levels.map {
                    // Each configured level keeps its speed and duration; the two middle values
                    // are the same constants for every level.
                    Difficulty.Level(
                        it.speed,
                        190L,
                        200L,
                        it.duration.toLong()
                    )
                }.toTypedArray(),
                speedDisplayMultiplier = speedFactor
            ),
            gameView = gameView,
            assetEngine = assets,
            onSpeedChanged = { },
            onCollision = { },
            onGameStateChanged = {
                when (it) {
                    // Both a reset and a stop are reported to the host as stopped; all other
                    // states are ignored.
                    GameController.GameState.Initialized,
                    GameController.GameState.Stopped -> gameStopped()
                    GameController.GameState.Started -> {
                        analytics.log(GameAnalyticsEvents.gameStarted)
                        gameStarted()
                    }
                    else -> Unit
                }
            },
            onFinishCompleted = {
                driverFoundPending = false
                if (!finishNotified) {
                    onGameFinishCompleted()
                    finishNotified = true
                }
            }
        )
    }

    /**
     * False when there is no controller, since null never equals Started.
     */
    fun isPlaying() = gameController?.state() == GameController.GameState.Started

    fun paused() {
        // A finish requested by driverFound that has not completed would otherwise never be
        // reported, because the controller is reset just below.
        if (driverFoundPending) {
            driverFoundPending = false
            if (!finishNotified) {
                onGameFinishCompleted()
                finishNotified = true
            }
        }
        gameController?.initialize()
    }

    /**
     * Wraps the receiver and the scale in a ScaledImage; Glide's submit already set the size, so
     * no resampling happens here.
     */
    fun Bitmap.resizeToAsset(width: Int, height: Int, scale: Float = 1f): DayNightAssets.ScaledImage =
        DayNightAssets.ScaledImage(this, scale)

}
