package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.findNavController
import app.alert.AlertDisplay
import app.binding3.ContentDriverInfoBinding
import app.binding3.GallaRoScreenBinding
import app.cancelride.RideCancellationReasonViewModel
import app.cyrorio.CyroRioViewModel
import app.di2.BlueNotification
import app.di2.ShareRideViewModel
import app.di2.getSpannableTitle
import app.gallaro.map.GallaRoMapController
import label.LabelContent
import app.lorrorex.GallaRoShareRideReminderViewModel
import app.map.label.RideMapPresenter
import app.map5.UrlOpener
import app.remote.AppConfigService
import app.paymentmethod.di.RidePaymentMethodViewModel
import app.ride.chat.navigateToChat
import app.passenger.ChatNavigator
import app.passenger.RateNavigator
import app.pricing2.SafetyPreferences
import app.ride.safety.SafetyStatusViewModel
import app.ride.tip.GallaRoTipViewModel
import app.showup.ShowUpContent
import app.tutorial.TutorialBuilder
import app.ride.navigation.RideDialogActions
import app.ride.navigation.RideNavGraphDirections
import app.util3.load
import app.util3.toLocaleDigits
import analytics.gallaRoSettingsButtonClicked
import analytics.log
import com.google.android.material.bottomsheet.BottomSheetBehavior
import deeplink.AppDestination
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import resource.Resource.Success
import ride.news.GallaRoNewsItemDelegate
import ride.news.GallaRoNewsViewModel
import ride.question.RideQuestionBinder
import ride.question.RideQuestionViewModel
import s20.ShowUpViewModel
import taxi.tap30.api.Hint
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.Referral
import taxi.tap30.passenger.domain.entity.GallaRoNews
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.GallaRoShowUpViewModel
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tap30.passenger.feature.ride.tip.GallaRoTipScreen
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

/**
 * The ride in progress: the map with the driver and the route, and below it the sheet with the
 * driver, the price, sharing, tipping and the ride's news. Everything follows the active ride of
 * [RideViewModel]; a finished ride goes on to its rating.
 */
class GallaRoScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_in_ride

    override val applyTopMargin: Boolean = false

    val viewBinding by viewBound(GallaRoScreenBinding::bind)

    val driverInfoBinding: ContentDriverInfoBinding
        get() = viewBinding.bottomSheet.driverInfo

    val statusMessageContainer: ConstraintLayout
        get() = viewBinding.header.gallaRoStatusMessageContainer

    val map: FragmentContainerView
        get() = viewBinding.map

    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
        private set

    val rideViewModel: RideViewModel by sharedViewModel()

    val rideFeatureViewModel: GallaRoShowUpViewModel by sharedViewModel()

    /** Clears the payment change once it is shown, so the sheet collapses only once for it. */
    val marginAnimator: RidePaymentMethodViewModel by viewModel()

    /** Draws the ride on the map: driver, origin, destinations and labels, inside the page's insets. */
    val safetyController: RideMapPresenter by inject()

    private val gallaRoMapController: GallaRoMapController by inject()
    private val appRepository: AppConfigService by inject()
    private val newsViewModel: GallaRoNewsViewModel by sharedViewModel()
    private val shareRideViewModel: ShareRideViewModel by viewModel()
    private val shareRideReminderViewModel: GallaRoShareRideReminderViewModel by sharedViewModel()
    private val navigator: ChatNavigator by inject()
    private val cancellationViewModel: RideCancellationReasonViewModel by sharedViewModel()
    private val rateNavigator: RateNavigator by inject()
    private val cyroRioViewModel: CyroRioViewModel by sharedViewModel()
    private val rideQuestionViewModel: RideQuestionViewModel by viewModel()
    private val safetyStatusViewModel: SafetyStatusViewModel by sharedViewModel()
    private val tipViewModel: GallaRoTipViewModel by sharedViewModel()
    private val showUpViewModel: ShowUpViewModel by viewModel()
    private var cyroRioController: CyroRioController? = null
    private var shownUpContent: ShowUpContent? = null
    private var peekHeightPageUpdater: Runnable? = null

    /** Shows the app's in-app alerts while the ride is on screen. */
    val atHandler: AlertDisplay by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior = BottomSheetBehavior.from(viewBinding.gallaRoBottomSheetLayout)

        safetyController.initializeView(viewBinding.gallaRoMapLayout)
        gallaRoMapController.addMapPresenter(safetyController)
        gallaRoMapController.updateMapStyle(this, appRepository.mapStyle)
        // The map keeps the status on top and the collapsed sheet at the bottom clear of the route.
        peekHeightPageUpdater = PeekHeightPageUpdater(view, this).also { view.post(it) }

        val newsAdapter = GallaRoNewsItemDelegate { url -> UrlOpener.openUrl(requireContext(), url) }
        viewBinding.bottomSheet.gallaRoNewsList.adapter = newsAdapter
        newsViewModel.observe(viewLifecycleOwner) { state ->
            (state.gallaRoNews as? Success)?.let { NewsItemsCallback(this, newsAdapter).invoke(it.data) }
        }
        newsViewModel.fetchNews()

        shareRideReminderViewModel.observe(viewLifecycleOwner) { state ->
            (state.shareRideReminders as? Success)?.let { ShareRideReminderVisibilityCallback(this).invoke(it.data) }
        }
        // The share text is made when the screen opens: the card shows once there is one, and hands
        // it to the apps that send text.
        shareRideViewModel.observe(viewLifecycleOwner) { state ->
            viewBinding.bottomSheetRelated.gallaRoShareRideCardContainer.isVisible = state.shareRideText is Success
        }
        viewBinding.bottomSheetRelated.gallaRoShareRideCardContainer.setSafeOnClickListener {
            (shareRideViewModel.currentState.shareRideText as? Success)?.data?.let { ShareRideTextHandler(this).invoke(it) }
        }

        // How the ride is paid is changed on its own page; the change comes back through marginAnimator.
        viewBinding.gallaRoPaymentContainer.setSafeOnClickListener {
            navigator.showFragment(requireActivity(), AppDestination.Login)
        }

        viewBinding.bottomSheetRelated.gallaRoSafetyV3Section.safetyV3SafetyFab.setSafeOnClickListener {
            findNavController().navigate(RideNavGraphDirections.actionGlobalSafetyWithShareDialog(null))
        }
        // The ride's safety sheet (SOS, support, sharing and safety education) opens in its own activity.
        with(viewBinding.bottomSheetRelated.gallaRoSafetySection) {
            cardviewGallaroSafetyfullview.setSafeOnClickListener { navigator.showFragment(requireActivity(), AppDestination.Quit) }
            fabGallaroSafety.setSafeOnClickListener { navigator.showFragment(requireActivity(), AppDestination.Quit) }
        }

        viewBinding.originComposableView.setContent { AtHandlerAlertContent(this)() }

        // The ride's step and the driver's waiting time in the header's banner, the show-up card below it.
        rideFeatureViewModel.observe(viewLifecycleOwner) { state ->
            showBlueNotification((state.blueNotification as? Success)?.data)
            showUpContent(state.showUpFeedback)
        }
        // Dismisses the show-up card once its time is up while on board.
        showUpViewModel.observe(viewLifecycleOwner, NoOpSignalHandler)

        val question = viewBinding.header.rideQuestionView
        RideQuestionBinder(
            requireContext(),
            rideQuestionViewModel,
            question.rideQuestionTitleText,
            question.root,
            question.rideQuestionPositiveButton,
            question.rideQuestionNegativeButton,
            safetyStatusViewModel
        ).bind(viewLifecycleOwner)

        safetyStatusViewModel.status.observe(viewLifecycleOwner) { status ->
            (rideViewModel.currentState.activeRide as? Success)?.data?.let(DriverInfoCancelVisibilityHandler(status, this))
        }

        cyroRioViewModel.observe(viewLifecycleOwner) { state -> state.referral.onLoad(ReferralHandler(this)) }

        // The tip's tutorial points at the add-tip card; the tip view model marks it seen once shown.
        tipViewModel.observe(viewLifecycleOwner) { }
        tipViewModel.tipTutorial.observe(viewLifecycleOwner) { tutorial -> tutorial?.let { showTutorial(it) } }

        // The cancel sheet lists the ride's cancellation reasons, fetched when the passenger asks to cancel.
        cancellationViewModel.getGetCancellationReasonAction().observe(viewLifecycleOwner) { reasons ->
            val ride = (rideViewModel.currentState.activeRide as? Success)?.data
            if (reasons is Success && ride != null) {
                findNavController().navigate(RideDialogActions.openCancelRideDialog(ride.id.id, reasons.data.toTypedArray()))
            }
        }

        marginAnimator.observe(viewLifecycleOwner) { state ->
            if (state.changedPaymentMethod is Success) StateClearedListener(this).invoke(Unit)
        }

        // The state as it is now: a view made again is first handed the state last delivered, an earlier ride's (finished, it would open that ride's rating).
        rideViewModel.observe(viewLifecycleOwner) {
            val state = rideViewModel.currentState
            val ride = (state.activeRide as? Success)?.data ?: return@observe
            if (ride.status == RideStatus.FINISHED) {
                if (findNavController().currentDestination?.id == R.id.gallaRoScreen) rateNavigator.openRate(requireActivity(), ride.id)
                return@observe
            }
            showRide(ride, state)
            val safetyLevel = (state.rideSafetyTutorial as? Success)?.data
            viewBinding.bottomSheetRelated.gallaRoSafetySection.cardviewGallaroSafetyfullview.isVisible =
                safetyLevel == SafetyPreferences.SafetyLevel.Full
            viewBinding.bottomSheetRelated.gallaRoSafetySection.fabGallaroSafety.isVisible =
                safetyLevel == SafetyPreferences.SafetyLevel.Small
            (state.mapLabel as? Success)?.data?.let { MapLabelUpdateCallback(this, state).invoke(it) }
            PriceStateCallback(this, state).invoke((state.lineFinalizationTime as? Success)?.data)
        }
    }

    override fun onDestroyView() {
        gallaRoMapController.removeMapPresenter(safetyController)
        activity?.window?.decorView?.removeCallbacks(peekHeightPageUpdater)
        cyroRioController = null
        shownUpContent = null
        super.onDestroyView()
    }

    /** The free ride section, made once the passenger's referral is known; it keeps its text in step. */
    fun showCyroRioSection(referral: Referral) {
        if (cyroRioController == null) {
            cyroRioController = CyroRioController(viewBinding.bottomSheet.gallaRoCyroRioSection, cyroRioViewModel, viewLifecycleOwner, requireActivity())
        }
    }

    private fun showBlueNotification(notification: BlueNotification?) {
        val banner = viewBinding.header.banner
        banner.root.isVisible = notification != null
        notification ?: return
        banner.gallaRoBlueNotificationText.text = notification.getSpannableTitle(resources)
        banner.gallaRoBlueNotificationIcon.isVisible = notification.infoIcon
    }

    private fun showUpContent(content: ShowUpContent?) {
        // Composed again only for new content, so a card being swiped keeps its state.
        if (content == shownUpContent) return
        shownUpContent = content
        viewBinding.header.showUpView.setContent {
            when (content) {
                is ShowUpContent.LongTermContent -> LongTermThemedContent(this, content)()
                is ShowUpContent.ShortTermContent -> ShortTermThemedContent(this, content)()
                else -> Unit
            }
        }
    }

    /**
     * The tip card lies in the sheet: the sheet opens first and scrolls the card into sight, and the
     * tooltip stands at the card once it is open. A sheet not laid out yet takes the state with no
     * change to report and lays itself out open.
     */
    private fun showTutorial(tutorial: Hint.Tutorial) {
        val card = viewBinding.bottomSheetRelated.gallaRoAddTipContainer
        val show = {
            card.requestRectangleOnScreen(Rect(0, 0, card.width, card.height), true)
            viewBinding.gallaRoTooltip.show(card, TutorialBuilder(TutorialHintHandler(tutorial, this)))
        }
        if (!viewBinding.gallaRoBottomSheetLayout.isLaidOut) {
            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            return viewBinding.gallaRoBottomSheetLayout.doOnLayout { show() }
        }
        if (bottomSheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) return show()
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState != BottomSheetBehavior.STATE_EXPANDED) return
                bottomSheetBehavior.removeBottomSheetCallback(this)
                show()
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit
        })
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    fun collapseBottomSheet() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Hands the ride's share text to the apps that send text. */
    fun shareText(text: String) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, text)
        startActivity(Intent.createChooser(intent, null))
    }

    internal fun setNewsItems(delegate: GallaRoNewsItemDelegate, newsList: List<GallaRoNews>) {
        viewBinding.bottomSheet.newsTitle.isVisible = newsList.isNotEmpty()
        delegate.setItemsAndNotify(newsList)
    }

    fun updateShareRideReminderVisibility(reminders: List<ShareRideReminder>) {
        viewBinding.bottomSheetRelated.gallaRoShareRideReminderSection.root.isVisible = reminders.isNotEmpty()
    }

    fun updateDriverMarker2(ride: Ride) {
        safetyController.updateDriverMarker((rideViewModel.currentState.driverMarkerUrl as? Success)?.data, ride)
    }

    fun updateMapLabel2(label: LabelContent, ride: Ride) {
        if (label is LabelContent.TimeLabel) safetyController.addTimeLabel(label, ride)
        else safetyController.addSimpleLabel(label, ride)
    }

    /** Shows how long until a line ride's fare is final; nothing shows without a time. */
    fun renderPriceState(value: String?, state: RideViewModel.RideViewModelStateModel) {
        viewBinding.lineFinalizationTimeLayout.isVisible =
            value != null && state.linePriceState == RideViewModel.LinePriceState.Uncertain
        viewBinding.lineFinalizationTimeView.text = value?.toLocaleDigits()
    }

    private fun showRide(ride: Ride, state: RideViewModel.RideViewModelStateModel) {
        safetyController.updateMap(
            ride,
            null,
            ride.driverArrivalEstimation ?: 0,
            (state.driverMarkerUrl as? Success)?.data
        ) { }
        updateDriverMarker2(ride)
        viewBinding.priceTextView.text = ride.passengerShare.toLocaleDigits(true)

        val driver = ride.driver
        driverInfoBinding.gallaRoDriverInfoContainer.isVisible = driver != null
        if (driver != null) {
            driverInfoBinding.driverInfoDriverName.text = driver.profile.fullName
            driverInfoBinding.driverInfoDriverCarText.text = driver.vehicle.fullCarInfo
            driverInfoBinding.driverInfoDriverPlate.setData(driver.vehicle.plateNumber)
            driver.profile.pictureUrlDto?.let { driverInfoBinding.driverInfoDriverImage.load(it) }
            driverInfoBinding.driverInfoCallDriverLayout.setSafeOnClickListener {
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${driver.profile.phoneNumber}")))
            }
            driverInfoBinding.driverInfoChatDriverLayout.setSafeOnClickListener {
                requireActivity().navigateToChat(ride)
            }
        }
        // A ride is cancelled from here only while the driver is on the way or waiting, and not during an SOS.
        DriverInfoCancelVisibilityHandler(safetyStatusViewModel.status.value ?: SafetyStatusViewModel.Status.Idle, this).invoke(ride)
        driverInfoBinding.driverInfoCancelRideLayout.setSafeOnClickListener {
            cancellationViewModel.loadCancellationReasons()
        }
        // The ride's destinations, return and waiting time are edited on their own page.
        viewBinding.header.rideSettingGroup.setSafeOnClickListener {
            log(gallaRoSettingsButtonClicked)
            navigator.showFragment(requireActivity(), AppDestination.RideEditDestination(ride))
        }
        viewBinding.bottomSheetRelated.gallaRoAddTipContainer.isVisible = ride.tippingInfo != null
        viewBinding.bottomSheetRelated.gallaRoAddTipContainer.setSafeOnClickListener {
            GallaRoTipScreen.create(ride.id).show(childFragmentManager, GallaRoTipScreen::class.java.simpleName)
        }
    }
}
