/*
 * Draws an animated route preview on the home map. It places labels and markers for the origin and
 * destinations, an arc through all points, a flat line through the second locations, and one short
 * line for each location whose second position differs from its first. update builds one
 * sequential AnimatorSet: it fades out the old lines and markers, grows the new markers and lines,
 * then starts a breathing effect. That set is stored in mainAnimatorSet so the next update, hide
 * or a lifecycle pause can stop it. All map changes go through homeMapState.applyOnMap, which
 * supplies attach, detach and projectionHandler. markers, arcLine, flatLine and lineViews are
 * shared between animator callbacks, redrawLines and updateLabelPositions, which reproject them
 * when the map moves.
 */
package taxi.tap30.passenger.feature.home.torvavex.main.map

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.animation.addListener
import androidx.core.animation.doOnCancel
import androidx.core.animation.doOnEnd
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.doOnLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.map3.CameraAnimationCallback
import app.map3.CameraUpdate
import app.map3.Padding
import app.map3.repeat
import res.R
import app.ui.widgets.dp
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView
import app.location.LocationWithTitle
import app.location.LocationPairs
import android.graphics.PointF
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import app.map3.AbstractMapController
import app.mapobject.CustomViewHolder
import app.ui.widgets.getDp

/**
 * locationPairsProvider is called afresh each time the current locations are needed, so update,
 * zoomToBounds and updateLabelPositions see the latest pairs. redrawLines instead works from
 * lastPreviewState, which only a full update sets. initialize must be called once to wire the
 * mode, map-movement and destroy observers.
 */
class TorvaVexMapHandler(
    private val context: Context,
    private val lifecycleOwner: LifecycleOwner,
    private val homeMapState: HomeMapState,
    private val locationPairsProvider: () -> LocationPairs
) {

    /**
     * Keeps the geographic position next to its view so updateLabelPositions can reproject it and
     * look up its index among the current locations.
     */
    data class MarkerInfo(val position: LatLng, val view: CustomViewHolder)
    /**
     * Every label or marker attached by the preview animators is recorded here. clearMarkers
     * detaches them all and empties the list, and onLineAnimationUpdate fades them through their
     * alpha.
     */
    private val markers = mutableListOf<MarkerInfo>()


    init {
        /**
         * ON_PAUSE ends rather than cancels the main animation, so Android jumps every running
         * animator to its end value and fires end listeners instead of cancel listeners.
         */
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            fun onPause() {
                endMainAnimation()
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_START)
            fun onStart() {
                // isStarted is read only by TiltCameraAction, which skips the camera tilt while
                // the owner is not started.
                isStarted = true
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
            fun onStop() {
                isStarted = false
            }
        })
    }

    private var isStarted = false
    /**
     * The sequence built by update. Each full update replaces it, and hide and
     * createHideLinesAnimator cancel it.
     */
    private var mainAnimatorSet: AnimatorSet? = null

    /**
     * Last preview state.
     */
    private var lastPreviewState: LocationPairs? = null

    /**
     * Read when a marker is clicked, not when it is created, so replacing the listener also
     * affects markers already on the map. destroy sets it to null.
     */
    private var onLocationClickListener: ((LocationWithTitle) -> Unit)? = null

    /**
     * Whether route preview animation is hidden or not.
     */
    private var isHidden: Boolean = false

    /**
     * Duration of each marker animation.
     */
    private val animationDuration = 600L

    /**
     * Color gradient used to draw the line between origin and destinations.
     */
    private var lineColor: Pair<Int, Int>? = null

    /**
     * Line for paths between origin and destinations.
     */
    private var arcLine: CustomViewHolder? = null

    /**
     * Flat line from origin to all destinations when multiple destinations exist.
     */
    private var flatLine: CustomViewHolder? = null

    /**
     * Lines between origin and destinations
     */
    private var lineViews: List<CustomViewHolder> = mutableListOf()

    /**
     * Holds the current fade-out set so that a later hide or createHideLinesAnimator can cancel it
     * before starting another.
     */
    private var lineAnimatorSet: AnimatorSet? = null

    /**
     * The breathing set. createBreathingAnimator cancels the previous one before storing a new
     * one, so only one set drives updateBreathing at a time.
     */
    private var breathingAnimator: Animator? = null

    /**
     * Shadow color of the lines.
     */
    private val shadowColor by lazy { ContextCompat.getColor(context, R.color.mapLineShadowColor) }

    /**
     * Invokes the provider on each call, so two calls during one animation can return different
     * pairs if the caller changed them in between.
     */
    private fun getLocationPairs(): LocationPairs = locationPairsProvider()

    /**
     * Creates a marker view with optional tint.
     */
    private fun createMarkerView(@DrawableRes id: Int, @ColorInt color: Int?): ImageView = ImageView(context).apply {
        // Converts 16dp to pixels for a square view; for example, at a display density of 2 the
        // marker is 32 by 32 pixels.
        val dimensionToPx = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            16f,
            context.resources.displayMetrics
        )
        layoutParams = ViewGroup.LayoutParams(dimensionToPx.toInt(), dimensionToPx.toInt())
        setImageResource(id)
        color?.let {
            // SRC_IN keeps the drawable's alpha and replaces its colored pixels with the tint; a
            // null color leaves the drawable untinted.
            setColorFilter(it, PorterDuff.Mode.SRC_IN)
        }
    }

    /**
     * Moves the image so that its center lies on [point], optionally tinting it.
     */
    private fun ImageView.positionImage(point: Point, @ColorInt color: Int? = null) {
        // Target point minus the current layout center. left and top ignore translation, so
        // repeated calls land on the same spot. Example: left 100, width 40 gives center 120; a
        // point x of 150 gives translationX 30.
        val translation = Point(point.x - (left + width / 2), point.y - (top + height / 2))
        translationX = translation.x.toFloat()
        translationY = translation.y.toFloat()
        // A null color leaves any earlier tint in place.
        color?.let { setColorFilter(it) }
    }

    /**
     * Creates an animator for displaying marker.
     */
    private fun createMarkerAnimator(
        locationLabel: LocationWithTitle,
        index: Int,
        delay: Long, markerName: String, lineColor: Pair<Int, Int>?
    ): ValueAnimator {
        // Runs 0 to 1 over animationDuration. startDelay is delay times index, which staggers the
        // markers: with a delay of 500, index 2 starts at 1000 ms.
        return ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration).apply {
            startDelay = delay * index
            addListener(
                onStart = {
                    homeMapState.applyOnMap {
                        // The label must have a position; a null position throws here, inside the
                        // start callback.
                        val position = locationLabel.position!!
                        val labelView = MapLocationLabelView(context)
                        val labelViewHolder = CustomViewHolder(labelView)
                        // The holder is recorded before it is attached, so clearMarkers later
                        // detaches it along with the rest.
                        markers.add(MarkerInfo(position, labelViewHolder))
                        attach(labelViewHolder)
                        labelView.setOnClickListener { onLocationClickListener?.invoke(locationLabel) }
                        // Index 0 is the origin and takes the first color; every destination takes
                        // the second. A null lineColor passes a null tint.
                        labelView.updatePosition(
                            projectionHandler.toScreenLocation(position),
                            if (index == 0) lineColor?.first else lineColor?.second
                        )
                    }
                },
                onEnd = { }
            )
            addListener(object : AnimatorListenerAdapter() {})
        }
    }

    /**
     * Creates an animator for suggested marker.
     */
    fun getSuggestedMarkerAnimator(
        location: LocationWithTitle,
        index: Int, delay: Long
    ): ValueAnimator {
        // Unlike createMarkerAnimator, the marker view is built when the animator is created; only
        // the attach and the click wiring wait for the animator to start.
        return ValueAnimator.ofFloat(0f, 1f).setDuration(animationDuration).apply {
            startDelay = delay * index
            // Index 0 (the origin) gets the oval icon, and every other index gets the rectangle
            // icon.
            val markerIcon =
                if (index == 0) R.drawable.ic_oval_marker_with_white_hole else R.drawable.ic_rectangle_with_white_hole
            // Requires a non-null position; otherwise building the animator throws.
            val markerLatLng = location.position!!
            val markerView = createMarkerView(markerIcon, null)
            // The 7dp elevation lifts the marker above views with lower elevation in the same map
            // overlay.
            ViewCompat.setElevation(markerView, 7.dp.toFloat())
            val markerViewHolder = CustomViewHolder(markerView)
            addListener(
                onStart = {
                    markers.add(MarkerInfo(markerLatLng, markerViewHolder))
                    homeMapState.applyOnMap {
                        attach(markerViewHolder)
                        markerViewHolder.customView.setOnClickListener {
                            onLocationClickListener?.invoke(location)
                        }
                        (markerViewHolder.customView as ImageView).positionImage(
                            projectionHandler.toScreenLocation(markerLatLng)
                        )
                    }
                }
            )

            // Each frame sets the alpha to the animated value, which fades the marker in from 0 to
            // 1. It also reprojects the position so the marker stays on its location if the map
            // moves during the animation.
            addUpdateListener { valueAnimator ->

                markerViewHolder.customView.alpha = this.animatedValue as Float

                homeMapState.applyOnMap {
                    val customView = markerViewHolder.customView as ImageView
                    customView.positionImage(
                        projectionHandler.toScreenLocation(markerLatLng)
                    )
                }
            }
        }
    }

    /**
     * Creates the full preview animator.
     */
    private fun createPreviewAnimator(delay: Long, lineColor: Pair<Int, Int>?): Animator {
        // Reads the pairs once and uses them for both the suggested markers and the labels in this
        // preview.
        val locationPairs = getLocationPairs()

        // Spreads the total duration across the steps between locations. Example: a duration of
        // 1000 with an origin and two destinations (size 3) gives 500, so the markers start at 0,
        // 500 and 1000 ms.
        val markerDelay = delay.toFloat() / (locationPairs.originAndDestinations().size - 1)
        val markerAnimator = mutableListOf<Animator>()

        // The origin gets a suggested marker only when it has a second location.
        if (locationPairs.originPair.second != null) {
            val suggestedAnimator = getSuggestedMarkerAnimator(
                locationPairs.originPair.first,
                0,
                markerDelay.toLong()
            )
            markerAnimator += suggestedAnimator
        }

        val destinations = locationPairs.destinationPairs.map { it.second }
        // Suggested markers for destinations are added only when every destination has a second
        // location; if any lacks one, none of them get one. Each destination uses index + 1, so
        // destination i starts at delay times (i + 1) and uses the rectangle icon.
        if (destinations.filterNotNull().size == locationPairs.destinationPairs.size) {
            locationPairs.destinationPairs.map { it.first }.forEachIndexed { index, locationLabel ->
                markerAnimator += getSuggestedMarkerAnimator(
                    locationLabel,
                    index + 1,
                    markerDelay.toLong()
                )
            }
        }

        val torvaVexAnimator = mutableListOf<Animator>()

        // The origin label sits on the second location when one exists, otherwise on the first.
        val originLocationLabel =
            if (locationPairs.originPair.second != null) locationPairs.originPair.second!! else locationPairs.originPair.first
        val originAnimator = createMarkerAnimator(
            locationLabel = originLocationLabel,
            index = 0,
            delay = markerDelay.toLong(),
            markerName = originLocationLabel.title,
            lineColor = lineColor,
           )

        torvaVexAnimator += originAnimator

        // The same rule applies to each destination: the second location when present, else the
        // first. The mapped value therefore falls back to the first location when the second is
        // null.
        locationPairs.destinationPairs.map { if (it.second != null) it.second else it.first }.forEachIndexed { index, locationLabel ->
            val destinationAnimator =
                createMarkerAnimator(
                    locationLabel!!,
                    index + 1,
                    markerDelay.toLong(),
                    locationLabel.title,
                    lineColor,
                   )
            torvaVexAnimator += destinationAnimator
        }

        // Every marker and label animator plays together, and the stagger comes only from their
        // start delays. Cancelling the set clears all markers, including those already attached.
        return AnimatorSet().apply {
            playTogether(markerAnimator + torvaVexAnimator)
            addListener(
                onCancel = {
                   clearMarkers()
                },
                onEnd = { }
            )
        }
    }

    /**
     * Animates the arc, the flat line and the route lines together.
     */
    private fun createRouteAnimator(delay: Long, lineColor: List<Int>, endColor: List<Int>): AnimatorSet {
        // At most one of singleOriginSet and singleDestinationSet is non-empty. The first needs no
        // destination to have a second location; the second needs at least one destination to have
        // one.
        val locationPairs = getLocationPairs()

        val singleOriginSet = getSingleOriginPositions(locationPairs)
        val lineSets = getRoutePairs(locationPairs)
        val singleDestinationSet = getRouteDestinations(locationPairs)

        val arcAnimator = createArcAnimator(delay, lineColor, singleOriginSet)
        val flatAnimator = createFlatLineAnimator(delay, lineColor, singleDestinationSet)
        // The per-location route lines use endColor, which update passes as the disabled colors,
        // while the arc and flat line use lineColor.
        val lineAnimator = createLinesAnimator(delay, endColor, lineSets, 500L)
        return AnimatorSet().apply {
            playTogether(arcAnimator,flatAnimator, lineAnimator)
        }
    }

    /**
     * Creates an animator for animating arc (between single origin and all destinations)
     */
    private fun createArcAnimator(delay: Long, lineColor: List<Int>, singleOriginSet: List<LatLng>): AnimatorSet {
        return AnimatorSet().apply {
            val arcAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(delay).apply {
                // The view is created when the animator is built and attached only when the
                // animator starts, replacing whatever arcLine held before.
                val lineAnimationView = GradientArcLineAnimationView(context)
                val lineAnimationViewHolder = CustomViewHolder(lineAnimationView)
                addListener(
                    onStart = {
                        homeMapState.applyOnMap {
                            // The previous arc is detached before the new one is stored, so only
                            // one arc is on the map at a time.
                            arcLine?.let { detach(it) }
                            attach(lineAnimationViewHolder)
                            arcLine = lineAnimationViewHolder
                        }
                    },
                    onEnd = { }
                )
                addUpdateListener(onArcGrowUpdate(lineAnimationViewHolder, this, singleOriginSet, lineColor))
            }
            play(arcAnimator)
        }
    }

    /**
     * Creates an animator for animating lines between origin and final destinations
     */
    private fun createLinesAnimator(
        delay: Long,
        lineColor: List<Int>,
        lineSets: List<Pair<LatLng, LatLng>>,
        startDelay: Long
    ): AnimatorSet {
        return AnimatorSet().apply {
            //Animate route lines
            val animationList = mutableListOf<Animator>()
            lineSets.forEach { latLngPair ->
                val animator = ValueAnimator.ofFloat(0f, 1f).setDuration(delay)
                val lineAnimationView = LineAnimationView(context)
                // The pair key becomes the view tag, so later lookups in redrawLines,
                // onDestinationLineUpdate and ReplaceMarkerInListAction find this view by key.
                lineAnimationView.tag = pairKey(latLngPair)
                val lineAnimationViewHolder = CustomViewHolder(lineAnimationView)
                animator.addListener(
                    onStart = {
                        homeMapState.applyOnMap {
                            // Any earlier view with the same key is detached before the new one is
                            // attached, so each pair shows at most one line.
                            lineViews.filter { it.customView.tag == pairKey(latLngPair) }.forEach { detach(it) }
                            attach(lineAnimationViewHolder)
                            // The old entry with the same key is detached from the map and dropped
                            // from the list.
                            lineViews = lineViews.filterNot { it.customView.tag == pairKey(latLngPair) } +
                                lineAnimationViewHolder
                        }
                    },
                    onEnd = {}
                )
                // The update listener looks up the view by key on every frame instead of holding
                // this holder.
                animator.addUpdateListener(onDestinationLineUpdate(latLngPair, lineColor, animator))
                animationList.add(animator)
            }
            playTogether(animationList)
        }
    }

    /**
     * Creates an animator for animating line from origin to all destinations
     */
    private fun createFlatLineAnimator(delay: Long, lineColor: List<Int>, singleDestinationSet: List<LatLng>): AnimatorSet {
        return AnimatorSet().apply {
            val arcAnimator = ValueAnimator.ofFloat(0f, 1f).setDuration(delay).apply {
                // Follows the same replace-on-start pattern as the arc, using flatLine as the
                // slot.
                val lineAnimationView = LineAnimationView(context)
                val lineAnimationViewHolder = CustomViewHolder(lineAnimationView)
                addListener(
                    onStart = {
                        homeMapState.applyOnMap {
                            flatLine?.let { detach(it) }
                            attach(lineAnimationViewHolder)
                            flatLine = lineAnimationViewHolder
                        }
                    },
                    onEnd = {}
                )
                // The boolean false passed to updatePoints differs from the true used for the
                // per-location route lines.
                addUpdateListener(onFlatLineUpdate(lineAnimationViewHolder, this, singleDestinationSet, lineColor))
            }
            play(arcAnimator)
        }
    }

    /**
     * Positions of origin and destinations when neither the origin nor any destination has a second location.
     */
    private fun getSingleOriginPositions(locationPairs: LocationPairs): List<LatLng> {
        val positions = mutableListOf<LatLng>()
        // Example: an origin and two destinations, none with a second location, give three
        // positions and an arc through them. If any second location exists the list is empty and
        // no arc is drawn.
        if (locationPairs.originPair.second == null &&
            locationPairs.destinationPairs.map { it.second }.filterNotNull().isEmpty()
        ) {
            positions.addAll(locationPairs.originAndDestinations().map { it.position })
        }
        return positions
    }

    /**
     * Pairs of first and second positions of the origin and of each destination that has a distinct second location.
     */
    private fun getRoutePairs(locationPairs: LocationPairs): List<Pair<LatLng, LatLng>> {
        val pairs = mutableListOf<Pair<LatLng, LatLng>>()
        // The origin pair is added whenever a second location exists, even when both positions are
        // equal; destinations are filtered more strictly below.
        if (locationPairs.originPair.second != null) {
            val originPair = locationPairs.originPair
            pairs.add(Pair(originPair.first.position, originPair.second!!.position))
        }
        pairs.addAll(
            locationPairs.destinationPairs
                .filter { it.second != null }
                .filter { it.first.position != it.second?.position }
                .map { Pair(it.first.position, it.second!!.position) }
        )
        return pairs
    }

    /**
     * Positions of the origin's second location and of the destinations' second locations.
     */
    private fun getRouteDestinations(locationPairs: LocationPairs): List<LatLng> {
        val positions = mutableListOf<LatLng>()
        val destinations = locationPairs.destinationPairs
            .filter { it.second != null }
            .mapNotNull { it.second }
        // Returns positions only when at least one destination has a second location. Example: an
        // origin with a second location and destinations A (second A2) and B (none) give the
        // origin's second position followed by A2's position.
        if (destinations.isNotEmpty()) {
            if (locationPairs.originPair.second != null) {
                positions.addAll(listOf(locationPairs.originPair.second!!.position))
            }
            positions.addAll(destinations.map { it.position })
        }
        return positions
    }

    /**
     * Builds the line colors: the first color for the origin and the second one for the rest.
     */
    private fun buildLineColors(
        locationLabels: List<LocationWithTitle>,
        lineColor: Pair<Int, Int>?
    ): List<Int> {
        // Example: three labels with the pair (c1, c2) give [c1, c2, c2]. A null pair gives an
        // empty list, which update uses to play only the marker preview.
        return lineColor?.let { colors ->
            locationLabels.mapIndexed { index, _ ->
                if (index == 0) colors.first else colors.second
            }
        } ?: emptyList()
    }

    private fun getDisabledColors(): List<Int> {
        // Both entries hold the same disabled color, so the route lines are drawn in one flat
        // color.
        val color = ContextCompat.getColor(context, R.color.colorTextDisabled)
        return listOf(color, color)
    }

    /**
     * Ends the animation.
     */
    private fun endMainAnimation() {
        // end() jumps animators to their final values and fires end listeners. The preview set's
        // onCancel, and therefore its clearMarkers, is not triggered by this.
        mainAnimatorSet?.end()
    }

    /**
     * Fades out the current lines and markers.
     */
    private fun createHideLinesAnimator(): Animator {
        // Both sets are cancelled first so their listeners stop changing the views this method
        // resets.
        mainAnimatorSet?.cancel()
        lineAnimatorSet?.cancel()
        // An arc or flat line not tagged "show" has its progress set to 0 at once. A line tagged
        // "show" is faded out by onLineAnimationUpdate instead.
        if ((flatLine?.customView as? LineAnimationView)?.tag != "show") {
            (flatLine?.customView as? LineAnimationView)?.updateProgress(0f)
        }
        if ((arcLine?.customView as? GradientArcLineAnimationView)?.tag != "show") {
            (arcLine?.customView as? GradientArcLineAnimationView)?.updateProgress(0f)
        }
        // Route lines are reset to zero progress immediately, with no fade.
        lineViews.map { it.customView as LineAnimationView }.forEach { it.updateProgress(0f) }
        val hideAnimatorSet = AnimatorSet()
        lineAnimatorSet = hideAnimatorSet
        hideAnimatorSet.playSequentially(
            ValueAnimator.ofFloat(1f, 0f).setDuration(300L).apply {
                addUpdateListener(onLineAnimationUpdate())
                doOnCancel { clearMarkers() }
                doOnEnd { clearMarkers() }
            }
        )
        // On Android, cancel() sends onAnimationCancel and then onAnimationEnd, so cancelling this
        // set both clears the markers and runs zoomToBounds.
        hideAnimatorSet.doOnCancel { clearMarkers() }
        // Once the fade finishes, the camera fits all locations before the new preview starts
        // growing.
        hideAnimatorSet.doOnEnd { zoomToBounds() }
        return hideAnimatorSet
    }

    /**
     * Hides the current lines and plays the preview, route and breathing animations.
     */
    fun update(lineColor: Pair<Int, Int>?, markerMoved: Boolean) {
        // Nothing is drawn unless the current pairs report isTorvaVexAvailable.
        val currentPreviewState = getLocationPairs()
        if (!currentPreviewState.isTorvaVexAvailable) return
        // Returns early when the same locations are already shown with the same colors.
        if (currentPreviewState == lastPreviewState &&
            !isHidden &&
            this.lineColor == lineColor
        ) return
        // When the locations are unchanged and visible, a non-null color together with markerMoved
        // only recolors the existing markers and lines; nothing is rebuilt.
        if (currentPreviewState == lastPreviewState &&
            !isHidden &&
            lineColor != null &&
            markerMoved
        ) {
            this.lineColor = lineColor
            updateColors(lineColor)
            return
        }
        // From here on the preview is rebuilt from scratch, and the new state is recorded so the
        // next call can compare against it.
        this.lineColor = lineColor
        isHidden = false
        lastPreviewState = currentPreviewState
        // Example: with a color and an origin plus two destinations, the duration is 600 + 2 × 200
        // = 1000 ms. Without a color it is a fixed 400 ms.
        val duration = if (lineColor == null) {
            400L
        } else {
            600L + (currentPreviewState.originAndDestinations().size - 1) * 200
        }
        // The previous sequence is cancelled before the new one is built.
        mainAnimatorSet?.let { animator ->
            animator.cancel()
        }

        // The list is empty when lineColor is null or when there are no locations. Its emptiness
        // decides below whether lines are drawn at all.
        val lineColors = buildLineColors(currentPreviewState.originAndDestinations(), lineColor)
        val disabledColors = getDisabledColors()

        val finalAnimator = AnimatorSet()
        // Building this also cancels mainAnimatorSet and lineAnimatorSet and resets line progress,
        // before the new set exists.
        val hideLinesAnimators = listOf(createHideLinesAnimator())

        val finalAnimation = AnimatorSet().apply {
            // Waits 200 ms after the fade-out before the markers and lines begin to grow.
            startDelay = 200L
            // With colors, the markers, the route lines and a delayed redraw play together.
            // Without colors only the markers are animated.
            if (lineColors.isNotEmpty()) {
                playTogether(
                    createPreviewAnimator(duration, lineColor),
                    createRouteAnimator(duration, lineColors, disabledColors),
                    createDelayAnimator()
                )
            } else {
                play(createPreviewAnimator(duration, lineColor))
            }
            interpolator = DecelerateInterpolator()
        }

        // The order is fade out, then grow, then breathe. The breathing only begins after every
        // growth animator has finished.
        finalAnimator.playSequentially(
            hideLinesAnimators + listOf(finalAnimation) + listOf(createBreathingAnimator())
        )
        finalAnimator.interpolator = DecelerateInterpolator()
        finalAnimator.start()
        // Stored after start so that the next update, a pause or hide can cancel or end it.
        mainAnimatorSet = finalAnimator
    }

    /**
     * Creates delay animation.
     */
    private fun createDelayAnimator(): ValueAnimator {
        // A single-value animator that lasts 1 ms and starts after 1000 ms. Its only effect is one
        // redrawLines call about a second into the growth phase.
        return ValueAnimator.ofFloat(1f).setDuration(1).apply {
            startDelay = 1000L
            addListener(
                onStart = {
                    homeMapState.applyOnMap {
                        redrawLines()
                    }
                },
                onEnd = {
                }
            )
        }
    }
    /**
     * Only update color of the lines in-case of only color update.
     */
    fun updateColors(lineColorGradient: Pair<Int, Int>) {
        // No animation is restarted. Marker tints and line colors change in place using the stored
        // preview state.
        this.lineColor = lineColorGradient
        updateLabelPositions(lineColorGradient)
        redrawLines()
    }

    /**
     * Creates a breathing animator.
     */
    private fun createBreathingAnimator(): Animator {
        // Each cycle has three phases: a 1000 ms pause, 3000 ms of breathing, and a 400 ms pause,
        // 4400 ms in all. Only the middle animator drives updateBreathing.
        val breathAnimator = AnimatorSet()
        breathingAnimator?.cancel()
        breathAnimator.playSequentially(
            ValueAnimator.ofFloat(0f, 1f).setDuration(1000),
            ValueAnimator.ofFloat(0f, 1f).setDuration(3000).apply {
                addUpdateListener(onBreathingUpdate(this))
            },
            ValueAnimator.ofFloat(0f, 1f).setDuration(400)
        )
        // The set is passed to repeat from app.map3 and stored so that hide or the next call can
        // cancel it.
        breathAnimator.repeat()
        breathingAnimator = breathAnimator
        return breathAnimator
    }

    /**
     * Redraws the lines at the current map projection.
     */
    private fun redrawLines() {
        // Does nothing without a color or a preview state, so after hide this call has no effect.
        // Positions come from lastPreviewState, not from the provider.
        val lineColor = lineColor ?: return
        val previewState = lastPreviewState ?: return
        val singleOriginSet = getSingleOriginPositions(previewState)
        val lineSets = getRoutePairs(previewState)
        val singleDestinationSet = getRouteDestinations(previewState)

        //Update arc line
        homeMapState.applyOnMap(apply@{
            val points = singleOriginSet.map {
                projectionHandler.toScreenLocation(it)
            }
            // The arc and flat line get the color gradient, and the route lines get the disabled
            // color, matching what the growth animators used.
            updateArcLine(points, lineColor, shadowColor)
            //Update flat line from origin to last destinations
            val flatPoints = singleDestinationSet.map {
                projectionHandler.toScreenLocation(it)
            }

            updateFlatLine(flatPoints, lineColor, shadowColor)

            //Update line views from origin to destinations
            lineSets.forEach { originDestination ->
                updateLineByTag(
                    pairKey(originDestination),
                    listOf(originDestination.first, originDestination.second).map { latLng ->
                        projectionHandler.toScreenLocation(latLng)
                    },
                    getDisabledColors(),
                    shadowColor
                )
            }
        })
    }

    private fun updateArcLine(points: List<Point>, lineColor: Pair<Int, Int>, lineShadowColor: Int) {
        // A line needs at least two points. The colors follow the points: example, three points
        // with (c1, c2) give [c1, c2, c2].
        if (points.size < 2) return
        val colors = points.mapIndexed { index, _ -> if (index == 0) lineColor.first else lineColor.second }
        (arcLine?.customView as? GradientArcLineAnimationView)?.updatePoints(points, colors, lineShadowColor)
    }

    private fun updateLineByTag(tag: String, points: List<Point>, colors: List<Int>, lineShadowColor: Int) {
        if (points.size < 2) return
        // Only the first view whose tag equals the key is updated. Nothing happens if no such view
        // exists.
        val lineHolder = lineViews?.find { it.customView.tag == tag } ?: return
        (lineHolder.customView as LineAnimationView?)?.updatePoints(points, colors, lineShadowColor, true)
    }

    private fun updateFlatLine(points: List<Point>, lineColor: Pair<Int, Int>, lineShadowColor: Int) {
        if (points.size < 2) return
        val colors = points.mapIndexed { index, _ -> if (index == 0) lineColor.first else lineColor.second }
        (flatLine?.customView as? LineAnimationView)?.updatePoints(points, colors, lineShadowColor, false)
    }

    private fun markHidden(view: View) {
        // The "hide" and "show" tags are set only on the arc and flat line views.
        // createHideLinesAnimator and onLineAnimationUpdate read them. Route line views carry a
        // pair key as their tag instead.
        view.tag = "hide"
    }

    private fun markShown(view: View) {
        view.tag = "show"
    }

    private fun pairKey(latLngPair: Pair<LatLng, LatLng>): String {
        // The key joins the two latitudes with a space; example: latitudes 35.7 and 35.8 give
        // "35.7 35.8".
        return "${latLngPair.first.latitude} ${latLngPair.second.latitude}"
    }

    fun updateZoom(viewToPostOn: View) {
        // Public entry that fits the camera to the locations once the given view has been laid
        // out.
        zoomWhenLaidOut(viewToPostOn)
    }

    /**
     * Hides or removes all line views.
     */
    fun hide() {
        // Markers are cleared even when the preview is already hidden. The rest of the teardown
        // runs only once per shown preview.
        clearMarkers()
        if (isHidden) return
        homeMapState.applyOnMap {
            arcLine?.let { detach(it) }
            arcLine = null
            flatLine?.let { detach(it) }
            flatLine = null
            lineViews?.forEach { detach(it) }
        }
        lineAnimatorSet?.cancel()
        mainAnimatorSet?.cancel()
        breathingAnimator?.cancel()
        breathingAnimator = null
        lineAnimatorSet = null
        mainAnimatorSet = null
        // With lastPreviewState and lineColor reset, the next update counts as a fresh preview and
        // redrawLines stays inactive.
        isHidden = true
        lineColor = null
        lastPreviewState = null
    }

    /**
     * Detaches all markers from the map and forgets them.
     */
    private fun clearMarkers() {
        // Click listeners are removed before detaching, so detached views no longer call
        // onLocationClickListener.
        homeMapState.applyOnMap {
            markers.forEach { marker ->
                marker.view.customView.setOnClickListener(null)
                detach(marker.view)
            }
            markers.clear()
        }
    }

    /**
     * sets action when location label is clicked.
     */
    fun setOnLocationClickListener(action: ((LocationWithTitle) -> Unit)?) {
        onLocationClickListener = action
    }

    /**
     * Moves labels and markers to their current screen positions.
     */
    private fun updateLabelPositions(lineColor: Pair<Int, Int>?) {
        // If any location lacks a position, the !! throws, the error is caught, and the method
        // returns without moving anything.
        val points = try {
            getLocationPairs().originAndDestinations().map {
                it.position!!
            }
        } catch (ignored: Throwable) {
            null
        } ?: return
        homeMapState.applyOnMap(apply@{
            markers.forEach { marker ->
                val originIndex = points.indexOf(marker.position)
                if (marker.view.customView is MapLocationLabelView) {
                    val mapLocationLabelView = marker.view.customView as MapLocationLabelView
                    mapLocationLabelView.updatePosition(
                        projectionHandler.toScreenLocation(marker.position),
                        if (originIndex == 0) lineColor?.first else lineColor?.second
                    )
                }
                if (marker.view.customView is ImageView) {
                    val imageView = marker.view.customView as ImageView
                    imageView.positionImage(
                        projectionHandler.toScreenLocation(marker.position)
                    )
                }
            }
        })
    }

    /**
     * Moves the preview camera to cover the bounds of all locations.
     *
     * @param viewToPostOn view on mapView to post zoom update
     */
    private fun zoomWhenLaidOut(viewToPostOn: View?) {
        // doOnLayout runs immediately if the view is already laid out and no layout is pending;
        // otherwise it runs after the next layout. It returns Unit, so the elvis branch runs only
        // when the view is null.
        viewToPostOn?.doOnLayout { zoomToBounds() } ?: zoomToBounds()
    }

    private fun zoomToBounds() {
        homeMapState.applyOnMap(apply@{
            val locationPairs = getLocationPairs()

            val positions =
                locationPairs.all().map { it.position }

            // At least two positions are needed to form bounds; otherwise the camera stays where
            // it is.
            if (positions.size < 2) return@apply

            val bounds =
                LatLngBounds.Builder()
            // Every position is included, so the built bounds cover all locations.
            positions
                .sortedBy { it.latitude }
                .sortedBy { it.longitude }
                .forEach(bounds::including)

            val padding = Padding(48.dp, 8.dp, 48.dp, 8.dp)
            // Animates the camera to the bounds over 1000 ms, using callbacks that do nothing.
            camera.animate(
                CameraUpdate.newLatLngBounds(bounds.build(), padding),
                1000,
                object : CameraAnimationCallback {
                    override fun onFinish() {
                    }

                    override fun onCancel() {
                    }
                }
            )
        })
    }

    /**
     * Destroys the helper and releases resources.
     */
    fun destroy() {
        // The click listener is cleared before hide, so markers detached afterwards cannot reach
        // the caller.
        onLocationClickListener = null
        hide()
    }

    fun initialize() {
        // Resets every field. isHidden starts false, so this first call runs the full teardown.
        hide()
        // Registers an observer that destroys the handler when the owner is destroyed.
        lifecycleOwner.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                destroy()
            }
        })
        // previousState belongs to this observer object. hide runs only on a change from TorvaVex
        // to another mode; further non-TorvaVex states do not hide again.
        homeMapState.observe(lifecycleOwner, object : (HomeMapState.MapMode) -> Unit {
            var previousState: HomeMapState.MapMode? = null

            override fun invoke(state: HomeMapState.MapMode) {
                when (state) {
                    HomeMapState.MapMode.TorvaVex -> {
                    }
                    else -> if (previousState == HomeMapState.MapMode.TorvaVex) {
                        hide()
                    }
                }
                previousState = state
            }
        })
        // On every map move the labels are reprojected. Lines are redrawn only once a color has
        // been set by update.
        homeMapState.onMapMoved.observe(lifecycleOwner) {
            updateLabelPositions(lineColor)
            if (lineColor != null) {
                redrawLines()
            }
        }
    }

    /**
     * Updates the breathing of the arc line.
     */
    private fun onBreathingUpdate(valueAnimator: ValueAnimator): (ValueAnimator) -> Unit = { valueAnimator2 ->
        val arcView = arcLine?.customView
        val gradientArcView = arcView as? GradientArcLineAnimationView
        gradientArcView?.updateBreathing(valueAnimator.animatedValue as Float)
    }

    /**
     * Each frame sets the arc progress from the animator and reprojects its points, so the arc
     * follows map movement while it grows. It is tagged "show" only when it has at least two
     * points, which lets the hide fade find it later.
     */
    private fun onArcGrowUpdate(
        lineAnimationViewHolder: CustomViewHolder,
        valueAnimator: ValueAnimator,
        singleOriginSet: List<LatLng>,
        lineColor: List<Int>
    ): (ValueAnimator) -> Unit = { valueAnimator2 ->
        val arcView = lineAnimationViewHolder.customView as GradientArcLineAnimationView
        arcView.updateProgress(valueAnimator.animatedValue as Float)

        if (singleOriginSet.size >= 2) {
            markShown(lineAnimationViewHolder.customView)
        }
        homeMapState.applyOnMap(apply@{
            val points = singleOriginSet.map {
                projectionHandler.toScreenLocation(it)
            }
            arcView.updatePoints(
                points,
                lineColor,
                shadowColor
            )
        })
    }

    /**
     * The flat line uses the same per-frame progress, tagging and reprojection, with false as the
     * final argument to updatePoints.
     */
    private fun onFlatLineUpdate(
        lineAnimationViewHolder: CustomViewHolder,
        valueAnimator: ValueAnimator,
        singleDestinationSet: List<LatLng>,
        lineColor: List<Int>
    ): (ValueAnimator) -> Unit = { valueAnimator2 ->
        val lineView = lineAnimationViewHolder.customView as LineAnimationView
        lineView.updateProgress(valueAnimator.animatedValue as Float)

        if (singleDestinationSet.size >= 2) {
            markShown(lineAnimationViewHolder.customView)
        }
        homeMapState.applyOnMap(apply@{
            val points = singleDestinationSet.map {
                projectionHandler.toScreenLocation(it)
            }
            lineView.updatePoints(
                points,
                lineColor,
                shadowColor,
                false
            )
        })
    }

    /**
     * Looks up the view by pair key on every frame. If a later animator with the same key has
     * replaced the view, the newer view is the one updated.
     */
    private fun onDestinationLineUpdate(
        latLngPair: Pair<LatLng, LatLng>,
        lineColor: List<Int>,
        valueAnimator: ValueAnimator
    ): (ValueAnimator) -> Unit = { valueAnimator2 ->
        lineViews?.find { it.customView.tag == pairKey(latLngPair) }
            ?.let {
                (it.customView as LineAnimationView?)?.let { lineView ->
                    lineView.updateProgress(valueAnimator.animatedValue as Float)
                    homeMapState.applyOnMap(apply@{
                        val points = listOf(latLngPair.first, latLngPair.second).map {
                            projectionHandler.toScreenLocation(it)
                        }
                        lineView.updatePoints(
                            points,
                            lineColor, shadowColor,
                            true
                        )
                    })
                }
            }
    }

    /**
     * Fades only the arc and flat line tagged "show". Lines never shown were already reset to zero
     * by createHideLinesAnimator.
     */
    private fun onLineAnimationUpdate(): (ValueAnimator) -> Unit = { valueAnimator2 ->
        if (arcLine?.customView?.tag == "show") {
            (arcLine?.customView as? GradientArcLineAnimationView)?.updateProgress(
                valueAnimator2.animatedValue as Float
            )
            // At the final value of 0 the arc is tagged "hide", so the next fade resets it
            // immediately instead of fading it again.
            if (valueAnimator2.animatedValue as Float == 0f) {
                arcLine?.customView?.let { markHidden(it) }
            }
        }
        if (flatLine?.customView?.tag == "show") {
            (flatLine?.customView as? LineAnimationView)?.updateProgress(
                valueAnimator2.animatedValue as Float
            )
            if (valueAnimator2.animatedValue as Float == 0f) {
                flatLine?.customView?.let { markHidden(it) }
            }
        }

        (markers).forEach {
            // Markers fade with the same value as the lines, then clearMarkers removes them when
            // the fade ends.
            it.view.customView.alpha = valueAnimator2.animatedValue as Float
        }
    }

    /**
     * A map action that adds one origin or destination label for a running animator. It extends
     * Lambda with arity 1 so it can be passed where a (AbstractMapController) -> Unit is expected.
     */
    private class AddMarkerAction(
        private val animator: Animator,
        private val label: String,
        private val markerIndex: Int,
        private val pair: Pair<Int, Int>?,
        private val location: LocationWithTitle,
        private val handler: TorvaVexMapHandler
    ) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {

        override fun invoke(applyOnMap: AbstractMapController) {

            // If the animator has already stopped, no marker is added.
            if (!animator.isRunning)
                return

            // The first marker is the origin, every other one a destination
            val icon = if (markerIndex == 0) R.drawable.ic_origin_marker else R.drawable.ic_destination_marker
            // The origin takes the first value of the pair and destinations take the second; a
            // null pair gives null.
            val imageSize = if (markerIndex == 0)
                pair?.first
            else
                pair?.second
            val latLng = location.position
            val view = MapLocationLabelView.create(
                handler.context,
                label,
                icon,
                true,
                markerIndex == 0,
                imageSize
            )
            ViewCompat.setElevation(view, getDp(8f))
            val viewHolder = CustomViewHolder(view)

            // The marker is recorded in the handler's list, so clearMarkers and
            // updateLabelPositions see it.
            handler.markers.add(MarkerInfo(latLng, viewHolder))

            ((viewHolder.customView as? MapLocationLabelView)?.run {
                setOnClickListener(LabelClickListener(this@AddMarkerAction.handler, location))
                applyOnMap.attach(viewHolder)
                // If the view is already laid out with no layout pending, it is placed now.
                // Otherwise a one-shot layout listener places it after its first layout, once its
                // size is known.
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    updatePosition(applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(LabelLayoutListener(this, applyOnMap, latLng))
                }
            })
            ((viewHolder.customView as? ImageView)?.run {
                setOnClickListener(IconClickListener(this@AddMarkerAction.handler, location))
                applyOnMap.attach(viewHolder)
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    this@AddMarkerAction.handler.updateImagePosition(this, applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(IconLayoutListener(this@AddMarkerAction.handler, this, applyOnMap, latLng))
                }
            })
            ((viewHolder.customView as? ImageView)?.run {
                setOnClickListener(ImageClickListener(this@AddMarkerAction.handler, location))
                applyOnMap.attach(viewHolder)
                if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                    this@AddMarkerAction.handler.updateImagePosition(this, applyOnMap.projectionHandler.toScreenLocation(latLng))
                } else {
                    addOnLayoutChangeListener(ImageLayoutListener(this@AddMarkerAction.handler, this, applyOnMap, latLng))
                }
            })
        }

        /**
         * Forwards the click to the handler's listener as it is at click time.
         */
        private class LabelClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationWithTitle
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class IconClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationWithTitle
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class ImageClickListener(
            private val handler: TorvaVexMapHandler,
            private val location: LocationWithTitle
        ) : View.OnClickListener {
            override fun onClick(v: View?) {
                handler.onLocationClickListener?.invoke(location)
            }
        }

        private class LabelLayoutListener(
            private val labelView: MapLocationLabelView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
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
                // The listener removes itself, so the label is placed only once, after the first
                // layout change.
                view.removeOnLayoutChangeListener(this)
                labelView.updatePosition(applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }

        private class IconLayoutListener(
            private val handler: TorvaVexMapHandler,
            private val iconView: ImageView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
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
                // Removes itself after one call, then places the icon through updateImagePosition.
                view.removeOnLayoutChangeListener(this)
                handler.updateImagePosition(iconView, applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }

        private class ImageLayoutListener(
            private val handler: TorvaVexMapHandler,
            private val iconView: ImageView,
            private val applyOnMap: AbstractMapController,
            private val position: LatLng
        ) : View.OnLayoutChangeListener {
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
                handler.updateImagePosition(iconView, applyOnMap.projectionHandler.toScreenLocation(position))
            }
        }
    }

    /**
     * Positions the view through FrameLayout margins instead of translation. Nothing changes if
     * the layout params are not FrameLayout params or the view has no drawable.
     */
    private fun updateImagePosition(iconView: ImageView, screenPronouns: Point) {
        val layoutParams = iconView.layoutParams as? FrameLayout.LayoutParams
        if (iconView.drawable != null) {
            // Example: y 500, height 40, intrinsic height 50 → 50 × 0.8 / 2 = 20, rounded is 20,
            // minus 20 is 0, so the top margin is 500 − 40 − 14 − 0 = 446.
            layoutParams?.topMargin = (screenPronouns.y - iconView.height - 14f - (((iconView.drawable.intrinsicHeight * .8f) / 2f).roundToInt().toFloat() - 20f))
                    .toInt()
            // Centers the view horizontally on the point; example: x 200 and width 40 give a left
            // margin of 180.
            layoutParams?.leftMargin = (screenPronouns.x - iconView.width / 2f).roundToInt()
            // Moves the view to the end of its parent's child order so it is drawn above its
            // siblings.
            iconView.bringToFront()
        }
    }


    /**
     * Replaces the handler's flatLine with the given holder, detaching the old one first so only
     * one flat line is attached.
     */
    private class SetDestinationMarkerAction(private val handler: TorvaVexMapHandler,
                                             private val marker: CustomViewHolder) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        override fun invoke(applyOnMap: AbstractMapController) {
            (handler.flatLine)?.let { applyOnMap.detach(it) }
            handler.flatLine = marker
            applyOnMap.attach(marker)
        }
    }

    /**
     * Replaces the handler's arcLine with the given holder, detaching the old one first so only
     * one arc is attached.
     */
    private class SetOriginMarkerAction(private val handler: TorvaVexMapHandler,
                                        private val marker: CustomViewHolder) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        override fun invoke(applyOnMap: AbstractMapController) {
            (handler.arcLine)?.let { applyOnMap.detach(it) }
            handler.arcLine = marker
            applyOnMap.attach(marker)
        }
    }

    /**
     * The old view is detached before the new one is attached. lineViews is reassigned with new
     * lists instead of being changed in place.
     */
    private class ReplaceMarkerInListAction(private val handler: TorvaVexMapHandler,
                                            private val marker: CustomViewHolder,
                                            private val pair: Pair<LatLng, LatLng>) : Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        override fun invoke(applyOnMap: AbstractMapController) {
            // Only the first view whose tag equals the key is replaced. When no match is found the
            // new view is simply added.
            val oldMarker = (handler.lineViews.find { (it.customView.tag) == handler.pairKey(pair) })
            oldMarker?.let {
                applyOnMap.detach(it)
            }
            if (oldMarker != null) {
                handler.lineViews = handler.lineViews - oldMarker
            }
            handler.lineViews = handler.lineViews + marker
            applyOnMap.attach(marker)
        }
    }

    /**
     * Camera callback whose methods do nothing.
     */
    private class EmptyAnimationCallback : CameraAnimationCallback {
        override fun onFinish() = Unit
        override fun onCancel() = Unit
    }

    private class TiltCameraAction(private val handler: TorvaVexMapHandler) :
        Lambda<Unit>(1), Function1<AbstractMapController, Unit> {
        /**
         * The tilt runs only while the lifecycle owner is started, according to the isStarted flag
         * set by the observer in init.
         */
        override fun invoke(applyOnMap: AbstractMapController) {
            if (!handler.isStarted)
                return
            // Tilts the camera to 40 over 1600 ms.
            applyOnMap.camera.animate(CameraUpdate.newTilt(40f), 1600)
        }
    }

    /**
     * One-shot listener: after the first layout change it removes itself and places the label at
     * the projected position.
     */
    private class LabelPositionListener(
        private val labelView: MapLocationLabelView,
        private val applyOnMap: AbstractMapController,
        private val position: LatLng
    ) : View.OnLayoutChangeListener {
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
            labelView.updatePosition(applyOnMap.projectionHandler.toScreenLocation(position))
        }
    }

    /**
     * One-shot listener that places an icon through updateImagePosition after its first layout
     * change.
     */
    private class IconPositionListener(
        private val handler: TorvaVexMapHandler,
        private val iconView: ImageView,
        private val applyOnMap: AbstractMapController,
        private val position: LatLng
    ) : View.OnLayoutChangeListener {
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
            handler.updateImagePosition(
                iconView,
                applyOnMap.projectionHandler.toScreenLocation(position))
        }
    }

    /**
     * Forwards the click with its location to the handler's listener as it is at click time.
     */
    private class IconTapListener(
        private val handler: TorvaVexMapHandler,
        private val location: LocationWithTitle
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            handler.onLocationClickListener?.invoke(location)
        }
    }

    /**
     * Animator listener that ignores every event.
     */
    private class NoOpAnimatorListener : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) = Unit
        override fun onAnimationEnd(animator: Animator) = Unit
        override fun onAnimationCancel(animator: Animator) = Unit
        override fun onAnimationStart(animator: Animator) = Unit
    }

    private class LabelTapListener(
        private val handler: TorvaVexMapHandler,
        private val location: LocationWithTitle
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            handler.onLocationClickListener?.invoke(location)
        }
    }

    /**
     * Orders items by longitude. Each item is cast to LatLng, so a value of any other type throws
     * ClassCastException.
     */
    private class LongitudeComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int =
            compareValues((o1 as LatLng).longitude, (o2 as LatLng).longitude)
    }

    /**
     * Orders items by latitude with the same cast to LatLng.
     */
    private class LatitudeComparator<T> : Comparator<T> {
        override fun compare(o1: T?, o2: T?): Int =
            compareValues((o1 as LatLng).latitude, (o2 as LatLng).latitude)
    }
}
