/*
 * Draws a speedometer gauge only while the game is started and not finishing: background, circle,
 * needle, needle bulb and speed label. onUpdate caches the formatted real speed and total progress
 * from the difficulty settings, and drawGauge renders those cached values. Layout positions come
 * from GameGuiControls, built lazily on first use from the asset pack. The text box size is
 * derived lazily from the background and circle image sizes. The lifecycle callbacks only forward
 * to the tracker that gates drawing.
 */
package game.drawing

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import app.assets.DayNightAssets
import app.assets.GameController.GameState
import app.assets.GameStateTracker
import app.dashboard.DimensionUtils
import app.gamegui.GameGuiControls
import game.difficulty.DifficultyController.Difficulty
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale
import java.util.Random

class GaugeView(
    private val context: Context,
    private val width: Int,
    private val height: Int,
    private val assetEngine: DayNightAssets,
    private val paint: Paint,
    private val progress: GameStateTracker = GameStateTracker()
) : Renderer {
    private val textPaint = Paint().apply {
        this.color = Color.BLACK
        isAntiAlias = true
        textSize = context.resources.displayMetrics.scaledDensity * 16F
        typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        textAlign = Paint.Align.LEFT
        // This later assignment replaces the bold default typeface set above.
        typeface = assetEngine.assetPack().typeFace
    }

    private val gaugeInfo: GameGuiControls by lazy {
        GameGuiControls.createByAssets(context, width, height, assetEngine.assetPack())
    }

    private val gaugeWidth: Float by lazy {
        val assetPack = assetEngine.assetPack()
        // Text box width is the background width minus the circle width, narrowed by a further
        // 16dp.
        val width = assetPack.gaugeBackground.image.width - assetPack.gaugeCircle.image.width + DimensionUtils.dp(-16, context)
        width
    }
    private val textPadding = DimensionUtils.dp(-4, context)

    private val gaugeHeight: Int by lazy {
        val assetPack = assetEngine.assetPack()
        assetPack.gaugeBackground.image.height - DimensionUtils.dp(8, context).toInt()
    }

    /**
     * US locale with pattern 0.0 always gives one decimal and a dot separator, so 87.46 becomes
     * "87.5".
     */
    private val speedFormat = NumberFormat.getNumberInstance(Locale.US).apply {
        (this as DecimalFormat).applyPattern("0.0")
    }

    private var progressAngle = 0F
    private var speedText = ""
    private val textBounds = Rect()
    private val handleMatrix = Matrix()
    private val handleBulbOffset = DimensionUtils.dp(8, context)
    private val random = Random()

    fun drawGauge(canvas: Canvas) {
        if (!isActive()) {
            return
        }
        val info = gaugeInfo
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeBackground.image,
            info.gaugeBackgroundPosition.x,
            info.gaugeBackgroundPosition.y,
            paint
        )
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeCircle.image,
            info.circlePosition.x,
            info.circlePosition.y,
            paint
        )
        drawHandle(info, canvas)
        canvas.drawBitmap(
            assetEngine.assetPack().gaugeHandleBulb.image,
            info.handleBulbPosition.x,
            info.handleBulbPosition.y,
            paint
        )

        drawSpeedText(gaugeInfo, canvas)
    }

    private fun drawHandle(info: GameGuiControls, canvas: Canvas) {
        val image = assetEngine.assetPack().gaugeHandle.image
        handleMatrix.reset()
        // Moves the needle's bottom centre, raised by the bulb offset, to the origin so the
        // rotation pivots there.
        handleMatrix.postTranslate(-(image.width / 2).toFloat(), -image.height.toFloat() + handleBulbOffset)
        // Progress maps onto a 270 degree sweep, with a slight random jitter
        handleMatrix.postRotate((progressAngle + (random.nextFloat() - .5F) * 0.02F) * 270F - 135F)
        handleMatrix.postTranslate(info.handlePosition.x, info.handlePosition.y)
        canvas.drawBitmap(image, handleMatrix, paint)
    }

    private fun drawSpeedText(info: GameGuiControls, canvas: Canvas) {
        textPaint.getTextBounds(speedText, 0, speedText.length, textBounds)
        // Centres the label horizontally in the text box and vertically in gaugeHeight, with
        // neither offset going below 0. drawText takes a baseline, so the text height is added to
        // y.
        val x = (gaugeWidth / 2 - textBounds.width() / 2)
            .coerceAtLeast(0F)
        val y = textBounds.height() + (gaugeHeight / 2 - textBounds.height() / 2).coerceAtLeast(0)
        canvas.drawText(
            speedText, info.textPosition.x + x + textPadding, info.textPosition.y + y, textPaint
        )
    }

    /**
     * Drawing is skipped before start and from the moment finishing begins.
     */
    private fun isActive() = progress.isStarted() && !progress.isFinishing()

    override fun onDraw(canvas: Canvas) {
        drawGauge(canvas)
    }

    override fun onUpdate(d: Double, difficultySettings: Difficulty) {
        super.onUpdate(d, difficultySettings)
        val currentRealSpeed = difficultySettings.currentRealSpeed()
        // Text is refreshed on each update, so the gauge shows the values from the latest
        // onUpdate.
        speedText = speedFormat.format(currentRealSpeed) + " Km/h"
        progressAngle = difficultySettings.currentTotalProgress()
    }

    override fun onStart() {
        progress.onStart()
    }

    override fun onStateChanged(state: GameState) {
        progress.onStateChanged(state)
    }

    override fun onStop() {
        progress.onStop()
    }
}
