package taxi.tap30.passenger.feature.favorite.suggestion

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.log
import app.map3.CameraUpdate
import app.mapobject.IconOverlay
import app.navigation5.FavoriteSuggestionScreenArgs
import app.navigation5.FavoriteSuggestionFeedbackViewModel
import app.navigation5.NavigationActions
import app.resources2.favoriteSuggestionAcceptEvent
import app.resources2.favoriteSuggestionDeclineEvent
import app.resources2.favoriteSuggestionEvent
import app.resources2.favoriteSuggestionRemindLaterEvent
import app.resources2.favoriteSuggestionShowEvent
import app.resources2.favoriteSuggestionViewEvent
import favorite.R
import com.zalrerex.cartographer.LatLng
import com.zalrerex.cartographer.MapFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import favorite.viewbinding.ScreenFavoriteSuggestionBinding
import ui.click.setSafeOnClickListener

class FavoriteSuggestionScreen : BaseFragment() {

    val viewBinding by viewBound { ScreenFavoriteSuggestionBinding.bind(it) }

    val args: FavoriteSuggestionScreenArgs by navArgs()
    lateinit var coordinates: Coordinates
    val viewModel: FavoriteSuggestionFeedbackViewModel by viewModel { parametersOf(coordinates) }


    override val layoutId: Int get() = R.layout.screen_favorite_suggestion

    var slideAnimator: ValueAnimator? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before the view goes away: once the view is destroyed, a pending countdown end
        // would otherwise navigate from a screen that no longer has a view.
        stopProgressAnimator()
    }

    fun stopProgressAnimator() {
        slideAnimator?.run {
            when {
                // Listeners are dropped first because end() on a running animator fires
                // onAnimationEnd, which would count the dismissal as "remind me later" and pop the
                // back stack again.
                isRunning -> removeAllListeners()
            }

            end()
        }

        slideAnimator = null
    }

    override fun onResume() {
        super.onResume()

        // A live countdown keeps the screen. If the countdown has already finished or was stopped,
        // coming back to this screen treats the suggestion as "remind me later" and leaves it.
        if (slideAnimator?.isRunning != true) {
            onRemindLater()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        favoriteSuggestionShowEvent.log()
        favoriteSuggestionViewEvent.log()
        // Must be assigned before the viewModel is first touched, since its factory reads this
        // lateinit value.
        coordinates = args.coordinate.toLatLng()
        viewModel.subscribeOnView {}
        viewModel.mapStyle.observe(this, Observer { style ->
            if (style != null) {
                mapFragment()?.setupPassengerMap(requireContext(), style)
                setupMapWhenLaidOut(view)
            }
        })
        favoriteSuggestionEvent.log()

        viewBinding.favoriteSuggestionRemindMeLaterTextView.setSafeOnClickListener {
            onRemindLater()
        }
        viewBinding.favoriteSuggestionBackButton.setSafeOnClickListener {
            onRemindLater()
        }
        viewBinding.favoriteSuggestionAcceptButton.setSafeOnClickListener {
            onAccept()
        }
        viewBinding.favoriteSuggestionCancelButton.setSafeOnClickListener {
            onDecline()
        }
        animateBottomViewIn()
        startProgressAnimator()
    }

    fun onAccept() {
        favoriteSuggestionAcceptEvent.log()
        // The screen is popped before navigating so the add-favorite dialog replaces it instead of
        // stacking on top.
        viewModel.suggestionAccepted()
        findNavController().popBackStack()
        findNavController().navigate(NavigationActions.actionGlobalShowAddFavoriteDialog(args.coordinate))
    }

    fun onRemindLater() {
        favoriteSuggestionRemindLaterEvent.log()
        viewModel.suggestionRejected()
        findNavController().popBackStack()
    }

    fun onDecline() {
        favoriteSuggestionDeclineEvent.log()
        viewModel.suggestionRejectedPermanently()
        findNavController().popBackStack()
    }

    fun animateBottomViewIn() {
        requireView()
        // Posted so the bottom view has been laid out and its height is known.
        viewBinding.favoriteSuggestionBottomView.post {
            viewBinding.favoriteSuggestionBottomView.slideBottomViewIn()
        }
    }

    fun setupMapWhenLaidOut(rootView: View) {
        // Posted so setupMap reads a measured bottom view height for the padding.
        viewBinding.favoriteSuggestionBottomView.post {
            setupMap()
        }
    }

    // Counts down the suggestion; when it runs out the suggestion is treated as "remind me later".
    fun startProgressAnimator() {
        // Runs from 0 to 1000 over 10 s, so each unit is 10 ms. updateProgress divides by 10 to
        // get 0–100.
        val valueAnimator = ValueAnimator.ofInt(0, 1000)
        slideAnimator = valueAnimator
        valueAnimator.duration = 10000
        valueAnimator.interpolator = LinearInterpolator()
        valueAnimator.addUpdateListener {
            updateProgress(it)
        }
        valueAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Detaches itself so a single end produces only one "remind me later".
                valueAnimator.removeListener(this)
                onRemindLater()
            }

            override fun onAnimationCancel(animation: Animator) {
                valueAnimator.removeListener(this)
            }

            override fun onAnimationStart(animation: Animator) {
            }
        })
        valueAnimator.start()
    }

    fun FavoriteSuggestionScreen.mapFragment() =
        childFragmentManager.findFragmentById(R.id.favoriteSuggestionMap) as? MapFragment

    fun View.slideBottomViewIn() {
        // Starts one full height below its resting place, then slides up while fading in.
        viewBinding.favoriteSuggestionBottomView.translationY =
            viewBinding.favoriteSuggestionBottomView.height.toFloat()
        viewBinding.favoriteSuggestionBottomView.animate()
            .translationY(0f)
            .alpha(1f)
            .setDuration(ANIMATION_DURATION_MS)
            .start()
    }


    fun setupMap() {
        // Bottom padding is three quarters of the bottom view's height, so a 400 px view gives 300
        // px, keeping the pin visible above it.
        val padding = viewBinding.favoriteSuggestionBottomView.height * 3 / 4
        val fragment = mapFragment()
        fragment?.onReady {
            val controller = this
            controller.setMapTouchEnabled(false)
            fragment.requireContext().apply {
                val favoritePin = IconOverlay(this, R.drawable.pin_fav, listOf(coordinates.toLatLng()))
                controller.attach(favoritePin)
            }
            controller.setPadding(0, 0, 0, padding)
            controller.camera.move(CameraUpdate.newLatLngZoom(LatLng(coordinates.latitude, coordinates.longitude), 16f))

        }
    }


    fun updateProgress(valueAnimator: ValueAnimator) {
        val value = valueAnimator.animatedValue as Int
        // Integer division maps the animated 0–1000 value onto a 0–100 progress range. For
        // example, 537 becomes 53.
        val precision = value / 10
        viewBinding.favoriteSuggestionProgress.setProgress(precision)
    }


    companion object {
        const val ANIMATION_DURATION_MS = 500L
    }

}
