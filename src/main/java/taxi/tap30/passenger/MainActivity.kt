/*
 * Hosts the app's navigation graph inside a drawer layout and routes ride, rating, home, side-menu
 * and deep-link navigation for the rest of the app. onCreate inflates the binding, stores any deep
 * link from the launching intent with the deep link manager, picks the graph's start destination
 * and then asks the manager for its current link. A link is followed only once the logged-in state
 * holds a user status that is past init; until then it is not acted on, and handleCurrentDeepLink
 * tries the stored link again on each loyalty view model update. The activity also restarts itself
 * in a fresh task when the user status changes to Loading, and passes favorite location picks from
 * other activities to a result view model.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import analytics.log
import analytics.onPushNotificationClickedEvent
import announcement.home.AnnouncementViewModel
import anr.makeIntentionalANR
import app.credit.CreditViewModel
import app.binding3.MainActivityBinding
import deeplink.AppDestination
import deeplink.DeepLinkManager
import deeplink.Destination
import help.HelpViewModel
import ui.ViewModifier
import locale.ThemeAwareActivity
import app.loyalty.viewmodel.LoyaltyViewModel
import menu2.MenuController
import mylocation.MyLocationComponentViewModel
import api.models.DeepLinkNavigator
import app.feature.FeatureToggleHost
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import origin.RideNavActions
import app.passenger.AppNavigator
import app.passenger.ChatNavigator
import app.passenger.FaqViewModel
import app.passenger.BrateNorNavigator
import app.passenger.LoggedInViewModel
import app.passenger.RateNavigator
import app.passenger.RideLauncher
import passenger.RidePreviewNavigator
import app.resources10.ProfileViewModel
import app.notification.TapNotificationBuilder
import resource.Idle
import resource.Resource
import viewmodel2.ResultViewModel
import app.ride.navigation.RideDialogActions
import security.SecurityAlertViewModel
import menu.NotificationViewModel
import app.map5.StatusBarStyler
import taxi.tap30.BrateNorEvent
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.core.usecase.EntryPoint
import taxi.tap30.core.usecase.UserStatus
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tapsi.passenger.R

/**
 * Other screens drive navigation through the menu, ride and rate callbacks here; each one goes
 * through the drawer in mainActivityBinding or the controller of nav_host_fragment, so they expect
 * onCreate to have run.
 */
class MainActivity :
    MenuController,
    BaseActivity(),
    ThemeAwareActivity,
    BrateNorNavigator,
    RideLauncher,
    RateNavigator {
    /**
     * Assigned in onCreate before any drawer or navigation call; as a lateinit it throws if read
     * before then.
     */
    lateinit var mainActivityBinding: MainActivityBinding

    val notificationHelper by inject<FeatureToggleHost>()

    val appStateViewModel by viewModel<LoggedInViewModel>()
    val sideMenuViewModel by viewModel<NotificationViewModel>()
    val routerViewModel by viewModel<FaqViewModel>()

    val tierUpgradeViewModel by viewModel<LoyaltyViewModel>()
    val securityAlertViewModel by viewModel<SecurityAlertViewModel>()

    val deepLinkViewModel by inject<DeepLinkManager>()
    val windowModifier: ViewModifier by inject()
    val rideViewModel by inject<ProfileViewModel>()
    val appRestarter by inject<AppNavigator>()

    val deepLinkNavigator by inject<DeepLinkNavigator>()

    val fragmentShower by inject<ChatNavigator>()

    val favoriteResultHandler by viewModel<ResultViewModel>()
    private val helpViewModel by viewModel<HelpViewModel>()
    val favoritesViewModel by viewModel<CreditViewModel>()

    private val componentViewModel by viewModel<MyLocationComponentViewModel>()
    val menuViewModel by viewModel<AnnouncementViewModel>()

    /**
     * Holds the last user status seen from the logged-in view model; it is seeded in onCreate so
     * the restart subscription reacts only to real changes.
     */
    private var userStatusFlow: Resource<UserStatus> = Idle


    /**
     * Looks up the host fragment by id on every call rather than caching it; the cast throws if
     * the container holds no NavHostFragment.
     */
    fun getNavController(): NavController {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        return navHostFragment.navController
    }

    override fun handleThemeChange() {
        // A theme change is applied by restarting the app through the navigator rather than
        // recreating only this activity.
        appRestarter.restartApp(this)
    }

    override fun openMenu() {
        mainActivityBinding.drawerLayout.openDrawer(Gravity.START)
    }

    override fun unlockMenu() {
        mainActivityBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_UNLOCKED,
            Gravity.START
        )
    }

    override fun lockMenu() {
        mainActivityBinding.drawerLayout.setDrawerLockMode(
            DrawerLayout.LOCK_MODE_LOCKED_CLOSED,
            Gravity.START
        )
    }

    /**
     * Adds a one-shot listener after starting the close: when the drawer reaches the closed state
     * it runs onClosed and removes itself, so repeated calls don't leave listeners behind.
     */
    override fun closeMenu(onClosed: (() -> Unit)?) {
        val drawerLayout = mainActivityBinding.drawerLayout
        drawerLayout.closeDrawer(Gravity.START)
        drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) {
                onClosed?.invoke()
                drawerLayout.removeDrawerListener(this)
            }

            override fun onDrawerOpened(drawerView: View) = Unit
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit
            override fun onDrawerStateChanged(newState: Int) = Unit
        })
    }

    /**
     * The activity argument is not read; navigation always uses this activity's own controller.
     */
    override fun findingToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        openHomeWithDeepLink(deepLinkDefinition)
    }

    override fun rateToHome(activity: Activity) {
        openHomePage()
    }

    override fun rideToHome(activity: Activity, deepLinkDefinition: DeepLinkDefinition?) {
        openHomeWithDeepLink(deepLinkDefinition)
    }

    /**
     * The link is stored before navigating so it stays in the manager after the move home; a null
     * link just goes home and leaves any stored link as it is.
     */
    fun openHomeWithDeepLink(deepLinkDefinition: DeepLinkDefinition?) {
        deepLinkDefinition?.let { deepLinkViewModel.setDeepLink(it) }
        navigateToHome()
    }

    fun openHomePage() {
        navigateToHome()
    }

    /**
     * Takes the link the manager holds and follows it only when the user status allows; a link
     * that is not marked handled stays there and is tried again on the next call.
     */
    fun handleCurrentDeepLink() {
        deepLinkViewModel.currentDeepLink()?.let { deepLinkDefinition ->
            handleDeepLinkWhenReady(deepLinkDefinition)
        }
    }

    override fun openBrateNor(
        activity: Activity,
        ride: Ride,
        proposalDuration: Int,
        brateNorEvent: BrateNorEvent
    ) {
        // The event becomes three flags with at most one true; for example BrateNorEvent.Cancel
        // gives false, false, true, and any other event gives three falses.
        getNavController().navigate(
            RideDialogActions.actionOpenBrateNor(
                proposalDuration,
                brateNorEvent == BrateNorEvent.Urgent,
                brateNorEvent == BrateNorEvent.OfficialPrice,
                brateNorEvent == BrateNorEvent.Cancel,
                ride
            )
        )
    }

    override fun openRide(activity: Activity) {
        getNavController().navigate(RideDialogActions.actionOpenGallaRoScreen())
    }

    override fun openRate(activity: Activity, rideId: RideId) {
        // The "rideId" key must match the argument name the rate destination reads.
        getNavController().navigate(
            R.id.actionOpenRate,
            Bundle().apply { putString("rideId", rideId.id) }
        )
    }

    override fun onBackPressed() {
        // An open drawer takes the Back press and is closed with no callback; only a closed drawer
        // lets Back reach the default handling.
        if (mainActivityBinding.drawerLayout.isDrawerOpen(Gravity.START)) {
            closeMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarStyler.zero(this)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(android.R.color.transparent)
            .dawn()
        // The binding must exist before the menu, drawer and nav controller lookups that follow.
        mainActivityBinding = MainActivityBinding.inflate(layoutInflater)
        setContentView(mainActivityBinding.root)
        // Navigation 2.8's host no longer hands Back to its controller: its fragment manager took it, popping a screen with the sheets over it.
        getNavController().setOnBackPressedDispatcher(onBackPressedDispatcher)
        // The side menu fills the drawer; a recreated activity gets it back from its saved state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(R.id.navigationMenu, taxi.tap30.passenger.menu.GeneralMenuScreen()).commit()
        }

        // The extra is removed after logging so a later read of the same intent does not log the
        // click again.
        if (intent.extras?.getBoolean(TapNotificationBuilder.onPushNotifClickedKey) == true) {
            log(onPushNotificationClickedEvent)
            intent.removeExtra(TapNotificationBuilder.onPushNotifClickedKey)
        }

        windowModifier.modify(findViewById(R.id.drawerLayout))

        // Seeds the last status from the current state so the subscription below does not count
        // the initial state as a change.
        val loggedInState = appStateViewModel.currentState
        userStatusFlow = loggedInState.userStatus

        observeViewModels()
        observeSecurityAlerts()

        // A DESTINATION_EXTRA extra wins; only when it is absent is the intent's data URI parsed
        // through the manager.
        val deepLinkDefinition =
            getDeepLinkFromIntent() ?: parseDeepLinkFromIntent(intent)
        deepLinkDefinition?.let {
            deepLinkViewModel.setDeepLink(
                it
            )
        }

        // Runs after the link is stored and before handleCurrentDeepLink, so the graph exists by
        // the time any navigation starts.
        setupNavGraph()

        // Restarts the activity in a fresh task once the user status turns to Loading
        subscribe(appStateViewModel) { appState ->
            if (userStatusFlow != appState.userStatus) {
                userStatusFlow = appState.userStatus
                // Only a change into Loading restarts; for example Idle to Loading restarts, while
                // an unchanged status is skipped by the check above.
                if (userStatusFlow.data == UserStatus.Loading) {
                    startActivity(Intent(this, MainActivity::class.java).apply {
                        // CLEAR_TASK together with NEW_TASK drops the whole back stack so the new
                        // instance starts alone in its task, and finish ends this one.
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    })
                    finish()
                }
            }
        }

        notificationHelper.addToActivity(this)
        notificationHelper.showNotification(this)
        handleCurrentDeepLink()

        subscribe(componentViewModel) {}

        componentViewModel.componentCreated(true)

        mainActivityBinding.drawerLayout.addDrawerListener(object : DrawerLayout.DrawerListener {
            override fun onDrawerClosed(drawerView: View) = Unit
            override fun onDrawerStateChanged(newState: Int) = Unit
            override fun onDrawerSlide(drawerView: View, slideOffset: Float) = Unit

            // Tells the menu view model each time the drawer finishes opening.
            override fun onDrawerOpened(drawerView: View) {
                sideMenuViewModel.menuOpened()
            }
        })

        subscribe(menuViewModel) { }
    }

    fun setupNavGraph() {
        val navController = getNavController()
        val navigationGraphNav = navController.navInflater.inflate(R.navigation.main_nav_graph)
        // When goToHome is set the home graph is the start and the extra is removed, so a later
        // graph setup from the same intent falls back to the entry point choice.
        if (intent != null && intent.getBooleanExtra("goToHome", false)) {
            navigationGraphNav.setStartDestination(R.id.home_nav_graph)
            intent?.removeExtra("goToHome")
        } else {
            val startDestination =
                when (appStateViewModel.currentState.authNavigationDestination) {
                    // Otherwise the entry point of the current state picks between the splash and
                    // auth graphs.
                    EntryPoint.SPLASH -> R.id.splash_nav_graph
                    EntryPoint.AUTH -> R.id.auth_nav_graph
                }
            navigationGraphNav.setStartDestination(startDestination)
        }
        // The graph is set only after its start destination is chosen, so the controller starts
        // there.
        navController.graph = navigationGraphNav
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Only a data URI is read from a new intent; DESTINATION_EXTRA and goToHome extras on it
        // are not read here.
        val deepLinkDefinition = parseDeepLinkFromIntent(intent)
        deepLinkDefinition?.let {
            // The activity's intent is cleared only when a link was found; getIntent then returns
            // null, which setupNavGraph and getDeepLinkFromIntent check for.
            setIntent(null)
            handleDeepLinkWhenReady(it)
        }
    }

    fun parseDeepLinkFromIntent(data: Intent?): DeepLinkDefinition? {
        // Returns what the manager gives for the URI; an intent with no data URI, or no intent,
        // gives null.
        data?.data?.let { uri ->
            return deepLinkViewModel.setDeepLinkByUri(uri)
        }
        return null
    }

    fun observeViewModels() {
        subscribe(appStateViewModel) {}

        // Every state from the loyalty view model retries the stored deep link.
        subscribe(tierUpgradeViewModel) { _ ->
            handleTierUpgrade()
        }

        // Any non-null value opens the loyalty home in MenuActivity; null values are ignored.
        tierUpgradeViewModel.tierUpgradeLiveData.observe(this) { loyaltyHome ->
            loyaltyHome?.let {
                MenuActivity.show(
                    this,
                    Destination.LoyaltyHomeDestination
                )
            }
        }

        subscribe(routerViewModel) {}

        subscribe(rideViewModel) {}

        subscribe(favoritesViewModel) {}
    }

    fun observeSecurityAlerts() {
        subscribe(securityAlertViewModel) { event ->
            // Deliberately freezes the app while a security alert is active
            if (event.activeSecurityAlert) {
                makeIntentionalANR()
            }
        }
    }

    fun handleTierUpgrade() {
        handleCurrentDeepLink()
    }

    override fun onResume() {
        super.onResume()
    }

    fun handleDeepLinkWhenReady(deepLinkDefinition: DeepLinkDefinition) {
        val userStatus = appStateViewModel.currentState
        // Nothing happens when the status has no data yet or is not past init.
        val data = userStatus.userStatus.data ?: return
        if (data.isPastInit) {
            navigateToDeepLink(deepLinkDefinition)
        }
    }

    fun navigateToDeepLink(deepLinkDefinition: DeepLinkDefinition?) {
        when {
            // The nested primary fragment must be a RidePreviewNavigator, else nothing happens. An
            // origin with at least one destination opens the TorvaVex view, an origin alone opens
            // destination selection, and no origin returns early, so the converters' origin!!
            // never sees null.
            deepLinkDefinition is DeepLinkDefinition.RideLocationsSelected -> {
                val currentFragment =
                    supportFragmentManager.primaryNavigationFragment ?: return
                val navController = currentFragment.childFragmentManager.primaryNavigationFragment
                (navController as? RidePreviewNavigator)?.navigate(
                    if (deepLinkDefinition.origin != null && deepLinkDefinition.destinations.isNotEmpty())
                        RideNavActions.actionToTorvaVexView(
                            deepLinkDefinition.toTorvaVexRequest()
                        ) else if (deepLinkDefinition.origin != null)
                        RideNavActions.actionGlobalDestinationSelectionView(
                            null,
                            null,
                            null,
                            deepLinkDefinition.toDestinationScreenParams()
                        )
                    else return
                )
            }

            deepLinkDefinition is DeepLinkDefinition.VelbeTix -> {
                fragmentShower.showFragment(
                    this,
                    AppDestination.VelbeTix(
                        RideId(deepLinkDefinition.rideId),
                        deepLinkDefinition.chatRoomId,
                        deepLinkDefinition.phoneNumber,
                        deepLinkDefinition.title,
                        deepLinkDefinition.description,
                        deepLinkDefinition.plateNumber
                    )
                )
                // VelbeTix, Credit and Destination links are marked handled after navigating.
                // Ticketing is not, so it stays as the current deep link and can be handled again
                // on the next handleCurrentDeepLink.
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }

            // None is matched on purpose so it does nothing.
            deepLinkDefinition == DeepLinkDefinition.None -> {
            }

            deepLinkDefinition is DeepLinkDefinition.Ticketing -> {
                deepLinkNavigator.navigate(this, deepLinkDefinition.deepLinkDestination.destination)
            }

            deepLinkDefinition is DeepLinkDefinition.Credit -> {
                deepLinkNavigator.navigate(this, deepLinkDefinition.deepLinkDestination.destination)
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }

            deepLinkDefinition is DeepLinkDefinition.Destination -> {
                deepLinkNavigator.navigate(this, deepLinkDefinition.deepLinkDestination.destination)
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }
        }
    }

    fun navigateToHome() {
        // Home is reached through a global action, so it works from whichever screen is current.
        getNavController().navigate(RideDialogActions.actionOpenHome())
    }

    override fun setIntent(newIntent: Intent?) {
        super.setIntent(newIntent)
    }

    companion object {
        /**
         * Both builders attach the link as a serializable extra that getDeepLinkFromIntent reads
         * back; they differ only in the goToHome default, true here so the graph starts at home,
         * false in the background variant.
         */
        fun getHomeIntent(
            activity: Activity,
            deepLinkDefinition: DeepLinkDefinition,
            goToHome: Boolean = true
        ): Intent {
            return Intent(activity, MainActivity::class.java).apply {
                putExtra("DESTINATION_EXTRA", deepLinkDefinition)
                putExtra("goToHome", goToHome)
            }
        }

        fun getHomeIntentForBackground(
            context: Context,
            deepLinkDefinition: DeepLinkDefinition,
            goToHome: Boolean = false
        ): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra("DESTINATION_EXTRA", deepLinkDefinition)
                putExtra("goToHome", goToHome)
            }
        }

        fun startApp(activity: Activity, data: Bundle?) {
            // Starts with no extras, so the start destination comes from the entry point; the
            // bundle is not read.
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
        }

        fun startHome(activity: Activity, data: Bundle?, goToHome: Boolean = false) {
            val intent = Intent(activity, MainActivity::class.java)
            // With the default false the extra is still present but the entry point choice
            // applies.
            intent.putExtra("goToHome", goToHome)
            activity.startActivity(intent)
        }
    }


    fun getDeepLinkFromIntent(): DeepLinkDefinition? {
        var deepLinkDefinition: DeepLinkDefinition? = null
        // Returns null when there is no intent, no extra, or the extra is not a
        // DeepLinkDefinition.
        if (intent != null) {
            if (intent.hasExtra("DESTINATION_EXTRA")) {
                intent.getSerializableExtra("DESTINATION_EXTRA")
                    .let {
                        if (it is DeepLinkDefinition) deepLinkDefinition = it
                    }
            }
        }
        return deepLinkDefinition
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Result code of a favorite location selection
        if (resultCode == 2049) {
            // Anything that is not a FavoriteResultNto is ignored; a match goes to the result view
            // model under FavoriteSelectionRequest.
            val selectedLocation = data?.getSerializableExtra("selectedLocation")
            (selectedLocation as? FavoriteResultNto)?.also {
                favoriteResultHandler.onResultProvided(FavoriteSelectionRequest, it)
            }
        }
    }

    /**
     * Callers must ensure origin is non-null; navigateToDeepLink calls this only in the
     * origin-only branch, where destinations is empty.
     */
    fun DeepLinkDefinition.RideLocationsSelected.toDestinationScreenParams() = DestinationScreenParams(
        origin = origin!!.toLatLng(),
        destinations = destinations.map { it.toLatLng() },
        waitingTime = waitingTime,
        hasReturn = hasReturn
    )

    /**
     * Arguments are positional, so their order must match the TorvaVexRequestData constructor.
     */
    internal fun DeepLinkDefinition.RideLocationsSelected.toTorvaVexRequest() =
        TorvaVexRequestData(
            origin!!.toLatLng(),
            destinations.map { it.toLatLng() },
            serviceKey,
            waitingTime,
            hasReturn
        )
}
