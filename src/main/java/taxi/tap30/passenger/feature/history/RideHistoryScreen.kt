/*
 * Shows past rides in an endlessly scrolling, paged list, and when opened with fromTicketing set
 * it becomes a ride picker for sending a support ticket. onViewCreated sets up the adapter, the
 * scroll listener and the observers. Every ride-history or prebook update rebuilds the whole item
 * list in renderItems from the two view models' current states, not from the emitted values. The
 * scroll listener asks RideHistoryViewModel for more pages, and each Partial or Loaded emission
 * tells the listener through updateLoadState whether paging may go on. Outside ticketing mode the
 * first prebooking and a header lead the list, and a ride item opens its details or a retry from
 * the home page; in ticketing mode a Ticketing item leads and every ride click goes to the
 * send-ticket screen.
 */
package taxi.tap30.passenger.feature.history

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.util3.setUpAsLinear
import app.util3.toLocalDateTime
import app.util3.toLocaleFormat
import app.ridehistory.RideHistoryItem
import app.ridehistory.RideHistoryMapper
import loadable.FirstPageLoading
import loadable.NotLoaded
import loadable.Loaded
import loadable.Partial
import resource.Resource.Success
import loadable.hasMorePages
import loadable.isLoaded
import app.passenger.AppNavigator
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent
import app.common.EndlessScrollListener
import app.prebook.PreBookViewModel
import app.ridehistory2.RideHistoryScreenArgs
import app.ridehistory2.RideHistoryViewModel
import app.ridehistory2.SupportNavigator
import app.ridehistory2.SupportScreenNavigator
import app.ridehistory2.TicketingAdapter
import app.ridehistory2.TicketingAdapter.TicketingItem
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import app.binding3.RideHistoryBinding
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.RideId
import taxi.tap30.passenger.domain.entity.TimeEpoch
import app.ride.navigation.SupportNavDirections
import taxi.tap30.passenger.domain.entity.RideHistory
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R

class RideHistoryScreen : BaseFragment() {
    private val viewBinding by viewBound(RideHistoryBinding::bind)
    private val binding get() = viewBinding
    private val args by navArgs<RideHistoryScreenArgs>()

    private val rideHistoryViewModel: RideHistoryViewModel by viewModel()
    private val homeNavigator: AppNavigator by KoinJavaComponent.getKoin().inject()
    private val tracker: AnalyticsTracker by KoinJavaComponent.inject(AnalyticsTracker::class.java)
    private val loadManagerMapper: RideHistoryMapper by KoinJavaComponent.getKoin().inject()
    /**
     * Read once from the navigation args on first use; it decides the title, which items are
     * built, what a ride click does and whether prebooks are observed.
     */
    private val fromTicketing: Boolean by lazy { args.fromTicketing }
    private val isTicketingMode get() = fromTicketing

    /**
     * Activity-scoped through Koin's sharedViewModel, so its prebook state is shared with other
     * screens of the same activity.
     */
    private val preBookViewModel by sharedViewModel<PreBookViewModel>()

    /**
     * Assigned in onViewCreated before any scroll can reach the load-more listener that uses it.
     */
    private lateinit var loadManager: EndlessScrollListener

    private var errorSnackBar: TopErrorSnackBar? = null

    private var ride: Ride? = null
    // makes the first ride state always be taken over
    private var firstLoad = true

    override val layoutId: Int = R.layout.screen_ridehistory

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Outside ticketing mode the toolbar keeps the title from the layout.
        if (isTicketingMode) binding.rideHistoryToolbar.setTitle(getString(R.string.ticketing_choose_ride_toolbar_title))

        binding.rideHistoryToolbar.setNavigationOnClickListener(::onNavigationClick)

        // Runs in both modes, although prebook updates are only subscribed to outside ticketing
        // mode.
        preBookViewModel.reloadPrebooks()

        val adapter = TicketingAdapter()
        binding.recyclerviewRidehistoryList.also {
            it.setUpAsLinear(
                adapter = adapter
            )
            it.adapter = adapter
        }

        val loadMoreListener = object : EndlessScrollListener.LoadMoreListener {
            override fun onLoadMore() {
                // If loadMore returns false, loadFinished is called at once. Otherwise the next
                // Partial or Loaded emission reports the outcome through updateLoadState.
                if (!rideHistoryViewModel.loadMore())
                    loadManager.loadFinished()
            }
        }

        // The cast throws unless the RecyclerView already has a LinearLayoutManager, so this must
        // stay after setUpAsLinear.
        loadManager = EndlessScrollListener(binding.recyclerviewRidehistoryList.layoutManager as LinearLayoutManager, loadMoreListener)
        binding.recyclerviewRidehistoryList.addOnScrollListener(loadManager)

        rideHistoryViewModel.observe(this) { state ->

            if (state.ride is Success) {
                onRideChanged(state.ride.data, adapter)
            }
            // Only Partial and Loaded render. For example, a Partial page with more pages left
            // gives updateLoadState(false), which calls loadFinished, while a state with no more
            // pages gives lastPageLoaded.
            when (state.rideHistory) {
                is Partial -> {
                    updateLoadState(!state.rideHistory.hasMorePages())
                    renderRideHistory(state.rideHistory.data, adapter)
                }
                is Loaded -> {
                    updateLoadState(!state.rideHistory.hasMorePages())
                    renderRideHistory(state.rideHistory.data, adapter)
                }
            }

            // The full-screen loader shows only before the first page exists; loading of later
            // pages does not show it.
            binding.rideHistoryInitialLoading.isVisible = state.rideHistory is FirstPageLoading || state.rideHistory is NotLoaded
        }

        // Error messages come from a separate LiveData, and null messages are dropped in
        // onErrorMessage.
        rideHistoryViewModel.rideHistoryErrorLiveData().observe(viewLifecycleOwner) {
            onErrorMessage(it)
        }

        if (!isTicketingMode)
            // Each time prebooks load, the list and the empty text are rebuilt, so the prebook
            // card can appear without a new ride-history emission.
            preBookViewModel.subscribe { preBookViewState ->
                preBookViewState.preBookingList.onLoad {
                    renderItems(adapter)
                    updateEmptyState()
                }
            }
    }

    private fun onNavigationClick(view: View) {
        pressBackOnActivity()
    }

    private fun onErrorMessage(message: String?) {
        message?.let { showError(message) }
    }

    override fun showError(message: String) {
        // The snackbar is kept so dispose can dismiss it; each new error replaces the stored
        // reference.
        errorSnackBar = TopErrorSnackBar.make(
            view = binding.layoutRidehistoryRoot,
            message = message,
            showAbove = true
        ).also {
            it?.show()
        }
    }

    /**
     * Builds the list from the view models' current states, so the passed list does not affect the
     * result.
     */
    private fun renderRideHistory(rideHistory: List<RideHistory>, adapter: TicketingAdapter) {
        renderItems(adapter)
        updateEmptyState()
    }

    private fun renderItems(adapter: TicketingAdapter) {
        // Order of items: the prebooking and its header, then the Ticketing item, then the rides.
        // For example, outside ticketing mode with two prebooks and three rides this gives
        // Prebooking(first), Header and three ride items, five in all.
        mutableListOf<TicketingItem>().apply {
            // Only the first prebooking is shown, and none in ticketing mode.
            preBookViewModel.currentState.preBookingList.data?.firstOrNull()
                ?.takeIf {
                    !isTicketingMode
                }
                ?.run {
                    add(
                        TicketingItem.Prebooking(prebook = this,
                            onCancelClicked = { prebookId ->
                                findNavController().navigate(SupportScreenNavigator.openCancelPrebookScreen(prebookId))
                                tracker.onPrebookRideHistoryCancelButtonClicked()
                            }
                        )
                    )
                    add(
                        TicketingItem.HeaderItem
                    )
                }
            if (isTicketingMode)
                // isGallaRo is true only when the view model holds a current ride; clicking it
                // sends a ticket for that ride.
                add(
                    TicketingItem.Ticketing(
                        isGallaRo = rideHistoryViewModel.currentState.ride.data != null,
                        onCurrentRideClicked = {
                            rideHistoryViewModel.currentState.ride.data?.let { currentRide -> navigateToSendingTicket(currentRide.id, currentRide.createdAt) }
                        }
                    )
                )
            // Rides pass through the mapper first. hasDivider is false only for index 0, so no
            // divider sits above the first ride, and retry is offered only outside ticketing mode
            // when the view model allows it.
            rideHistoryViewModel.currentState.rideHistory.data.orEmpty().let {
                addAll(
                    loadManagerMapper.apply(it)
                        .mapIndexed { i, item ->
                            TicketingItem.RideHistoryItem(
                                rideHistory = item,
                                hasDivider = i > 0,
                                onClicked = {
                                    if (isTicketingMode) navigateToSendingTicket(it.rideHistory.id, it.rideHistory.createdAt)
                                    else openRideDetails(it.rideHistory)
                                },
                                onRetryClicked = ::openRideMap,
                                hasRetry = rideHistoryViewModel.currentState.canRetryPreviousRides
                            && !isTicketingMode
                            )
                        }
                )
            }
            // The adapter always gets the whole rebuilt list, never a partial update.
            adapter.setItemsAndNotify(this)
        }
    }

    private fun updateEmptyState() {
        binding.noRideHistoryText.apply {
            // Shown only when there are no prebooks, ride history is fully loaded and it is empty;
            // a Partial history never shows it.
            isVisible = run {
                (preBookViewModel.currentState.preBookingList.data.orEmpty().isEmpty()
                    && rideHistoryViewModel.currentState.rideHistory.isLoaded()
                    && rideHistoryViewModel.currentState.rideHistory.data.orEmpty().isEmpty())
            }
        }
    }

    /**
     * Only stores the ride when it differs from the stored one, or on the first Success; the
     * adapter is not touched.
     */
    private fun onRideChanged(ride: Ride?, adapter: TicketingAdapter) = when {
        ride != this.ride || firstLoad -> {
            firstLoad = false
            this.ride = ride
        }
        else -> {
        }
    }

    override fun dispose() {
        super.dispose()
        // Dismisses only the most recently shown error snackbar.
        errorSnackBar?.dismiss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the toolbar's listener so the destroyed view no longer points back to this
        // fragment.
        binding.rideHistoryToolbar.setNavigationOnClickListener(null)
    }

    /**
     * Does the same as the toolbar's back arrow.
     */
    fun popControllerForTicket() {
        pressBackOnActivity()
    }

    private fun updateLoadState(hasNoMorePages: Boolean) {
        if (hasNoMorePages)
            loadManager.lastPageLoaded()
        else
            loadManager.loadFinished()
    }

    private fun openRideMap(item: RideHistoryItem) {
        // Finishing only schedules teardown, so requireActivity below still returns this activity
        // to start the home page from.
        activity?.finish()
        homeNavigator.openHomePage(
            requireActivity(),
            DeepLinkDefinition.createForTorvaVex(
                origin = item.rideHistory.origin.location.toLatLng(),
                destination = item.rideHistory.destinations.map {
                    it.location.toLatLng()
                },
                serviceKeySelected = null,
                previousError = null
            )
        )

    }

    private fun openRideDetails(
        history: RideHistory
    ) {
        // Passes the raw id value that the details action takes.
        findNavController().navigate(SupportScreenNavigator.openRideHistoryDetailsAction(rideHistoryId = history.id.id))
    }

    /**
     * Reached only from ticketing-mode clicks; questionId and title must be in the args, or the !!
     * throws.
     */
    private fun navigateToSendingTicket(rideId: RideId, createdAt: TimeEpoch) {
        findNavController().navigate(
            SupportNavDirections
                .openSendTicketScreen(
                    questionId = args.questionId!!,
                    title = args.title!!,
                    rideId = rideId.id,
                    date = createdAt.toLocalDateTime().toLocaleFormat(requireContext())
                )
        )
    }
}
