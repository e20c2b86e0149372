/*
 * Draws a route polyline through stored points in one of two modes. Progress mode grows the line
 * from its start up to a given fraction. Breathing mode shows the whole route under a faint shadow
 * while a gradient line fades out and then regrows. updatePoints must supply at least two points
 * before anything appears. updateProgress and updateBreathing switch the mode and request a
 * redraw, and draw rebuilds both paths from the stored points on every frame.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.widgets.getDp
import androidx.core.math.MathUtils
import kotlin.math.min

class LineAnimationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var progress = 0.0f
    private var breathing = 0.0f
    private var isBreathing = false

    private val linePaint: Paint
    private val pointPaint: Paint
    private val path: Path
    /**
     * Each point is paired with the color at the same index, but draw reads only the points.
     */
    private val points = mutableListOf<Pair<Int, Point>>()
    private val shadowPaint: Paint
    private val trailPath: Path
    var canDraw: Boolean = true

    /**
     * Returns the stretch of path between start and end, given as fractions of its length; for
     * example, start 0 and end 0.5 on a 200px path gives its first 100px.
     */
    private fun subPath(path: Path, start: Float, end: Float): Path {
        val subPath = Path()
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length
        pathMeasure.getSegment(start * length, end * length, subPath, true)
        subPath.rLineTo(0f, 0f)
        return subPath
    }

    /**
     * Keeps the RGB channels and replaces the alpha; a percent of 0.2 gives an alpha of 51.
     */
    private fun withAlpha(color: Int, percent: Float): Int {
        return Color.argb(
            (255 * percent).toInt(),
            Color.red(color),
            Color.green(color),
            Color.blue(color)
        )
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        if (!canDraw) return

        val fullProgress = 1f
        // In breathing mode the progress-colored path covers the whole route; otherwise it follows
        // progress.
        var breathingBg = if (isBreathing) fullProgress else progress
        // With fewer than two points, only the base view drawing happens.
        if (points.size < 2) return

        trailPath.reset()
        path.reset()
        trailPath.moveTo(points.map { it.second }.first().x.toFloat(), points.map { it.second }.first().y.toFloat())
        points.map { it.second }.drop(1).forEach {
            trailPath.lineTo(it.x.toFloat(), it.y.toFloat())
        }

        // During the first half of a breathing cycle the gradient line has full length; in the
        // second half it regrows, e.g. breathing 0.75 gives (0.25) * 2 = 0.5, half the route.
        val trailProgress = if (isBreathing) {
            if (breathing <= 0.5f) 1f else min(1f, (breathing - 0.5f) * 2)
        } else breathingBg
        val clamped = MathUtils.clamp(trailProgress, 0f, 1f)
        path.moveTo(points.map { it.second }.first().x.toFloat(), points.map { it.second }.first().y.toFloat())
        // Unlike trailPath, this loop keeps the first point, so it begins with a zero-length
        // segment; the shape is the same.
        points.map { it.second }.forEach {
            path.lineTo(it.x.toFloat(), it.y.toFloat())
        }

        // While breathing, the line fades out during the first half of the cycle
        if (isBreathing) {
            // Breathing 0.25 gives alpha 0.5, i.e. 127, while the line is at full length; from 0.5
            // on, the alpha is full again while the line regrows.
            val lineAlpha = (if (breathing <= 0.5f) min(
                1f,
                1f - (breathing * 2)
            ) else fullProgress)
            linePaint.alpha = (lineAlpha * 255).toInt()
        } else {
            linePaint.alpha = 255
        }

        val trailSubPath = subPath(trailPath, 0f, clamped)
        // Drawing order matters: the progress-colored path goes first, the shadow goes over it
        // when breathing, and the gradient line goes on top.
        canvas.drawPath(subPath(path, 0f, breathingBg), pointPaint)
        if (isBreathing) canvas.drawPath(trailPath, shadowPaint)
        canvas.drawPath(trailSubPath, linePaint)
    }

    init {
        ViewCompat.setElevation(this, getDp(4f))

        linePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }

        shadowPaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }

        pointPaint = Paint().apply {
            isAntiAlias = false
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }

        trailPath = Path()
        path = Path()
    }

    /**
     * Scales both dash and gap, e.g. a multiplier of 2 gives 12dp dashes and 28dp gaps; this
     * replaces any dash effect set by updatePoints.
     */
    fun setDashMultiplier(multiplier: Float) {
        linePaint.pathEffect = DashPathEffect(
            floatArrayOf(
                getDp(6) * multiplier, getDp(14) * multiplier
            ), 0f
        )
    }

    fun updateBreathing(d: Float) {
        breathing = d
        isBreathing = true
        invalidate()
    }

    fun updatePoints(
        points: List<Point>,
        colors: List<Int>,
        progressColor: Int,
        isDashed: Boolean
    ) {
        // canDraw is set before the early return, so a list that is too short hides the view while
        // the previous points stay stored.
        canDraw = points.size >= 2

        if (points.size < 2) return

        this.points.clear()
        pointPaint.color = progressColor
        // colors needs an entry for every point index and at least two entries for the gradient;
        // shorter lists throw.
        shadowPaint.color = withAlpha(colors.first(), 0.2f)
        points.forEachIndexed { index, it ->
            this.points.add(Pair(colors[index], it))
        }
        // The gradient spans only the first two points, and CLAMP holds the end colors beyond that
        // segment.
        linePaint.shader = LinearGradient(
            points.first().x.toFloat(), points.first().y.toFloat(), points[1].x.toFloat(), points[1].y.toFloat(),
            colors.first(), colors[1],
            Shader.TileMode.CLAMP
        )

        // Passing false does not remove a dash effect that was set earlier.
        if (isDashed) {
            linePaint.pathEffect = DashPathEffect(
                floatArrayOf(
                    getDp(6f), getDp(14f)
                ), 0f
            )
        }
        invalidate()
    }

    /**
     * Leaves breathing mode, so draw uses this fraction again.
     */
    fun updateProgress(p: Float) {
        progress = p
        isBreathing = false
        invalidate()
    }
}
