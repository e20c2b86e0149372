/*
 * Draws a route through screen points as a chain of curved quadratic segments, with a straight
 * polyline under it as a shadow. updatePoints builds both paths and sets the paint colors, and it
 * must run before anything appears. updateProgress and updateBreathing each store a value, choose
 * the animation mode and request a redraw. On each draw, that value decides how much of each path
 * is copied into actualFirstPath and actualShadow, and how opaque the curve is.
 */
package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.widgets.getDp
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Draws a gradient arc line over its points, animated either by progress or by breathing.
 */
class GradientArcLineAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by both copySegment calls, which repoint it at their own source path with setPath
     * each time.
     */
    private val pathMeasure = PathMeasure()

    /**
     * Used as a fraction of path length: copySegment multiplies it by the measured length.
     */
    private var progress = 0F
    private var breathValue = 0F
    private var breathing = false
    /**
     * updatePoints sets this to false when given fewer than two points, and draw then skips all
     * path drawing.
     */
    var canDraw = true

    private val gradientPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val lastPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val highlightPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val midPaint = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val shadowPaint = Paint().apply {
        isAntiAlias = false
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private val curvePath = Path()
    private val linePath = Path()
    /**
     * Overwritten on every draw by copySegment, so its contents reflect only the latest frame.
     */
    val actualFirstPath = Path()
    val actualShadow = Path()

    /**
     * Keeps the RGB of color and replaces its alpha with 255·t, truncated. For example, t = 0.4
     * gives alpha 102.
     */
    private fun withAlpha(
        color: Int,
        t: Float
    ): Int = Color.argb((255 * t).toInt(), Color.red(color), Color.green(color), Color.blue(color))

    init {
        ViewCompat.setElevation(this, getDp(4f))
    }

    /**
     * b is always the point with the smaller or equal x, so the bend falls on the same side
     * whichever way the segment runs. The toDegrees factors in distance and in x1/y1 cancel.
     * Example: b=(0,0), a=(100,0) gives a rotation of -20°, a distance of 100/(2·53.84)≈0.93, and
     * a control point of about (50, -18.2).
     */
    private fun computeArcControlPoint(
        src: PointF,
        dst: PointF,
        arcAngleDeg: Float = -20F
    ): PointF {
        val a: PointF
        val b: PointF
        if ((src.y <= dst.y && src.x > dst.x) || (src.y > dst.y && src.x > dst.x)) {
            b = dst
            a = src
        } else {
            b = src
            a = dst
        }

        // Because a.x ≥ b.x, atan of the slope already points from b toward a. A vertical chord
        // gives ±90°.
        val rotationDeg = Math.toDegrees(
            atan(
                (a.y.toDouble() - b.y) /
                        (a.x.toDouble() - b.x)
            )
        ) + (1 * arcAngleDeg)
        val distance =
            sqrt((a.y.toDouble() - b.y).pow(2) + (a.x.toDouble() - b.x).pow(2)) /
                    (2 * (Math.toDegrees(cos(Math.toRadians(arcAngleDeg.toDouble())))))

        val x1 = b.x + distance * Math.toDegrees(cos(Math.toRadians(rotationDeg)))
        val y1 = b.y + distance * Math.toDegrees(sin(Math.toRadians(rotationDeg)))

        return PointF(x1.toFloat(), y1.toFloat())
    }

    /**
     * Clears destination, then copies the slice of source between the fractions startP and stopP
     * of its length, starting with a moveTo.
     */
    private fun copySegment(
        measure: PathMeasure,
        source: Path,
        destination: Path,
        startP: Float,
        stopP: Float
    ) {
        destination.reset()
        measure.setPath(source, false)
        measure.getSegment(
            startP * measure.length,
            stopP * measure.length,
            destination,
            true
        )
        destination.rLineTo(0F, 0F)
    }

    fun updatePoints(
        points: List<Point>,
        colors: List<Int>,
        shadowColor: Int
    ) {
        canDraw = points.size >= 2
        // On this early return the old paths are kept, but draw ignores them because canDraw is
        // now false. colors needs at least two entries, or colors[1] throws.
        if (points.size < 2) return

        shadowPaint.color = shadowColor

        highlightPaint.color = withAlpha(colors.first(), 0.4F)
        midPaint.color = colors[1]
        lastPaint.color = colors.last()

        // The gradient spans only the first segment. With CLAMP, everything past points[1] stays
        // colors[1].
        gradientPaint.shader = LinearGradient(
            points.first().x.toFloat(),
            points.first().y.toFloat(),
            points[1].x.toFloat(),
            points[1].y.toFloat(),
            colors.first(),
            colors[1],
            Shader.TileMode.CLAMP
        )

        curvePath.reset()
        linePath.reset()

        curvePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())

        // handle first point
        val control = computeArcControlPoint(
            src = PointF(points.first()),
            dst = PointF(points[1])
        )

        curvePath.quadTo(
            control.x,
            control.y,
            points[1].x.toFloat(),
            points[1].y.toFloat()
        )

        // drop(1).zipWithNext pairs (p1,p2), (p2,p3) and so on, so together with the segment
        // above, each consecutive pair gets one arc. With two points, this adds nothing.
        points
            .drop(1)
            .zipWithNext { prevPoint, nextPoint ->
                val ctrl = computeArcControlPoint(
                    src = PointF(prevPoint),
                    dst = PointF(nextPoint)
                )
                curvePath.quadTo(
                    ctrl.x,
                    ctrl.y,
                    nextPoint.x.toFloat(),
                    nextPoint.y.toFloat()
                )
            }

        linePath.moveTo(points.first().x.toFloat(), points.first().y.toFloat())
        // This loop includes the first point again, so the polyline begins with a zero-length
        // line.
        points.forEach {
            linePath.lineTo(it.x.toFloat(), it.y.toFloat())
        }

        invalidate()
    }

    /**
     * Leaves breathing mode, so draw again uses progress for both path lengths.
     */
    fun updateProgress(value: Float) {
        progress = value
        breathing = false
        invalidate()
    }

    fun updateBreathing(t: Float) {
        breathValue = t
        breathing = true
        invalidate()
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        // While breathing, the shadow is always copied at full length.
        val centerProgress = if (breathing) 1F else progress

        if (canDraw) {
            val centerAlpha: Float
            if (breathing) {
                // In the first half of the cycle, the curve fades out. For example, breathValue
                // 0.25 gives alpha 0.5, which is 127.
                val curveAlpha = if (breathValue <= 0.5F) {
                    min(1F, 1 - breathValue * 2)
                } else {
                    1F
                }
                // In the second half, the curve regrows from its start at full opacity. For
                // example, 0.75 copies half its length.
                centerAlpha = if (breathValue <= 0.5F) {
                    1F
                } else {
                    min(1F, (breathValue - 0.5F) * 2)
                }
                val gradientAlpha = (curveAlpha * 255).toInt()
                gradientPaint.alpha = gradientAlpha
                lastPaint.alpha = gradientAlpha
                midPaint.alpha = gradientAlpha
            } else {
                // In progress mode, one value sets the length of both copies, and the paints stay
                // opaque.
                centerAlpha = centerProgress
                gradientPaint.alpha = 255
                lastPaint.alpha = 255
                midPaint.alpha = 255
            }

            copySegment(
                pathMeasure,
                curvePath,
                actualFirstPath,
                startP = 0F,
                stopP = centerAlpha
            )
            copySegment(pathMeasure, linePath, actualShadow, startP = 0F, stopP = centerProgress)

            // The shadow is drawn first so the curve lies on top of it. While breathing, the
            // translucent full curve stays visible under the fading gradient copy.
            canvas.drawPath(
                actualShadow,
                shadowPaint
            )
            if (breathing) canvas.drawPath(curvePath, highlightPaint)
            canvas.drawPath(actualFirstPath, gradientPaint)
        } else {
            return
        }
    }
}
