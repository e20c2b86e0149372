package taxi.tap30.passenger.feature.home.carpool.lines

import android.animation.Animator

import app.map4.MapController

import taxi.tap30.passenger.LineNto
import taxi.tap30.passenger.feature.home.carpool.lines.CarpoolLinesScreen.MultiLinePath

/**
 * An animator listener that, when the animation starts, creates the polyline of the paths on map
 * and sets the [CarpoolLinesScreen.multiLinePair].
 *
 * @property line The [LineNto] of this route.
 * @property screen The [CarpoolLinesScreen] instance of this route.
 * @property map The [MapController] instance to attach the polyline to.
 */
class PolylineAnimatorListener(
    private val line: LineNto,
    private val screen: CarpoolLinesScreen,
    private val map: MapController
) : Animator.AnimatorListener {

    /**
     * Create the polyline and add it to the map.
     */
    override fun onAnimationStart(animator: Animator) {
        // One MultiLinePath per path, in the iteration order of line.paths.
        val multiLinePaths = ArrayList<MultiLinePath>(line.paths.size)
        // The lambda parameter shadows the property, so `this.line` is needed below for the node
        // table.
        line.paths.asSequence().forEach { line ->
            val points = line.value.nodes.map { it.toInt().toString() }
                .map { this.line.nodes[it]!!.location }
            multiLinePaths += MultiLinePath(points, line.value.color)
        }
        val multiLine = screen.createMultiLineView(multiLinePaths)
        map.attach(multiLine)
        // Stores the attached view with its source paths so both can be reached later.
        screen.multiLinePair = multiLine to multiLinePaths
    }

    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}
    override fun onAnimationRepeat(animator: Animator) {}
}
