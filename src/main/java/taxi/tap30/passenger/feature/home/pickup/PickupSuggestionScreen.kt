/*
 * Shows a suggested pickup point that differs from the passenger's chosen origin, with an optional
 * new price and ETA, and lets the passenger accept or reject it. When the view is created it fills
 * the bottom panel, pads and frames the map around both locations, and attaches four overlay views
 * to the map: the origin dot, the new dot, the connecting line and the label. After a delay it
 * starts a chained animation. updateOverlays re-projects both locations to screen points on every
 * map move and on some animation frames. Both buttons post a PickupSuggestionSelectionResult and
 * pop the back stack, and onDestroyView cancels the animation and detaches the overlays.
 */
package taxi.tap30.passenger.feature.home.pickup

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.graphics.Paint
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.log
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.LatLngBounds
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.mapobject.CustomViewHolder
import app.map3.CameraUpdate
import app.map3.Padding
import app.map3.repeat
import passenger.navigation2.PassengerNavActions
import app.origin.PickupSuggestionViewModel
import res.R
import app.res.AnalyticsEvents.pickupSuggestionAcceptEvent
import app.res.AnalyticsEvents.pickupSuggestionDeclineEvent
import app.res.AnalyticsEvents.pickupSuggestionShowEvent
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.AbstractRequestRideScreen
import app.ui.binding.PickupSuggestionBinding as ScreenPickUpSuggestionBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.map.MapLocationLabelView
import ui.click.setSafeOnClickListener
import app.util3.fadeInAndVisible
import app.util3.isToNorthOf
import app.util3.toLocaleDigits
import app.ui.widgets.dp

/**
 * Screen to display pickup suggestion
 */
class PickupSuggestionScreen : AbstractRequestRideScreen(HomeMapState.MapMode.PickupSuggestion) {
	override val layoutId: Int
		get() = R.layout.screen_pick_up_suggestion


	/**
	 * Obtained through viewBound, so it is only usable while the fragment's view exists.
	 */
	val viewBinding: ScreenPickUpSuggestionBinding by viewBound(ScreenPickUpSuggestionBinding::bind)

	/**
	 * The suggestion comes from the navigation arguments; all overlay positions and the price and
	 * ETA fields read its oldLocation, newLocation and share values.
	 */
	private val suggestionViewModel: PickupSuggestionViewModel by navArgs()
	
	
	/**
	 * A 16dp dot drawn in left-to-right layout; its size must stay equal to the 16.dp passed to
	 * centerViewAt in updateOverlays, or the dot will sit off-centre on the origin.
	 */
	private val originMarker: CustomViewHolder by lazy {
		CustomViewHolder(ImageView(requireContext()).apply {
			layoutDirection = View.LAYOUT_DIRECTION_LTR
			layoutParams = ViewGroup.LayoutParams(16.dp, 16.dp)
			setImageResource(R.drawable.marker_pickup_suggestion_origin)
			ViewCompat.setElevation(this, 4.dp.toFloat())
		})
	}

	/**
	 * A 20dp dot that starts fully transparent, so it only appears when the line-drawing animation
	 * ends; its size matches the 20.dp used in updateOverlays.
	 */
	private val newMarker: CustomViewHolder by lazy {
		CustomViewHolder(ImageView(requireContext()).apply {
			layoutDirection = View.LAYOUT_DIRECTION_LTR
			layoutParams = ViewGroup.LayoutParams(20.dp, 20.dp)
			setImageResource(R.drawable.marker_pickup_suggestion)
			ViewCompat.setElevation(this, 4.dp.toFloat())
			alpha = 0f
		})
	}

	/**
	 * The line gets initial screen points for old and new locations when first created, with the
	 * same suggestion colour at both ends plus a shadow colour; updateOverlays later replaces
	 * these points.
	 */
	private val lineView: CustomViewHolder by lazy {
		CustomViewHolder(LineAnimationView(requireContext()).apply {
			mapState.applyOnMap {
				val color = ContextCompat.getColor(requireContext(), R.color.pickupSuggestionColor)
				updatePoints(
						listOf(
								projectionHandler.toScreenLocation(suggestionViewModel.suggestion.oldLocation),
								projectionHandler.toScreenLocation(suggestionViewModel.suggestion.newLocation)
						),
						listOf(color, color),
						ContextCompat.getColor(this@apply.context, R.color.mapPickupLineShadowColor),
						true
				)
			}
		})
	}

	private val labelView: CustomViewHolder by lazy {
		CustomViewHolder(MapLocationLabelView.create(
				requireContext(),
				getString(R.string.pickup_suggestion_map_tootip_title),
				R.drawable.marker_pickup_suggestion,
				alignOnRight = false,
				alignOnTop = true
		).apply {
			// The label starts faded out and is faded in by the animator after the line finishes
			// drawing.
			animate().alpha(0f).start()
			ViewCompat.setElevation(this, 4.dp.toFloat())
		})
	}

	private var labelPoint: Point? = null

	var isOnTopSide: Boolean = false


	/**
	 * Plays in sequence: 200 ms of overlay syncing, an 800 ms decelerating line draw, a 1000 ms
	 * idle gap, then a nested set of 1900 ms breathing and 800 ms idle. For example, breathing
	 * first begins 200 + 800 + 1000 = 2000 ms after start().
	 */
	private val animator by lazy {
		AnimatorSet().apply {
			addListener(object : Animator.AnimatorListener {
				override fun onAnimationRepeat(animator: Animator) {

				}

				override fun onAnimationEnd(animator: Animator) {
				}

				override fun onAnimationCancel(animator: Animator) {
				}

				// Resets label alpha and line progress at start, so each run begins with an empty
				// line and a hidden label.
				override fun onAnimationStart(animator: Animator) {
					labelView.customView.alpha = 0f
					(lineView.customView as? LineAnimationView)?.updateProgress(0f)
					updateOverlays()
				}

			})
			playSequentially(
					ValueAnimator.ofFloat(0f, 1f).setDuration(200).apply {
						// This phase only keeps the overlays aligned with the map on each frame
						// before drawing begins.
						addUpdateListener {
							updateOverlays()
						}
					},
					ValueAnimator.ofFloat(0f, 1f).setDuration(800).apply {
						interpolator = DecelerateInterpolator()
						addListener(object : Animator.AnimatorListener {
							override fun onAnimationRepeat(animator: Animator) {
							}

							override fun onAnimationEnd(animator: Animator) {
							}

							override fun onAnimationCancel(animator: Animator) {
							}

							// The origin dot fades in as the line starts drawing from it.
							override fun onAnimationStart(animator: Animator) {
								(originMarker.customView).fadeInAndVisible(visible = true)
							}
						})
						// The animated value, 0 to 1, sets how much of the line from old to new
						// location is drawn.
						addUpdateListener {
							(lineView.customView as? LineAnimationView)?.updateProgress(it.animatedValue as Float)
						}
						addListener(object : Animator.AnimatorListener {
							override fun onAnimationRepeat(animator: Animator) {
							}

							override fun onAnimationCancel(animator: Animator) {
							}

							// Once the line is complete, the new dot fades in and the label fades
							// to full opacity over 300 ms.
							override fun onAnimationEnd(animator: Animator) {
								(newMarker.customView).fadeInAndVisible(visible = true)
								labelView.customView.animate().alpha(1f)
										.setInterpolator(DecelerateInterpolator())
										.setDuration(300).start()
							}

							override fun onAnimationStart(animator: Animator) {
							}
						})
					},
					ValueAnimator.ofFloat(1f).setDuration(1000),
					AnimatorSet().apply {
						// The 1900 ms animator drives updateBreathing from 0 to 1, and the 800 ms
						// animator that follows updates nothing, acting as a pause.
						playSequentially(
								ValueAnimator.ofFloat(0f, 1f).setDuration(1900).apply {
									addUpdateListener {
										(lineView.customView as? LineAnimationView)?.updateBreathing(it.animatedValue as Float)
									}
								},
								ValueAnimator.ofFloat(0f, 1f).setDuration(800)
						)
						repeat()
					})
		}
	}


	override fun onBackPressed(): Boolean {
		return super.onBackPressed()
	}

	/**
	 * observeMapMoves is registered here with the fragment as lifecycle owner, not the view, so
	 * the observer stays registered across view re-creation.
	 */
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		homeViewModel.subscribe { }
		observeMapMoves()
	}


	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		return super.onCreateView(inflater, container, savedInstanceState)?.apply {
			// The panel starts 32dp lower and transparent, and onViewCreated animates it up to its
			// resting position while fading it in.
			viewBinding.pickupSuggestionBottomView.translationY = 32.dp.toFloat()
			viewBinding.pickupSuggestionBottomView.alpha = 0f
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// Cancelling before detaching stops animator callbacks from updating overlays that are
		// about to leave the map.
		animator.cancel()
		mapState.applyOnMap {
			detach(originMarker)
			detach(newMarker)
			detach(lineView)
			detach(labelView)
		}

	}

	override fun onViewCreated(
			view: View,
			savedInstanceState: Bundle?,
	) {
		super.onViewCreated(view, savedInstanceState)
		viewBinding.apply {

			log(pickupSuggestionShowEvent)
			pickupSuggestionBottomView.animate()
					.translationY(0f)
					.alpha(1f)
					.setInterpolator(DecelerateInterpolator())
					.start()


			// Strikes through the old price so it reads as replaced by the new one.
			pickupSuggestionOldPriceValue.paintFlags = pickupSuggestionOldPriceValue.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
			// The price section is shown only when newPassengerShare is not -1 and differs from
			// the old share; for example, old 45000 and new 45000 hide it.
			val showPriceSuggestion = suggestionViewModel.suggestion
					.newPassengerShare != -1L && suggestionViewModel.suggestion.newPassengerShare != suggestionViewModel.suggestion.oldPassengerShare

			val showEtaSuggestion = suggestionViewModel.suggestion.etaText != null
			// The separator is needed only between two visible sections, so it is hidden unless
			// both price and ETA show.
			if (!(showPriceSuggestion && showEtaSuggestion)) {
				priceSeparator.root.visibility = View.GONE
			}
			if (!showEtaSuggestion) {
				pickupSuggestionEtaTitleText.visibility = View.GONE
				pickupSuggestionNewEtaValue.visibility = View.GONE
			} else {
				pickupSuggestionNewEtaValue.text = suggestionViewModel
						.suggestion.etaText

			}
			if (!showPriceSuggestion) {
				pickupSuggestionPriceTitle.visibility = View.GONE
				pickupSuggestionNewPriceValue.visibility = View.GONE
				pickupSuggestionOldPriceIcon.visibility = View.GONE
				pickupSuggestionOldPriceValue.visibility = View.GONE
			} else {
				pickupSuggestionOldPriceValue.text = suggestionViewModel.suggestion.oldPassengerShare.toLocaleDigits(true)
				pickupSuggestionNewPriceValue.text = suggestionViewModel.suggestion.newPassengerShare.toLocaleDigits(true)
			}
			// Rejecting also reports ConfirmedResultCode with the suggested location, and the
			// caller tells the two cases apart by agreed being false.
			rejectPickupSuggestionButton.setSafeOnClickListener {
				setResult(
						ConfirmedResultCode,
						PickupSuggestionSelectionResult(
								false,
								suggestionViewModel.suggestion.newLocation
						)
				)
				findNavController().popBackStack()
				log(pickupSuggestionDeclineEvent)
			}

			// Posted so the panel has been measured; its height becomes bottom map padding, the
			// camera instantly fits both points with 32dp padding, then recentres on the old
			// location.
			pickupSuggestionBottomView.post {
				val bottomView = pickupSuggestionBottomView ?: return@post
				this@PickupSuggestionScreen.setPadding(0, 0, 0, bottomView.height)
				mapState.applyOnMap {
					camera.move(
							CameraUpdate.newLatLngBounds(
									LatLngBounds.Builder()
											.including(suggestionViewModel.suggestion.oldLocation)
											.including(suggestionViewModel.suggestion.newLocation)
											.build(),
									Padding(32.dp)
							)
					)
					camera.move(CameraUpdate.newLatLng(suggestionViewModel.suggestion.oldLocation))
				}
			}
			// Opens the guide screen, passing the suggestion guide text as its argument.
			pickupSuggestionGuide.root.setOnClickListener {
				findNavController().navigate(PassengerNavActions.actionGlobalGuideScreenDestination(
						getString(R.string.pickup_suggestion_guide_description)
				))
			}
			acceptPickupSuggestionButton.setSafeOnClickListener {
				setResult(
						ConfirmedResultCode,
						PickupSuggestionSelectionResult(
								true,
								suggestionViewModel.suggestion.newLocation
						)
				)
				findNavController().popBackStack()
				log(pickupSuggestionAcceptEvent)
			}

			// Tied to the view lifecycle, so overlay repositioning stops when the view is
			// destroyed.
			mapState.onMapMoved.observe(viewLifecycleOwner, Observer { updateOverlays() })
			// The lazy overlay views are created on first access here and are detached again in
			// onDestroyView.
			mapState.applyOnMap {
				attach(lineView)
				attach(newMarker)
				attach(originMarker)
				attach(labelView)
			}
			// Waits 500 ms, animates the camera over 500 ms to frame both points with 64dp
			// padding, then starts the overlay animation after a further 800 ms delay.
			fragmentScope.launch {
				delay(500)
				mapState.applyOnMap {
					camera.animate(
							CameraUpdate.newLatLngBounds(
									LatLngBounds.Builder()
											.including(suggestionViewModel.suggestion.oldLocation)
											.including(suggestionViewModel.suggestion.newLocation)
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
	}

	/**
	 * Computes labelPoint for every non-null move event. Worked example: with newPoint.y 400,
	 * label height 60 and 16.dp equal to 48 px, the label y is 388 if the new location is north of
	 * the old one and 412 otherwise; x is centred on the new point.
	 */
	private fun observeMapMoves() {
		mapState.onMapMoved.observe(this, {
			it?.let {
				mapState.applyOnMap {
					if (labelView != null) {
						val newPoint = projectionHandler.toScreenLocation(suggestionViewModel.suggestion.newLocation)

						val isToNorth = suggestionViewModel.suggestion.newLocation
								.isToNorthOf(suggestionViewModel.suggestion.oldLocation)

						val labelX = newPoint.x

						val labelY = if (isToNorth) {
							newPoint.y - labelView.customView.height + 16.dp
						} else {
							newPoint.y + labelView.customView.height - 16.dp
						}

						labelPoint = Point(labelX - labelView.customView.width / 2, labelY)
					}
				}
			}
		})
	}

	/**
	 * Re-projects both locations on each call because screen coordinates change whenever the
	 * camera moves. The line, both dots and the label are then all moved to match.
	 */
	private fun updateOverlays() {

		mapState.applyOnMap {
			val oldPoint = projectionHandler.toScreenLocation(suggestionViewModel.suggestion.oldLocation)
			val newPoint = projectionHandler.toScreenLocation(suggestionViewModel.suggestion.newLocation)
			val color = ContextCompat.getColor(
					requireContext(),
					R.color.pickupSuggestionColor
			)

			(lineView.customView as LineAnimationView).updatePoints(
					listOf(oldPoint, newPoint),
					listOf(color, color),
					ContextCompat.getColor(
							requireContext(),
							R.color.mapPickupLineShadowColor),
					true
			)

			centerViewAt(originMarker.customView as ImageView, oldPoint, 16.dp, 16.dp)
			centerViewAt(newMarker.customView as ImageView, newPoint, 20.dp, 20.dp)
			(labelView.customView as MapLocationLabelView).updatePosition(newPoint)
		}
	}

	/**
	 * Shifts the view so its centre lands on point; width / 2 is integer division, so a 45 px
	 * width gives an x offset of 22.
	 */
	private fun centerViewAt(view: View, point: Point, width: Int, height: Int) {
		view.x = point.x.toFloat() - width / 2
		view.y = point.y.toFloat() - height / 2
	}


	companion object {
		/**
		 * The result code sent with both accept and reject results.
		 */
		object ConfirmedResultCode

		/**
		 * agreed is true on accept and false on reject; location is always the suggested
		 * newLocation.
		 */
		data class PickupSuggestionSelectionResult(
				val agreed: Boolean,
				val location: LatLng,
		)
	}
}
