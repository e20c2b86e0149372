/*
 * Runs the driver-finding screen: it turns BrateNorViewModel state into cancel and retry button
 * states, bottom messages, Lottie or game visuals, an ads banner and an urgent-ride tooltip, and
 * leaves for the ride, rating or home screen when the search ends. onViewCreated wires views,
 * observers, buttons, the game and the network snackbar in that order, then acts on the navigation
 * flags once. Each view model emission passes through renderRideState, which sets findingState.
 * When the one-shot Lottie animation ends, or the game reports back, handleFindingState reads
 * findingState and opens the ride once a driver is assigned. Results from the change-price and
 * cancel dialogs return through onResultProvided. When the game config is enabled, the game view
 * replaces the Lottie and scrolling-background visuals.
 */
package taxi.tap30.passenger.ui.controller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.passenger.RateNavigator
import app.passenger.BrateNorNavigator
import app.passenger.RideLauncher
import app.prebook.PreBookViewModel
import app.bratenor.game.BrateNorGameComponent
import app.bratenor.game.BrateNorScreenArgs
import app.resources12.BrateNorTooltipViewModel
import app.resources12.BrateNorViewModel
import app.resources12.BrateNorViewModel.RideState
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import app.util3.setVisible
import app.util3.vibrate
import app.util3.vibrateByPattern
import app.map5.StatusBarStyler
import app.chat.util.openUrl
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import app.ui.nointernet.NoInternetViewModel
import analytics.cancelRideSelectionButtonBrateNorEvent
import analytics.brateNorBannerSelectEvent
import analytics.log
import analytics.urgentRideSelectionButtonBrateNorEvent
import views.gone
import views.visible
import feature.urgentride.UrgentRideViewModel
import menu2.MenuController
import resource.Resource.Loading
import ui.click.setSafeOnClickListener
import officialprice.OfficialPriceDialogArgs
import app.changeprice.ChangePriceScreenArgs
import taxi.tapsi.passenger.R
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.BubbleView
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import app.binding3.BrateNorBinding
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.cancel.CancelBrateNorDialog
import taxi.tap30.passenger.feature.home.torvavex.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.officialprice.OfficialPriceDialog
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton

class BrateNorScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_bratenor

    /**
     * Read lazily from the navigation arguments. The three flags below are acted on only in the
     * first onViewCreated.
     */
    private val screenArgs by navArgs<BrateNorScreenArgs>()

    private val nearDriverCount by lazy { screenArgs.nearDriverCount }
    private val urgent by lazy { screenArgs.urgent }
    private val officialPrice by lazy { screenArgs.officialPrice }
    private val cancelRideRequest by lazy { screenArgs.cancelRideRequest }

    // region Lazy
    private var gameController: BrateNorGameComponent? = null
    /**
     * Set the first time ads are bound. updateAdsOrMessage runs on every emission and every game
     * callback, and this flag keeps bindAds to one call per fragment instance.
     */
    private var adsShown: Boolean = false
    /**
     * Lottie compositions keyed by raw resource id, filled by setupAnimations. The play methods
     * fall back to setAnimation when an id is missing, as it is when the game is enabled and
     * loading was skipped.
     */
    private val cache = mutableMapOf<Int, LottieComposition>()
    /**
     * The single infinite background animator. It is kept so refreshViews does not start a second
     * one and so onDestroyView can cancel it.
     */
    private var backgroundAnimator: ValueAnimator? = null
    /**
     * Set by bindAds. Until then updateBannerVisibility keeps the banner hidden.
     */
    private var adsLoaded: Boolean = false
    private val viewBinding by viewBound(BrateNorBinding::bind)
    private val rideNavigator by inject<RideLauncher>()
    private val rateNavigator by inject<RateNavigator>()
    private val urgentViewModel by viewModel<UrgentRideViewModel>()
    private val urgentToolTipViewModel by viewModel<BrateNorTooltipViewModel>()
    /**
     * Koin builds this view model with nearDriverCount from the arguments as its parameter.
     */
    private val viewModel by viewModel<BrateNorViewModel> { parametersOf(nearDriverCount) }
    private val noInternetViewModel by viewModel<NoInternetViewModel>()
    /**
     * Scoped to the activity, so reloadPrebooks reaches the instance shared with other screens.
     */
    private val prebookViewModel by sharedViewModel<PreBookViewModel>()
    private val homeNavigator by inject<BrateNorNavigator>()
    // endregion

    private val isGameEnabled: Boolean
        get() = viewModel.gameConfig?.enabled(requireContext()) == true
    /**
     * Holds the last official price sheet so that showRideStarted can close it when a driver is
     * assigned.
     */
    private var bottomSheet: BaseBottomSheetDialogFragment? = null

    /**
     * Handles results from the change-price and cancel dialogs and returns true when it consumes
     * one. A rejected price switches the screen to not-found with retry allowed before the view
     * model is told.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (request is ChangePriceRequest && result is ChangePriceResult) {
            if (result.accepted) {
                viewModel.approvePriceChange()
            } else {
                showDriverNotFound(true)
                viewModel.disapprovePriceChange()
            }
            return true
        }
        // Only a confirmed cancel reaches the view model. Declining is consumed with no change.
        if (request is CancelFindingRequest && result is CancelFindingResult) {
            if (result.cancel) {
                viewModel.cancel()
            }
            return true
        }
        return super.onResultProvided(request, result)
    }

    // Keep track of current finding states
    sealed class FindingState {
        /**
         * Decides what handleFindingState does when an animation or the game finishes. RideStarted
         * opens the ride, DriverNotFound does nothing, and Finding defers to refreshNotFoundState.
         */
        object RideStarted : FindingState()
        data class DriverNotFound(val canRequestRide: Boolean) : FindingState()
        object Finding : FindingState()
    }

    // App properties and components
    private var dialog: Dialog? = null
    internal var errorSnackBar: TopErrorSnackBar? = null
    /**
     * Written by the show* methods that renderRideState calls and by onResultProvided. Read by
     * setupCancelAndRetry to restore button states and by handleFindingState.
     */
    var findingState: FindingState = FindingState.Finding
    /**
     * The last state that was rendered. renderRideState compares against it with ==, so repeated
     * equal emissions do not replay animations or navigate twice.
     */
    private var rideState: RideState? = null

    // Animation and layout properties
    var count: Int = 0
    private var repeatCount: Int = 0
    var maxHeight: Int = 0
    /**
     * A field on the fragment, so it keeps its value when the view is recreated. The urgent,
     * disclaimer and cancel actions from the arguments then fire only on the first onViewCreated.
     */
    var argsNotConsumed: Boolean = true

    /**
     * Keys that match the names of the screen's navigation arguments.
     */
    companion object {
        const val ARG_URGENT = "urgent"
        const val ARG_OFFICIAL_PRICE = "officialPrice"

        const val ARG_CANCEL_RIDE_REQUEST = "cancelRideRequest"
    }

    // Binding for dynamic views
    private val urgentTooltip
        get() = viewBinding.urgentLayout.urgentToolTip

    /**
     * The same view as urgentTooltip, typed as BubbleView so maybeShowUrgentTooltip can call
     * setAnchorView.
     */
    private val urgentTooltipBubble: BubbleView
        get() = viewBinding.urgentLayout.urgentToolTip

    private fun showUrgentTooltip() { urgentTooltip.setVisible(true) }

    /**
     * Closes the dialog and snackbar, which are held outside the view binding, and drops the
     * cached compositions.
     */
    override fun onDestroy() {
        super.onDestroy()
        dialog?.dismiss()
        errorSnackBar?.dismiss()
        cache.clear()
        gameController?.destroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The controller is destroyed and dropped here. If the view is recreated, setupGame
        // builds a new controller.
        gameController?.destroy()
        gameController = null
        // After cancel, isRunning is false, so a recreated view starts a fresh animator through
        // startBackgroundAnimation.
        backgroundAnimator?.cancel()
    }

    /**
     * Lets the game component stop its loop while the fragment is in the background.
     */
    override fun onPause() {
        super.onPause()
        gameController?.paused()
    }

    /**
     * setupViews fills the Lottie cache and plays the enter animation. setupGame then picks Lottie
     * or game views, and refreshViews applies the current findingState to the buttons last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dark status bar tint over a translucent bar coloured with the theme background. The side
        // menu is locked while finding.
        StatusBarStyler.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColorRaw(view.context.getColorFromTheme(R.attr.colorBackground))
            .dawn()
        (activity as? MenuController)?.lockMenu()

        setupViews()
        observeViewModels()
        setupCancelAndRetry()
        setupGame()
        setupOriginalNetworkException()
        // The flag is cleared before acting, so a recreated view does not repeat these actions.
        if (argsNotConsumed) {
            argsNotConsumed = false
            if (urgent) {
                onUrgentRequested()
            }
            if (officialPrice) {
                showDisclaimer()
            }
            if (cancelRideRequest) {
                showCancelDialog()
            }
        }
        refreshViews()
    }

    /**
     * Click handlers go through setSafeOnClickListener. The banner and the arrow both toggle the
     * expandable ads area.
     */
    private fun setupViews() = with(viewBinding) {
        urgentridebuttonBratenor.setSafeOnClickListener { onUrgentRequested() }
        setupAnimations()
        setupOfficialPriceIcon()
        brateNorBanner.setSafeOnClickListener { onBannerClicked() }
        arrowImageView.setSafeOnClickListener { onArrowClicked() }
        retryBtn.setSafeOnClickListener { viewModel.retryBrateNor() }

        // The urgent price, once in, opens its sheet (UrgentRideStateObserver).
        urgentViewModel.urgentRidePrice.observe(viewLifecycleOwner, UrgentRideStateObserver(viewBinding, this@BrateNorScreen, root))

        // A tap on the tooltip hides only the tooltip and does not report anything to the tooltip
        // view model.
        urgentTooltip.setOnClickListener { hideTooltip(it) }
    }

    private fun observeViewModels() = with(viewBinding) {
        // Every emission re-runs the renderers. renderRideState skips repeats, but refreshViews,
        // the message update and the button and icon visibility are reapplied each time.
        viewModel.observe(viewLifecycleOwner) { state ->
            renderRideState(state.rideState)
            updateAdsOrMessage()

            state.statusMessage?.let { message ->
                bottomViewMessageTextView.setText(message)
            }

            refreshViews()
            // The urgent button follows the view model flag, but showDriverNotFound hides it again
            // until the next emission.
            if (state.urgentEnabled) {
                showUrgentButton()
            } else {
                hideUrgentButton()
            }

            // The official price icon appears only when a disclaimer exists, because
            // showDisclaimer does nothing without one.
            if (state.disclaimerRidePrice != null) {
                officialPriceIcon.visible()
            } else {
                officialPriceIcon.gone()
            }
        }

        // A Loading result shows the spinner on the cancel button. Any other result calls
        // refreshViews, which rebuilds the button state from findingState. A failure with a
        // message also shows a snackbar and sets the NotFound button state.
        viewModel.cancelRideLiveDate.observe(viewLifecycleOwner) { result ->
            if (result is Loading) {
                cancelBtn.showLoading()
            } else {
                refreshViews()
            }

            result.onFailed { _, message ->
                message?.let { showFindingError(it) }
            }
        }

        viewModel.priceChangedLiveData.observe(viewLifecycleOwner) { result ->
            result.onLoad { priceChanged ->
                val state = viewModel.currentState.rideState
                // The dialog opens only when the current ride state is RequestRideFailed carrying
                // this same error, so a price change tied to another state is ignored.
                if (state is RideState.RequestRideFailed && state.priceChangeError == priceChanged) {
                    showPriceChangeError(priceChanged)
                }
            }
        }

        // The tooltip view model decides when to show the tooltip. maybeShowUrgentTooltip adds the
        // checks on button visibility and game play.
        urgentToolTipViewModel.observe(viewLifecycleOwner) { state ->
            if (state.shouldShowUrgentTooltip) {
                maybeShowUrgentTooltip()
            }
        }
    }

    /**
     * findingState is read before the view check because this also runs from refreshViews. Finding
     * gives the Finding button, DriverNotFound(true) shows retry with NotFound,
     * DriverNotFound(false) hides retry with NotFound_Cannot_Request, and RideStarted leaves the
     * buttons as they are.
     */
    private fun setupCancelAndRetry() {
        val state = findingState
        if (view == null) return

        with(viewBinding) {
            loadStartEndTime()
            cancelBtn.onClickListener { showCancelDialog() }

            when (state) {
                FindingState.Finding -> cancelBtn.handleState(BrateNorCancelButton.ButtonState.Finding)
                is FindingState.DriverNotFound -> {
                    retryBtn.isVisible = state.canRequestRide
                    cancelBtn.handleState(
                        if (state.canRequestRide)
                            BrateNorCancelButton.ButtonState.NotFound
                        else
                            BrateNorCancelButton.ButtonState.NotFound_Cannot_Request
                    )
                }

                else -> {} // No action needed for other states
            }
        }
    }

    /**
     * When enabled, the config and its levels, multiplier, dayStart and dayEnd must all be
     * non-null because of the !! asserts. The first callback refreshes the message area and hides
     * the banner. The second refreshes it and re-evaluates the banner. The third routes through
     * handleFindingState, like the Lottie end listener.
     */
    private fun setupGame() {
        if (isGameEnabled) {
            val config = viewModel.gameConfig!!
            gameController = BrateNorGameComponent(
                viewBinding.brateNorGameView,
                requireContext(),
                config.levels!!,
                config.speedDisplayMultiplier!!,
                config.dayStart!!,
                config.dayEnd!!,
                lifecycleScope,
                {
                    updateAdsOrMessage()
                    viewBinding.brateNorBanner.fadeOutAndGone()
                },
                {
                    updateAdsOrMessage()
                    updateBannerVisibility()
                },
                { handleFindingState() }
            )
            // The game replaces both scrolling backgrounds and the Lottie view, and the else
            // branch restores them.
            viewBinding.background2ImageView.gone()
            viewBinding.background1ImageView.gone()
            viewBinding.animationView.gone()
            viewBinding.brateNorGameView.visible()
            gameController?.initialize()
        } else {
            viewBinding.background2ImageView.visible()
            viewBinding.background1ImageView.visible()
            viewBinding.animationView.visible()
            viewBinding.brateNorGameView.gone()
        }
    }



    // region Ride State Handling

    private fun renderRideState(state: RideState) {
        // Equal states are skipped so that a repeated Finished or Canceled emission cannot open
        // the rating or home screen twice.
        if (rideState == state) return
        rideState = state

        when (state) {
            RideState.Idle -> showLoadingState()
            RideState.BrateNor -> showInitialState()
            is RideState.NotFound -> showDriverNotFound(state.canRequestRide)
            is RideState.Finished -> showRateDialog(state.rideId)
            is RideState.Canceled -> navigateToHome(state.deepLinkDefinition)
            // Navigation does not happen here. showRideStarted plays the found animation, and its
            // end callback opens the ride.
            RideState.DriverAssigned -> showRideStarted()
            is RideState.RequestRideFailed -> {
                hideLoading()
                showDriverNotFoundMessageNoRetry()
            }

            // Idle and Pending both show the retry spinner and disable cancel.
            RideState.Pending -> showRetryLoading()
        }
    }

    private fun showLoadingState() {
        showRetryLoading()
    }

    /**
     * Returns to the searching layout, as on a retry, and re-enables cancel.
     */
    private fun showInitialState() {
        resetLoadingState()
        showFindingMessage()
        playEnterFindingAnimation()
        findingState = FindingState.Finding
        viewBinding.cancelBtn.isEnabled = true

    }

    /**
     * runAfterDismiss closes any open cancel dialog before leaving the screen.
     */
    private fun showRateDialog(rideId: RideId) {
        runAfterDismiss {
            rateNavigator.openRate(requireActivity(), rideId)
        }
    }

    private fun navigateToHome(deepLinkDefinition: DeepLinkDefinition) {
        runAfterDismiss {
            requireContext().vibrate()
            homeNavigator.findingToHome(requireActivity(), deepLinkDefinition)
        }
    }

    /**
     * Disables the button inside the cancel control so the ride can no longer be cancelled from
     * here while the found animation plays.
     */
    private fun showRideStarted() {
        bottomSheet?.dismiss()
        findingState = FindingState.RideStarted
        prebookViewModel.reloadPrebooks()
        viewBinding.cancelBtn.button.isEnabled = false
        playDriverFoundAnimation()

    }

    /**
     * Also called when a price change is rejected. The urgent button is hidden until the next
     * emission shows it again.
     */
    private fun showDriverNotFound(canRequestRide: Boolean) {
        viewBinding.cancelBtn.isEnabled = true
        findingState = FindingState.DriverNotFound(canRequestRide)
        viewBinding.urgentridebuttonBratenor.setVisible(false)
        showDriverNotFoundMessage(canRequestRide)
        playDriverNotFoundAnimation()

    }

    /**
     * Applies the same steps as showDriverNotFound(false).
     */
    private fun showDriverNotFoundMessageNoRetry() {
        viewBinding.cancelBtn.isEnabled = true
        findingState = FindingState.DriverNotFound(false)
        viewBinding.urgentridebuttonBratenor.setVisible(false)
        showDriverNotFoundMessage(false)
        playDriverNotFoundAnimation()
    }

    /**
     * Sets the NotFound button state regardless of findingState. The next refreshViews then
     * restores it from findingState.
     */
    private fun showFindingError(message: String) {
        showErrorSnackBar(message)
        viewBinding.cancelBtn.handleState(BrateNorCancelButton.ButtonState.NotFound)

    }

    private fun showErrorSnackBar(message: String) {
        TopErrorSnackBar.make(viewBinding.rootLayout, message, true).show()
    }

    /**
     * Disabling cancel during loading blocks a cancel request while a retry is in flight.
     */
    private fun showRetryLoading() {
        viewBinding.retryBtn.showLoading()
        viewBinding.cancelBtn.isEnabled = false
    }

    private fun hideLoading() {
        viewBinding.retryBtn.hideLoading()
        viewBinding.cancelBtn.isEnabled = true
    }

    private fun resetLoadingState() {
        hideLoading()
    }

// endregion

    // region UI Updates

    private fun refreshViews() {
        // Runs from onViewCreated and on every emission, so each step must be safe to repeat: the
        // switcher factory is guarded by childCount and the animator by isRunning.
        prepareMessageSwitcher()
        setupCancelAndRetry()
        startBackground()
    }

    private fun startBackground() { startBackgroundAnimation() }

    /**
     * This runs on every refreshViews call, which happens for every view model emission, and it
     * starts a new animator only when none is running. The animator is cancelled in onDestroyView.
     */
    private fun startBackgroundAnimation() {
        // With the game enabled, the background image views are gone and nothing animates.
        if (isGameEnabled) return
        if (backgroundAnimator?.isRunning == true) return
        backgroundAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            repeatCount = ValueAnimator.INFINITE
            interpolator = LinearInterpolator()
            // One cycle takes 5 seconds, after which the fraction restarts at 0 with no pause
            // because of the linear interpolator.
            duration = 5000
            addUpdateListener { updateBackgroundAnimation(it) }
        }.also { it.start() }
    }

    /**
     * The two copies are stacked with background2 one image height above background1 and slide
     * down together. With a height of 2000 and a fraction of 0.25, background1 sits at 500 and
     * background2 at -1500. At a fraction of 1, background2 reaches 0, where background1 started,
     * so the restart is seamless.
     */
    private fun updateBackgroundAnimation(animator: ValueAnimator) {
        // An update can arrive after the view is gone, and the binding must not be read then.
        view ?: return
        val fraction = animator.animatedValue as Float
        viewBinding.background1ImageView.translationY = viewBinding.background1ImageView.height * fraction
        viewBinding.background2ImageView.translationY =
            -viewBinding.background1ImageView.height + viewBinding.background1ImageView.height * fraction
    }

    /**
     * Any state other than Connected counts as offline.
     */
    private fun setupOriginalNetworkException() {
        noInternetViewModel.observe(viewLifecycleOwner) { state ->
            when (state.internetState) {
                is InternetStatus.Connected -> errorSnackBar?.dismiss()
                else -> {
                    // The existing comment below already covers the replacement of the snackbar.
                    val title = getString(R.string.title_no_internet_dialog)
                    // Each disconnected state replaces the previous indefinite snackbar, so only
                    // one is on screen and it is dismissed on reconnect.
                    errorSnackBar?.dismiss()
                    errorSnackBar = TopErrorSnackBar.make(requireView(), title, true).apply {
                        show()
                    }
                }
            }
        }
    }

    private fun prepareMessageSwitcher() {
        configureMessageSwitcher()
    }

    /**
     * The animations are rebuilt on every call. ViewSwitcher.setFactory adds child views, so the
     * childCount check installs the factory only on the first call.
     */
    private fun configureMessageSwitcher() {
        val inAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_in).apply {
            duration = 300
        }
        val outAnimation = AnimationUtils.loadAnimation(requireContext(), android.R.anim.fade_out).apply {
            duration = 300
        }

        // Skipped when called without a view, for example from a late callback.
        view?.let {
            viewBinding.bottomViewMessageTextView.apply {
                setInAnimation(inAnimation)
                setOutAnimation(outAnimation)
                if (childCount == 0) {
                    setFactory { createTextView() }
                }
            }
        }
    }

    private fun createTextView(): TextView {
        // Inflated with no parent, and used as a child of the message switcher.
        return LayoutInflater.from(activity).inflate(R.layout.finding_driver_text_switcher, null) as TextView
    }

    private fun hideTooltip(view: View) {
        view.setVisible(false)
    }

    // endregion

    // region Animations

    private fun playDriverNotFoundAnimation() {
        // Not cached when the game is enabled, but this returns before the lookup in that case
        // anyway.
        if (isGameEnabled) return
        val lottieComposition = cache[R.raw.driver_not_found_animation]
        if (lottieComposition != null) {
            viewBinding.animationView.setComposition(lottieComposition)
        } else {
            viewBinding.animationView.setAnimation(R.raw.driver_not_found_animation)
        }
        // A repeat count of 0 plays the animation once, so onAnimationEnd fires and
        // handleFindingState runs.
        viewBinding.animationView.repeatCount = 0
        viewBinding.animationView.playAnimation()
    }

    private fun playDriverFoundAnimation() {
        // With the game enabled, the game component is told instead and reports back through the
        // handleFindingState callback.
        if (isGameEnabled) {
            gameController?.driverFound()
            return
        }
        val lottieComposition = cache[R.raw.driver_found_animation]
        if (lottieComposition != null) {
            viewBinding.animationView.setComposition(lottieComposition)
        } else {
            viewBinding.animationView.setAnimation(R.raw.driver_found_animation)
        }
        viewBinding.animationView.repeatCount = 0
        viewBinding.animationView.playAnimation()
    }

    /**
     * Loaded directly by resource id rather than from the cache, and played once.
     */
    private fun playEnterFindingAnimation() { if (!isGameEnabled) { viewBinding.animationView.setAnimation(R.raw.enter_finding_animation); viewBinding.animationView.repeatCount = 0; viewBinding.animationView.playAnimation() } }

    /**
     * Called from setupViews, so the compositions load before any ride state is rendered.
     */
    private fun setupAnimations() {
        if (isGameEnabled) return
        loadLottieAnimation(R.raw.finding_driver_background_animation)
        loadLottieAnimation(R.raw.driver_not_found_animation)
        loadLottieAnimation(R.raw.driver_found_animation)
        setupAnimationListener()
        playEnterFindingAnimation()
        updateBackgroundSizes()
    }

    /**
     * Every end of the one-shot animations goes to handleFindingState. This is how the found
     * animation leads to navigateToRide.
     */
    private fun setupAnimationListener() { if (isGameEnabled) return; viewBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener { override fun onAnimationStart(animator: Animator) {}; override fun onAnimationEnd(animator: Animator) { handleFindingState() }; override fun onAnimationCancel(animator: Animator) {}; override fun onAnimationRepeat(animator: Animator) { repeatCount++ } }) }

    /**
     * Hides the rotating status message and shows the fixed not-found text. Retry appears only
     * when a new request is allowed.
     */
    private fun showDriverNotFoundMessage(canRequestRide: Boolean) {
        urgentTooltip.setVisible(false)
        viewBinding.bottomViewMessageTextView.isVisible = false
        viewBinding.bottomViewTextView.text = getString(R.string.driver_not_found)
        if (!canRequestRide) {
            viewBinding.retryBtn.visibility = View.GONE
            viewBinding.cancelBtn.handleState(BrateNorCancelButton.ButtonState.NotFound_Cannot_Request)
        } else {
            viewBinding.cancelBtn.handleState(BrateNorCancelButton.ButtonState.NotFound)
            viewBinding.cancelBtn.visible()
            viewBinding.retryBtn.hideLoading()
            viewBinding.retryBtn.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the rotating message switcher and the finding text, and hides retry.
     */
    private fun showFindingMessage() {
        loadStartEndTime()
        viewBinding.cancelBtn.handleState(BrateNorCancelButton.ButtonState.Finding)
        viewBinding.retryBtn.visibility = View.GONE
        prepareMessageSwitcher()
        viewBinding.bottomViewMessageTextView.visibility = View.VISIBLE
        viewBinding.bottomViewTextView.text = getString(R.string.finding_driver)
    }

    private fun loadStartEndTime() {
        val startEndTime: Pair<TimeEpoch, Long>? = viewModel.currentState.brateNorStartEndTime.data
    }

    // endregion

    // region Animation Helpers

    private fun loadLottieAnimation(rawResId: Int) {
        // Parsed synchronously on the calling thread, so the cache is full before the first play
        // call.
        val composition = LottieCompositionFactory.fromRawResSync(requireContext(), rawResId)
        cache[rawResId] = composition.value as LottieComposition
    }

    private fun updateBackgroundSizes() {
        if (isGameEnabled) return
        val metrics = resources.displayMetrics
        val width = metrics.widthPixels
        // The height is derived from the screen width. A width of 1080 gives 3864.9999, which
        // toInt truncates to 3864.
        val height = (width * 3.5787036f).toInt()

        with(viewBinding) {
            // Update layout params
            background1ImageView.layoutParams.width = width
            background2ImageView.layoutParams.width = width
            background1ImageView.layoutParams.height = height
            background2ImageView.layoutParams.height = height


            // Load images with Glide
            Glide.with(requireActivity())
                .load(R.drawable.finding_driver_background)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, height)
                .into(background1ImageView)

            Glide.with(requireActivity())
                .load(R.drawable.finding_driver_background)
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .override(width, height)
                .into(background2ImageView)
        }
    }

    // endregion

    // region Ads and Messages

    private fun updateAdsOrMessage() {
        // While the game is playing, only the retry area is hidden, and neither the banner nor the
        // ads are touched.
        if (isGameEnabled && gameController?.isPlaying() == true) {
            hideRetryArea()
            return
        }
        val state = viewModel.currentState
        val shouldShowRetry = shouldShowRetryText()
        val statusMessage = state.statusMessage
        val adsData = state.brateNorAds
        // Retry text takes priority over ads. Ads are bound only if they have loaded and have not
        // yet been shown.
        if (shouldShowRetry) {
            statusMessage?.let { showRetryMessage(it) }
        } else {
            adsData.onLoad { ads ->
                if (!adsShown) {
                    adsShown = true
                    bindAds(ads)
                }
            }
        }
    }

    private fun shouldShowRetryText(): Boolean = viewModel.shouldShowAutomaticRetryText()

    /**
     * The banner and the retry area share space, so showing the retry message fades the banner
     * out.
     */
    private fun showRetryMessage(text: String) {
        viewBinding.brateNorBanner.fadeOutAndGone()
        viewBinding.retryMessageArea.fadeInAndVisible(fromTransparent = false)
        viewBinding.textviewRetryMessage.text = text
    }

    private fun hideRetryArea() {
        viewBinding.retryMessageArea.fadeOutAndGone()
    }

    /**
     * Fills the banner text and image. Image load failures fall back to the placeholder drawable.
     */
    private fun bindAds(ads: BrateNorAds) {
        viewBinding.apply {
            adsHeader.text = ads.title
            adsDescription.text = ads.body
            moreText.text = ads.link?.title?.text

            adsImage.context.let { context ->
                Glide.with(context)
                    .load(ads.image)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .placeholder(context.getDrawableCompat(R.drawable.ic_ads_placeholder))
                    .error(context.getDrawableCompat(R.drawable.ic_ads_placeholder))
                    .into(adsImage)
            }

            // Tapping the expanded area logs the event and opens the ad link when it exists.
            expandableAdsArea.setOnClickListener { onAdsClicked(ads, it) }
        }

        val animatorSet = AnimatorSet()
        val bannerAnimator = AnimatorSet()
        // Marks ads as loaded, then lets updateBannerVisibility decide whether the banner shows.
        adsLoaded = true
        updateBannerVisibility()
        animatorSet.playTogether(bannerAnimator)
    }

    private fun updateBannerVisibility() {
        // The banner is hidden while ads are not loaded, while retry text is due, or while the
        // game is playing.
        if (!adsLoaded || shouldShowRetryText() || (isGameEnabled && gameController?.isPlaying() == true)) {
            viewBinding.brateNorBanner.fadeOutAndGone()
        } else {
            viewBinding.brateNorBanner.fadeInAndVisible()
        }
    }

    /**
     * maxHeight keeps the largest measured height of the area. Only VISIBLE and GONE toggle, so an
     * INVISIBLE area stays as it is.
     */
    private fun toggleExpandableAds() {
        viewBinding.apply {
            if (expandableAdsArea.height > 0) {
                if (expandableAdsArea.height > maxHeight) {
                    maxHeight = expandableAdsArea.height
                }
            }

            when (expandableAdsArea.visibility) {
                View.VISIBLE -> {
                    expandableAdsArea.gone()
                    arrowImageView.setImageResource(R.drawable.ic_down)
                }
                View.GONE -> {
                    expandableAdsArea.visible()
                    arrowImageView.setImageResource(R.drawable.ic_up)
                }
            }
        }
    }

    // endregion

    // region Urgent Button

    private fun showUrgentButton() {
        viewBinding.urgentridebuttonBratenor.setVisible(true)
    }

    private fun hideUrgentButton() {
        viewBinding.urgentridebuttonBratenor.setVisible(false)
    }

    /**
     * Starts the price estimate. The UrgentRideStateObserver registered in setupViews opens the
     * sheet when the price arrives. The tooltip is hidden and the request is reported.
     */
    private fun onUrgentRequested() {
        urgentViewModel.estimateUrgentRidePrice()
        urgentToolTipViewModel.urgentRequested()
        urgentTooltip.setVisible(false)
        log(urgentRideSelectionButtonBrateNorEvent)
    }

    /**
     * The tooltip is shown only when the urgent button is visible and the game is not playing.
     * Posting waits until layout, so the anchor has its position.
     */
    private fun maybeShowUrgentTooltip() {
        if (viewBinding.urgentridebuttonBratenor.isVisible) {
            if (isGameEnabled && gameController?.isPlaying() == true) return
            urgentToolTipViewModel.shownUrgentTooltip()
            urgentTooltipBubble.setAnchorView(viewBinding.urgentridebuttonBratenor)
            urgentTooltip.post { showUrgentTooltip() }
        }
    }

    // endregion

    // region Disclaimer

    private fun setupOfficialPriceIcon() {
        viewBinding.officialPriceIcon.setSafeOnClickListener { showDisclaimer() }
    }

    /**
     * Does nothing when the current state has no disclaimer price. This covers both the icon tap
     * and the officialPrice argument.
     */
    private fun showDisclaimer() {
        viewModel.currentState.disclaimerRidePrice?.let {
            showOfficialPriceDialog(it.title, it.description)
        }
    }

    private fun onBannerClicked() {
        toggleExpandableAds()
    }

    private fun onArrowClicked() {
        toggleExpandableAds()
    }

    /**
     * Logs the tap even when the ad has no link to open.
     */
    private fun onAdsClicked(ads: BrateNorAds, view: View) {
        log(brateNorBannerSelectEvent)
        ads.link?.let { openUrl(requireContext(), it.url) }
    }

    // endregion

    // region Dialog Management

    private fun showPriceChangeError(error: PriceChangeError) {
        // Re-enables cancel so the user can cancel instead of answering the dialog. The answer
        // returns to onResultProvided as a ChangePriceResult.
        hideLoading()
        showChangePriceDialog(error.oldPrice, error.newPrice, error.currency)
    }

    private fun showChangePriceDialog(oldPrice: Long, newPrice: Long, currency: String) {
        viewBinding.cancelBtn.isEnabled = true
        val args = ChangePriceScreenArgs(oldPrice, newPrice, currency)
        val screen = ChangePriceScreen()
        screen.arguments = args.toBundle()
        // Requires the host activity to be an AppCompatActivity.
        screen.show((activity as AppCompatActivity).supportFragmentManager, "ChangePriceDiaog")
    }

    /**
     * Stored in bottomSheet so that an assigned driver closes the sheet.
     */
    private fun showOfficialPriceDialog(title: String, description: String) {
        val args = OfficialPriceDialogArgs(title, description)
        val officialPriceDialog = OfficialPriceDialog()
        bottomSheet = officialPriceDialog
        officialPriceDialog.arguments = args.toBundle()
        officialPriceDialog.show((activity as AppCompatActivity).supportFragmentManager, "OfficialPriceDialog")
    }

    /**
     * The dialog answers through onResultProvided with a CancelFindingResult. Otherwise the cancel
     * goes straight to the view model. The event is logged in both cases.
     */
    private fun showCancelDialog() {
        if (viewModel.shouldShowCancelDialog()) {
            CancelBrateNorDialog().show(
                (activity as AppCompatActivity).supportFragmentManager,
                "Cancel Finding Dialog"
            )
        } else {
            viewModel.cancel()
        }
        log(cancelRideSelectionButtonBrateNorEvent)
    }

    /**
     * Closes the cancel dialog found by its tag, then runs the navigation.
     */
    private fun runAfterDismiss(block: () -> Unit) {
        dismissCancelDialog()
        block()
    }

    /**
     * runCatching swallows any exception from the cast, the lookup or the dismiss, so the
     * following navigation block still runs.
     */
    private fun dismissCancelDialog() {
        runCatching {
            (activity as AppCompatActivity).supportFragmentManager
                .findFragmentByTag("Cancel Finding Dialog")
                ?.let { it as? CancelBrateNorDialog }?.dismiss()
        }
    }

    // endregion

    private fun handleFindingState() {
        // Called after a one-shot animation ends or from the game. Only RideStarted leaves the
        // screen.
        when (findingState) {
            is FindingState.RideStarted -> navigateToRide()
            is FindingState.DriverNotFound -> {}
            is FindingState.Finding -> refreshNotFoundState()
        }
    }

    private fun navigateToRide() {
        runAfterDismiss {
            // Vibrates, sets the cancel control to Stop, then opens the ride screen.
            requireContext().vibrateByPattern(longArrayOf(0, 450, 200, 400))
            viewBinding.cancelBtn.handleState(BrateNorCancelButton.ButtonState.Stop)
            rideNavigator.openRide(requireActivity())
        }
    }

    private fun refreshNotFoundState() {
        when (findingState) {
            is FindingState.DriverNotFound -> playDriverNotFoundAnimation()
            FindingState.Finding -> {} // Do nothing for the finding state
            else -> {} // Do nothing for other states
        }
    }

    /**
     * Adds nothing to the base handling of the back button.
     */
    override fun onBackPressed(): Boolean {
        return super.onBackPressed()
    }
}
