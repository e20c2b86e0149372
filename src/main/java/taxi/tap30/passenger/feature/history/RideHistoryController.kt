/*
 * Shows the passenger's ride history list, with a carpool ticket pager above it, and in ticketing
 * mode lets the user pick a ride to attach to a support ticket. onViewCreated wires the
 * RecyclerView, a LoadManager for paging, and observers on the ride history, pre-book and tickets
 * view models. Each update rebuilds the whole adapter list in buildItems from those view models'
 * current states, then recomputes the empty-state text. The ticketing flag, title and question id
 * come from the Bundle built by the companion factories, and tapping an entry pushes either ride
 * details or a send-ticket controller.
 */
package taxi.tap30.passenger.feature.history

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.core.view.get
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import loadable.Loaded as PagedNextPage
import loadable.Partial as PagedSuccess
import resource.Resource.Loading as ResourceLoading
import loadable.Loading as ResourceLoadingMore
import loadable.NotLoaded as ResourceNotLoaded
import resource.Resource.Success as ResourceSuccess
import loadable.hasMorePages
import loadable.isLoaded
import app.common.passenger.HomePageNavigator
import app.common.passenger.analytics.Analytics
import app.common.passenger.controller.ControllerContract
import app.common.passenger.controller.base.BaseComponentController
import app.common.passenger.controller.base.pushController
import app.common.passenger.core.fragment.carpool.CarpoolTicketScreens
import app.common.passenger.core.tracking.AnalyticsAgent
import app.common.passenger.di.builder.RideHistoryComponentBuilder
import app.common.passenger.di.component.history.RideHistoryComponent
import app.common.passenger.feature.carpool.HamkhatEvents
import app.common.passenger.feature.carpool.ticket.CarpoolTicketAdapter
import app.common.passenger.feature.carpool.ticket.TicketsViewModel
import app.prebook.PreBookViewModel
import app.common.passenger.feature.ridehistory.RideHistoryAdapter
import app.ridehistory2.RideHistoryViewModel
import app.ridehistory.RideHistoryItem
import app.common.passenger.injection.ComponentBuilder
import app.ridehistory.RideHistoryMapper
import app.passenger.AppNavigator
import app.common.passenger.navigation.contract.RouterTarget
import app.util3.setUpAsLinear
import app.common.passenger.util.LoadManager
import app.common.passenger.util.isRtl
import app.ui.widgets.dp
import views.gone
import views.visible

import butterknife.BindView

import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler as d

import javax.inject.Inject

import org.koin.androidx.viewmodel.ext.android.viewModel

import taxi.tap30.core.ui.pagerindicator.PageIndicatorView
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.FragmentActivity
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.ticketing.send.SendTicketController
import taxi.tapsi.passenger.R

class RideHistoryController(bundle: Bundle) : BaseComponentController<RideHistoryComponent>(bundle), ControllerContract {

    /**
     * Read once from the arguments; an empty Bundle, as built by createRideHistory, gives false.
     */
    private val fromTicketing = args.getBoolean(ARG_FROM_TICKETING, false)

    override var mustRevertStatusBarState: Boolean = false

    private val ticketsViewModel by activityViewModel<TicketsViewModel>()

    private val rideHistoryViewModel by viewModel<RideHistoryViewModel>()

    private val homeNavigator by inject<HomePageNavigator>()
    private val rideHistoryMapper by inject<RideHistoryMapper>()
    val navigator by inject<AppNavigator>()

    private val preBookViewModel by activityViewModel<PreBookViewModel>()

    @BindView(R.id.layout_ridehistory_root)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.rideHistoryToolbar)
    lateinit var toolbar: Toolbar

    @BindView(R.id.recyclerview_ridehistory_list)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.noRideHistoryText)
    lateinit var noRideHistoryText: View

    @BindView(R.id.rideHistoryInitialLoading)
    lateinit var rideHistoryInitialLoading: View

    @BindView(R.id.rideHistoryCarpoolLayout)
    lateinit var rideHistoryCarpoolLayout: LinearLayout

    @BindView(R.id.rideHistoryCarpoolPager)
    lateinit var rideHistoryCarpoolPager: ViewPager2

    @BindView(R.id.rideHistoryCarpoolIndicator)
    lateinit var rideHistoryCarpoolIndicator: PageIndicatorView

    @Inject
    lateinit var flurryAgent: AnalyticsAgent

    /**
     * Assigned in onViewCreated before the scroll listener and the state observer that call
     * updatePagingState are registered.
     */
    private lateinit var loadManager: LoadManager

    override val layoutId: Int
        get() = R.layout.controller_ridehistory

    private var topErrorSnackBar: TopErrorSnackBar? = null

    /**
     * Last ride passed to onRideChanged, kept only so that a repeated equal ride can be skipped.
     */
    private var ride: Ride? = null

    override fun injectDependencies(component: RideHistoryComponent) = component.inject(this)

    override fun getComponentBuilder(): ComponentBuilder<RideHistoryComponent, *> = RideHistoryComponentBuilder(activity!!)

    private fun setupCarpoolPager(view: View) {
        // Tapping a ticket card opens that ticket's details screen by its id.
        rideHistoryCarpoolPager.adapter =
                CarpoolTicketAdapter {
                    FragmentActivity.showFragment(activity!!, CarpoolTicketScreens.TicketDetails(it.id))
                }

        ticketsViewModel.tickets.observe(this) {
            when (it) {
                is ResourceLoading -> {
                }
                is ResourceSuccess -> {
                    // The cast holds because the pager's adapter is set to a CarpoolTicketAdapter
                    // just above.
                    val adapter = rideHistoryCarpoolPager.adapter as CarpoolTicketAdapter
                    adapter.items = it.data
                    adapter.notifyDataSetChanged()

                    // The carpool section is shown only when there are tickets, and the indicator
                    // gets one dot per ticket, so three tickets give three dots; a Loading state
                    // changes nothing and leaves the previous visibility.
                    if (it.data.isNotEmpty()) {
                        Analytics.log(HamkhatEvents.hamkhatViewTicketTrips)
                        rideHistoryCarpoolLayout.visible()
                        rideHistoryCarpoolIndicator.setCount(it.data.size)
                    } else {
                        rideHistoryCarpoolLayout.gone()
                    }
                }
            }
        }

        // Mirrors the indicator in right-to-left layouts so its dot order follows the pager's
        // reversed direction.
        if (isRtl) rideHistoryCarpoolIndicator.scaleX = -1F

        rideHistoryCarpoolPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                rideHistoryCarpoolIndicator.selection = position
            }
        })
        // The pager's first child is cast to its inner RecyclerView; padding of 16dp on the left
        // and 8dp on the right, with clipToPadding off, lets neighbouring pages show inside the
        // padded area.
        rideHistoryCarpoolPager[0].apply {
            (this as RecyclerView).setPadding(16.dp, 0, 8.dp, 0)
            clipToPadding = false
        }
    }

    /**
     * True tells the LoadManager no further pages exist, so scrolling stops asking for more; false
     * only ends the current load so the next scroll to the end can request another page.
     */
    private fun updatePagingState(lastPageLoaded: Boolean) {
        if (lastPageLoaded) loadManager.lastPageLoaded()
        else loadManager.loadFinished()
    }

    /**
     * Finishes the current activity, then opens the home page with a deep link carrying the
     * history item's origin and every destination as coordinates; the last two deep-link arguments
     * are passed as null.
     */
    private fun openTorvaVex(rideHistory: RideHistoryItem) {
        activity?.finish()
        homeNavigator.openHomePage(
            activity!!,
            DeepLinkDefinition.createForTorvaVex(
                rideHistory.rideHistory.origin.location.toLatLng(),
                rideHistory.rideHistory.destinations.map { it.location.toLatLng() },
                null,
                null
            )
        )
    }

    override fun dispose() {
        super.dispose()
        // The snack bar is dismissed here so it does not stay on screen after the controller is
        // gone.
        topErrorSnackBar?.dismiss()
    }

    /**
     * Lets the very first ride emission be stored even when it equals the initial null ride.
     */
    private var isFirstRideLoad: Boolean = true

    private fun showErrorSnackBar(message: String) {
        // Each call replaces the stored reference, so dispose only dismisses the most recent snack
        // bar.
        topErrorSnackBar = TopErrorSnackBar.make(rootLayout, message, true)
        topErrorSnackBar?.show()
    }

    override fun onDestroyView(view: View) {
        // Clears the listener so the toolbar keeps no reference to this controller after its view
        // is destroyed.
        toolbar.setNavigationOnClickListener(null)
        super.onDestroyView(view)
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        toolbar.setNavigationOnClickListener { router.popController(this) }

        // Pre-bookings are reloaded every time the view is created, so the pre-book item reflects
        // fresh data.
        preBookViewModel.reloadPrebooks()

        val historyAdapter = RideHistoryAdapter()

        recyclerView.setUpAsLinear(adapter = historyAdapter)
        recyclerView.adapter = historyAdapter
        // The cast relies on setUpAsLinear having installed a LinearLayoutManager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager

        loadManager = LoadManager(layoutManager, object : LoadManager.Listener {
            override fun onLoadMore() {
                // When loadMore returns false the load is ended at once, so the LoadManager is not
                // left waiting for a page that was never requested.
                if (rideHistoryViewModel.loadMore().not()) loadManager.loadFinished()
            }
        })
        recyclerView.addOnScrollListener(loadManager)

        // On each state emission a successful ride goes to onRideChanged, and both Partial and
        // Loaded history states refresh paging and rebuild the list; when hasMorePages is false
        // the last page is marked as loaded.
        rideHistoryViewModel.observe(this) {
            val rideResource = it.ride
            if (rideResource is ResourceSuccess) {
                onRideChanged(rideResource.data, historyAdapter)
            }

            val rideHistoryResource = it.rideHistory
            when (rideHistoryResource) {
                is PagedSuccess -> {
                    updatePagingState(rideHistoryResource.hasMorePages().not())
                    updateRideHistoryItems(rideHistoryResource.data, historyAdapter)
                }
                is PagedNextPage -> {
                    updatePagingState(rideHistoryResource.hasMorePages().not())
                    updateRideHistoryItems(rideHistoryResource.data, historyAdapter)
                }
            }

            // The initial spinner shows while the history is NotLoaded or Loading and hides for
            // every other state.
            rideHistoryInitialLoading.visibility = when (rideHistoryResource) {
                is ResourceNotLoaded, is ResourceLoadingMore -> View.VISIBLE
                else -> View.GONE
            }
        }
        // Null messages are ignored, so only real error texts raise a snack bar.
        rideHistoryViewModel.rideHistoryErrorLiveData().observe(this) { message ->
            if (message != null) showErrorSnackBar(message)
        }

        // In ticketing mode pre-book changes are not observed, since buildItems leaves the
        // pre-book out in that mode anyway.
        if (fromTicketing.not())
            preBookViewModel.subscribe {
                it.preBookingList.onLoad { list ->
                    buildItems(historyAdapter)
                    updateEmptyState()
                }
            }

        setupCarpoolPager(view)
    }

    // A ride equal to the last one is ignored once the first ride has been handled.
    private fun onRideChanged(ride: Ride?, historyAdapter: RideHistoryAdapter) {
        if (ride == this.ride && isFirstRideLoad.not()) return
        isFirstRideLoad = false
        this.ride = ride
    }

    override fun onAttach(view: View) {
        super.onAttach(view)
        // Ticketing mode replaces the toolbar title on every attach.
        if (fromTicketing) toolbar.title = getString(R.string.ticketing_choose_ride_toolbar_title)
        // Tickets are fetched on every attach; the result arrives through the observer set up in
        // setupCarpoolPager.
        ticketsViewModel.getTickets()
    }

    private fun updateRideHistoryItems(rideHistory: List<RideHistory>, historyAdapter: RideHistoryAdapter) {
        buildItems(historyAdapter)
        updateEmptyState()
    }

    /**
     * Builds the list in a fixed order: the first pre-booking and a divider, then the send-ticket
     * item in ticketing mode, then the mapped ride entries. With one pre-booking, three rides and
     * no ticketing, that gives a PreBookItem, a Divider and three entries.
     */
    private fun buildItems(historyAdapter: RideHistoryAdapter) {
        val items = mutableListOf<RideHistoryAdapter.Item>()

        val prebook = preBookViewModel.currentState.preBookingList.data.let {
            if (fromTicketing) null else it?.firstOrNull()
        }

        prebook?.let {
            items.add(RideHistoryAdapter.Item.PreBookItem(it) { prebookId ->
                navigator.rideHistory.openCancelPrebook(RouterTarget(router, "CancelPrebook"), prebookId)
                flurryAgent.onPrebookRideHistoryCancelButtonClicked()
            })
            items.add(RideHistoryAdapter.Item.Divider)
        }

        if (fromTicketing) {
            // The item's flag is true only when a current ride exists; on click the ride is read
            // again at that moment, and nothing happens if it is null.
            items.add(RideHistoryAdapter.Item.SendTicketItem(rideHistoryViewModel.currentState.ride.data != null) {
                val ride = rideHistoryViewModel.currentState.ride.data
                ride?.apply {
                    navigateToSendingTicket(this.id, this.createdAt)
                }
            })
        }
        // A missing history counts as an empty list, so only the pre-book or send-ticket items
        // remain.
        val rideHistories = rideHistoryViewModel.currentState.rideHistory.data ?: emptyList()

        // The second argument is false only for the first entry (index 0) and true for every later
        // one.
        items += rideHistoryMapper.apply(rideHistories).mapIndexed { index, rideHistoryItem ->
            RideHistoryAdapter.Item.RideHistoryEntry(rideHistoryItem, index > 0, {
                if (fromTicketing) {
                    navigateToSendingTicket(it.rideHistory.id, it.rideHistory.createdAt)
                } else {
                    navigateToRideDetails(it.rideHistory)
                }
            }, {
                openTorvaVex(it)
            }, rideHistoryViewModel.currentState.canRetryPreviousRides)
        }
        // toList hands the adapter a copy, so later changes to the local list cannot reach it.
        historyAdapter.setItemsAndNotify(items.toList())
    }

    private fun updateEmptyState() {
        // The text shows only when pre-bookings are missing or empty, the history is loaded, and
        // the history data is missing or empty; `?.isEmpty() != false` is true for both null and
        // empty. While the history is still loading, the text stays hidden even if nothing has
        // arrived yet.
        noRideHistoryText.visibility =
            if (preBookViewModel.currentState.preBookingList.data?.isEmpty() != false && rideHistoryViewModel.currentState.rideHistory.isLoaded() && rideHistoryViewModel.currentState.rideHistory.data?.isEmpty() != false)
                View.VISIBLE
            else
                View.GONE
    }

    override fun popControllerForTicket() {
        router.popController(this)
    }

    private fun navigateToRideDetails(it: RideHistory) {
        pushController(RideHistoryDetailsController(it), d(false), d(false))
    }

    private fun navigateToSendingTicket(id: RideId, timeEpoch: TimeEpoch) {
        // Both arguments exist only in a Bundle from createRideHistoryForTicket, so without them
        // the non-null assertions throw; in this class the method is reached only from
        // ticketing-mode clicks.
        val questionId = args.getString(ARG_TICKET_QUESTION_ID)!!
        val title = args.getString(ARG_TICKET_TITLE)!!

        val controller = SendTicketController.createNewTicket(
            id,
            questionId,
            title,
            timeEpoch
        )

        pushController(controller, d(false), d(false))
    }

    companion object {
        private const val ARG_TICKET_QUESTION_ID = "question_id"
        private const val ARG_TICKET_TITLE = "title"
        private const val ARG_FROM_TICKETING = "ARG_FROM_TICKETING"

        /**
         * The plain factory uses an empty Bundle, so fromTicketing is false; the ticket factory
         * sets the flag and supplies the title and question id that navigateToSendingTicket
         * requires.
         */
        fun createRideHistory() = RideHistoryController(Bundle())
        fun createRideHistoryForTicket(title: String, questionId: String) = RideHistoryController(Bundle().apply {
            putBoolean(ARG_FROM_TICKETING, true)
            putString(ARG_TICKET_TITLE, title)
            putString(ARG_TICKET_QUESTION_ID, questionId)
        })
    }
}
