/*
 * Drives the screen shown while a ride request waits for a driver: it observes
 * FindingDriverViewModel's state and turns each distinct RideState into view changes, animations
 * and navigation. A Lottie animation over a scrolling two-image background fills the screen, or a
 * DriverGameController does when the game config is enabled. Both send their end events to
 * onAnimationFinished, which uses findingState to loop the search animation, stay put, or open
 * GallaRoController. Other observers handle urgent-ride pricing, cancellation, price-change
 * prompts, internet loss and an advertisement card. ChangePriceResult and CancelFindingResult
 * arrive through onResultProvided and are passed to the view model, while the launch arguments
 * trigger urgent ride, official price or cancel once.
 */
package taxi.tap30.passenger.ui.controller

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import resource.Resource.Loading
import app.main.data.state.ResourceFailed
import app.main.data.state.ResourceLoading
import app.main.data.state.ResourceSuccess
import app.main.passenger.HomeNavigator
import app.main.passenger.analytics.getCancelRideSelectionButtonFindingDriverEvent
import app.main.passenger.analytics.getFindingDriverBannerSelectEvent
import app.main.passenger.analytics.getUrgentRideSelectionButtonFindingDriverEvent
import analytics.log
import app.main.passenger.di.ComponentBuilder
import app.main.passenger.feature.findingdriver.FindingDriverViewModel
import app.main.passenger.feature.findingdriver.FindingDriverViewModel.RideState
import app.main.passenger.feature.findingdriver.UrgentTooltipViewModel
import app.changeprice.ChangePriceScreenArgs
import app.main.passenger.feature.officialprice.OfficialPriceDialogArgs
import app.main.passenger.feature.prebook.PrebookViewModel
import app.main.passenger.feature.urgentride.UrgentRidePriceViewModel
import app.main.passenger.injection.builder.FindingDriverComponentBuilder
import app.main.passenger.injection.component.findingdriver.FindingDriverComponent
import app.passenger.AppNavigator
import app.main.passenger.navigation.api.RouterNavigation
import app.main.passenger.ui.base.BaseController
import app.main.passenger.ui.changehandler.transition.TransitionChangeHandler
import app.main.passenger.ui.game.DriverGameController
import app.main.passenger.ui.internet.InternetStatusViewModel
import app.main.passenger.ui.statusbar.SystemBar
import app.main.passenger.util.AdsAnimators
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import app.util3.setVisible
import app.util3.vibrate
import app.util3.vibrateByPattern
import app.chat.util.openUrl
import app.main.ui.base.activity.drawer.menu.MenuLockable
import ui.click.setSafeOnClickListener
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.getDrawableCompat
import views.gone
import views.visible
import butterknife.BindView
import butterknife.OnClick
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.android.material.snackbar.Snackbar
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single.just
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.koin.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.core.ui.BubbleView
import taxi.tap30.core.ui.SmartButton
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.findingdrivergame.game.view.DriverGameView
import taxi.tap30.passenger.CancelFindingRequest
import taxi.tap30.passenger.CancelFindingResult
import taxi.tap30.passenger.ChangePriceRequest
import taxi.tap30.passenger.ChangePriceResult
import taxi.tap30.passenger.datastore.BrateNorAds
import taxi.tap30.passenger.domain.entity.InternetStatus
import taxi.tap30.passenger.domain.entity.PriceChangeError
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.cancel.CancelBrateNorDialog
import taxi.tap30.passenger.feature.home.torvavex.changeprice.ChangePriceScreen
import taxi.tap30.passenger.feature.officialprice.OfficialPriceDialog
import taxi.tap30.passenger.feature.urgent_ride.ProgressBarImageView
import taxi.tap30.passenger.ui.widget.LoadableButton
import taxi.tap30.passenger.ui.widget.finding_driver.BrateNorCancelButton
import taxi.tapsi.passenger.R

/**
 * Built through create, which fills the Bundle read by the lazy argument fields below. Observers
 * are registered in onViewCreated, so they are set up again for every new view this controller
 * builds.
 */
class BrateNorController(bundle: Bundle) :
    BaseController<FindingDriverComponent>(bundle) {

    /**
     * Read from the Bundle on first use; create stores -1 when no count is given, and the value is
     * passed to FindingDriverViewModel as its creation parameter.
     */
    private val nearDriverCount: Int by lazy {
        args.getInt("arg_near_driver_count")
    }

    /**
     * When true, the first onViewCreated calls onUrgentRideClicked as though the urgent button had
     * been tapped.
     */
    private val isUrgent: Boolean by lazy {
        args.getBoolean(ARG_URGENT)
    }

    /**
     * When true, the first onViewCreated opens the official price sheet, which only appears if the
     * current state has a disclaimer price.
     */
    private val officialPriceArg: Boolean by lazy {
        args.getBoolean(ARG_OFFICIAL_PRICE)
    }

    /**
     * When true, the first onViewCreated runs showCancelDialog, which either asks for confirmation
     * or cancels at once.
     */
    private val cancelRideArg: Boolean by lazy {
        args.getBoolean(ARG_CANCEL_RIDE_REQUEST)
    }

    /**
     * Resolved lazily from Koin; its urgentRideNavigator opens the urgent ride once a price
     * estimate succeeds.
     */
    val navigator: AppNavigator by KoinJavaComponent.getKoin().inject()

    private val urgentRidePriceViewModel: UrgentRidePriceViewModel by viewModel {
        parametersOf()
    }

    private val brateNorViewModel: UrgentTooltipViewModel by viewModel()

    /**
     * Central state source: its observed state drives handleRideState, and currentState is also
     * read synchronously by updateMessageArea, showOfficialPrice, checkBrateNorTime and the
     * price-change observer.
     */
    private val rideStateViewModel: FindingDriverViewModel by viewModel {
        parametersOf(nearDriverCount)
    }

    private val internetViewModel: InternetStatusViewModel by viewModel()

    /**
     * Resolved against the hosting activity's ViewModelStore instead of this controller's, so it
     * lives as long as the activity's store; onDriverFound reloads prebooks through it.
     */
    private val prebookViewModel: PrebookViewModel by KoinJavaComponent.getKoin().viewModel(
        owner = { ViewModelOwner.from(activity as ViewModelStoreOwner) }
    )

    override fun getComponentBuilder(): ComponentBuilder<FindingDriverComponent, *> =
        FindingDriverComponentBuilder(applicationContext!!)

    override val layoutId: Int = R.layout.controller_bratenor

    override var lockDrawer: Boolean = true

    private val homeNavigator: HomeNavigator by KoinJavaComponent.getKoin().inject()

    /**
     * Decides what onAnimationFinished does when an animation or the game ends, and which state
     * setupCancelButton gives the cancel button. It starts as SearchingState and is set by
     * onSearching, onDriverFound (IdleState) and the two driver-not-found paths.
     */
    var findingState: FindingState = FindingState.SearchingState

    /**
     * Cleared on the first onViewCreated so the urgent, official price and cancel launch arguments
     * act only once, not on every rebuilt view.
     */
    var argsNotConsumed: Boolean = true

    /**
     * Last RideState passed to handleRideState; equal repeats are skipped, and onDestroyView
     * resets it to null so the next view replays the current state.
     */
    private var rideState: RideState? = null

    /**
     * Preloaded Lottie compositions keyed by raw resource id; the play methods fall back to
     * loading the resource directly while a key is still missing.
     */
    private val lottieCompositions = mutableMapOf<Int, LottieComposition>()
    var count = 0
    private var repeatCount = 0

    /**
     * Current infinite background scroller, kept so runBackgroundAnimator can cancel it before
     * replacing it and onDetach can stop it.
     */
    private var backgroundAnimator: ValueAnimator? = null

    /**
     * Set the first time ads arrive so showAds binds the banner once, even though
     * updateMessageArea runs on every state emission.
     */
    private var adsShown = false

    /**
     * True once showAds has bound the banner; updateAdsVisibility keeps the card hidden until
     * then.
     */
    private var adsReady = false

    /**
     * Largest measured height of the expandable ads area seen by toggleAds; it only grows.
     */
    var maxHeight: Int = 0

    /**
     * Single slot for the top error snackbar; each new error placed here dismisses the current one
     * first, so only one snackbar held through this field is on screen at a time.
     */
    private var errorSnackBar: TopErrorSnackBar? = null

    /**
     * Exists only while a view exists and the game config is enabled; every use goes through ?. so
     * a null controller simply skips the game branch.
     */
    private var driverGameController: DriverGameController? = null

    private var dialog: Dialog? = null

    /**
     * Held so onDriverFound can close the official price sheet if it is still open when a driver
     * is found.
     */
    private var officialPriceDialog: BaseBottomSheetDialogFragment? = null

    override fun injectDependencies(component: FindingDriverComponent) {
        component.injectTo(this)
    }

    /**
     * Pauses the game when the activity pauses; no matching resume call is made in this
     * controller.
     */
    override fun onActivityPaused(activity: Activity) {
        super.onActivityPaused(activity)
        driverGameController?.paused()
    }

    /**
     * Reapplies the bottom message, the cancel button and the background animation on every
     * attach, which also restarts the animator that onDetach cancelled.
     */
    override fun onAttach(view: View) {
        super.onAttach(view)
        refreshViews()
    }

    /**
     * The game is destroyed here as well, for the case where onDestroyView has not already
     * destroyed it and set the field to null.
     */
    override fun onDestroy() {
        super.onDestroy()
        dismissDialogs()
        lottieCompositions.clear()
        driverGameController?.destroy()
    }

    override fun onDestroyView(view: View) {
        super.onDestroyView(view)
        // The game is bound to this view, so it is destroyed with it here, and it is
        // recreated by setupGame when a new view is built.
        driverGameController?.destroy()
        driverGameController = null
        // The last handled state is cleared so a new view is laid out for the current state.
        rideState = null
    }

    override fun onDetach(view: View) {
        super.onDetach(view)
        // Stopped here because the animator repeats forever and would otherwise keep moving
        // detached views.
        backgroundAnimator?.cancel()
    }

    /**
     * Example: a ChangePriceResult with accepted false first switches the screen to
     * driver-not-found with a retry option, then tells the view model the new price was refused;
     * accepted true only approves. A CancelFindingResult cancels only when cancel is true.
     * Returning true marks the result as consumed; any other pair goes to the base class.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        when {
            request is ChangePriceRequest && result is ChangePriceResult -> {
                if (result.accepted) {
                    rideStateViewModel.approvePriceChange()
                } else {
                    onDriverNotFound()
                    rideStateViewModel.disapprovePriceChange()
                }
                return true
            }
            request is CancelFindingRequest && result is CancelFindingResult -> {
                if (result.cancel) {
                    rideStateViewModel.cancel()
                }
                return true
            }
            else -> return super.onResultProvided(request, result)
        }
    }

    /**
     * Both the arrow and the header expand or collapse the ads area.
     */
    @OnClick(2131362085)
    fun onArrowClick() {
        toggleAds()
    }

    @OnClick(2131362562)
    fun onHeaderClick() {
        toggleAds()
    }

    /**
     * Requests an urgent price estimate, whose loading, failure and success are handled by the
     * getUrgentRidePrice observer in onViewCreated; the tooltip is hidden and the request is
     * reported to the tooltip view model.
     */
    @OnClick(2131364900)
    fun onUrgentRideClicked() {
        urgentRidePriceViewModel.estimateUrgentRidePrice()
        brateNorViewModel.urgentRequested()
        urgentRideToolTip.setVisible(false)
        log(getUrgentRideSelectionButtonFindingDriverEvent())
    }

    /**
     * Shows a new snackbar on each call without storing it in errorSnackBar, so dismissDialogs
     * does not close it.
     */
    fun showError(message: String) {
        TopErrorSnackBar.make(rootLayout, message, true).show()
    }

    /**
     * Views below are bound from R.layout.controller_bratenor; several helpers check isInitialized
     * before touching them because they can be called when binding has not happened.
     */
    @BindView(R.id.animation_view)
    lateinit var lottieAnimationView: LottieAnimationView

    @BindView(R.id.rootLayout)
    lateinit var rootLayout: ConstraintLayout

    @BindView(R.id.cancelBtn)
    lateinit var cancelBtn: BrateNorCancelButton

    @BindView(R.id.retryBtn)
    lateinit var retryBtn: LoadableButton

    @BindView(R.id.retry_message_area)
    lateinit var retryMessageArea: ConstraintLayout

    @BindView(R.id.textview_retry_message)
    lateinit var retryMessageTextView: TextView

    @BindView(R.id.urgentridebutton_bratenor)
    lateinit var progressBarImageView: ProgressBarImageView

    @BindView(R.id.adsHeader)
    lateinit var adsHeader: TextView

    @BindView(R.id.adsDescription)
    lateinit var adsDescription: TextView

    @BindView(R.id.adsImage)
    lateinit var adsImage: ImageView

    @BindView(R.id.adsArea)
    lateinit var adsArea: ConstraintLayout

    @BindView(R.id.expandableAdsArea)
    lateinit var expandableAdsArea: ConstraintLayout

    @BindView(R.id.cv_finding_driver)
    lateinit var advertisementAreaCardView: CardView

    @BindView(R.id.more_text)
    lateinit var moreTextView: TextView

    @BindView(R.id.arrowImageView)
    lateinit var arrowImageView: ImageView

    @BindView(R.id.background1ImageView)
    lateinit var background1ImageView: ImageView

    @BindView(R.id.background2ImageView)
    lateinit var background2ImageView: ImageView

    @BindView(R.id.bottomViewTextView)
    lateinit var bottomViewTextView: TextView

    @BindView(R.id.bottomViewMessageTextView)
    lateinit var bottomViewMessageTextSwitcher: TextSwitcher

    @BindView(R.id.urgentToolTip)
    lateinit var urgentRideToolTip: BubbleView

    @BindView(R.id.brateNorGameView)
    lateinit var brateNorGameView: DriverGameView

    @BindView(R.id.officialPriceIcon)
    lateinit var officialPriceIcon: AppCompatImageView

    /**
     * Wiring order: system bar, drawer lock, animations and the official price icon, then the
     * urgent price, ride state, cancel, price change, tooltip and internet observers, then the
     * cancel button and the game, and last the one-time launch arguments.
     */
    override fun onViewCreated(view: View) {
        SystemBar.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColorRaw(view.context.getColorFromTheme(R.attr.colorBackground))
            .dawn()

        super.onViewCreated(view)

        (activity as? MenuLockable)?.lockMenu()
        setupAnimations()

        setupOfficialPriceIcon()

        retryBtn.setSafeOnClickListener {
            rideStateViewModel.retryBrateNor()
        }

        // ResourceSuccess carries a pair: the urgent ride is opened only when its second part is
        // non-null, using that part and the first part's urgentRidePrice.
        urgentRidePriceViewModel.getUrgentRidePrice().observe(this, Observer { resource ->
            resource?.run {
                when (this) {
                    is ResourceSuccess -> {
                        progressBarImageView.hideLoading()

                        result.second?.apply {
                            val urgentRideNavigator =
                                navigator.urgentRideNavigator
                            urgentRideNavigator.openUrgentRide(
                                RouterNavigation(router),
                                this,
                                result.first.urgentRidePrice
                            )
                        }
                    }
                    is ResourceFailed -> {
                        progressBarImageView.hideLoading()

                        // A failure without a title only stops the loading indicator.
                        title?.let { message ->
                            errorSnackBar?.dismiss()
                            errorSnackBar =
                                TopErrorSnackBar.make(view, message, true)
                            errorSnackBar?.show(Snackbar.LENGTH_LONG)
                        }
                    }
                    is ResourceLoading -> {
                        progressBarImageView.showLoading()
                    }
                }
            }
        })

        urgentRideToolTip.setOnClickListener {
            it.setVisible(false)
        }

        // Runs on every state emission. A changed RideState is handled first, then the message
        // area, status text, cancel button, urgent button and official price icon are brought in
        // line with the same state.
        rideStateViewModel.observe(this) { prebookState ->
            handleRideState(prebookState.rideState)

            updateMessageArea()

            if (prebookState.statusMessage != null) {
                bottomViewMessageTextSwitcher.setText(prebookState.statusMessage)
            }

            refreshViews()

            if (prebookState.urgentEnabled) {
                showUrgentButton()
            } else {
                hideUrgentButton()
            }

            if (prebookState.disclaimerRidePrice == null) {
                officialPriceIcon.gone()
            } else {
                officialPriceIcon.visible()
            }
        }

        // Loading shows a spinner in the cancel button; any other result refreshes the views, and
        // a failure with a message also shows the error and resets the button to NotFound.
        rideStateViewModel.getCancelRideLiveDate().observe(this, Observer {
            if (it is Loading) {
                cancelBtn.showLoading()
            } else {
                refreshViews()
            }
            it.onFailed { _, message ->
                if (message != null) {
                    showCancelError(message)
                }
            }
        })

        // The change-price screen opens only while the current ride state is PriceChanged with the
        // same error, so an event whose error no longer matches that state is ignored.
        rideStateViewModel.getPriceChangedLiveData().observe(this, Observer {
            it.onLoad { priceChanged ->
                val currentRideState = rideStateViewModel.currentState.rideState
                if (currentRideState is RideState.PriceChanged && currentRideState.priceChangeError == priceChanged) {
                    onPriceChanged(priceChanged)
                }
            }
        })

        brateNorViewModel.observe(this) {
            if (it.shouldShowUrgentTooltip) {
                showUrgentTooltip()
            }
        }

        setupCancelButton()

        setupGame()

        // Disconnection shows an indefinite snackbar that stays until the connection returns and
        // this observer dismisses it.
        internetViewModel.observe(this) {

            val isNetConnected = it.internetState is InternetStatus.Connected

            if (isNetConnected) {
                errorSnackBar?.dismiss()
            } else {
                // The snackbar already shown is dismissed before a new one replaces the reference.
                errorSnackBar?.dismiss()
                val message = getString(R.string.title_no_internet_dialog)!!
                errorSnackBar = TopErrorSnackBar.make(view, message, true)
                errorSnackBar?.show(Snackbar.LENGTH_INDEFINITE)
            }

        }

        if (argsNotConsumed) {
            argsNotConsumed = false
            if (isUrgent) {
                onUrgentRideClicked()
            }
            if (officialPriceArg) {
                showOfficialPrice()
            }
            if (cancelRideArg) {
                showCancelDialog()
            }
        }
    }

    private fun resetRetryButton() {
        enableRetryButton()
    }

    /**
     * Returns the retry button from loading to enabled and re-enables cancel, undoing
     * showRetryLoading.
     */
    private fun enableRetryButton() {
        retryBtn
            .findViewById<SmartButton>(R.id.button)
            .enableMode()
        cancelBtn.isEnabled = true
    }

    private fun hideRetryMessage() {
        retryMessageArea.fadeOutAndGone()
    }

    private fun hideUrgentButton() {
        progressBarImageView.setVisible(false)
    }

    /**
     * Not used in game mode. With repeatCount 0 every play ends, and onAnimationEnd hands control
     * to onAnimationFinished, which replays the search animation while searching; this
     * end-to-start chain keeps the animation looping.
     */
    private fun setupLottieListener() {
        if (isGameEnabled()) return
        lottieAnimationView
            .addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animator: Animator?) {
                    ++repeatCount
                }

                override fun onAnimationEnd(animator: Animator?) {
                    onAnimationFinished()
                }

                override fun onAnimationCancel(animator: Animator?) {
                }

                override fun onAnimationStart(animator: Animator?) {
                }
            })
    }

    /**
     * Skipped entirely in game mode. The three state animations are preloaded into
     * lottieCompositions so later state changes can use parsed compositions, and the enter
     * animation plays first; its end also goes through onAnimationFinished.
     */
    private fun setupAnimations() {
        if (isGameEnabled()) return

        preloadAnimation(R.raw.finding_driver_background_animation)
        preloadAnimation(R.raw.driver_not_found_animation)
        preloadAnimation(R.raw.driver_found_animation)

        if (::lottieAnimationView.isInitialized) {
            setupLottieListener()
            playEnterAnimation()
        }

        setupBackground()
    }

    /**
     * The 300 ms fades are set on each call, but the factory only when the switcher is empty:
     * setFactory adds child views and a ViewSwitcher accepts at most two, so a second call would
     * fail.
     */
    private fun setupTextSwitcher() {
        val inAnim = AnimationUtils.loadAnimation(applicationContext, android.R.anim.fade_in)
        inAnim.duration = 300
        val outAnim = AnimationUtils.loadAnimation(applicationContext, android.R.anim.fade_out)
        outAnim.duration = 300
        if (::bottomViewMessageTextSwitcher.isInitialized) {
            with(bottomViewMessageTextSwitcher) {
                inAnimation = inAnim
                outAnimation = outAnim
                if (childCount == 0) {
                    setFactory {
                        LayoutInflater.from(activity)
                            .inflate(R.layout.finding_driver_text_switcher, null) as TextView
                    }
                }
            }
        }
    }

    /**
     * Closes the cancel dialog, vibrates, opens home with the deep link when there is one, then
     * finishes this activity. The null is cast to Bundle? to select that openHomePage overload.
     */
    private fun navigateToHome(deepLinkDefinition: DeepLinkDefinition?) {
        dismissCancelDialog()
        applicationContext?.apply {
            vibrate()
        }
        activity!!.run {
            if (deepLinkDefinition != null) {
                homeNavigator.openHomePage(this, deepLinkDefinition)
            } else {
                homeNavigator.openHomePage(this, null as Bundle?)
            }
            finish()
        }
    }

    /**
     * When the view model requires confirmation, the cancel dialog is shown under the tag that
     * dismissCancelDialog later looks up; otherwise the ride is cancelled at once. The analytics
     * event is logged in both cases.
     */
    private fun showCancelDialog() {

        if (rideStateViewModel.shouldShowCancelDialog())
            CancelBrateNorDialog().show(
                (activity as AppCompatActivity).supportFragmentManager,
                "Cancel Finding Dialog"
            )
        else
            rideStateViewModel.cancel()

        log(getCancelRideSelectionButtonFindingDriverEvent())
    }

    /**
     * Reached when an animation ends in IdleState, which onDriverFound sets. The cancel button is
     * stopped before GallaRoController is pushed with transition handlers in both directions.
     */
    private fun navigateToGallaRo() {
        dismissCancelDialog()
        applicationContext?.apply {
            vibrateByPattern(longArrayOf(0, 450, 200, 400))
        }
        cancelBtn.handleState(BrateNorCancelButton.State.Stop)
        forcePushController(
            GallaRoController(),
            TransitionChangeHandler(),
            TransitionChangeHandler()
        )
    }

    /**
     * Sizes both images to full screen width and a height proportional to it, and has Glide decode
     * the drawable at exactly that size. Example: a 1000 px wide screen gives 3.5787036 × 1000 =
     * 3578.7, truncated to 3578 px.
     */
    private fun setupBackground() {
        if (isGameEnabled()) {
            return
        }
        val displayMetrics = resources?.displayMetrics!!
        val windowWidth = displayMetrics.widthPixels
        // The background image is drawn with a fixed height-to-width ratio
        val backgroundImageViewHeight = (3.5787036f * windowWidth).toInt()

        background1ImageView.layoutParams.width = windowWidth
        background2ImageView.layoutParams.width = windowWidth

        background1ImageView.layoutParams.height = backgroundImageViewHeight
        background2ImageView.layoutParams.height = backgroundImageViewHeight

        val activity = activity!!
        Glide.with(activity)
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .override(windowWidth, backgroundImageViewHeight)
            .into(background1ImageView)

        Glide.with(activity)
            .load(R.drawable.finding_driver_background)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .override(windowWidth, backgroundImageViewHeight)
            .into(background2ImageView)
    }

    /**
     * The tag must match the one used in showCancelDialog. If no such dialog exists the elvis
     * return leaves the method, and any throwable, such as one from the AppCompatActivity cast, is
     * caught and ignored.
     */
    private fun dismissCancelDialog() {
        try {
            (this.activity as AppCompatActivity).run {
                val findingDialog: CancelBrateNorDialog =
                    this.supportFragmentManager.findFragmentByTag("Cancel Finding Dialog") as? CancelBrateNorDialog
                        ?: return
                findingDialog.dismiss()
            }
        } catch (t: Throwable) {
        }
    }

    /**
     * The card shows only when ads are bound, no retry message is due, and the game is off or not
     * playing. Example: adsReady true, no retry text, game enabled and playing gives a fade out;
     * the same with the game stopped gives a fade in.
     */
    private fun updateAdsVisibility() {
        if (adsReady && !shouldShowRetryMessage()) {
            if (!isGameEnabled() || driverGameController?.isPlaying != true) {
                advertisementAreaCardView.fadeInAndVisible()
                return
            }
        }
        advertisementAreaCardView.fadeOutAndGone()
    }

    /**
     * Single endpoint for Lottie ends and the game's third callback. IdleState means a driver was
     * found, so the screen moves on; SearchingState replays through playStateAnimation;
     * DriverNotFound plays nothing further.
     */
    private fun onAnimationFinished() {
        when (findingState) {
            is FindingState.IdleState -> {
                navigateToGallaRo()
            }
            is FindingState.DriverNotFound -> {
            }
            is FindingState.SearchingState -> {
                playStateAnimation()
            }
        }
    }

    /**
     * Binds the banner's text, image and tap target; the placeholder is shown while the image
     * loads and on error. A tap logs the event and opens the URL only when the ads carry a link.
     */
    private fun showAds(ads: BrateNorAds) {
        adsHeader.text = ads.title
        adsDescription.text = ads.body
        moreTextView.text = ads.link?.title?.text
        Glide.with(adsImage.context)
            .load(ads.image)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .placeholder(adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder))
            .error(adsImage.context.getDrawableCompat(R.drawable.ic_ads_placeholder))
            .into(adsImage)

        expandableAdsArea.setOnClickListener {
            log(getFindingDriverBannerSelectEvent())
            ads.link?.let { link ->
                openUrl(link.url)
            }
        }

        val set = AnimatorSet()
        val animators = AdsAnimators()
        // adsReady must be set before updateAdsVisibility, which reads it.
        adsReady = true
        updateAdsVisibility()
        set.playTogether(animators)
    }

    /**
     * Does nothing while the current state has no disclaimer price; the ride state observer hides
     * the icon in that case.
     */
    private fun showOfficialPrice() {
        val disclaimerRidePrice = rideStateViewModel.currentState.disclaimerRidePrice
        disclaimerRidePrice?.apply {
            openOfficialPriceDialog(title, description)
        }
    }

    private fun setupOfficialPriceIcon() {
        officialPriceIcon.setSafeOnClickListener {
            showOfficialPrice()
        }
    }

    /**
     * Called from onDestroy to close the stored dialog and error snackbar.
     */
    private fun dismissDialogs() {
        dialog?.dismiss()
        errorSnackBar?.dismiss()
    }

    /**
     * Sets IdleState so the end of the driver-found animation opens the next screen, closes the
     * official price sheet and reloads prebooks.
     */
    private fun onDriverFound() {
        officialPriceDialog?.dismiss()
        findingState =
            FindingState.IdleState
        prebookViewModel.reloadPrebooks()
        // Disables the cancel button on the main thread
        val disposable = just(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                cancelBtn.button.isEnabled = false
            }) { }
        addSubscription(disposable)
        playDriverFoundAnimation()
    }

    /**
     * Stores the parsed composition on the main thread under its raw id; when the subscription
     * fails the key stays absent and the play methods load the resource directly.
     */
    private fun preloadAnimation(animRes: Int) {
        val disposable = just(
            LottieCompositionFactory.fromRawResSync(applicationContext, animRes)
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                lottieCompositions[animRes] = it.value as LottieComposition
            }) {
            }
        addSubscription(disposable)
    }

    /**
     * Used for DriverNotFound and for a rejected price change: canRequestRide true brings up the
     * primary retry button and puts cancel in the NotFound state.
     */
    private fun onDriverNotFound() {
        cancelBtn.isEnabled = true
        findingState =
            FindingState.DriverNotFound(
                canRequestRide = true
            )
        progressBarImageView.setVisible(false)
        showDriverNotFoundViews(true)
        playDriverNotFoundAnimation()
    }

    /**
     * Runs on every refreshViews. findingState is copied to a local so the smart cast in the when
     * holds on the mutable field; IdleState leaves the button as it is.
     */
    private fun setupCancelButton() {
        val localFindingState = findingState
        if (::cancelBtn.isInitialized) {
            cancelBtn.apply {
                checkBrateNorTime()
                onClickListener { showCancelDialog() }
                when (localFindingState) {
                    is FindingState.SearchingState -> {
                        handleState(BrateNorCancelButton.State.Finding)
                    }
                    is FindingState.DriverNotFound -> {
                        handleState(
                            if (localFindingState.canRequestRide) BrateNorCancelButton.State.NotFound
                            else BrateNorCancelButton.State.NotFound_Navigate_Back
                        )
                    }
                    else -> Unit
                }
            }
        }
    }

    private fun shouldShowRetryMessage(): Boolean {
        return rideStateViewModel.shouldShowAutomaticRetryText()
    }

    /**
     * Checked on almost every path; it depends on the view model's game config and needs
     * applicationContext, whose !! throws when the controller has no context.
     */
    private fun isGameEnabled(): Boolean {
        return rideStateViewModel.gameConfig.enabled(applicationContext!!)
    }

    private fun onRetrying() {
        showRetryLoading()
    }

    private fun showCancelError(message: String) {
        showError(message)
        cancelBtn.handleState(BrateNorCancelButton.State.NotFound)
    }

    /**
     * Resets the retry button, shows the searching views and plays the enter animation;
     * findingState becomes SearchingState so the end of the enter animation chains into the
     * looping search animation.
     */
    private fun onSearching() {
        resetRetryButton()
        showSearchingViews()

        playEnterAnimation()
        findingState =
            FindingState.SearchingState
        cancelBtn.isEnabled = true
    }

    /**
     * In game mode the game view replaces both background images and the Lottie view. The
     * controller needs levels, speedDisplayMultiplier, dayStart and dayEnd, and each !! throws if
     * one is missing. Its first callback hides the ads card, the second re-evaluates it, and the
     * third ends the round like a Lottie animation.
     */
    private fun setupGame() {
        if (isGameEnabled()) {

            val gameConfig = rideStateViewModel.gameConfig
            driverGameController = DriverGameController(
                brateNorGameView,
                applicationContext!!,
                gameConfig.levels!!,
                gameConfig.speedDisplayMultiplier!!,
                gameConfig.dayStart!!,
                gameConfig.dayEnd!!,
                lifecycleScope, {
                    updateMessageArea()
                    advertisementAreaCardView.fadeOutAndGone()
                }, {
                    updateMessageArea()
                    updateAdsVisibility()
                }, {
                    onAnimationFinished()
                }
            )
            background2ImageView.gone()
            background1ImageView.gone()
            lottieAnimationView.gone()
            brateNorGameView.visible()
            driverGameController?.initialize()
        } else {
            background2ImageView.visible()
            background1ImageView.visible()
            lottieAnimationView.visible()
            brateNorGameView.gone()
        }
    }

    /**
     * Keeps the sheet in officialPriceDialog so onDriverFound can dismiss it.
     */
    private fun openOfficialPriceDialog(title: String, description: String) {
        val information = OfficialPriceDialogArgs(
            title,
            description
        )
        officialPriceDialog =
            OfficialPriceDialog()
        officialPriceDialog!!
            .apply {
                arguments = information.toBundle()
                show(
                    (this@BrateNorController.activity as AppCompatActivity).supportFragmentManager,
                    "OfficialPriceDialog"
                )
            }
    }

    /**
     * Reached from the price-change observer; the retry button is re-enabled before the
     * change-price screen opens, whose answer comes back as a ChangePriceResult.
     */
    private fun onPriceChanged(error: PriceChangeError) {
        enableRetryButton()
        openChangePriceScreen(error.oldPrice, error.newPrice, error.currency)
    }

    private fun openChangePriceScreen(
        oldPrice: Long,
        newPrice: Long,
        currency: String
    ) {
        cancelBtn.isEnabled = true
        val data =
            ChangePriceScreenArgs(
                oldPrice,
                newPrice,
                currency
            )
        ChangePriceScreen().apply {
            arguments = data.toBundle()
            show(
                (this@BrateNorController.activity as AppCompatActivity).supportFragmentManager,
                "ChangePriceDiaog"
            )
        }
    }

    /**
     * Retry goes into loading and cancel is disabled until a later state re-enables them.
     */
    private fun showRetryLoading() {
        retryBtn
            .findViewById<SmartButton>(R.id.button)
            .loadingMode()
        cancelBtn.isEnabled = false
    }

    private fun onRideCanceled() {
        navigateToHome(null)
    }

    /**
     * Same as onDriverNotFound but with canRequestRide false, which puts the cancel button in
     * NotFound_Navigate_Back; used for PriceChanged.
     */
    private fun onDriverNotFoundWithoutRequest() {
        cancelBtn.isEnabled = true
        findingState =
            FindingState.DriverNotFound(
                canRequestRide = false
            )
        progressBarImageView.setVisible(false)
        showDriverNotFoundViews(false)
        playDriverNotFoundAnimation()
    }

    /**
     * Copied to a local so the sealed-type smart cast works on the mutable field; IdleState falls
     * through to else.
     */
    private fun playStateAnimation() {
        val localFindingState =
            findingState
        when (localFindingState) {
            is FindingState.DriverNotFound -> {
                playDriverNotFoundAnimation()
            }
            is FindingState.SearchingState -> {
                playSearchingAnimation()
            }
            else -> Unit
        }
    }

    /**
     * Falls back to setAnimation when the preload has not finished. repeatCount 0 makes the clip
     * end after one pass so the listener can start it again.
     */
    private fun playSearchingAnimation() {
        if (isGameEnabled()) return
        if (!::lottieAnimationView.isInitialized) return
        lottieCompositions[R.raw.finding_driver_background_animation]?.apply {
            lottieAnimationView.setComposition(this)
        } ?: run {
            lottieAnimationView.setAnimation(R.raw.finding_driver_background_animation)
        }
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    private fun showRetryMessage(message: String) {
        retryMessageArea.fadeInAndVisible(resetAlpha = false)
        retryMessageTextView.text = message
    }

    /**
     * While the game is playing only the retry message is hidden. Otherwise a due retry message
     * takes priority and ads are not bound; for example, a due retry with a null statusMessage
     * shows nothing and still returns. Ads are bound once, when brateNorAds has loaded data and
     * adsShown is false.
     */
    private fun updateMessageArea() {
        if (isGameEnabled()) {
            if (driverGameController?.isPlaying == true) {
                hideRetryMessage()
                return
            }
        }
        val currentState = rideStateViewModel.currentState
        val shouldShowRetryMessage = shouldShowRetryMessage()
        val message = currentState.statusMessage
        val brateNorAds = currentState.brateNorAds
        if (shouldShowRetryMessage) {
            message?.apply {
                showRetryMessage(this)
            }
            return
        }
        brateNorAds.onLoad {
            if (!adsShown) {
                adsShown = true
                showAds(it)
            }
        }
    }

    private fun showUrgentButton() {
        progressBarImageView.setVisible(true)
    }

    private fun startBackgroundAnimation() {
        runBackgroundAnimator()
    }

    /**
     * Only for a visible urgent button, and not while the game is playing. The view model is told
     * the tooltip was shown, and visibility is set in post so it changes after the anchor is set.
     */
    private fun showUrgentTooltip() {
        if (progressBarImageView.visibility == VISIBLE) {
            if (isGameEnabled() && driverGameController?.isPlaying == true) {
                return
            }
            brateNorViewModel.shownUrgentTooltip()
            with(urgentRideToolTip) {
                setAnchorView(progressBarImageView)
                post {
                    urgentRideToolTip.setVisible(true)
                }
            }
        }
    }

    /**
     * Records the largest measured height before toggling, then flips between expanded and
     * collapsed with the matching arrow icon; visibilities other than VISIBLE and GONE change
     * nothing.
     */
    private fun toggleAds() {
        if (expandableAdsArea.height > 0) {
            if (expandableAdsArea.height > maxHeight) maxHeight = expandableAdsArea.height
        }
        when (expandableAdsArea.visibility) {
            VISIBLE -> {
                expandableAdsArea.gone()
                arrowImageView.setImageResource(R.drawable.ic_down)
            }
            GONE -> {
                expandableAdsArea.visible()
                arrowImageView.setImageResource(R.drawable.ic_up)
            }
        }
    }

    /**
     * Restores the searching layout: cancel in the Finding state, retry hidden, message switcher
     * visible and the finding text in the bottom view.
     */
    private fun showSearchingViews() {
        checkBrateNorTime()
        cancelBtn.handleState(BrateNorCancelButton.State.Finding)
        retryBtn.visibility = GONE
        setupBottomMessage()
        with(bottomViewMessageTextSwitcher) {
            visibility = VISIBLE
        }
        bottomViewTextView.text = getString(R.string.finding_driver)
    }

    private fun runBackgroundAnimator() {
        if (isGameEnabled()) {
            return
        }
        // Each call cancels the previous animator before building a new one and overwriting the
        // reference, so only the current one runs and onDetach cancels it.
        backgroundAnimator?.cancel()
        backgroundAnimator =
            ValueAnimator.ofFloat(0f, 1f).apply {
                repeatCount = ValueAnimator.INFINITE
                interpolator = LinearInterpolator()
                duration = 5000
                // Moves both images down together over 5 s and restarts; the second image sits
                // exactly one image height above the first, so the pair tiles without a gap.
                // Example: height 2000 and progress 0.25 give 500 and -1500.
                addUpdateListener { animator ->
                    if (this@BrateNorController::background1ImageView.isInitialized) {
                        val progress = animator.animatedValue as Float
                        val translation = background1ImageView.height * progress
                        background1ImageView.translationY = translation
                        background2ImageView.translationY = -background1ImageView.height + translation
                    }
                }
            }
        backgroundAnimator?.start()
    }

    /**
     * Does nothing without a bound Lottie view. In game mode the game shows the driver found;
     * otherwise the clip plays once and its end, in IdleState, moves to the next screen.
     */
    private fun playDriverFoundAnimation() {
        if (!::lottieAnimationView.isInitialized) {
            return
        }
        if (isGameEnabled()) {
            driverGameController?.driverFound()
            return
        }
        lottieCompositions[R.raw.driver_found_animation]?.apply {
            lottieAnimationView.setComposition(this)
        } ?: run {
            lottieAnimationView.setAnimation(R.raw.driver_found_animation)
        }
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    /**
     * Not preloaded, so it is always loaded from the resource; it needs lottieAnimationView to be
     * bound.
     */
    private fun playEnterAnimation() {
        if (isGameEnabled()) return
        lottieAnimationView.setAnimation(R.raw.enter_finding_animation)
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    private fun setupBottomMessage() {
        setupTextSwitcher()
    }

    /**
     * Runs only when retryBtn is bound. canRequestRide true makes retry primary and shows cancel
     * in NotFound; false shows retry and puts cancel in NotFound_Navigate_Back.
     */
    private fun showDriverNotFoundViews(canRequestRide: Boolean) {
        if (::retryBtn.isInitialized) {
            urgentRideToolTip.setVisible(false)
            bottomViewMessageTextSwitcher.visibility = GONE
            bottomViewTextView.text = getString(R.string.driver_not_found)

            if (canRequestRide) {
                cancelBtn.handleState(BrateNorCancelButton.State.NotFound)
                cancelBtn.visible()
                retryBtn
                    .findViewById<SmartButton>(R.id.button)
                    .enableMode(SmartButton.Style.Primary)
                retryBtn.visibility = VISIBLE

            } else {
                retryBtn.visibility = VISIBLE
                cancelBtn.handleState(BrateNorCancelButton.State.NotFound_Navigate_Back)
            }
        }
    }

    /**
     * Each distinct state runs its handler once. Example: Searching, Searching, DriverNotFound
     * runs onSearching once and then onDriverNotFound. Finished and Canceled both lead to
     * navigateToHome, the first passing its deep link.
     */
    private fun handleRideState(state: RideState) {
        if (rideState == state) return
        rideState = state
        when (state) {
            RideState.Searching -> {
                onSearching()
            }
            is RideState.DriverNotFound -> {
                onDriverNotFound()
            }
            RideState.Retrying -> {
                onRetrying()
            }
            is RideState.Finished -> {
                navigateToHome(state.deepLinkDefinition)
            }
            RideState.DriverFound -> {
                onDriverFound()
            }
            RideState.Canceled -> {
                onRideCanceled()
            }
            RideState.Loading -> {
                showRetryLoading()
            }
            is RideState.PriceChanged -> {
                enableRetryButton()
                onDriverNotFoundWithoutRequest()
            }
        }
    }

    private fun playDriverNotFoundAnimation() {
        if (isGameEnabled()) return
        if (!::lottieAnimationView.isInitialized) return
        lottieCompositions[R.raw.driver_not_found_animation]?.apply {
            lottieAnimationView.setComposition(this)
        } ?: run {
            lottieAnimationView.setAnimation(R.raw.driver_not_found_animation)
        }
        lottieAnimationView.repeatCount = 0
        lottieAnimationView.playAnimation()
    }

    private fun checkBrateNorTime() {
        val remainingBrateNorTime =
            rideStateViewModel.currentState.brateNorStartEndTime.data ?: return
    }

    /**
     * Called on attach, on each ride state emission, and after every cancel result that is not
     * loading.
     */
    private fun refreshViews() {
        setupBottomMessage()
        setupCancelButton()
        startBackgroundAnimation()
    }

    companion object {

        const val ARG_URGENT = "urgent"

        const val ARG_OFFICIAL_PRICE = "officialPrice"

        const val ARG_CANCEL_RIDE_REQUEST = "cancelRideRequest"

        /**
         * Stores the ride and options in the Bundle under the keys that the lazy fields read;
         * nearDriverCount defaults to -1.
         */
        fun create(
            ride: Ride,
            nearDriverCount: Int = -1,
            urgent: Boolean = false,
            officialPrice: Boolean = false,
            cancelRideRequest: Boolean = false
        ) = BrateNorController(Bundle().apply {
            putSerializable("arg_ride", ride)
            putInt("arg_near_driver_count", nearDriverCount)
            putBoolean(ARG_URGENT, urgent)
            putBoolean(ARG_OFFICIAL_PRICE, officialPrice)
            putBoolean(ARG_CANCEL_RIDE_REQUEST, cancelRideRequest)
        })

    }

    /**
     * Screen-local phase, separate from the view model's RideState, used to handle animation ends
     * and to choose the cancel button state.
     */
    sealed class FindingState {
        object IdleState :
            FindingState()

        data class DriverNotFound(
            val canRequestRide: Boolean
        ) : FindingState()

        object SearchingState :
            FindingState()
    }

}
