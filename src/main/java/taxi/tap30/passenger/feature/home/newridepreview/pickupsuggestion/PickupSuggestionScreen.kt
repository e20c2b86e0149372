/*
 * Shows a suggested pickup point as a map overlay and a bottom panel, and lets the passenger
 * accept or reject it. onViewCreated reads the cached suggestion from the shared view model and
 * fills the price and ETA rows. It then attaches four overlay views (origin marker, suggestion
 * marker, connecting line, label), moves the camera to both locations and, after fixed delays,
 * starts a staged animation. Every map move and every frame of the animation's first stage calls
 * updateMapOverlays, which projects both LatLngs to screen points and repositions the overlays.
 * Either button sets the step to CancelledState, posts a PickupSuggestionSelectionResult under
 * Dismissed and pops back; onDestroyView cancels the animation and detaches the overlays.
 */
package taxi.tap30.passenger.feature.home.newridepreview.pickupsuggestion

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.log
import ui.click.setSafeOnClickListener
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import app.ui.binding.PickupSuggestionBinding
import app.ui.widgets.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.map3.CameraUpdate
import app.map3.Padding
import app.map3.repeat
import app.mapobject.CustomViewHolder
import app.ride.pickup.PickupSuggestionScreenArgs
import passenger.navigation2.PassengerNavActions
import org.koin.android.ext.android.getDefaultScope
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import org.koin.core.parameter.parametersOf
import res.R
import app.res.AnalyticsEvents.pickupSuggestionAcceptEvent
import app.res.AnalyticsEvents.pickupSuggestionDeclineEvent
import app.res.AnalyticsEvents.pickupSuggestionShowEvent
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel
import taxi.tap30.passenger.feature.home.pickup.LineAnimationView
import app.util3.fadeInAndVisible
import app.util3.isToNorthOf
import app.util3.toPersianDigits

class PickupSuggestionScreen : AbstractRequestRideScreen(HomeMapState.MapMode.PickupSuggestion) {

    // Specific props
    override val layoutId: Int get() = R.layout.screen_pick_up_suggestion
    /**
     * Navigation arguments; their params are passed into the view model factory below.
     */
    private val args: PickupSuggestionScreenArgs by navArgs()

    /**
     * Obtained through Koin's getSharedViewModel, so the instance comes from the host activity's
     * store rather than this fragment's. The unsynchronized lazy relies on every access happening
     * on the main thread.
     */
    private val viewModel: TorvaVexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel(null) { parametersOf(args.params) }
    }

    /**
     * Read once on first access and cached, so later changes to currentPickupSuggestion are not
     * seen by this screen. It may be null, and onViewCreated pops back in that case.
     */
    private val suggestion by lazy { viewModel.currentPickupSuggestion }
    private val stepController: TorvaVexStepViewModel by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getDefaultScope().get()
    }

    private val viewBinding by viewBound(PickupSuggestionBinding::bind)

    /**
     * A 16dp origin dot with 4dp elevation; the 16dp size must match the size passed to
     * placeMarker in updateMapOverlays, or the dot will not be centred on the old location. It
     * becomes visible only when the line animation starts.
     */
    private val originMarker: CustomViewHolder by lazy {
        CustomViewHolder(
            ImageView(requireContext()).apply {
                ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
                layoutParams = ViewGroup.LayoutParams(16.dp, 16.dp)
                setImageResource(R.drawable.marker_pickup_suggestion_origin)
                ViewCompat.setElevation(this, 4.dp.toFloat())
            },
        )
    }

    /**
     * A 20dp marker for the new location that starts fully transparent and is faded in only when
     * the line animation ends. Its size must also match the 20dp passed to placeMarker.
     */
    private val suggestionMarker: CustomViewHolder by lazy {
        CustomViewHolder(
            ImageView(requireContext()).apply {
                ViewCompat.setLayoutDirection(this, View.LAYOUT_DIRECTION_LTR)
                layoutParams = ViewGroup.LayoutParams(20.dp, 20.dp)
                setImageResource(R.drawable.marker_pickup_suggestion)
                ViewCompat.setElevation(this, 4.dp.toFloat())
                alpha = 0f
            },
        )
    }

    /**
     * Dereferences the suggestion with !!, so the line must not be built before a non-null
     * suggestion exists. It is seeded with the current screen projections of both points, using
     * the same green for both ends plus a shadow colour.
     */
    private val lineView: CustomViewHolder by lazy {
        val suggestion = suggestion!!
        CustomViewHolder(
            LineAnimationView(requireContext()).also { linView ->
                mapState.applyOnMap {
                    val oldLocationPoint = projectionHandler.toScreenLocation(suggestion.oldLocation)
                    val newLocationPoint = projectionHandler.toScreenLocation(suggestion.newLocation)
                    val greenPickupLineColor =
                        ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
                    linView.updatePoints(
                        listOf(oldLocationPoint, newLocationPoint),
                        listOf(
                            greenPickupLineColor,
                            greenPickupLineColor,
                        ),
                        ContextCompat.getColor(linView.context, R.color.mapPickupLineShadowColor),
                        true,
                    )
                }
            },
        )
    }

    /**
     * The tooltip label for the new location; its alpha is animated to 0 on creation so it stays
     * hidden until the line has finished drawing.
     */
    private val labelView: CustomViewHolder by lazy {
        val tooltipTitle = getString(R.string.pickup_suggestion_map_tootip_title)
        CustomViewHolder(
            MapLocationLabelView.create(
                requireContext(),
                tooltipTitle,
                R.drawable.marker_pickup_suggestion,
                false,
                true,
            ).apply {
                animate().alpha(0f).start()
                ViewCompat.setElevation(this, 4.dp.toFloat())
            },
        )
    }

    /**
     * Stages play one after another: a 200ms lead-in, an 800ms line draw, a 1000ms hold, then a
     * breathing set of 1900ms pulse plus 800ms rest. From start to the first breath is 200 + 800 +
     * 1000 = 2000ms.
     */
    val animator: AnimatorSet by lazy {
        AnimatorSet().apply {
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                // Resets the label and line progress at the start of the whole set, so a restarted
                // set begins from an empty line and a hidden label.
                override fun onAnimationStart(animation: Animator) {
                    labelView.customView.alpha = 0f
                    (lineView.customView as? LineAnimationView)?.updateProgress(0f)
                    updateMapOverlays()
                }

            })

            // The values are unused; the update listener keeps the overlays aligned with the map
            // projection for 200ms before the line begins drawing.
            val initialDelayAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(200)
            initialDelayAnim.addUpdateListener { updateMapOverlays() }

            // The decelerate interpolator makes the line grow quickly and then slow as it reaches
            // the new location.
            val lineAnim = ValueAnimator.ofFloat(0f, 1f).setDuration(800)
            lineAnim.interpolator = DecelerateInterpolator()
            lineAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                    originMarker.customView.fadeInAndVisible()
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

            })
            lineAnim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Reveals the destination only once the line has reached it: the marker fades in
                // and the label goes to full alpha over 300ms.
                override fun onAnimationEnd(animation: Animator) {
                    suggestionMarker.customView.fadeInAndVisible()
                    labelView.customView.animate()
                        .alpha(1f)
                        .setInterpolator(DecelerateInterpolator())
                        .setDuration(300)
                        .start()
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })

            // Feeds the interpolated 0..1 fraction into the line, so progress 0.5 draws roughly
            // half the way from the old point to the new one.
            lineAnim.addUpdateListener { (lineView.customView as? LineAnimationView)?.updateProgress(it.animatedValue as Float) }

            // A single-value animator that only fills a 1000ms pause between drawing and
            // breathing.
            val doneDelay = ValueAnimator.ofFloat(1f).setDuration(1000)
            // The first child drives updateBreathing from 0 to 1 over 1900ms. The second has no
            // listener and serves as an 800ms rest before the next pulse.
            val breathAnim = AnimatorSet().apply {
                playSequentially(
                    ValueAnimator.ofFloat(0f, 1f).setDuration(1900).apply {
                        addUpdateListener {
                            (lineView.customView as? LineAnimationView)?.updateBreathing(it.animatedValue as Float)
                        }
                    },
                    ValueAnimator.ofFloat(0f, 1f).setDuration(800),
                )
                repeat()
            }
            playSequentially(
                initialDelayAnim,
                lineAnim,
                doneDelay,
                breathAnim,
            )

        }
    }

    var isOnTopSide: Boolean = false
    private var labelPosition: Point? = null

    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate with the fragment itself as lifecycle owner, so this observer
        // outlives view recreation. The observer added in onViewCreated is tied to the view
        // lifecycle.
        observeMapMoves()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled before the overlays are detached, so its listeners stop moving
        // views that are no longer on the map.
        animator.cancel()
        mapState.applyOnMap {
            detach(originMarker)
            detach(suggestionMarker)
            detach(lineView)
            detach(labelView)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The panel starts 32dp lower and transparent, then slides up and fades in with the
        // default duration.
        viewBinding.pickupSuggestionBottomView.translationY = 32.dp.toFloat()
        viewBinding.pickupSuggestionBottomView.alpha = 0f
        log(pickupSuggestionShowEvent)

        viewBinding.pickupSuggestionBottomView.animate()
            .translationY(0f)
            .alpha(1f)
            .setInterpolator(DecelerateInterpolator())
            .start()
        // Adds the strike-through bit to the existing flags so other paint flags are kept, marking
        // the old price as superseded.
        viewBinding.pickupSuggestionOldPriceValue.paintFlags =
            viewBinding.pickupSuggestionOldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        // A local copy lets the null check smart-cast for all listeners below. With no suggestion,
        // the screen pops back before anything is attached or animated.
        val suggestion = suggestion
        if (suggestion == null) {
            findNavController().popBackStack()
            return
        }
        // A new share of -1 or one equal to the old share counts as no price change; for example,
        // old 50000 and new 50000 gives false.
        val hasPriceChange = suggestion.newPassengerShare != -1L
                && suggestion.newPassengerShare != suggestion.oldPassengerShare
        val hasEta = suggestion.etaText != null
        // The separator sits between the price and ETA rows, so it is hidden unless both are
        // shown.
        if (!hasPriceChange || !hasEta) {
            viewBinding.priceSeparator.root.isGone = true
        }

        if (!hasEta) {
            viewBinding.pickupSuggestionEtaTitleText.isGone = true
            viewBinding.pickupSuggestionNewEtaValue.isGone = true
        } else {
            // The !! cannot fail here because hasEta already checked etaText for null.
            viewBinding.pickupSuggestionNewEtaValue.text =
                getString(R.string.pickup_time_format, suggestion.etaText!!)
        }

        if (!hasPriceChange) {
            viewBinding.pickupSuggestionPriceTitle.isGone = true
            viewBinding.pickupSuggestionNewPriceValue.isGone = true
            viewBinding.pickupSuggestionOldPriceIcon.isGone = true
            viewBinding.pickupSuggestionOldPriceValue.isGone = true
        } else {
            viewBinding.pickupSuggestionOldPriceValue.text =
                suggestion.oldPassengerShare.toPersianDigits(true)
            viewBinding.pickupSuggestionNewPriceValue.text =
                suggestion.newPassengerShare.toPersianDigits(true)
        }

        // Rejecting still reports the new location, with agreed = false, so the result always
        // carries the suggested point.
        viewBinding.rejectPickupSuggestionButton.setSafeOnClickListener {
            stepController.setCurrentStep(RideStatusState.CancelledState)
            setResult(
                Dismissed,
                PickupSuggestionSelectionResult(
                    agreed = false,
                    location = suggestion.newLocation,
                )
            )
            findNavController().popBackStack()
            log(pickupSuggestionDeclineEvent)
        }

        // Fit the camera to both locations once the bottom view has been measured.
        viewBinding.pickupSuggestionBottomView.post {
            if (viewBinding.pickupSuggestionBottomView == null) {
                return@post
            }

            // Bottom padding equals the measured panel height, so the camera fit below keeps both
            // points above the panel.
            setPadding(
                0, 0, 0,
                viewBinding.pickupSuggestionBottomView.height
            )
            mapState.applyOnMap {
                camera.move(
                    CameraUpdate.newLatLngBounds(
                        LatLngBounds.Builder()
                            .including(suggestion.oldLocation)
                            .including(suggestion.newLocation)
                            .build(),
                        Padding(32.dp)
                    )
                )

                // The immediate recentre on the old pickup point makes the screen open on the
                // original location. The animated fit with 64dp padding in the coroutine below
                // then reveals both points.
                camera.move(CameraUpdate.newLatLng(suggestion.oldLocation))
            }
        }

        viewBinding.pickupSuggestionGuide.root.setOnClickListener {
            // Navigate to Guide Screen with the description argument.
            findNavController().navigate(
                PassengerNavActions.actionGlobalGuideScreenDestination(
                    getString(R.string.pickup_suggestion_guide_description),
                )
            )
        }

        // Unlike rejecting, the view model is told about the acceptance before the step change and
        // the result are posted.
        viewBinding.acceptPickupSuggestionButton.setSafeOnClickListener {
            viewModel.acceptPickupSuggestion(suggestion)
            stepController.setCurrentStep(RideStatusState.CancelledState)
            setResult(
                Dismissed,
                PickupSuggestionSelectionResult(
                    agreed = true,
                    location = suggestion.newLocation,
                )
            )
            findNavController().popBackStack()
            log(pickupSuggestionAcceptEvent)
        }

        // Re-projects all overlays on every map movement so they track pans and zooms. It stops
        // when the view is destroyed.
        mapState.onMapMoved.observe(viewLifecycleOwner) {
            updateMapOverlays()
        }

        // All four overlays are attached here and detached in onDestroyView.
        mapState.applyOnMap {
            attach(lineView)
            attach(suggestionMarker)
            attach(originMarker)
            attach(labelView)
        }
        // Timeline: wait 500ms, animate the camera over 500ms, wait 800ms from the animate call,
        // then start the overlay animation, roughly 1300ms after launch.
        fragmentScope.launch {
            delay(500)
            mapState.applyOnMap {
                camera.animate(
                    CameraUpdate.newLatLngBounds(
                        LatLngBounds.Builder()
                            .including(suggestion.oldLocation)
                            .including(suggestion.newLocation)
                            .build(),
                        Padding(64.dp)
                    ),
                    500
                )
            }


            delay(800)

            animator.start()
        }
    }

    /**
     * Computes labelPosition from the projected new location on each map move; a null mode is
     * ignored.
     */
    private fun observeMapMoves() {
        mapState.onMapMoved.observe(this) { mode ->
            if (mode == null) {

            } else {
                mapState.applyOnMap {
                    if (labelView == null) {
                        return@applyOnMap
                    }
                    val suggestion = suggestion ?: return@applyOnMap
                    val projectionHandler = projectionHandler
                    val point = projectionHandler.toScreenLocation(suggestion.newLocation)
                    val isToNorth = suggestion.newLocation.isToNorthOf(suggestion.oldLocation)
                    // Centres the label horizontally and offsets it vertically by label height
                    // minus 16dp, above or below depending on direction. For example, at density 3
                    // with point (500, 800) and a 200x60 label: north gives (400, 800 - 60 + 48 =
                    // 788), south gives (400, 812).
                    labelPosition = Point(
                        point.x - labelView.customView.width / 2,
                        if (isToNorth)
                            point.y - labelView.customView.height + 16.dp
                        else
                            point.y + labelView.customView.height - 16.dp
                    )
                }
            }
        }
    }

    /**
     * Called on each frame of the lead-in, when the animator starts and on every map move. It
     * recomputes both screen points, then redraws the line and recentres the markers and label on
     * them.
     */
    private fun updateMapOverlays() {
        mapState.applyOnMap {
            val suggestion = suggestion ?: return@applyOnMap
            val projectionHandler = projectionHandler
            val oldPos = projectionHandler.toScreenLocation(suggestion.oldLocation)
            val newPos = projectionHandler.toScreenLocation(suggestion.newLocation)
            val greenPickupLineColor =
                ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
            (lineView.customView as LineAnimationView).updatePoints(
                listOf(oldPos, newPos),
                listOf(
                    greenPickupLineColor,
                    greenPickupLineColor,
                ),
                ContextCompat.getColor(requireContext(), R.color.mapPickupLineShadowColor),
                true
            )

            // The sizes passed here must equal the markers' layoutParams sizes, or the markers
            // will sit off their coordinates.
            placeMarker((originMarker.customView as ImageView), oldPos, 16.dp, 16.dp)
            placeMarker((suggestionMarker.customView as ImageView), newPos, 20.dp, 20.dp)
            (labelView.customView as MapLocationLabelView).updatePosition(newPos)
        }
    }

    /**
     * Shifts the view by half its size so its centre lands on pos. At density 3, a 16dp (48px)
     * marker at (300, 400) gets x = 276 and y = 376; odd widths lose half a pixel to integer
     * division.
     */
    private fun placeMarker(view: View, pos: Point, mWidth: Int, mHeight: Int) {
        view.x = pos.x.toFloat() - mWidth / 2
        view.y = pos.y.toFloat() - mHeight / 2
    }

    /**
     * Both buttons post a PickupSuggestionSelectionResult under the Dismissed key. agreed tells
     * accept from reject, and location is always the suggested new point.
     */
    companion object {
        object Dismissed

        data class PickupSuggestionSelectionResult(
            val agreed: Boolean,
            val location: LatLng
        )
    }
}
