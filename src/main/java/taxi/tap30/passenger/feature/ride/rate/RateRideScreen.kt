/*
 * Runs the screen where a passenger rates a finished ride by swiping a score, picking reasons,
 * optionally commenting, then submitting with or without a tip. The ride id and starting score
 * come from navigation arguments, and the ride id also keys the view model that this fragment
 * shares with its activity. Questions loaded by the view model are kept in reasonItems, and
 * onRateChanged looks up the question for the current score to set the prompt, comment box, reason
 * list and submit button. The view model's events then drive the loading, error and progress views
 * and the navigation once the rating is sent.
 */
package taxi.tap30.passenger.feature.ride.rate

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.TransitionInflater
import app.di2.RatingQuestion2 as RatingQuestion
import app.di2.changeDriverScoreEvent
import app.di2.selectTipNpsEvent
import app.di2.showNpsScreenEvent
import app.di2.submitNpsScoreEvent
import app.passenger.AppNavigator
import app.passenger.RateNavigator
import app.ride.rating.RateRideDirectionsWithNps
import app.ride.rating.RateRideScreenArgs
import app.ride.rating.RateViewModel
import app.ride.rating.RateViewModel.AfterRateEvent
import app.ride.rating.ReasonSelectionAdapter
import app.tutorial.TutorialBuilder
import app.ui.widgets.getColorFromTheme
import app.util3.fadeInAndVisible
import app.util3.makeLongToast
import analytics.log
import views.gone
import views.visible
import resource.Resource.Failure
import state.ActionState.FailureWithInput
import resource.Resource.Loading
import resource.Resource.Success
import ui.click.setSafeOnClickListener
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.tooltip.TooltipPosition
import taxi.tap30.passenger.domain.entity.Driver
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import app.binding.RateRideScreenBinding
import taxi.tap30.passenger.feature.ride.rate.widget.swiperatetrip.SwipeRateTripView
import com.bumptech.glide.Glide

internal class RateRideScreen : BaseFragment(), SwipeRateTripView.RateSelectedListener {

    /**
     * Resolved through Koin as a view model shared with the host activity and built with this
     * ride's id, so the swipe view, questions and after-rate events all refer to the same ride.
     */
    private val rateViewModel: RateViewModel by sharedViewModel {
        parametersOf(rideId)
    }
    private val navArgs: RateRideScreenArgs by navArgs()
    /**
     * Lazy so the navigation arguments are read only on first use, when the fragment's arguments
     * are already attached.
     */
    private val rideId: RideId by lazy {
        RideId(navArgs.rideId)
    }

    private val tipNavigator by inject<AppNavigator>()
    private val homeNavigator by inject<RateNavigator>()
    /**
     * Only the starting score from the arguments; once the screen is shown, the live score is read
     * from swipeRateTripView.rate.
     */
    private val rate: Int by lazy {
        navArgs.rate
    }
    /**
     * Replaced as a whole on each successful load. While it is empty, onRateChanged still reports
     * the score but changes no views.
     */
    private val reasonItems = mutableListOf<RatingQuestion>()

    private val viewBinding by viewBound(RateRideScreenBinding::bind)
    /**
     * The included driver card layout, reached through the main binding.
     */
    private val cardViewBinding by viewBound { viewBinding.rideRatingDriverCard }

    // Submit stays disabled until enough reasons are picked for the currently shown rate.
    private val reasonsAdapter =
            ReasonSelectionAdapter {
                hideKeyboard()
                if (viewBinding.ratingCommentTextInput.hasFocus()) {
                    viewBinding.ratingCommentTextInput.clearFocus()
                    viewBinding.rateRideQuestion.requestFocus()
                }
                // findLast takes the last question for the score if several match, and it holds
                // the selected reasons. With minimumRequiredReasons 2, one pick keeps submit
                // disabled and two picks enable it. If no question matches, the button is left as
                // it is.
                val selectedQuestion = reasonItems.findLast { it.rate == viewBinding.swipeRateTripView.rate }
                selectedQuestion?.run {
                    viewBinding.rateRideRate.isEnable(minimumRequiredReasons <= it.size)
                }
            }

    override val layoutId: Int get() = R.layout.screen_rate_ride

    override val applyTopMargin: Boolean get() = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return super.onCreateView(inflater, container, savedInstanceState).apply {
            // The shared element enter transition is set only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                sharedElementEnterTransition = TransitionInflater.from(requireContext()).inflateTransition(R.transition.move)
        }
    }

    /**
     * Called by the swipe view when the user picks a score, and logged after the screen has been
     * updated for it.
     */
    override fun onRateSelected(rate: Int) {
        onRateChanged(rate)
        log(changeDriverScoreEvent)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Submit starts disabled until onRateChanged finds a question that needs no reasons, or
        // until the adapter reports enough picks.
        viewBinding.rateRideRate.isEnable(false)
        log(showNpsScreenEvent)
        // The driver card is hidden while the comment field has focus and shown again when focus
        // leaves it.
        viewBinding.ratingCommentTextInput.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                updateDriverCardVisibility(DriverCardState.DriverCardHidden)
            } else {
                updateDriverCardVisibility(DriverCardState.DriverCardVisible)
            }
        }

        viewBinding.rateRideDataProgressBar.indeterminateDrawable
            .setColorFilter(PorterDuffColorFilter(viewBinding.rateRideDataProgressBar.context.getColorFromTheme(R.attr.colorSecondary), PorterDuff.Mode.SRC_IN))
        viewBinding.run {
            // setViews must run before showRate. The initial score is posted so it is applied once
            // the view is attached, and onRateChanged then fills the form for that score.
            swipeRateTripView.setViews(rateRideSwipeParentLayout, swipeRateTripViewSwipeableIcon, this@RateRideScreen)
            rateRideList.isNestedScrollingEnabled = false
            swipeRateTripView.post {
                swipeRateTripView.showRate(rate)
                onRateChanged(rate)
            }
        }

        // The tip button fades in over 400 ms, and the tooltip waits the same 400 ms so it points
        // at a fully shown button. The coroutine runs in the view's lifecycle scope, so it is
        // cancelled if the view is destroyed first.
        rateViewModel.tipState.observe(viewLifecycleOwner, Observer { show ->
            if (show) {
                viewBinding.rateRideTip.fadeInAndVisible(400)
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(400)
                    showTipTooltip()
                }
            } else {
                viewBinding.rateRideTip.gone()
                viewBinding.rateRideTipTooltipView.hide()
            }
        })

        // Only asks the view model to reload; the questions observer below switches between the
        // progress, error and list views.
        viewBinding.rateRideRetryLayout.setSafeOnClickListener {
            rateViewModel.getRatingQuestions()
        }


        rateViewModel.ratingQuestionsSingleLiveEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Loading -> {
                    viewBinding.run {
                        rateRideErrorLayout.isVisible = false
                        rateRideList.isVisible = false
                        rateRideDataProgressBar.isVisible = true
                    }
                }
                is Success -> {
                    viewBinding.run {
                        rateRideDataProgressBar.isVisible = false
                        rateRideErrorLayout.isVisible = false
                        rateRideList.isVisible = true
                    }
                    reasonItems.clear()
                    reasonItems.addAll(it.data)
                    // Uses the swipe view's current score instead of the starting one, because the
                    // user may have swiped while the questions were loading.
                    onRateChanged(viewBinding.swipeRateTripView.rate)
                }
                is Failure -> {
                    viewBinding.run {
                        rateRideDataProgressBar.isVisible = false
                        rateRideList.isVisible = false
                        rateRideErrorLayout.isVisible = true
                    }
                }
                else -> Unit
            }
        })

        rateViewModel.subscribeOnView {}

        rateViewModel.driverDetails.observe(viewLifecycleOwner) {
            bindDriverCard(it)
        }

        // Dismiss goes home, ShowRateSuccess opens the end-of-ride tip activity for this ride and
        // closes the current activity, and ShowTipping goes to store rating. On failure the
        // progress view is hidden and the title, if any, is shown as a long toast.
        rateViewModel.afterRateNavigationLiveEvent.observe(viewLifecycleOwner, Observer {
            when (it) {
                is Success -> {
                    viewBinding.rateRideProgress.gone()
                    val event = it.data
                    when (event) {
                        is AfterRateEvent.Dismiss -> {
                            homeNavigator.rateToHome(requireActivity())
                        }
                        is AfterRateEvent.ShowRateSuccess -> {
                            activity?.apply {
                                tipNavigator.openEndRideTipActivity(this, rideId.id)
                                finish()
                            }
                        }
                        is AfterRateEvent.ShowTipping -> {
                            navigateToStoreRating()
                        }
                        else -> Unit
                    }
                }

                is Loading -> {
                    viewBinding.rateRideProgress.visible()
                }
                is Failure -> {
                    viewBinding.rateRideProgress.gone()
                    it.title?.run { makeLongToast(requireContext()) }
                }
                else -> Unit
            }
        })

        // Only a non-null question opens the NPS extra question screen; null values are ignored.
        rateViewModel.extraParamsNeeded.observe(viewLifecycleOwner, Observer { question ->
            question?.run {
                findNavController().navigate(RateRideDirectionsWithNps.actionOpenNpsExtraQuetion())
            }
        })

        viewBinding.rateRideRate.setSafeOnClickListener {
            log(submitNpsScoreEvent)
            // Both buttons submit the same score, reasons and comment; only wantsToTip differs
            // between them.
            rateViewModel.submitRateRequested(
                    rate = viewBinding.swipeRateTripView.rate,
                    selectedReasons = reasonsAdapter.selectedReasons,
                    comment = viewBinding.ratingCommentTextInput.text.toString(),
                    wantsToTip = false)
        }
        viewBinding.rateRideTip.setSafeOnClickListener {
            rateViewModel.submitRateRequested(
                    rate = viewBinding.swipeRateTripView.rate,
                    selectedReasons = reasonsAdapter.selectedReasons,
                    comment = viewBinding.ratingCommentTextInput.text.toString(),
                    wantsToTip = true
            )
            log(selectTipNpsEvent)
        }
        viewBinding.rateRideList.adapter = reasonsAdapter
        // With no item animator, reselecting reasons updates the list without animating the
        // changed rows.
        viewBinding.rateRideList.itemAnimator = null
        // Placeholder image until driverDetails arrives and bindDriverCard loads the photo through
        // Glide.
        cardViewBinding.driverCardImage.setImageResource(R.drawable.ic_driver_placeholder_grey)
    }

    private fun updateDriverCardVisibility(visibility: DriverCardState) {
        when (visibility) {
            is DriverCardState.DriverCardHidden -> viewBinding.rideRatingDriverCard.root.isVisible = false
            is DriverCardState.DriverCardVisible -> viewBinding.rideRatingDriverCard.root.isVisible = true
        }
    }

    private fun navigateToStoreRating() {
        // Pops everything up to and including rate_ride_info before opening store rating, so going
        // back does not return to the rating screen.
        findNavController().popBackStack(R.id.rate_ride_info, true)
        findNavController().navigate(RateRideDirectionsWithNps.actionAppStoreRating())
    }

    private fun showTipTooltip() {
        // The view model decides whether the tooltip may appear. Otherwise any tooltip that is
        // showing is hidden.
        if (rateViewModel.canShowTipTooltip()) {
            viewBinding.rateRideTipTooltipView.show(viewBinding.rateRideTip, TutorialBuilder {
                tutorial {
                    direction = TooltipPosition.TOP
                    text = getString(R.string.raterideinfo_tip_tooltip)
                    onClicked = {
                        viewBinding.rateRideTipTooltipView.hide(false)
                    }
                }
            })
        } else {
            viewBinding.rateRideTipTooltipView.hide(false)
        }
    }

    private fun bindDriverCard(driver: Driver) = cardViewBinding.run {
        driverCardTitle.text = driver.profile.getFullName()
        val pictureUrl = driver.profile.pictureUrl
        Glide.with(requireActivity()).load(pictureUrl).into(driverCardImage)
        // The subtitle is hidden when the car info is null or blank, and its text is set either
        // way.
        driverCardSubtitle.isVisible = driver.vehicle.getFullCarInfo().isNullOrBlank().not()
        driverCardSubtitle.text = driver.vehicle.getFullCarInfo()
    }

    /**
     * Called for the starting score, for each swipe and after questions load. It always reports
     * the score to the view model. When a question matches, submit is enabled only if it needs
     * zero reasons. For example, minimumRequiredReasons 1 keeps the button disabled until the
     * adapter callback sees one pick. The adapter is then reloaded with that question's badge or
     * text answers, limited by maximumRequiredReasons.
     */
    private fun onRateChanged(rate: Int) {
        hideKeyboard()
        if (viewBinding.ratingCommentTextInput.hasFocus()) {
            viewBinding.ratingCommentTextInput.clearFocus()
            viewBinding.swipeRateTripView.requestFocus()
        }
        rateViewModel.rateIsUpdated(rate)
        reasonItems.findLast { it.rate == rate }?.run {
            viewBinding.rateRideQuestion.text = text
            viewBinding.ratingCommentLayout.isVisible = showCommentBox
            viewBinding.rateRideRate.isEnable(minimumRequiredReasons <= 0)
            if (this is RatingQuestion.BadgeQuestion)
                reasonsAdapter.updateWithBadgeReasons(answers, maximumRequiredReasons)
            if (this is RatingQuestion.TextQuestion)
                reasonsAdapter.updateWithTextReasons(answers, maximumRequiredReasons)
        }
    }

    /**
     * Used by updateDriverCardVisibility to set whether the driver card's root view is visible.
     */
    sealed class DriverCardState {
        object DriverCardVisible : DriverCardState()
        object DriverCardHidden : DriverCardState()
    }
}
