/*
 * Hosts many unrelated screens in one activity. showFragment packs an AppDestination, and for
 * Favorite a selecting flag, into the launch intent. onCreate then reads that destination back and
 * picks a nav graph, a start destination and an argument bundle for it. The three private helpers
 * share the inflate, set-start, set-graph steps for the ride, ride history and menu graphs.
 * onResultProvided lets a favorite pick made inside the hosted graph end the activity and return
 * the location to whoever launched it for a result.
 */
package taxi.tap30.passenger

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavInflater
import androidx.navigation.fragment.NavHostFragment
import ui.bnpl.BNPLScreenArgs
import app.callback.ResultListener
import app.cancelride.CancellationRideReasonInfoScreenArgs
import app.chat.notification.VelbeTixArgs
import app.pricing.WelbeNiaScreenArgs
import app.feature.FeatureToggleHost
import org.koin.android.ext.android.inject
import app.bratenor.game.BrateNorScreenArgs
import app.bratenor.game.TicketMainScreenArgs
import app.bratenor.game.WebViewArgs
import app.map5.StatusBarStyler
import taxi.tap30.core.framework.utils.base.activity.BaseActivity
import deeplink.AppDestination
import taxi.tapsi.passenger.R

/**
 * Single host activity. It reads the AppDestination from the "frag_dest" extra and builds a
 * nav graph whose start destination and arguments match that destination.
 */
class FragmentActivity : BaseActivity(), ResultListener {
    /**
     * Resolved lazily from Koin, so the lookup happens at its first use in onCreate and not at
     * construction.
     */
    private val initializer by inject<FeatureToggleHost>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both toggle-host calls run before setContentView, so they get the activity before its
        // layout and nav host exist.
        initializer.addToActivity(this)
        initializer.showNotification(this)
        setContentView(R.layout.activity_fragment)
        StatusBarStyler.zero(this).darkStatusBarTint().statusBarColor(android.R.color.white).dawn()
        // The layout set just above must contain this NavHostFragment; if it does not, the cast
        // yields null and the !! on the next line throws.
        val host = supportFragmentManager.findFragmentById(R.id.fragmentactivity_navhost) as NavHostFragment?
        val navController = host!!.navController
        // Navigation 2.8's host no longer hands Back to its controller, as in MainActivity.
        navController.setOnBackPressedDispatcher(onBackPressedDispatcher)
        val inflater = navController.navInflater
        // Start this activity through showFragment or set "frag_dest" yourself; with no extra, the
        // null cannot be cast to the non-null AppDestination, and onCreate throws.
        val destination = intent.getSerializableExtra("frag_dest") as AppDestination
        // Each branch inflates a graph, may override its start destination, and passes a bundle
        // that becomes the start screen's arguments; setting a graph triggers navigation to its
        // start.
        when (destination) {
            is AppDestination.Favorite -> {
                val navGraph = inflater.inflate(R.navigation.ride_request_nav_graph)
                navGraph.setStartDestination(R.id.favorite_list_view)
                navController.graph = navGraph
            }
            is AppDestination.RideEditDestination -> {
                val navGraph = inflater.inflate(R.navigation.in_ride_nav_graph)
                navGraph.setStartDestination(R.id.ride_edit_destination)
                navController.setGraph(navGraph, WelbeNiaScreenArgs(destination.ride).toBundle())
            }
            is AppDestination.ExitApp -> {
                // No start override and no arguments, so the graph's own declared start
                // destination opens.
                navController.graph = inflater.inflate(R.navigation.safety_nav_graph)
            }
            is AppDestination.ArticleDetailDestination -> {
                val navGraph = inflater.inflate(R.navigation.safety_nav_graph)
                navGraph.setStartDestination(R.id.articleDetailScreen)
                val args = Bundle().apply {
                    // Unlike the other branches, the arguments are built by hand under the
                    // "ARG_ARTICLE" key rather than through a generated args class.
                    putSerializable("ARG_ARTICLE", destination.article)
                }
                navController.setGraph(navGraph, args)
            }
            is AppDestination.Settings2 -> {
                navController.graph = inflater.inflate(R.navigation.reward_nav_graph)
            }
            is AppDestination.VelbeTix -> {
                val navGraph = inflater.inflate(R.navigation.in_ride_nav_graph)
                navGraph.setStartDestination(R.id.velbeTixScreen)
                navController.setGraph(
                    navGraph,
                    VelbeTixArgs(
                        destination.rideId,
                        destination.chatRoomId,
                        destination.phoneNumber,
                        destination.title,
                        destination.description,
                        destination.plateNumber,
                        destination.focusOnTypingEnabled
                    ).toBundle()
                )
            }
            is AppDestination.Login -> {
                val navGraph = inflater.inflate(R.navigation.in_ride_nav_graph)
                navGraph.setStartDestination(R.id.changePaymentScreen)
                // The change-payment start screen is opened with no arguments at all.
                navController.setGraph(navGraph, null)
            }
            is AppDestination.OpenBNPLHome -> {
                val navGraph = inflater.inflate(R.navigation.bnpl_nav_graph)
                val args = BNPLScreenArgs(destination.onBoardingShown)
                navGraph.setStartDestination(R.id.bnplScreen)
                navController.setGraph(navGraph, args.toBundle())
            }
            is AppDestination.BrateNor -> {
                // Goes through setRideGraph, so the nav_ride graph is used, not in_ride_nav_graph
                // as in the branches above.
                setRideGraph(
                    navController,
                    inflater,
                    R.id.brateNorScreen,
                    BrateNorScreenArgs(
                        destination.nearDriverCount,
                        destination.urgent,
                        destination.officialPrice,
                        destination.cancelRideRequest,
                        destination.ride
                    ).toBundle()
                )
            }
            is AppDestination.BrateNor -> {
                setRideGraph(
                    navController,
                    inflater,
                    R.id.brateNorScreen,
                    BrateNorScreenArgs(
                        destination.nearDriverCount,
                        destination.urgent,
                        destination.officialPrice,
                        destination.cancelRideRequest,
                        destination.ride
                    ).toBundle()
                )
            }
            // Blank is matched by equality, not by type, so it is a single object destination.
            AppDestination.Blank -> {
                navController.graph = inflater.inflate(R.navigation.driver_referral_nav_graph)
            }
            is AppDestination.Profile2 -> {
                navController.graph = inflater.inflate(R.navigation.safety_confirmation_nav_graph)
            }
            is AppDestination.Tip -> Unit
            is AppDestination.Help -> {
                navController.graph = inflater.inflate(R.navigation.nav_menu)
            }
            is AppDestination.Help -> {
                setMenuGraph(navController, inflater, R.id.referral_screen)
            }
            is AppDestination.Trips -> {
                setMenuGraph(navController, inflater, R.id.settings_screen)
            }
            is AppDestination.Error -> {
                setMenuGraph(navController, inflater, R.id.credit_history)
            }
            is AppDestination.Favorites, is AppDestination.Jobs -> {
                // Favorites and Jobs both open the menu graph at the same home announcement
                // screen.
                setMenuGraph(navController, inflater, R.id.home_announcement)
            }
            is AppDestination.Home -> {
                setMenuGraph(navController, inflater, R.id.full_page_announcement)
            }
            is AppDestination.Wallet -> {
                navController.graph = inflater.inflate(R.navigation.nav_ride_history)
            }
            is AppDestination.SupportAndTicketing -> {
                // The showMessages flag comes from the destination here, whereas TicketDetails
                // below always passes true.
                setRideHistoryGraph(navController, inflater, destination.showMessages)
            }
            is AppDestination.TicketDetails -> {
                setRideHistoryGraph(navController, inflater, showMessages = true)
            }
            is AppDestination.Quit -> {
                setRideGraph(navController, inflater, R.id.rideSafetyBottomSheet)
            }
            is AppDestination.CancellationRideReason -> {
                setRideGraph(navController, inflater, R.id.cancellationRideReason,
                    CancellationRideReasonInfoScreenArgs(destination.rideId, destination.cancellationReason)
                        .toBundle())
            }
            is AppDestination.WebView -> {
                setRideGraph(
                    navController,
                    inflater,
                    R.id.webViewScreen,
                    WebViewArgs(destination.url).toBundle()
                )
            }
        }
    }

    /**
     * The start destination must be set before setGraph, because setGraph navigates to the start
     * at once using args; args defaults to null for screens that take none.
     */
    private fun setRideGraph(navController: NavController, inflater: NavInflater, startDestinationId: Int, args: Bundle? = null) {
        val navGraph = inflater.inflate(R.navigation.nav_ride)
        navGraph.setStartDestination(startDestinationId)
        navController.setGraph(navGraph, args)
    }

    private fun setRideHistoryGraph(navController: NavController, inflater: NavInflater, showMessages: Boolean) {
        val navGraph = inflater.inflate(R.navigation.nav_ride_history)
        navGraph.setStartDestination(R.id.ticketMainScreen)
        // Only showMessages varies between callers; the second argument is always false here.
        val args = TicketMainScreenArgs(showMessages, false)
        navController.setGraph(navGraph, args.toBundle())
    }

    /**
     * The menu screens opened through this helper receive no arguments, so any screen needing them
     * must use its own branch.
     */
    private fun setMenuGraph(navController: NavController, inflater: NavInflater, startDestinationId: Int) {
        val navGraph = inflater.inflate(R.navigation.nav_menu)
        navGraph.setStartDestination(startDestinationId)
        navController.setGraph(navGraph, null)
    }

    /**
     * Consumes the result only when it is a FavoriteResultNto and the activity was opened in
     * selecting mode; example: Favorite with isSelectingFavorite true plus a picked favorite sets
     * the result and finishes. Every other case returns false and changes nothing.
     */
    override fun onResultProvided(request: Any, result: Any): Boolean {
        if (result is FavoriteResultNto && intent.getBooleanExtra("isSelectingFavorite", false)) {
            val data = Intent().apply { putExtra("selectedLocation", result) }
            // The launcher should expect request code 2050 from showFragment and this result code
            // 2049, with the location under "selectedLocation".
            setResult(2049, data)
            finish()
            return true
        }
        return false
    }

    companion object {
        /**
         * The destination travels as a Serializable extra, which onCreate reads back with
         * getSerializableExtra.
         */
        fun showFragment(activity: Activity, fragmentDestination: AppDestination) {
            val intent = Intent(activity, FragmentActivity::class.java)
            intent.putExtra("frag_dest", fragmentDestination)

            // Only Favorite is launched for a result, so it is the only destination that can
            // send back a selected location.
            if (fragmentDestination is AppDestination.Favorite) {
                intent.putExtra("isSelectingFavorite", fragmentDestination.isSelectingFavorite)
                // Only this path starts for a result; every other destination is started plainly,
                // so onResultProvided cannot deliver to them.
                activity.startActivityForResult(intent, 2050)
            } else
                activity.startActivity(intent)
        }
    }
}
