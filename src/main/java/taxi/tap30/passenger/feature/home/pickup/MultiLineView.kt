/*
 * Draws several separately colored polylines that share one progress or breathing animation.
 * updatePoints builds one entry per route, each with its own paint. draw rebuilds every path from
 * its points, clips all of them to the same length fraction, and strokes them. While breathing,
 * each full route is also drawn at half its paint's alpha beneath the regrowing part. There is no
 * minimum point count: a route with no points draws nothing.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PathMeasure
import android.graphics.Point
import android.util.AttributeSet
import android.view.View
import androidx.core.view.ViewCompat
import app.ui.widgets.getDp
import androidx.core.math.MathUtils
import kotlin.math.min

class MultiLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr) {
    private var progress = 0.0f
    private var breathing = 0.0f
    private var isBreathing = false

    /**
     * One entry for each route passed to updatePoints, in drawing order.
     */
    private val pathEntries = mutableListOf<PathInfoPaint>()

    private fun createPaint() = Paint().apply {
        isAntiAlias = true
        strokeWidth = getDp(4f)
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        color = Color.BLACK
        style = Paint.Style.STROKE
    }

    private fun subPath(path: android.graphics.Path, start: Float, end: Float): android.graphics.Path {
        val subPath = android.graphics.Path()
        val pathMeasure = PathMeasure(path, false)
        val length = pathMeasure.length
        pathMeasure.getSegment(start * length, end * length, subPath, true)
        subPath.rLineTo(0f, 0f)
        return subPath
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)

        val fullProgress = if (isBreathing) 1f else progress

        // moveTo and lineTo append to a path, so without this reset each frame would add another
        // copy of every route.
        for (pathEntry in pathEntries) {
            pathEntry.path.reset()
        }

        for (entry in pathEntries) {
            // An empty point list leaves the path empty, and a single point gives only a moveTo,
            // so nothing visible is drawn.
            entry.info.points.firstOrNull()?.let { point -> entry.path.moveTo(point.x.toFloat(), point.y.toFloat()) }
            entry.info.points.drop(1).forEach { point -> entry.path.lineTo(point.x.toFloat(), point.y.toFloat()) }
        }

        val pathProgress =
            if (isBreathing) {
                // From breathing 0.5 to 1 the length regrows from 0 to 1, e.g. 0.6 gives 0.2; up
                // to 0.5 the full length is used.
                if (breathing <= .5f) 1f else min(1f, (breathing - .5f) * 2)
            } else {
                fullProgress
            }

        // copy keeps the route and paint but swaps in the clipped segment, so the full path in
        // pathEntries remains for the faint pass; clamp keeps out-of-range progress such as 1.3 at
        // 1.
        val clippedPaths = pathEntries.map { singlePath ->
            singlePath.copy(path = subPath(singlePath.path, 0f, MathUtils.clamp(pathProgress, 0f, 1f)))
        }

        //draw full paths
        if (isBreathing) {
            // Full paths use a fainter copy of the clipped ones' paint, so the regrowing part
            // stands out from them.
            pathEntries.forEach { pathEntry ->
                val fullPaint = Paint(pathEntry.paint).apply { alpha = pathEntry.paint.alpha / 2 }
                // A fresh paint copy halves the alpha, e.g. 255 becomes 127, without changing the
                // entry's own paint.
                canvas.drawPath(pathEntry.path, fullPaint)
            }
        }

        // Clipped paths are drawn after the faint full ones so they sit on top.
        clippedPaths.forEach {
            canvas.drawPath(it.path, it.paint)
        }
    }

    init {
        ViewCompat.setElevation(this, getDp(4f))

        val linePaint = Paint().apply {
            isAntiAlias = true
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }

        val pointPaint = Paint().apply {
            isAntiAlias = false
            strokeWidth = getDp(4f)
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            color = Color.BLACK
            style = Paint.Style.STROKE
        }
    }

    fun updateBreathing(d: Float) {
        breathing = d
        isBreathing = true
        invalidate()
    }

    /**
     * Replaces every entry; each route gets a new paint carrying its color, and its graphics path
     * is filled in at draw time.
     */
    fun updatePoints(paths: List<Path>) {
        pathEntries.clear()
        pathEntries.addAll(
            paths.map {
                val path = android.graphics.Path()
                val paint = createPaint()
                paint.color = it.color

                PathInfoPaint(
                    path = path,
                    info = it,
                    paint = paint
                )
            }
        )
        invalidate()
    }

    fun updateProgress(p: Float) {
        progress = p
        isBreathing = false
        invalidate()
    }

    /**
     * This nested Path hides android.graphics.Path within the class, which is why graphics paths
     * are written with their full name.
     */
    data class Path(val points: List<Point>, val color: Int)

    data class PathInfoPaint(
        val path: android.graphics.Path,
        val info: Path,
        val paint: Paint
    )
}
