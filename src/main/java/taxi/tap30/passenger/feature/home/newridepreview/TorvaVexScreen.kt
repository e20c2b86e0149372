/*
 * Drives a ride preview screen: it shows the selected service, the request button, credit, the
 * surge capsule and prebook, and moves the user between steps of the request flow. Steps come from
 * the step view model through two paths. One is a LiveData observer that calls
 * handleNavigationStep, and the other is a coroutine collector that calls handleStep, so each
 * emitted step reaches both. Taps on the request button go through TorvaVexButtonHandler into
 * handleStepResult, which turns the next step into a navigation or a ride request. Map padding is
 * recomputed whenever refreshTrigger emits, which happens once at start and again after each
 * resize of the collapsed bottom layout. Preview data, credit, surge and prebook results arrive as
 * separate observed streams that each update their own part of the layout.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import analytics.log
import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ui.click.setSafeOnClickListener
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import app.torvavex.credit.TorvaVexViewModelFactory
import deeplink.AppDestination
import app.analytics3.clickOnEditDestination
import app.analytics3.clickOnEditOrigin
import app.analytics3.connectionErrorViewEvent
import app.error2.ErrorContent
import app.error2.ErrorException
import app.features.FeatureFlags
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.passenger.AppNavigator
import app.passenger.BrateNorNavigator
import app.passenger.ChatNavigator
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import app.passenger.TorvaVexButtonState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent
import app.prebook.PreBookViewModel
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import app.ride.analytics.RideAnalyticsEvents.torvaVexVoucher
import app.ride.analytics.RideAnalyticsEvents.rideSettingClick
import obtelio.CreditState
import obtelio.TorvaVexAnalyticsEvents
import obtelio.TorvaVexViewModel as TorvaVexBottomSheetViewModel
import obtelio.TorvaVexDirections
import obtelio.TorvaVexScreenArgs
import obtelio.TorvaVexService
import obtelio.TorvaVexGuideActions
import obtelio.RideEvents.editDestinationCapsuleEvent
import obtelio.RideEvents.editOriginCapsuleEvent
import torvavex.request.RideRequestViewModel
import app.pricing3.PriceChangeResponseInfo
import app.pricing3.SurgeInfoViewModel
import app.pricing3.SurgePriceChangeRequest
import app.pricing3.SurgePricingInfo
import app.pricing3.toSurgePriceChangeNto
import app.pricing3.toSurgePriceChangeRequestNto
import app.pricing3.toSurgePricingNto
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.framework.utils.base.fragment.FragmentLockState
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.datastore.TorvaVexServiceKey
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CreditData
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.TorvaVexPresentationType
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.R
import app.ui.binding.ScreenTorvaVexBinding
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler
import app.res.toNto
import app.ui.widgets.getColorFromTheme
import app.util3.fadeInAndVisible
import app.util3.fadeOutAndGone
import app.ui.widgets.dp
import app.util3.makeCompatible
import app.util3.mediumFont
import app.util3.toLocaleDigits
import views.gone
import views.visible

class TorvaVexScreen : BaseFragment() {

    /**
     * The drawer stays locked for as long as this screen is shown.
     */
    override var drawerState: FragmentLockState = FragmentLockState.Locked

    internal val args by navArgs<TorvaVexScreenArgs>()
    /**
     * Together with bottomSheetHeight, this caches the last values sent to the map as padding, so
     * applyMapPadding can skip repeated work when the layout has not moved.
     */
    private var creditViewsBaseline: Int = 0
    private var bottomSheetHeight: Int = 0
    private lateinit var serviceCategoryNavController: NavController

    /**
     * This model is shared with the activity and built from the navigation argument's param, so
     * the child category screens see the same preview state.
     */
    internal val torvaVexViewModel: TorvaVexViewModel by sharedViewModel { parametersOf(args.param) }

    private val brateNorNavigator: BrateNorNavigator by inject()

    internal val stepViewModel: TorvaVexStepViewModel by inject()

    private val creditViewModel: TorvaVexViewModelFactory by viewModel()

    private val prebookViewModel: PreBookViewModel by viewModel()

    private val fragmentNavigator: ChatNavigator by inject()

    private val bottomSheetViewModel: TorvaVexBottomSheetViewModel by sharedViewModel()

    val mapState: HomeMapState by sharedViewModel()

    private val surgeViewModel: SurgeInfoViewModel by inject()

    /**
     * A StateFlow drops a value equal to the current one, so each resize writes a fresh random
     * UUID to force an emission. The starting value makes the collector apply padding once as soon
     * as it begins collecting.
     */
    private val refreshTrigger: MutableStateFlow<String> = MutableStateFlow("initial")

    private val viewBinding: ScreenTorvaVexBinding by viewBound(ScreenTorvaVexBinding::bind)

    override val layoutId: Int get() = R.layout.screen_ride_preview

    /**
     * Marks the preview as canceled, pops this screen, and opens destination selection with the
     * same origin, waiting time and return flag but no destinations. The camera is centered on the
     * first destination, so first() throws if the param has none. The destination selection
     * variant depends on the newOrigin feature flag, and the method always returns true.
     */
    override fun onBackPressed(): Boolean {
        torvaVexViewModel.torvaVexScreenStatusChanged(TorvaVexViewModel.TorvaVexScreenStatus.Canceled)
        findNavController().popBackStack()
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled)
                TorvaVexDirections.actionGlobalNewDestinationSelectionView(
                    null,
                    null,
                    null,
                    DestinationScreenParams(
                        origin = args.param.origin,
                        destinations = emptyList(),
                        cameraCenter = args.param.destinations.first(),
                        waitingTime = args.param.waitingTime,
                        hasReturn = args.param.hasReturn
                    )
                )
            else
                TorvaVexDirections.actionGlobalDestinationSelectionView(
                    null,
                    null,
                    null,
                    DestinationScreenParams(
                        origin = args.param.origin,
                        destinations = emptyList(),
                        cameraCenter = args.param.destinations.first(),
                        waitingTime = args.param.waitingTime,
                        hasReturn = args.param.hasReturn
                    )
                )
        )
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The view model is told the screen is paused here and unpaused in onResume, so it can
        // tell when the screen is in the foreground.
        torvaVexViewModel.torvaVexScreenPaused(true)
    }

    override fun onResume() {
        super.onResume()
        torvaVexViewModel.torvaVexScreenPaused(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTextFonts()

        surgeViewModel.subscribeOnView {
            bindSurgeCapsule(it.surgePricingInfo)
        }

        // Because this is a lazy local delegate, the map handler is built on first use, which is
        // the setOnLocationClickListener call further down. After that, the same instance is
        // passed to bindMapHandler and setUpBottomSheetStateFlow.
        val mapHandler by lazy {
            TorvaVexMapHandler(requireContext(), viewLifecycleOwner, mapState, LocationPairsProvider(this))
        }

        // Applies the credit state the model already holds before subscribing, so the credit row
        // is correct before the first new emission arrives.
        handleCreditAvailability(creditViewModel.currentState.creditAvailability)
        creditViewModel.subscribeOnView {
            handleCreditAvailability(it.creditAvailability)
        }

        // On every preview model update, the selected service (if any) re-runs the surge and
        // welcome checks, and the prebook button is re-evaluated.
        torvaVexViewModel.observe(viewLifecycleOwner) {
            torvaVexViewModel.currentSelectedService?.let { currentSelectedService ->
                handleSelectedService(currentSelectedService)
            }
            setPrebookVisibility(false)
        }
        viewBinding.rideRequestButton.setOnClickListener(::onRideRequestClicked)
        viewBinding.torvaVexPrebookButton.setOnClickListener {
            log(TorvaVexAnalyticsEvents.prebookSelect)
            prebookViewModel.checkAvailablePrebook()
        }

        // Handles the result of the prebook availability check. Success with true means a prebook
        // already exists: a toast is shown and the wallet destination opens. Success with false
        // opens prebook in the child category graph. That path needs loaded preview data and a
        // selected service, because it force-unwraps both. The event is cleared after each
        // success.
        prebookViewModel.isPrebookAvailableLiveEvent.also {
            it.observe(viewLifecycleOwner, Observer { prebookAvailabilityResource ->
                when (prebookAvailabilityResource) {
                    is Success -> {
                        viewBinding.torvaVexPrebookButton.showLoading(false)
                        if (prebookAvailabilityResource.data) {
                            Toast.makeText(
                                requireContext(),
                                R.string.already_have_prebook,
                                Toast.LENGTH_LONG
                            ).show()
                            fragmentNavigator.showFragment(
                                requireActivity(),
                                AppDestination.Wallet
                            )
                        } else {
                            // Passes the origin, the destinations as an array, the fixed value 1,
                            // and the selected service's key string.
                            serviceCategoryNavController.navigate(
                                TorvaVexGuideActions.actionToPreBook(
                                    torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.origin,
                                    torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.destinations.toTypedArray(),
                                    1,
                                    torvaVexViewModel.currentSelectedService!!.key.key
                                )
                            )
                        }
                        prebookViewModel.clearIsPrebookAvailableInfo()
                    }

                    is Failure -> {
                        viewBinding.torvaVexPrebookButton.showLoading(false)
                        showError(prebookAvailabilityResource.title ?: getString(R.string.unknown_error))
                    }

                    Loading -> {
                        viewBinding.torvaVexPrebookButton.showLoading(true)
                    }

                    Idle -> {
                        viewBinding.torvaVexPrebookButton.showLoading(false)
                    }
                }
            })
        }
        // The listener below captures this local reference and calls getNextStep on it when a tap
        // is accepted.
        val localStepViewModel = stepViewModel
        val buttonHandler = TorvaVexButtonHandler(stepViewModel, viewLifecycleOwner)
        // The lambda's Boolean result reports whether the tap was consumed. The value of
        // handleStepResult is returned when the step qualifies.
        buttonHandler.setOnClickListener {
            if (torvaVexViewModel.currentSelectedService != null) {
                // Taps are only handled while a service is selected and the flow is in one of
                // these steps. A null step, LoadingState, CancelledState or IdleState counts as
                // handled here. Returning false leaves the click to the handler's default
                // behaviour.
                if (it == null || it.isBlockingStep() || it == RideStatusState.ExpiredState || it == RideStatusState.PendingState || it == RideStatusState.SuccessState) {
                    hideKeyboard()
                    return@setOnClickListener handleStepResult(
                        localStepViewModel.getNextStep(torvaVexViewModel.currentSelectedService!!.toNto())
                    )
                }
            }
            return@setOnClickListener false
        }

        updateSubmitButton()
        observeSubmitButtonUpdates()
        viewBinding.torvaVexHeaderBackButton.root.setOnClickListener(::onBackClicked)

        updateBasedOnNavigationFlow()
        showLoadingContent()
        // Preview content and the failure panel are swapped only while the step is IdleState, so
        // loading or failure emissions in other steps leave the layout alone. The setting widget's
        // visibility is recomputed on every emission.
        torvaVexViewModel.torvaVex.observe(viewLifecycleOwner) { resource ->
            if (stepViewModel.currentStep() == RideStatusState.IdleState) {
                when (resource) {
                    is Success -> {
                        // Sets the option badge from the number of destinations, the return flag
                        // and the waiting time. For example, two destinations with a return trip
                        // feed 2, true and the waiting time into the badge.
                        viewBinding.fragmentTorvaVexWidgetSetting.setBadgeForOption(
                            resource.data.torvaVex.destinations.size,
                            resource.data.torvaVex.hasReturn,
                            resource.data.torvaVex.waitingTime
                        )
                        showTorvaVexContent()
                    }

                    is Loading -> showLoadingContent()

                    is Failure -> showFailure(resource.throwble as ErrorException)

                    else -> showTorvaVexContent()
                }
            }
            updateSettingWidgetVisibility()
        }

        viewBinding.fragmentTorvaVexWidgetSetting.setOnOptionClickListener(::onSettingOptionClicked)
        viewBinding.fragmentTorvaVexWidgetSetting.setOnDiscountClickListener(::onDiscountClicked)

        // This is the LiveData path for navigation steps. updateBasedOnNavigationFlow collects the
        // same flow separately for handleStep.
        stepViewModel.getTorvaVexNavigationStepFlow().asLiveData()
            .observe(
                viewLifecycleOwner,
                ::handleNavigationStep
            )

        // Clicks only act once the preview has loaded. A tap on a position other than the origin
        // is matched against the destinations, and nothing happens if none match. A tap on the
        // origin logs the origin events. Both branches end in the setting option screen.
        mapHandler.setOnLocationClickListener { location ->
            if (torvaVexViewModel.torvaVex.value is Success) {
                if (location.position != args.param.origin.toLatLng()) {
                    args.param.destinations.firstOrNull { it == location.position.toLatLng() }?.also {
                        log(clickOnEditDestination)
                        navigateToEditDestination(it)
                        log(editDestinationCapsuleEvent)
                    }
                } else {
                    log(clickOnEditOrigin)
                    navigateToEditOrigin()
                    log(editOriginCapsuleEvent)
                }
            }
        }

        bindMapHandler(mapHandler)
        observeBottomLayoutSize(viewLifecycleOwner)
        setUpBottomSheetStateFlow(mapHandler)
        setupBottomCardShape()

        // Switches the shared map state into the TorvaVex mode after all observers and the map
        // handler are in place.
        mapState.applyState { HomeMapState.MapMode.TorvaVex }
    }

    override fun onViewInitialized(view: View) {
        super.onViewInitialized(view)
        // Clears the shared bottom sheet state left over from an earlier preview before this
        // screen's params are set.
        bottomSheetViewModel.reset()
        torvaVexViewModel.setRequestParams(args.param)

        // The category container must hold a NavHostFragment, because the force-unwrap throws
        // otherwise. The nav controller found here backs the prebook navigation in onViewCreated.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.torvaVexServiceCategoryContainer) as NavHostFragment?
        serviceCategoryNavController = navHostFragment!!.navController
        serviceCategoryNavController.graph = serviceCategoryNavController.navInflater
            .inflate(R.navigation.ride_preview_nav_graph)
            .apply {
                // A VERTICAL presentation starts the child graph at the vertical category list.
                // Any other type starts at the horizontal list.
                setStartDestination(
                    if (torvaVexViewModel.torvaVexPresentationType == TorvaVexPresentationType.VERTICAL) R.id.ride_preview_service_vertical_category_view
                    else R.id.ride_preview_service_horizontal_category_view
                )
            }
    }

    /**
     * Refreshes the button, then may open up to two screens. An important surge opens the surge
     * screen. A required welcome page is marked as seen before navigating, so later updates do not
     * reopen it. Color.parseColor throws on a color string it cannot parse, and welcomeItems must
     * be non-null on this path.
     */
    private fun handleSelectedService(currentSelectedService: TorvaVexService) {
        updateSubmitButton()
        if (currentSelectedService.surgePricingInfo?.isImportant == true) {
            navigateToSurgeScreen(currentSelectedService.surgePricingInfo!!)
        }

        if (torvaVexViewModel.isWelcomePageAutoShowRequired(currentSelectedService)) {
            torvaVexViewModel.seenWelcomePage(currentSelectedService)
            findNavController().navigate(
                TorvaVexDirections.actionToWelcome(
                    currentSelectedService.torvaVexServiceConfig.title,
                    Color.parseColor(currentSelectedService.torvaVexServiceConfig.color),
                    currentSelectedService.welcomeItems!!.toNto()
                )
            )
        }
    }

    private fun onRideRequestClicked(view: View) {
        // Only notifies the step view model, so any resulting navigation arrives later as a step
        // emission.
        stepViewModel.submitButtonClicked()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onSettingOptionClicked(view: View) {
        log(rideSettingClick)
        log(TorvaVexAnalyticsEvents.torvaVexAddDestination)
        findNavController().navigate(TorvaVexDirections.actionToSettingOption())
    }

    private fun onDiscountClicked(view: View) {
        log(torvaVexVoucher)
        // Opens the voucher list when a reward list is available. Otherwise, it opens the global
        // voucher dialog.
        if (torvaVexViewModel.isRewardListAvailable()) {
            findNavController().navigate(TorvaVexDirections.actionToVoucher())
        } else {
            findNavController().navigate(TorvaVexDirections.actionGlobalVoucherDialog())
        }
    }

    private fun onCreditIncreaseClicked(data: CreditData) {
        log(TorvaVexAnalyticsEvents.torvaVexCredit)
        // Looks up the price entry whose passenger count matches the selected service in the
        // current state, then opens the credit screen through the AppNavigator resolved from Koin.
        // The selected service must be non-null, and first throws if no price entry matches.
        torvaVexViewModel.currentSelectedService!!.prices.first { it.numberOfPassengers == torvaVexViewModel.currentState.torvaVexSelectedService?.numberOfPassengers }.let {
            val navigator: AppNavigator by KoinJavaComponent.inject(AppNavigator::class.java)
            navigator.openCredit(requireActivity(), false, true)
        }
    }

    /**
     * Shows the credit views and hides the spacer used when there is no credit. A negative amount
     * uses the theme's error color, and zero or more uses black. For example, -500 is shown in the
     * error color. The content description reads the localized amount followed by the title text.
     */
    private fun showCredit(data: CreditData) {
        getCreditViews().forEach { it.visible() }
        viewBinding.torvaVexCreditContainerNoCreditPadding.gone()

        viewBinding.torvaVexCreditContainerCreditText.apply {
            text = data.amount.toLocaleDigits(true)
            contentDescription = "${data.amount.toLocaleDigits(true)} ${viewBinding.torvaVexCreditContainerCreditTitle.text}"
            if (data.amount < 0) {
                this.setTextColor(requireContext().getColorFromTheme(R.attr.colorError))
            } else
                this.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
        }
        viewBinding.torvaVexIncreaseCreditButton.setOnClickListener { onCreditIncreaseClicked(data) }
    }

    private fun hideCreditViews() {
        getCreditViews().forEach { it.gone() }
        viewBinding.torvaVexCreditContainerNoCreditPadding.visible()
    }

    /**
     * An Available state shows its credit data, and Unavailable hides the credit views and shows
     * the spacer.
     */
    private fun handleCreditAvailability(creditAvailability: CreditState) {
        when (creditAvailability) {
            is CreditState.Available -> {
                showCredit(creditAvailability.creditData)
            }

            CreditState.Unavailable -> {
                hideCreditViews()
            }
        }
    }

    /**
     * Both edit paths open the setting option screen and only print an IllegalArgumentException
     * from navigate, so a tap while that action is not reachable does nothing.
     */
    private fun navigateToEditDestination(destination: Coordinates) {
        try {
            findNavController().navigate(TorvaVexDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    private fun navigateToEditOrigin() {
        try {
            findNavController().navigate(TorvaVexDirections.actionToSettingOption())
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    /**
     * Maps the step returned by getNextStep to an action and reports whether the tap was consumed.
     * PendingState opens delivery detail. CancelledState sends the ride request. ErrorState opens
     * pickup suggestions with the same param. SuccessState marks the guide as seen and opens it
     * with false. Any other step returns false.
     */
    private fun handleStepResult(currentStep: RideStatusState): Boolean {
        serviceCategoryNavController.run {
            when (currentStep) {
                is RideStatusState.PendingState -> {
                    navigateToDeliveryDetail()
                    return true
                }

                is RideStatusState.CancelledState -> {
                    requestRide()
                    return true
                }

                is RideStatusState.ErrorState -> {
                    findNavController().navigate(TorvaVexDirections.actionPickupSuggestionScreen(args.param))
                    return true
                }

                is RideStatusState.SuccessState -> {
                    torvaVexViewModel.currentSelectedService?.let {
                        torvaVexViewModel.markGuideAsSeen(it)
                    }
                    findNavController().navigate(TorvaVexDirections.actionToGuide(false))
                    return true
                }

                else -> return false
            }
        }
    }

    private fun navigateToDeliveryDetail() {
        findNavController().navigate(TorvaVexDirections.actionToDeliveryDetail())
    }

    internal fun openBrateNor(ride: Ride) {
        // Opens the screen through the shared navigator, passing -1 as the last argument.
        brateNorNavigator.openBrateNor(requireActivity(), ride, -1)
    }

    /**
     * After 200 ms, the capsule is hidden only if it is still visible, so repeated null surge
     * updates do not restart the animation.
     */
    private fun hideSurgeCapsule() {
        launch {
            delay(200L)
            if (viewBinding.surgeCardView.isVisible) {
                hideSurgeCapsuleAnimated(viewBinding.surgeCardView)
            }
        }
    }

    private fun hideSurgeCapsuleAnimated(surgeCardView: MaterialCardView) {
        // The distance counts the card's measured height plus its bottom margin, or 0 margin when
        // the params are not MarginLayoutParams. For example, a 48 px card with a 16 px margin
        // slides 64 px. The card becomes invisible only when the animation ends.
        val height = surgeCardView.measuredHeight + ((surgeCardView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        val animator = ValueAnimator.ofInt(height)
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            surgeCardView.translationY = value.toFloat()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) { surgeCardView.isVisible = false }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun showSurgeCapsuleAnimated(surgeCardView: MaterialCardView) {
        val height = surgeCardView.measuredHeight + ((surgeCardView.layoutParams as? MarginLayoutParams)?.bottomMargin ?: 0)
        // This mirrors the hide animation. The card is placed the full distance below its spot and
        // made visible first, then it slides up to a translation of 0.
        val animator = ValueAnimator.ofInt(height, 0)
        surgeCardView.translationY = height.toFloat()
        surgeCardView.visibility = View.VISIBLE
        animator.addUpdateListener { animation ->
            val value = animation.animatedValue as Int
            surgeCardView.translationY = value.toFloat()
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                surgeCardView.visible()
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Computes the bottom padding as the bottom layout height, held to at least 330 dp, plus 28
     * dp, capped at 400 dp. For example, a 300 dp layout gives max(300, 330) = 330, then min(358,
     * 400) = 358 dp. A 390 dp layout gives 418, capped to 400 dp. The top baseline is the header's
     * bottom plus 48 dp. The map is updated only when either value changed, and nothing runs once
     * the fragment is detached.
     */
    private fun applyMapPadding(mapHandler: TorvaVexMapHandler) {
        if (!isAdded) return
        val overFlowHeight =
            (with(viewBinding.torvaVexBottomLayout.height) {
                maxOf(this, 330.dp)
            }).let {
                minOf(it + 28.dp, 400.dp)
            }
        val baseline = viewBinding.torvaVexHeaderContainer.bottom + 48.dp
        if (creditViewsBaseline == baseline && bottomSheetHeight == overFlowHeight)
            return
        bottomSheetHeight = overFlowHeight
        creditViewsBaseline = baseline

        mapState.applyOnMap(MapPaddingApplier(baseline, overFlowHeight, mapHandler, this))
    }

    // Emits a new value whenever the collapsed bottom layout changes size, so the map padding is recalculated
    private fun observeBottomSizeChanges(view: View, viewLifecycleOwner: LifecycleOwner) {
        view.onViewSizeChangedListener(viewLifecycleOwner) {
            // Resizes while the sheet is expanded are ignored, so the padding follows only the
            // collapsed height.
            if (bottomSheetViewModel.currentState.isExpanded.not())
                refreshTrigger.value = UUID.randomUUID().toString()
        }
    }

    private fun observeBottomLayoutSize(lifecycleOwner: LifecycleOwner) {
        observeBottomSizeChanges(viewBinding.torvaVexBottomLayout, lifecycleOwner)
    }

    /**
     * This reacts to steps pushed by the step view model, not to taps. An IdleState refreshes the button for the
     * selected service: one chosen in the opened list of all services reaches the preview model while the step is
     * still that list's LoadingState, where updateSubmitButton leaves the button as it was. A CancelledState (the
     * request step) refreshes the button and then sends the ride request.
     */
    private fun handleNavigationStep(currentStep: RideStatusState) {
        if (currentStep is RideStatusState.IdleState) updateSubmitButton()
        if (currentStep is RideStatusState.CancelledState) {
            updateSubmitButton()
            requestRide()
        }
        // The step returned by getNextStep is discarded here. The guide opens with true, while the
        // tap path in handleStepResult opens it with false.
        if (currentStep is RideStatusState.SuccessState) {
            stepViewModel.getNextStep(torvaVexViewModel.currentSelectedService!!.toNto())
            torvaVexViewModel.currentSelectedService?.let {
                torvaVexViewModel.markGuideAsSeen(it)
            }
            findNavController().navigate(TorvaVexDirections.actionToGuide(true))
        }
    }

    /**
     * This receives every step from the coroutine collector, alongside handleNavigationStep on the
     * LiveData path. Only ErrorState and ReadyState cause work, and all other steps are ignored.
     */
    private fun handleStep(step: RideStatusState) {
        when (step) {
            is RideStatusState.IdleState, is RideStatusState.SuccessState -> Unit

            is RideStatusState.ErrorState -> {
                findNavController().navigate(TorvaVexDirections.actionPickupSuggestionScreen(args.param))
            }

            is RideStatusState.EmptyState -> Unit

            is RideStatusState.ReadyState -> {
                // A ReadyState adds one more observer on the submit button updates each time it
                // arrives.
                observeSubmitButtonUpdates()
            }

            is RideStatusState.ExpiredState -> Unit

            else -> Unit
        }
    }

    private fun updateBasedOnNavigationFlow() {
        // The flow is collected on the background dispatcher, and each step is handed to the main
        // thread before any view or navigation work. If collection throws, the stack trace is
        // printed and steps stop reaching handleStep.
        launch {
            runCatching {
                withContext(coroutineContexts.bgDispatcher()) {
                    stepViewModel.getTorvaVexNavigationStepFlow().collect { step ->
                        withContext(Dispatchers.Main) {
                            handleStep(step)
                        }
                    }
                }
            }.onFailure {
                it.printStackTrace()
            }
        }
    }

    /**
     * The setting widget is shown only when the preview has loaded and the step is IdleState. In
     * every other case, it fades out and is removed from layout.
     */
    private fun updateSettingWidgetVisibility() {
        if (torvaVexViewModel.torvaVex.value is Success && stepViewModel.currentStep() == RideStatusState.IdleState) {
            viewBinding.fragmentTorvaVexWidgetSetting.fadeInAndVisible()
        } else {
            viewBinding.fragmentTorvaVexWidgetSetting.fadeOutAndGone()
        }
    }

    private fun setUpBottomSheetStateFlow(handler: TorvaVexMapHandler) {
        // Collection is tied to the view lifecycle scope, and each trigger value is applied on the
        // main thread because applyMapPadding reads view sizes.
        viewLifecycleOwner.lifecycleScope.launch {
            withContext(coroutineContexts.bgDispatcher()) {
                refreshTrigger.collect {
                    withContext(Dispatchers.Main) {
                        applyMapPadding(handler)
                    }
                }
            }
        }
    }

    private fun setupBottomCardShape() {
        // The card normally has 16 dp rounded top corners. Only the VERTICAL presentation tracks
        // the bottom sheet: an expanded sheet gets square corners, and a collapsed one gets the
        // rounded shape back.
        val s = ShapeAppearanceModel.Builder()
            .setTopLeftCornerSize(16.dp.toFloat())
            .setTopRightCornerSize(16.dp.toFloat())
            .build()
        viewBinding.torvaVexBottomCardView.shapeAppearanceModel = s
        if (torvaVexViewModel.torvaVexPresentationType == TorvaVexPresentationType.VERTICAL) {
            bottomSheetViewModel.observe(viewLifecycleOwner) { state ->
                if (state.isExpanded)
                    viewBinding.torvaVexBottomCardView.shapeAppearanceModel =
                        ShapeAppearanceModel.Builder().setAllCornerSizes(0f).build()
                else
                    viewBinding.torvaVexBottomCardView.shapeAppearanceModel = s
            }
        }
    }

    private fun showLoadingContent() {
        // While loading, the button is given an empty title, a spinner and a disabled state. The
        // credit row becomes INVISIBLE, so it keeps its space, and the prebook button is hidden.
        viewBinding.torvaVexBottomContainer.visibility = View.VISIBLE
        viewBinding.torvaVexFailedContainer.visibility = View.GONE
        stepViewModel.updateSubmitButtonData(TorvaVexButtonState.TorvaVexSubmitButtonData("", true, false))
        viewBinding.torvaVexCreditContainer.visibility = View.INVISIBLE
        setPrebookVisibility(true)
    }

    private fun showFailure(failure: ErrorException) {
        // The icon, title and button text come from the error's content. The description uses the
        // exception message, or a default string when the message is null. After that, the bottom
        // container is replaced by the failure panel.
        val content = failure.torvaVexErrorContent
        log(connectionErrorViewEvent)
        viewBinding.torvaVexFailedImage.setImageResource(content.iconResource)
        viewBinding.torvaVexFailedTitleText.setText(content.titleResource)
        viewBinding.torvaVexFailedDescriptionText.text = failure.message ?: this.getString(
            R.string.ride_preview_failed_sub_title
        )
        viewBinding.torvaVexRetryButton.text = requireContext().getString(content.buttonResource)

        viewBinding.torvaVexRetryButton.setSafeOnClickListener {
            retryClick(content)
        }

        viewBinding.torvaVexBottomContainer.visibility = View.GONE
        viewBinding.torvaVexFailedContainer.visibility = View.VISIBLE
    }

    private fun retryClick(content: ErrorContent) {
        // A retryable error reloads the preview; any other leaves for origin selection.
        RetryClickHandler(content, this)(requireView())
    }

    private fun navigateToSurgeScreen(surgePricingInfo: SurgePricingInfo) {
        // The price change screen is used only when the surge has a probable price change and the
        // view model has request info for it. Otherwise, the plain surge screen opens, and the
        // return keeps the two from both opening.
        if (surgePricingInfo.probablePriceChange != null) {
            torvaVexViewModel.currentSurgePriceChangeRequestInfo()?.let {
                findNavController().navigate(
                    TorvaVexDirections.actionSurgePriceChangeDestination(
                        surgePricingInfo.toSurgePriceChangeNto(),
                        it.toSurgePriceChangeRequestNto()
                    )
                )
                return
            }
        }
        findNavController().navigate(TorvaVexDirections.actionSurgeScreenDestination(surgePricingInfo.toSurgePricingNto()))
    }

    override fun onResultProvided(
        request: Any,
        result: Any
    ): Boolean {
        // Only a price change result for a surge price change request is handled here, by showing
        // the success banner. Any other pair goes to the base class.
        if (request is SurgePriceChangeRequest && result is PriceChangeResponseInfo) {
            showSuccessSurgePriceChangeToast(result)
            return true
        }
        return super.onResultProvided(request, result)
    }

    private fun showSuccessSurgePriceChangeToast(priceChange: PriceChangeResponseInfo) {
        // The banner fades in with the server message and fades out 3000 ms later. Each call
        // starts its own timer.
        viewBinding.torvaVexSuccessSurgePriceChange.surgePriceDownSuccessText.text = priceChange.message
        viewBinding.torvaVexSuccessSurgePriceChange.root.fadeInAndVisible()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            viewBinding.torvaVexSuccessSurgePriceChange.root.fadeOutAndGone()
        }
    }

    private fun getCreditViews(): List<View> {
        return listOf(
            viewBinding.torvaVexCreditContainerCreditText,
            viewBinding.torvaVexCreditContainerCreditTitle,
            viewBinding.torvaVexIncreaseCreditButton,
        )
    }

    private fun requestRide() {
        val rideRequestViewModel = inject<RideRequestViewModel>()
        // Each call observes the request status until its success or failure: loading, finding a
        // driver, or the server's message with the button back. A null request info sends nothing.
        rideRequestViewModel.value.rideRequestStatus.observe(
            viewLifecycleOwner,
            TorvaVexRequestObserver(this, rideRequestViewModel)
        )
        // When requestRideInfo is null, the observer is still attached, but no request is sent.
        torvaVexViewModel.requestRideInfo?.let { rideRequest ->
            rideRequestViewModel.value.requestRide(rideRequest)
        }
    }

    /**
     * The handler is initialized before observing, so every service card update can recolor the
     * map through a new ServiceColorObserver.
     */
    private fun bindMapHandler(handler: TorvaVexMapHandler) {
        handler.initialize()

        torvaVexViewModel.selectedServiceCardData().observe(
            viewLifecycleOwner,
            { selectedServiceCardData ->
                ServiceColorObserver<TorvaVexViewModel.SelectedServiceCardData>(handler, this).onChanged(selectedServiceCardData)
            }
        )
    }

    private fun bindSurgeCapsule(surgePricingInfo: SurgePricingInfo?) {
        // A non-null surge sets the click target, the title and an icon chosen by whether a
        // probable price change exists, then shows the capsule. A null surge hides it.
        if (surgePricingInfo != null) {
            viewBinding.surgeCardView.setOnClickListener { navigateToSurgeScreen(surgePricingInfo) }
            viewBinding.torvaVexSurgeTitle.text = surgePricingInfo.title
            if (surgePricingInfo.probablePriceChange != null) {
                viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_not_deterministic)
            } else {
                viewBinding.surgeLevelImage.setImageResource(R.drawable.ic_surge_deterministic)
            }
            showSurgeCapsule()
        } else {
            hideSurgeCapsule()
        }
    }

    private fun updateSubmitButton() {
        // The button text is only refreshed in the Idle or Cancelled (request) step, and only when a service
        // is selected. It is disabled when the service is unavailable.
        stepViewModel.currentStep()?.takeIf { it.isLoadingStep() }?.let {
            val service = torvaVexViewModel.currentSelectedService ?: return@let
            val title = service.torvaVexServiceConfig.requestTitle
            val enable = service.isAvailable
            stepViewModel.updateSubmitButtonData(TorvaVexButtonState.TorvaVexSubmitButtonData(title, false, enable))
        }
    }

    private fun showSurgeCapsule() {
        // The capsule animates in only from GONE, after a 500 ms delay, so an update while it is
        // already visible only refreshes its text and icon.
        if (viewBinding.surgeCardView.visibility == View.GONE) {
            launch {
                delay(500)
                viewBinding.surgeCardView.makeCompatible()
                showSurgeCapsuleAnimated(viewBinding.surgeCardView)
            }
        }
    }

    private fun setRequestButtonTitle(title: String) {
        if (torvaVexViewModel.currentSelectedService != null) {
            // In IdleState, a LINE service with a passenger count config shows the continue text
            // instead of the given title. Every other case shows the given title unchanged.
            if (stepViewModel.currentStep() == RideStatusState.IdleState && torvaVexViewModel.currentSelectedService?.toNto()?.key == TorvaVexServiceKey(ServiceCategoryType.LINE.name) && torvaVexViewModel.currentSelectedService?.toNto()?.torvaVexServiceConfig?.passengerCountConfig != null) {
                viewBinding.rideRequestButton.text = getString(R.string.continue_request)
            } else {
                viewBinding.rideRequestButton.text = title
            }
        } else {
            viewBinding.rideRequestButton.text = title
        }
    }

    private fun observeSubmitButtonUpdates() {
        stepViewModel.submitButtonUpdates().observe(viewLifecycleOwner, ::observeSubmitButtonData)
    }

    /**
     * Only the submit button data variant is applied. Other button states leave the button
     * untouched. Visibility, enabled state and loading are set before the title.
     */
    private fun observeSubmitButtonData(submitButtonData: TorvaVexButtonState) {
        if (submitButtonData is TorvaVexButtonState.TorvaVexSubmitButtonData) {
            viewBinding.rideRequestButton.visible()
            viewBinding.rideRequestButton.isEnable(submitButtonData.isEnabled)
            viewBinding.rideRequestButton.showLoading(submitButtonData.isLoading)
            setRequestButtonTitle(submitButtonData.title)
        }
    }

    private fun RideStatusState.isBlockingStep(): Boolean {
        // Loading, Cancelled (request) and Idle are treated as blocking steps.
        return this == RideStatusState.LoadingState || isLoadingStep()
    }

    private fun RideStatusState.isLoadingStep(): Boolean {
        // Returns true only for CancelledState and IdleState. updateSubmitButton and
        // isBlockingStep both depend on this pair.
        return this == RideStatusState.CancelledState || this == RideStatusState.IdleState
    }

    private fun showTorvaVexContent() {
        // The credit row becomes VISIBLE again after showLoadingContent made it INVISIBLE.
        updateSubmitButton()
        setPrebookVisibility(false)
        viewBinding.torvaVexSeparator.visible()
        viewBinding.torvaVexCreditContainer.visibility = View.VISIBLE
    }

    /**
     * The flag is inverted. Passing true always hides the button, and passing false shows it only
     * when the selected service in the current state allows prebook.
     */
    internal fun setPrebookVisibility(isVisible: Boolean) {
        viewBinding.torvaVexPrebookButton.isVisible =
            (torvaVexViewModel.currentState.torvaVexSelectedService?.isPreBookAvailable == true && !isVisible)
    }

    private fun bindTextFonts() {
        viewBinding.torvaVexSurgeTitle.mediumFont()
        viewBinding.torvaVexCreditContainerCreditText.mediumFont()
        viewBinding.torvaVexCreditContainerCreditTitle.mediumFont()
    }
}
