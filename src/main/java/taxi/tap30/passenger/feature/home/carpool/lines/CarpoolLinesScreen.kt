/*
 * Shows one carpool line on the map. It sets the title from the navigation args, waits for the
 * map, fits the camera to every node of the line's paths, and then plays two animations in a row:
 * a station-marker fade, then a line-progress animation. Each camera move re-runs the zoom
 * handling. Above LABEL_ZOOM_THRESHOLD the labeled station views are attached and faded in, and
 * the plain markers are detached when the fade ends; at or below it the reverse happens. Markers
 * are screen-space views, so after every move their LatLng positions are re-projected to screen
 * points, and the multi-line overlay is redrawn the same way. The steps share mutable fields (map,
 * markerState with its attach flags, multiLinePair and the two fade sets), and onDestroyView
 * detaches whatever markers those fields hold.
 */
package taxi.tap30.passenger.feature.home.carpool.lines

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds

import app.map3.CameraUpdate
import app.map4.MapController
import mapkit.engine.api.MapPadding
import app.mapobject.ViewMarker

import org.koin.android.ext.android.inject

import taxi.tap30.passenger.LineNto
import taxi.tap30.passenger.NodeNto
import taxi.tap30.passenger.PathCodeNto
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.pickup.MultiLineView

import app.client.passenger.common.deeplink.viewmodel.DeepLinkViewModel
import app.client.passenger.feature.home.R
import app.client.passenger.feature.home.carpool.args.CarpoolLinesScreenArgs
import app.client.passenger.feature.home.state.mode.HomeScreenMode
import app.ui.widgets.getDp

/**
 * A fragment running in HomeScreenMode.CarpoolLines with the fragment_hamsafar_lines layout; the
 * line to draw and the service title both come from its navigation args.
 */
class CarpoolLinesScreen :
    AbstractRequestRideScreen(HomeScreenMode.CarpoolLines) {

    override val layoutId: Int = R.layout.fragment_hamsafar_lines

    /**
     * Used only by handleDeepLink.
     */
    val deepLinkHandler by inject<DeepLinkViewModel>()

    /**
     * carpoolServiceTitle fills the screen title, and line is the LineNto that is framed and
     * animated.
     */
    val args by navArgs<CarpoolLinesScreenArgs>()

    /**
     * Null until the applyOnMap callback stores it. updateLineProgress, createMultiLineView,
     * showLabels and hideLabels dereference it with !!, so they must not run before that callback.
     */
    var map: MapController? = null
    val mapStateHolder by inject<MapStateHolder>()
    /**
     * Pairs the overlay marker with the path coordinates and colors it draws; updateLineProgress
     * returns early while this is null.
     */
    var multiLinePair: Pair<ViewMarker, List<MultiLinePathCoordinatesColor>>? = null
    /**
     * The label fade-out set currently started; showLabels cancels it so the two fade directions
     * never run together.
     */
    var fadeOutSet: AnimatorSet? = null
    /**
     * The label fade-in set currently started; hideLabels cancels it before starting a fade-out.
     */
    var fadeInSet: AnimatorSet? = null
    /**
     * Keyed by ARGB color int; filled lazily by getOriginPointDrawable.
     */
    var originDrawableCache: HashMap<Int, LayerDrawable> = hashMapOf()

    /**
     * Starts with no markers and both flags false. The flags record whether each marker group is
     * on the map, so showLabels and hideLabels attach and detach each group only once per switch.
     */
    var markerState: MarkerAndMarkerWithLabel =
        MarkerAndMarkerWithLabel(
            marker = emptyList(),
            markerWithLabel = emptyList(),
            markersAttached = false,
            labelsAttached = false
        )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // super runs first so that the parent's view setup, including mapState, is in place before
        // this screen uses it.
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.carpoolLineScreenTitle).text =
            getString(
                R.string.carpool_station_list,
                args.carpoolServiceTitle
            )

        // The field is stored before onMapReady is called because onMapReady reads map instead of
        // taking it as a parameter.
        mapState.applyOnMap {
            this@CarpoolLinesScreen.map = this
            onMapReady()
        }

        requireView().findViewById<ImageButton>(R.id.carpoolLinesBackButton)
            .setOnClickListener {
                findNavController().popBackStack()
            }

        // Runs on every view creation, so returning to this screen checks the current deep link
        // again.
        handleDeepLink()
    }

    fun onMapReady() {
        map?.let { map ->
            map.camera.setMaxZoomPreference(15f)
            map.overlayView.setBackgroundColor(
                ContextCompat.getColor(requireContext(), R.color.map_overlay_white_40)
            )

            // The camera starts moving first; both calls begin at once, and the animation
            // listeners receive the same map.
            fitCameraToLine(args.line, map)
            playLineAnimations(args.line, map)

            // Sets the label state once for the starting zoom, before any camera move has been
            // observed.
            updateLabelsForZoom(map)

            // Observed with viewLifecycleOwner, so the observer stops with the view and never runs
            // after onDestroyView.
            mapState.onMapMoved.observe(viewLifecycleOwner) {
                val line = args.line
                this.map!!.let {
                    updateLabelsForZoom(it)
                    // Passing null re-projects the overlay for the new camera without advancing
                    // its drawn progress.
                    updateLineProgress(null)

                    // Uses the same test as updateLabelsForZoom, so only the group that was just
                    // chosen for display is moved.
                    if (it.camera.cameraPosition.zoom > LABEL_ZOOM_THRESHOLD) {
                        markerState.markerWithLabel.forEach { markerWithLabel ->
                            val labelMarkerView =
                                markerWithLabel.marker.customView as MapLocationLabelView

                            val screenLocation = it.projectionHandler.toScreenLocation(
                                markerWithLabel.position
                            )
                            labelMarkerView.updatePosition(screenLocation)
                        }
                    } else {
                        markerState.marker.forEach { markerWithPosition ->
                            val markerView =
                                markerWithPosition.marker.customView as ImageView

                            val screenLocation = it.projectionHandler.toScreenLocation(
                                markerWithPosition.position
                            )

                            // Plain markers are placed by translation around their laid-out
                            // center, unlike labels, which position themselves through
                            // updatePosition.
                            positionMarkerView(markerView, screenLocation)
                        }
                    }
                }
            }
        }
    }

    fun Coordinates.toLatLng(): LatLng = LatLng(latitude, longitude)

    /**
     * Collects the nodes that any path references. Path node ids are looked up in line.nodes as
     * strings, and ids with no entry are dropped by mapNotNull. A node shared by several paths is
     * added more than once, which does not change the bounds.
     */
    fun fitCameraToLine(line: LineNto, map: MapController) {
        val cameraUpdate = map.camera
        val cameraUpdateFactory = CameraUpdate.Companion
        val bounds = LatLngBounds.Builder()

        val nodes = line.paths.values.flatMap { path ->
            path.nodes.mapNotNull { nodeId -> line.nodes[nodeId.toString()] }
        }

        // Every resolved node location widens the bounds, so the camera frames the whole line with
        // 16 dp of padding.
        nodes.forEach { node -> bounds.including(node.location.toLatLng()) }

        var animation =
            cameraUpdateFactory.newLatLngBounds(
                bounds.build(),
                MapPadding(getDp(16))
            )
        cameraUpdate.animate(
            animation,
            80
        )
    }

    /**
     * One path of the line. color is a string that Color.parseColor must accept, or drawing throws
     * IllegalArgumentException.
     */
    data class MultiLinePathCoordinatesColor(
        val coordinates: List<Coordinates>,
        val color: String
    )

    /**
     * The fade set runs first, and the line set starts 400 ms after it ends. Each animator lasts
     * 400 ms, so the line finishes about 1200 ms after start.
     */
    fun playLineAnimations(line: LineNto, map: MapController) {
        AnimatorSet().apply {
            playSequentially(
                listOf(
                    AnimatorSet().apply {
                        playTogether(
                            createMarkerFadeAnimator(line, map)
                        )
                    }
                ) + listOf(
                    AnimatorSet().apply {
                        startDelay = 400
                        playTogether(
                            createLineProgressAnimator(line, map)
                        )
                    }
                )
            )
            // Set on the outer AnimatorSet, which passes it to the child animations.
            interpolator = DecelerateInterpolator()
            start()
        }
    }

    /**
     * Marks the CARPOOL_LINES deep link as handled so it is not processed again. Any other current
     * deep link is left untouched.
     */
    fun handleDeepLink() {
        deepLinkHandler.currentDeepLink()?.let {
            if (it == DeepLinkDefinition.CARPOOL_LINES) {
                deepLinkHandler.deepLinkHandled(it)
            }
        }
    }

    /**
     * Called on every camera move. Fade-in takes 300 ms and fade-out 100 ms, and each call returns
     * early while its own direction is still running.
     */
    fun updateLabelsForZoom(map: MapController) {
        if (map.camera.cameraPosition.zoom > LABEL_ZOOM_THRESHOLD) {
            showLabels(300L)
        } else {
            hideLabels(100L)
        }
    }

    override fun onDestroyView() {
        // Markers are detached from the map before the view is destroyed. If onMapReady has not
        // stored the map yet, there is nothing to detach.
        val map = map ?: return super.onDestroyView()

        // Both groups are detached whether or not their attach flags are set.
        markerState.marker.forEach { map.detach(it.marker) }
        markerState.markerWithLabel.forEach { map.detach(it.marker) }

        // Detaches the overlay view holding the MultiLineView, if one was created.
        multiLinePair?.first?.let { map.detach(it) }

        super.onDestroyView()
    }

    /**
     * Fixed at 400 ms; its set is the first stage of playLineAnimations.
     */
    fun createMarkerFadeAnimator(line: LineNto, map: MapController): ValueAnimator =
        createMarkerAnimator(line, 400, map)

    /**
     * Fixed at 400 ms; its set runs after the marker fade and its 400 ms start delay.
     */
    fun createLineProgressAnimator(line: LineNto, map: MapController): ValueAnimator =
        createLineAnimator(line, 400, map)

    /**
     * Moves the view's laid-out center onto the screen point, so the view must already be laid
     * out.
     */
    fun positionMarkerView(
        marker: ImageView,
        screenLocation: Point,
        color: Int? = null
    ) {
        marker.let {
            // Example: left 100, width 24, top 50, height 24 and a screen point (200, 300) give
            // centers (112, 62) and translations (88, 238).
            val newPosition = Point(
                screenLocation.x - (it.left + it.width / 2),
                screenLocation.y - (it.top + it.height / 2)
            )

            it.translationX = newPosition.x.toFloat()
            it.translationY = newPosition.y.toFloat()

            color?.let { c -> it.setColorFilter(c) }
        }
    }

    /**
     * Fades every plain marker from alpha 0 to 1. The listener is given this screen and the map.
     */
    fun createMarkerAnimator(
        line: LineNto,
        markerAnimateDuration: Long,
        map: MapController
    ): ValueAnimator =
        ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(markerAnimateDuration)
            .apply {
                addListener(RouteAnimatorListener(
                    line = line,
                    screen = this@CarpoolLinesScreen,
                    map = map
                ))

                addUpdateListener { animator ->
                    markerState.marker.map {
                        it.marker.customView as ImageView
                    }.forEach {
                        it.alpha = animator.animatedValue as Float
                    }
                }
            }

    /**
     * Drives the overlay progress from 0 to 1 through updateLineProgress. The listener is given
     * this screen and the map.
     */
    fun createLineAnimator(
        line: LineNto,
        markerAnimateDuration: Long,
        map: MapController
    ): ValueAnimator =
        ValueAnimator
            .ofFloat(0f, 1f)
            .setDuration(markerAnimateDuration)
            .apply {
                addListener(
                    PolylineAnimatorListener(
                    line,
                    this@CarpoolLinesScreen,
                    map
                ))

                addUpdateListener { updateLineProgress(it) }
            }

    // Re-projects the line paths onto the screen and, when animating, advances the drawn progress.
    fun updateLineProgress(it: ValueAnimator?) {
        // Returns when no overlay exists yet.
        val (marker, coordinatesAndColor) = multiLinePair ?: return
        // Returns when the overlay view is not a MultiLineView.
        val multiLineView = marker.customView as? MultiLineView ?: return

        // Progress advances only when an animator is passed; camera moves pass null.
        it?.let { multiLineView.updateProgress(it.animatedValue as Float) }

        val multiLinePaths = coordinatesAndColor.map { path ->
            val screenPoints = path.coordinates.map {
                // Every coordinate is projected with the current camera, so the lines follow pans
                // and zooms.
                map!!.projectionHandler.toScreenLocation(it.toLatLng())
            }
            MultiLineView.Line(
                screenPoints,
                Color.parseColor(path.color)
            )
        }

        multiLineView.updatePoints(multiLinePaths)
    }

    /**
     * entry supplies the path color for the start icon, and it is the node whose title and
     * location the label shows.
     */
    fun createLabelView(
        entry: Map.Entry<String, PathCodeNto>,
        it: NodeNto,
        map: MapController
    ): ViewMarker {
        val label = MapLocationLabelView(requireContext()).also { view ->
            view.setLabel(
                title = it.title,
                maxLines = 1,
                isMultiline = false,
                hasStartIcon = true,
                subtitle = null,
                startIconDrawable = getOriginPointDrawable(
                    Color.parseColor(entry.value.color)
                ),
                scaleType = ImageView.ScaleType.CENTER_CROP
            )

            // An unlaid-out view cannot be positioned yet, so the work waits for layout. This
            // listener is never removed, so each later layout pass repeats the position, alpha and
            // tag steps.
            if (!ViewCompat.isLaidOut(view) || view.isLayoutRequested) {
                view.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                    view.updatePosition(
                        map.projectionHandler.toScreenLocation(it.location.toLatLng())
                    )

                    // Alpha follows the current zoom, so a label built above the threshold is
                    // visible at once and one built at or below it stays hidden.
                    view.alpha =
                        if (map.camera.cameraPosition.zoom > LABEL_ZOOM_THRESHOLD) 1f else 0f
                    // The tag holds the node's LatLng on the view.
                    view.tag = it.location.toLatLng()
                }
            } else {
                view.updatePosition(
                    map.projectionHandler.toScreenLocation(it.location.toLatLng())
                )

                view.alpha =
                    if (map.camera.cameraPosition.zoom > LABEL_ZOOM_THRESHOLD) 1f else 0f
                view.tag = it.location.toLatLng()
            }

            // One dp higher than the station marker views, which use 8 dp.
            ViewCompat.setElevation(
                view,
                getDp(9).toFloat()
            )
        }

        return ViewMarker(label)
    }

    /**
     * Builds a 24 dp dot in the path color. colorInt is preferred, and the color string is parsed
     * only when colorInt is null.
     */
    fun createStationMarkerView(
        pathCode: PathCodeNto,
        node: NodeNto,
        map: MapController
    ): ViewMarker {
        val nodeMarkerView = ImageView(requireContext()).also {
            it.layoutParams = ViewGroup.LayoutParams(
                getDp(24),
                getDp(24)
            )

            it.setImageDrawable(
                getOriginPointDrawable(
                    pathCode.colorInt ?: Color.parseColor(pathCode.color)
                )
            )

            // positionMarkerView needs left, top, width and height, so before layout the placement
            // is deferred to a listener that removes itself after the first call.
            if (!ViewCompat.isLaidOut(it) || it.isLayoutRequested) {
                it.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)

                        // Starts invisible; the marker fade animator raises every plain marker to
                        // alpha 1.
                        view.alpha = 0f
                        view.tag = node.location.toLatLng()

                        positionMarkerView(
                            it,
                            map.projectionHandler.toScreenLocation(node.location.toLatLng())
                        )
                    }
                })
            } else {
                it.alpha = 0f
                it.tag = node.location.toLatLng()

                positionMarkerView(
                    it,
                    map.projectionHandler.toScreenLocation(node.location.toLatLng())
                )
            }

            ViewCompat.setElevation(
                it,
                getDp(8).toFloat()
            )
        }
        return ViewMarker(nodeMarkerView)
    }

    /**
     * Projects each path with the current map, which must already be stored, and hands the lines
     * to a new MultiLineView wrapped in a ViewMarker.
     */
    fun createMultiLineView(multiLinePaths: List<MultiLinePathCoordinatesColor>): ViewMarker {
        val multiLineView = MultiLineView(requireContext()).also {
            val paths = multiLinePaths.map { path ->
                val screenPoints = path.coordinates.map {
                    map!!.projectionHandler.toScreenLocation(it.toLatLng())
                }
                MultiLineView.Line(
                    screenPoints,
                    Color.parseColor(path.color)
                )
            }
            it.updatePoints(paths)
        }
        return ViewMarker(multiLineView)
    }

    fun createLabelFadeInAnimators(duration: Long): List<ValueAnimator> {
        return markerState.markerWithLabel.map {
            val labelMarkerView = it.marker.customView as MapLocationLabelView

            // Starts from the current alpha, so an interrupted fade continues without a jump; for
            // example, 0.4 rises to 1 over the given duration.
            ValueAnimator.ofFloat(labelMarkerView.alpha, 1f).apply {
                this.duration = duration
                addUpdateListener { animator -> labelMarkerView.alpha = animator.animatedValue as Float }
            }
        }
    }

    fun createLabelFadeOutAnimators(duration: Long): List<ValueAnimator> {
        return markerState.markerWithLabel.map {
            val labelMarkerView = it.marker.customView as MapLocationLabelView

            // Starts from the current alpha; for example, a label at 0.7 falls to 0 over the given
            // duration.
            ValueAnimator.ofFloat(labelMarkerView.alpha, 0f).apply {
                this.duration = duration
                addUpdateListener { animator -> labelMarkerView.alpha = animator.animatedValue as Float }
            }
        }
    }

    // Drawables are cached per color so every station of the same path shares one instance.
    fun getOriginPointDrawable(color: Int): Drawable {
        return originDrawableCache.getOrPut(color) {
            // The fill layer is not tinted; only the stroke layer takes the color.
            val colorFillDrawable = VectorDrawableCompat.create(
                requireContext().resources,
                R.drawable.ic_origin_point_white,
                null
            )

            val colorStrokeDrawable =
                VectorDrawableCompat.create(
                    requireContext().resources,
                    R.drawable.ic_origin_point_stroke,
                    null
                )

            if (colorStrokeDrawable != null) {
                DrawableCompat.setTint(colorStrokeDrawable, color)
            }

            // The first array entry is drawn at the bottom, so the tinted stroke is drawn over the
            // fill.
            LayerDrawable(arrayOf(colorFillDrawable, colorStrokeDrawable))
        }
    }

    // Fades the station labels in and, once done, removes the plain station markers from the map.
    fun showLabels(duration: Long) {
        // Repeated camera moves while the fade-in runs do not restart it.
        if (fadeInSet?.isRunning == true) return
        // The fade-out is cancelled before anything is attached. Animator.cancel also calls
        // onAnimationEnd, and that end listener detaches the labels and clears labelsAttached, so
        // the labels are re-attached below.
        fadeOutSet?.cancel()

        // Labels are attached before the fade starts, so they are on the map while their alpha
        // rises.
        if (!markerState.labelsAttached) {
            markerState.markerWithLabel.forEach { map!!.attach(it.marker) }
            markerState = markerState.copy(labelsAttached = true)
        }

        AnimatorSet().apply {
            playTogether(createLabelFadeInAnimators(duration))
            interpolator = DecelerateInterpolator()
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // This also runs when hideLabels cancels the set, because cancel ends it.
                // hideLabels cancels first and attaches afterwards, so the markers it attaches are
                // not removed here.
                override fun onAnimationEnd(animator: Animator) {
                    if (markerState.markersAttached) {
                        markerState.marker.forEach { map!!.detach(it.marker) }
                        markerState = markerState.copy(markersAttached = false)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }.also { fadeInSet = it }
    }

    // Brings the plain station markers back and fades the labels out, detaching them at the end.
    fun hideLabels(duration: Long) {
        // Repeated camera moves while the fade-out runs do not restart it.
        if (fadeOutSet?.isRunning == true) return

        // Cancelled before the markers are attached, because the fade-in's end listener, which
        // cancel triggers, detaches the plain markers.
        fadeInSet?.cancel()

        // Plain markers return at once, so a station stays visible while its label fades out.
        if (!markerState.markersAttached) {
            markerState.marker.forEach { map!!.attach(it.marker) }
            markerState = markerState.copy(markersAttached = true)
        }

        AnimatorSet().apply {
            playTogether(createLabelFadeOutAnimators(duration))
            interpolator = DecelerateInterpolator()
            addListener(object: Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {}

                // Runs on completion and on cancellation by showLabels, which attaches labels only
                // after cancelling.
                override fun onAnimationEnd(animator: Animator) {
                    if (markerState.labelsAttached) {
                        markerState.markerWithLabel.forEach { map!!.detach(it.marker) }
                        markerState = markerState.copy(labelsAttached = false)
                    }
                }

                override fun onAnimationCancel(animator: Animator) {}

                override fun onAnimationRepeat(animator: Animator) {}
            })
            start()
        }.also { fadeOutSet = it }
    }

    /**
     * Replaced as a whole through copy whenever a flag changes; the two lists are read but never
     * changed here.
     */
    data class MarkerAndMarkerWithLabel(
        val marker: List<MarkerWithPosition>,
        val markerWithLabel: List<LabelMarkerWithPosition>,
        val markersAttached: Boolean,
        val labelsAttached: Boolean
    )

    /**
     * The LatLng is kept with the marker so that each camera move can re-project it to the screen.
     */
    data class MarkerWithPosition(
        val marker: ViewMarker,
        val position: LatLng
    )

    /**
     * Holds the label's LatLng so that each camera move can re-project the label's position.
     */
    data class LabelMarkerWithPosition(
        val marker: ViewMarker,
        val position: LatLng
    )

    companion object {
        // Above this zoom level stations are shown with their name labels.
        const val LABEL_ZOOM_THRESHOLD = 14
    }
}
