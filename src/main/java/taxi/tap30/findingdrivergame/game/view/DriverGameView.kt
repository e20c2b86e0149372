/*
 * A custom View that draws the driving game by passing draw, lifecycle, state and per-frame update
 * callbacks to an ordered list of renderers. initialize must supply the asset and collision
 * engines first; until then onDraw returns early. Lane geometry comes from the view's width,
 * either at once or on the first layout change. The drawers are built lazily and take those values
 * when first touched. onUpdate advances the shared scene cache, then each drawer, then asks for a
 * redraw.
 */
package taxi.tap30.findingdrivergame.game.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.dashboard.DashboardScene
import game.difficulty.DifficultyController
import game.drawing.ArrowDrawer
import game.drawing.BackgroundDrawer
import game.drawing.CarView
import game.drawing.DirtDrawer
import game.drawing.GaugeView
import game.drawing.Renderer
import game.drawing.SpriteDrawer
import app.assets.CollisionDetector
import app.assets.DayNightAssets
import app.assets.GameController
import app.assets.GameListener
import app.assets.SpriteInstance
import app.game.sprites.PlayerCarController
import kotlin.math.roundToInt

class DriverGameView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    View(context, attrs, defStyleAttr),
    GameListener {

    private lateinit var assetEngine: DayNightAssets
    private lateinit var physicsEngine: CollisionDetector
    private lateinit var onFinishCompleted: () -> Unit
    /**
     * Built on first access and reads assetEngine, so touching it before initialize throws because
     * the lateinit is unset; the background, arrow, sprite and player drawers all share it.
     */
    private val assetCacheStore by lazy { DashboardScene(context, assetEngine) }

    private var offsetX: Int = 0
    private var offsetY: Int = 0
    private val paint = Paint()
    private var laneWidth: Int = 0
    /**
     * Set only by initialize; while false, onDraw skips every drawer.
     */
    private var initialized = false

    private val dirtDrawer by lazy {
        DirtDrawer(paint, assetEngine)
    }

    private val backgroundDrawer by lazy {
        BackgroundDrawer(context, assetCacheStore, assetEngine, paint, height)
    }

    private val arrowDrawer by lazy {
        ArrowDrawer(context, width, height, assetEngine, assetCacheStore, paint)
    }

    private val gaugeDrawer by lazy {
        GaugeView(context, width, height, assetEngine, paint)
    }

    /**
     * Receives laneWidth, offsetX and offsetY as they are at first access; later changes to these
     * fields do not reach this drawer.
     */
    private val spriteDrawer by lazy {
        SpriteDrawer(height, laneWidth, offsetX, offsetY, assetCacheStore, paint)
    }

    private val playerDrawer by lazy {
        CarView(
            height, laneWidth, offsetX, offsetY, context, assetCacheStore, assetEngine, paint,
            physicsEngine, onFinishCompleted
        )
    }

    /**
     * List order is paint order: the background goes down first and the arrow last, so later
     * drawers cover earlier ones. Touching this list builds every drawer, so initialize must have
     * run.
     */
    private val drawers: List<Renderer> by lazy {
        listOf(backgroundDrawer, spriteDrawer, dirtDrawer, playerDrawer, gaugeDrawer, arrowDrawer)
    }

    // Horizontal padding on each side: 16% of the view's width
    private val edgePadding by lazy { (0.16f * width).roundToInt() }

    init {
        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
            // Layout has happened, is valid, and is not currently changing behind the scenes.
            offsetX = edgePadding
            offsetY = 0
            // Three lanes split the width left after padding on both sides; for width 1000,
            // padding is 160 and laneWidth is (1000 − 320) / 3 = 226 with integer division.
            laneWidth = (width - 2 * edgePadding) / 3
        } else {
            // Layout has not happened OR it will happen soon…
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    v.removeOnLayoutChangeListener(this) // Once only…
                    offsetX = edgePadding
                    offsetY = 0
                    // edgePadding is lazy, so if it was not read earlier it takes the width at
                    // this point, after layout.
                    laneWidth = (v.width - 2 * edgePadding) / 3
                }
            })
        }
    }


    /**
     * Reads through playerDrawer, which builds it on first use, so initialize must come first.
     */
    fun carLocationX(): Float {
        return playerDrawer.carX()
    }

    fun carLocationY(): Float {
        return playerDrawer.carY()
    }

    /**
     * invalidate schedules a frame now that the guard in onDraw will pass.
     */
    fun initialize(assetEngine: DayNightAssets, physicsEngine: CollisionDetector, onFinishCompleted: () -> Unit) {
        this.assetEngine = assetEngine
        this.physicsEngine = physicsEngine
        this.onFinishCompleted = onFinishCompleted
        initialized = true
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        if (!initialized) return
        for (drawer in drawers) {
            drawer.onDraw(canvas)
        }
    }

    override fun onStart() {
        super.onStart()
        for (drawer in drawers) {
            drawer.onStart()
        }
    }

    /**
     * Each drawer gets the new state in list order.
     */
    override fun onStateChanged(state: GameController.GameState) {
        super.onStateChanged(state)
        for (drawer in drawers) {
            drawer.onStateChanged(state)
        }
    }

    override fun onStop() {
        super.onStop()
        for (drawer in drawers) {
            drawer.onStop()
        }
    }

    /**
     * The shared scene cache is advanced before the drawers, then invalidate schedules onDraw to
     * paint the new frame.
     */
    override fun onUpdate(deltaTimeMilliseconds: Double, difficultySettings: DifficultyController.Difficulty) {
        assetCacheStore.onUpdate(deltaTimeMilliseconds, difficultySettings)
        for (drawer in drawers) {
            drawer.onUpdate(deltaTimeMilliseconds, difficultySettings)
        }
        invalidate()
    }

    /**
     * These setters send game data straight to one drawer each, without going through the drawers
     * list.
     */
    fun spritesUpdated(sprites: Set<SpriteInstance>) = spriteDrawer.spritesUpdated(sprites)

    fun updateCar(car: PlayerCarController.PlayerGameObject?) = playerDrawer.updateCar(car)
    fun updateDirt(dirtSprites: List<SpriteInstance>) = dirtDrawer.updateDirtSprites(dirtSprites)
}
