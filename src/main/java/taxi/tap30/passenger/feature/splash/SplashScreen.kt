/*
 * Drives the app's splash screen from two SplashViewModel streams. The state stream switches the
 * view between loading, blocked-user and connection-error layouts, and the destination LiveData
 * routes the user to a navigation graph action or an external activity. Both subscriptions are
 * registered in onCreate, along with a request to refresh the user's location. The blocked-user
 * and connection-error views share one error container, title and description, and both stop the
 * Lottie animation at its first frame. Retry hands control back to the view model, and the support
 * buttons open the dialer.
 */
package taxi.tap30.passenger.feature.splash

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import analytics.log
import app.binding4.SplashScreenBinding
import app.common.IntentUtils
import app.fragments.ViewCreatedListener
import app.map5.StatusBarStyler
import app.map5.UrlOpener
import app.passenger.AppNavigator
import app.passenger.BrateNorNavigator
import app.passenger.RateNavigator
import app.passenger.RideLauncher
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import splash.AnalyticsEvents
import splash.Destination
import app.splash.R
import splash.SplashFragmentDirections
import splash.SplashViewModel
import splash.SplashViewModel.SplashStatus
import app.tracing.Tracer
import views.gone
import views.invisible
import views.visible
import deeplink.DeepLinkManager
import mylocation.MyLocationComponentViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.api.NetworkError
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound

class SplashScreen : BaseFragment() {

    override val layoutId = R.layout.splash_screen

    private val rideLauncher: RideLauncher by inject()
    private val performanceTracer: Tracer by inject()
    private val endRideTipNavigator: AppNavigator by inject()
    private val brateNorNavigator: BrateNorNavigator by inject()
    private val rateNavigator: RateNavigator by inject()
    private val splashViewModel: SplashViewModel by viewModel()
    private val locationViewModel: MyLocationComponentViewModel by viewModel()
    private val deepLinkHandler: DeepLinkManager by inject()
    private val viewBinding by viewBound(SplashScreenBinding::bind)
    private val splashPresenter: ViewCreatedListener by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, not onViewCreated, so each fragment instance subscribes only
        // once even if its view is recreated.
        observeViewModels()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter gets the fragment only once its view exists.
        splashPresenter.onViewCreated(this)
        // A translucent, transparent status bar with dark icons lets the splash artwork draw
        // behind the status bar.
        StatusBarStyler
            .zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
    }

    /**
     * Set to false to go with the translucent status bar configured in onViewCreated.
     */
    override val applyTopMargin: Boolean
        get() = false

    fun observeViewModels() {
        // Requested alongside the subscriptions, so the location fetch runs while splash work is
        // in progress.
        locationViewModel.updateMyLocation()

        splashViewModel.subscribe { splashState ->
            when (val state = splashState.splashState) {
                is Loading -> {
                    // Loading undoes whatever showConnectionError or showBlockedUser changed: it
                    // restarts the animation, hides all three overlay containers and shows the
                    // title again, so a retry returns to a clean loading look.
                    viewBinding.splashLottie.playAnimation()
                    viewBinding.splashErrorContainer.gone()
                    viewBinding.splashOBPContainer.gone()
                    viewBinding.splashBlockContainer.gone()
                    viewBinding.splashTAPSITitle.visible()
                }
                is Success -> {
                    // Runs on every Success emission, including Initializing and Download, so
                    // repeated successes call stopTrace again.
                    performanceTracer.stopTrace("start_app_completely")
                    when {
                        // Initializing and Download change nothing here; navigation for them comes
                        // from destinationLiveData below.
                        state.data is SplashStatus.Initializing || state.data is SplashStatus.Download -> Unit
                        state.data is SplashStatus.UserBlocked -> showBlockedUser(state.data.userBlockType)
                        // A null message from the view model falls back to the generic connection
                        // error text.
                        state.data is SplashStatus.Error -> {
                            showConnectionError(
                                errorMessage = state.data.message ?: getString(R.string.splash_connection_error)
                            )
                        }
                        // The terms screen receives its url, text and version as navigation
                        // arguments.
                        state.data is SplashStatus.NeedsTacApprove -> {
                            state.data.info.let { info ->
                                findNavController()
                                    .navigate(
                                        SplashFragmentDirections.actionSplashToTac(
                                            info.url,
                                            info.text,
                                            info.version
                                        )
                                    )
                            }
                        }
                    }
                }
                is Failure -> showConnectionError(
                    errorMessage = state.title ?: getString(R.string.splash_connection_error)
                )
                else -> Unit
            }
        }

        // Null destinations are ignored, and each non-null value triggers exactly one navigation
        // or screen action.
        splashViewModel.destinationLiveData.observe(this, Observer { destination ->
            destination?.let { dest ->
                when (dest) {
                    is Destination.Idle, is Destination.Loading -> findNavController().navigate(R.id.action_splash_to_auth)
                    is Destination.DefaultDestination -> findNavController().navigate(R.id.action_splash_to_home)
                    is Destination.SuperAppDestination -> findNavController().navigate(R.id.action_splash_to_super_app)
                    is Destination.BrateNor -> brateNorNavigator.openBrateNor(requireActivity(), dest.ride)
                    is Destination.Home -> rideLauncher.openRide(requireActivity())
                    is Destination.Rate -> rateNavigator.openRate(requireActivity(), dest.ride.id)
                    is Destination.RateById -> rateNavigator.openRate(requireActivity(), dest.rideId)
                    is Destination.UntippedRide -> {
                        // The host activity is finished after opening the tip screen, so pressing
                        // back does not return to the splash.
                        endRideTipNavigator.openEndRideTipActivity(requireActivity(), dest.rideId.id)
                        requireActivity().finish()
                    }
                    is Destination.PrebookedRide -> {
                        // The stored deep link is cleared before going home, so the home screen
                        // does not act on it for a prebooked ride.
                        deepLinkHandler.setDeepLink(DeepLinkDefinition.None)
                        findNavController().navigate(R.id.action_splash_to_home)
                    }
                    is Destination.UpdateGooglePlayService -> {
                        // Reuses the connection error layout with Play services texts, so its
                        // retry button still calls splashViewModel.retry.
                        showConnectionError(
                            errorTitle = getString(R.string.google_play_update_title),
                            errorMessage = getString(R.string.google_play_update_message)
                        )
                    }
                    is Destination.MarketIntent -> {
                        // Does nothing if the fragment is detached and has no context.
                        context?.let { context -> UrlOpener.openUrl(context, dest.url) }
                    }

                    is Destination.Splash -> {
                        //Enable download manager
                        try {
                            // Opens the system app-details page of the downloads provider package,
                            // where the user can re-enable the download manager.
                            val intent =
                                Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                            intent.data =
                                Uri.parse("package:" + "com.android.providers.downloads")
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            context?.let {
                                // startActivityIfExists returns a nullable Boolean, and takeUnless
                                // { it } is non-null only for false. So false shows the error,
                                // while true or null show nothing.
                                IntentUtils.startActivityIfExists(it, intent)?.takeUnless { it }?.let {
                                    showError("Download Manager does not exist!")
                                }
                            }
                        } catch (exception: ActivityNotFoundException) {
                            // If the details page cannot be resolved, the user is sent to the
                            // general list of installed apps instead.
                            exception.printStackTrace()
                            val intent =
                                Intent(android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
                            context?.startActivity(intent)
                        }
                    }
                    is Destination.OptionalUpdate -> {
                        findNavController().navigate(
                            SplashFragmentDirections.actionSplashToOptionalUpdate(
                                dest.optionalUpdateInfo
                            )
                        )
                    }
                    is Destination.ForceUpdate -> findNavController().navigate(
                        SplashFragmentDirections.actionSplashToForceUpdate(dest.forceUpdateInfo)
                    )
                    is Destination.Unknown -> findNavController().navigate(
                        SplashFragmentDirections.actionSplashViewToBlockFragment()
                    )
                }
            }
        })
    }

    /**
     * The default arguments are resolved through getString at call time, so calling this requires
     * an attached fragment.
     */
    fun showConnectionError(
        errorTitle: String = getString(R.string.errorparser_internetconnectionerror),
        errorMessage: String = getString(R.string.splash_connection_error)
    ) {
        viewBinding.splashBlockContainer.gone()
        viewBinding.splashOBPContainer.visible()
        viewBinding.splashTAPSITitle.gone()
        viewBinding.splashErrorContainer.visible()
        viewBinding.splashErrorTitle.text = errorTitle
        viewBinding.splashErrorDescription.setText(errorMessage)

        // Pausing and setting progress to 0f freezes the animation on its first frame instead of
        // wherever it stopped.
        viewBinding.splashLottie.pauseAnimation()
        viewBinding.splashLottie.progress = 0f

        // Each call replaces the earlier click listeners, so repeated errors never stack duplicate
        // retry or analytics calls.
        viewBinding.splashRetryButton.setOnClickListener {
            splashViewModel.retry()
            log(AnalyticsEvents.splashConnectionErrorRetryEvent)
        }
        viewBinding.splashOBPButton.setOnClickListener {
            callObp()
            log(AnalyticsEvents.getSplashOBPClickedEvent())
        }
        log(AnalyticsEvents.connectionErrorViewEvent)
    }

    /**
     * Shows both the block and error containers, because the title and description views live in
     * the shared error container.
     */
    fun showBlockedUser(type: NetworkError.UserBlockType) {
        viewBinding.splashBlockContainer.visible()
        viewBinding.splashErrorContainer.visible()
        // Made invisible rather than gone, unlike in showConnectionError, so the title keeps its
        // space in the layout.
        viewBinding.splashTAPSITitle.invisible()
        viewBinding.splashOBPContainer.gone()
        viewBinding.splashLottie.pauseAnimation()
        viewBinding.splashLottie.progress = 0f
        viewBinding.splashErrorTitle.text = getString(R.string.splash_blockeduser)
        viewBinding.splashErrorDescription.text = type.message
        viewBinding.splashCallSupportButton.text = getString(R.string.call_support)
        // The support button dials the same number as the OBP button in the connection error view.
        viewBinding.splashCallSupportButton.setOnClickListener { callObp() }
    }

    /**
     * ACTION_DIAL with a tel: URI built from the string resource only pre-fills the dialer and
     * places no call. Nothing happens without a context.
     */
    fun callObp() {
        context?.let {
            IntentUtils.startActivityIfExists(
                it,
                Intent(Intent.ACTION_DIAL, Uri.parse("tel:${getString(R.string.OBP_phone_number)}"))
            )
        }
    }
}
