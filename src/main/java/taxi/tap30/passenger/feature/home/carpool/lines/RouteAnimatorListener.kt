package taxi.tap30.passenger.feature.home.carpool.lines

import android.animation.Animator
import android.graphics.Color

import app.map4.MapController

import java.util.AbstractMap

import taxi.tap30.passenger.LineNto
import taxi.tap30.passenger.feature.home.carpool.lines.CarpoolLinesScreen.LabelMarkerWithPosition
import taxi.tap30.passenger.feature.home.carpool.lines.CarpoolLinesScreen.MarkerState
import taxi.tap30.passenger.feature.home.carpool.lines.CarpoolLinesScreen.MarkerWithPosition

/**
 * An animator listener that, when the animation starts, creates the station markers and labels of [line]
 * and sets the [CarpoolLinesScreen.markerState].
 *
 * @property line The [LineNto] of this route.
 * @property screen The [CarpoolLinesScreen] instance of this route.
 * @property map The [MapController] instance to attach the station markers to.
 */
class RouteAnimatorListener(
    private val line: LineNto,
    private val screen: CarpoolLinesScreen,
    private val map: MapController
) : Animator.AnimatorListener {
    /**
     * Creates one marker and label per station of the [line] and stores them in [CarpoolLinesScreen.markerState].
     */
    override fun onAnimationStart(animator: Animator) {
        // Flattens every path's node ids into (path entry, node) pairs; a node listed by two paths
        // appears twice. The `!!` throws if an id is missing from line.nodes.
        val nodes = line.paths.entries.map { pairs -> pairs.value.nodes.map { pairs to it.toInt() } }.flatten()
            .map { it.first to line.nodes[it.second.toString()]!! }

        // Keeps the first pair per location, in path order, so each station gets one marker and
        // label.
        val mergingPaths = nodes
            .distinctBy { it.second.location }
            .toMutableList()
        // Stations shared by several paths get the average color of those paths
        val colorOfMergingPaths = (nodes - mergingPaths.toSet())
            .map { pair -> nodes.filter { it.second.location == pair.second.location } }
            .flatten()
            .groupBy { it.second.location }
            .map { entry ->
                entry.key to entry.value.map { it.first.value.color }
                    .map { Color.parseColor(it) }
                    .let { colors ->
                        Color.rgb(
                            colors.map { Color.red(it) }.takeIf { it.isNotEmpty() }?.let { it.sum() / it.size } ?: 0,
                            colors.map { Color.green(it) }.takeIf { it.isNotEmpty() }?.let { it.sum() / it.size } ?: 0,
                            colors.map { Color.blue(it) }.takeIf { it.isNotEmpty() }?.let { it.sum() / it.size } ?: 0
                        )
                    }
            }.toMap()

        // Replaces the color of the kept pair with the averaged color, keeping its path key.
        colorOfMergingPaths.forEach { (location, color) ->
            val index = mergingPaths.indexOfFirst { it.second.location == location }
            // Index is never -1 here, since every averaged location came from a pair kept by
            // distinctBy.
            val previousPath = mergingPaths[index]
            mergingPaths[index] = mergingPaths[index].copy(
                first = AbstractMap.SimpleEntry(
                    previousPath.first.key,
                    previousPath.first.value.let { it.copy(it.component1(), it.component2(), it.component3(), color) }
                )
            )
        }

        // Markers and labels are built in the same order, so index i in both refers to one
        // station.
        val markers = mutableListOf<MarkerWithPosition>()
        val labels = mutableListOf<LabelMarkerWithPosition>()

        mergingPaths.forEach { pairs ->
            val label = screen.createLabelView(pairs.first, pairs.second, map)
            markers += MarkerWithPosition(
                screen.createStationMarkerView(pairs.first.value, pairs.second, map),
                screen.toLatLng(pairs.second.location)
            )
            labels += LabelMarkerWithPosition(label, screen.toLatLng(pairs.second.location))
        }

        // Attach new markers to the map
        markers.forEach {
            // Only station markers are attached here; labels are stored but not attached.
            map.attach(it.marker)
        }

        // Replaces any previous marker state without detaching its markers.
        screen.markerState = MarkerState(markers, labels, true, false)
    }

    override fun onAnimationRepeat(animator: Animator) {

    }
    override fun onAnimationEnd(animator: Animator) {}
    override fun onAnimationCancel(animator: Animator) {}

}
