/*
 * Routes a serialized menu Destination, read from the launching intent, to the matching screen.
 * For destinations outside a fixed set of six, it inflates its own layout and nav host, and the
 * branch for that destination replaces the host's graph with a chosen start destination and
 * optional arguments. The six instead log an event, open another screen through a navigator or
 * FragmentActivity, and finish at once. Callers start it through show() for a result, and
 * onActivityResult closes it when a menu it opened returns. navController exists only after the
 * layout step, so every graph navigation depends on that step having run.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import analytics.log
import analytics.selectMenuCreditEvent
import analytics.selectMenuDorviRaEvent
import analytics.selectMenuFavoriteListEvent
import analytics.selectMenuGiftEvent
import analytics.selectMenuInboxEvent
import analytics.selectMenuPassengerReferralEvent
import analytics.selectMenuProfileEvent
import analytics.selectMenuRideHistoryEvent
import analytics.selectMenuSafetyEvent
import analytics.selectMenuSupportEvent
import ui.bnpl.BNPLScreenArgs
import deeplink.AppDestination
import deeplink.Destination
import app.inbox.InboxMessageDetailsArgs
import app.loyalty.nav.LoyaltyHomeLoadingScreenArgs
import app.passenger.AppNavigator
import app.passenger.ChatNavigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.map5.StatusBarStyler
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import taxi.tap30.passenger.feature.loyalty.ui.controller.LoyaltyHomeScreen
import taxi.tapsi.passenger.R

class MenuActivity :
    BaseActivity(),
    RewardNavigator {

    companion object {
        /**
         * Launches for a result with request code 2050. REORDER_TO_FRONT brings an already running
         * MenuActivity forward instead of stacking a second one, and in that case onCreate does
         * not run again with the new extra.
         */
        fun show(activity: Activity, menuDestination: Destination) {
            val intent = Intent(activity, MenuActivity::class.java)
            intent.putExtra("menu_destination", menuDestination)
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
            activity.startActivityForResult(intent, 2050)
        }
    }

    /**
     * Set in onCreate only when isStandaloneDestination is true. navigateToGraph,
     * showRideRequestScreen and openReward read it, so calling them for any other destination
     * throws because the lateinit property is uninitialized.
     */
    lateinit var navController: NavController
    val viewModel: SafetyVersionViewModel by viewModel()

    /**
     * Both are resolved lazily from the global Koin container on first access, so a missing
     * binding fails only when the branch that uses it runs.
     */
    val rideHistoryNavigator: ChatNavigator by KoinJavaComponent.getKoin().inject()
    val creditNavigator: AppNavigator by KoinJavaComponent.getKoin().inject()

    /**
     * Returns true for every destination except the six listed types, and true means the activity
     * sets up its layout and nav host. Example: SafetyMenuDestination gives true, while
     * CreditMenuDestination gives false.
     */
    fun isStandaloneDestination(menuDestination: Destination): Boolean {
        return (
                menuDestination is Destination.CreditMenuDestination ||
                        menuDestination is Destination.RideHistoryMenuDestination ||
                        menuDestination is Destination.TripsMenuDestination ||
                        menuDestination is Destination.SupportMenuDestination ||
                        menuDestination is Destination.PassengerReferralMenuDestination ||
                        menuDestination is Destination.BankResult
                ).not()
    }

    fun openSafetyGraph() {
        // Reads the current value once instead of observing it, so if the version is still null no
        // graph is set and the host stays empty.
        when (viewModel.safetyVersion.value) {
            SafetyVersionViewModel.SafetyVersion.V1 -> {
                navigateToGraph(R.id.article_nav_graph)
            }
            SafetyVersionViewModel.SafetyVersion.V2 -> {
                navigateToGraph(R.id.safety_v2_nav_graph)
            }
            null -> Unit
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cast throws if the extra is missing or is not a Destination, so every launch must
        // put this key, as show() does.
        val menuDestination = intent.getSerializableExtra("menu_destination") as Destination

        // Layout and controller setup must come before the when below, because its graph branches
        // need navController.
        if (isStandaloneDestination(menuDestination)) {
            setContentView(R.layout.activity_menu)

            StatusBarStyler.zero(this)
                .darkStatusBarTint()
                .statusBarColor(android.R.color.white)
                .dawn()

            // The !! turns a missing nav_host_fragment in activity_menu into an immediate crash.
            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            navController = navHostFragment!!.navController
            // Navigation 2.8's host no longer hands Back to its controller, as in MainActivity.
            navController.setOnBackPressedDispatcher(onBackPressedDispatcher)
        }

        viewModel.observe(this) {}

        when {
            menuDestination is Destination.CreditMenuDestination -> {
                log(selectMenuCreditEvent)
                creditNavigator.openCredit(this, false, true)
                // finish() runs right after the next screen is started, so this menu activity does
                // not stay behind the screen it opened.
                finish()
            }
            menuDestination is Destination.BankResult -> {
                log(selectMenuCreditEvent)
                // Resolves a separate AppNavigator lazily from Koin instead of using
                // creditNavigator; both branches then open credit with the same arguments.
                val navigator: AppNavigator by KoinJavaComponent.inject<AppNavigator>(AppNavigator::class.java)
                navigator.openCredit(this, false, true)
                finish()
            }
            // Reward and gift share one graph and log the same event.
            menuDestination is Destination.RewardMenuDestination || menuDestination is Destination.GiftMenuDestination -> {
                log(selectMenuGiftEvent)
                navigateToGraph(R.id.reward_nav_graph)
            }
            menuDestination is Destination.RideHistoryMenuDestination -> {
                log(selectMenuRideHistoryEvent)
                rideHistoryNavigator.showFragment(
                    this,
                    AppDestination.Wallet,
                )
                finish()
            }
            menuDestination is Destination.SafetyMenuDestination -> {
                log(selectMenuSafetyEvent)
                openSafetyGraph()
            }
            menuDestination is Destination.TripsMenuDestination -> {
                FragmentActivity.showFragment(this, AppDestination.Trips)
                finish()
            }
            menuDestination is Destination.SupportMenuDestination -> {
                log(selectMenuSupportEvent)
                FragmentActivity.showFragment(
                    this,
                    AppDestination.SupportAndTicketing(menuDestination.hasUnreadCount),
                )
                finish()
            }
            // Shows support with showMessages set to false and, unlike the support branch, logs no
            // event.
            menuDestination is Destination.TicketDetailsDestination -> {
                FragmentActivity.showFragment(
                    this,
                    AppDestination.SupportAndTicketing(showMessages = false),
                )
                finish()
            }
            menuDestination is Destination.ProfileMenuDestination -> {
                log(selectMenuProfileEvent)
                navigateToGraph(R.id.profile_nav_graph)
            }
            menuDestination is Destination.InboxMenuDestination -> {
                log(selectMenuInboxEvent)
                navigateToGraph(R.id.inbox_nav_graph)
            }
            menuDestination is Destination.InboxMessageDestination -> {
                // Inflates inbox_nav_graph and starts directly at the details screen, passing the
                // message id as its start arguments.
                navigateToGraph(
                    destinationId = R.id.inboxDetailsScreen,
                    bundle = InboxMessageDetailsArgs(menuDestination.id).toBundle(),
                    navGraphId = R.navigation.inbox_nav_graph
                )
            }
            menuDestination is Destination.PassengerReferralMenuDestination -> {
                log(selectMenuPassengerReferralEvent)
                FragmentActivity.showFragment(this, AppDestination.Help)
                finish()
            }
            menuDestination is Destination.DorviRaMenuDestination -> {
                log(selectMenuDorviRaEvent)
                navigateToGraph(R.id.driver_referral_nav_graph)
            }

            menuDestination is Destination.LoyaltyHomeDestination -> {
                // Each loyalty branch passes its own Destination object into the deep-link data,
                // not menuDestination. All five therefore start the loyalty graph with arguments
                // that differ only in that object.
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyHomeLoadingScreenArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(Destination.LoyaltyHomeDestination)).toBundle()
                )
            }
            menuDestination is Destination.LoyaltyTiersDestination -> {
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyHomeLoadingScreenArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(Destination.LoyaltyTiersDestination)).toBundle()
                )
            }
            menuDestination is Destination.LoyaltyPointsDestination -> {
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyHomeLoadingScreenArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(Destination.LoyaltyPointsDestination)).toBundle()
                )
            }
            menuDestination is Destination.LoyaltyHistoryDestination -> {
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyHomeLoadingScreenArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(Destination.LoyaltyHistoryDestination)).toBundle()
                )
            }
            menuDestination is Destination.LoyaltyRewardsDestination -> {
                navigateToGraph(
                    R.id.loyalty_nav_graph,
                    LoyaltyHomeLoadingScreenArgs(LoyaltyHomeScreen.getLoyaltyDeepLinkData(Destination.LoyaltyRewardsDestination)).toBundle()
                )
            }
            menuDestination is Destination.FavoriteListMenuDestination -> {
                // Lets the window resize when the keyboard opens; this is set before the screen is
                // shown.
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                log(selectMenuFavoriteListEvent)

                // Uses the ride-request graph instead of the application graph, and passes no
                // start arguments.
                showRideRequestScreen(R.id.favoriteScreen)
            }
            menuDestination is Destination.FavoriteMapMenuDestination -> {
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                // Logs the same event as the favorite list branch, then starts the favorite graph
                // at its map screen.
                log(selectMenuFavoriteListEvent)

                navigateToGraph(
                    R.id.favorite_map_screen,
                    navGraphId = R.navigation.favorite_nav_graph
                )
            }
            menuDestination is Destination.BnplMenuDestination -> {
                navigateToGraph(
                    destinationId = R.id.bnplScreen,
                    bundle = BNPLScreenArgs(false).toBundle(),
                    navGraphId = R.navigation.bnpl_nav_graph
                )
            }
        }
    }

    /**
     * navigate throws if the current graph has no destination or action with this id, and it needs
     * navController to be set.
     */
    override fun openReward() {
        navController.navigate(R.id.openReward)
    }

    /**
     * Inflates navGraphId, replaces its start destination with destinationId, and installs the
     * result with bundle as the start arguments. This replaces any earlier graph and back stack.
     * destinationId must name a node inside the inflated graph. Example:
     * navigateToGraph(R.id.profile_nav_graph) inflates application_nav_graph and starts at its
     * profile_nav_graph node.
     */
    fun navigateToGraph(
        destinationId: Int,
        bundle: Bundle? = null,
        navGraphId: Int = R.navigation.application_nav_graph,
    ) {
        navController.navInflater.inflate(navGraphId).run {
            setStartDestination(destinationId)
            navController.setGraph(this, bundle)
        }
    }

    /**
     * Works like navigateToGraph for ride_request_nav_graph, but it assigns the graph directly, so
     * the start destination receives no arguments.
     */
    fun showRideRequestScreen(destinationId: Int) {
        navController.navInflater.inflate(R.navigation.ride_request_nav_graph).run {
            setStartDestination(destinationId)
            navController.graph = this
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 2050 is the request code used by show(); 2049 is passed back to the caller
        if (requestCode == 2050) {
            if (resultCode == 2049) {
                setResult(2049, data)
            }
            finish()
        }
    }
}
