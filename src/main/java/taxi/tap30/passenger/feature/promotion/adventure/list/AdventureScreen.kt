/*
 * Shows a paged list of adventures, with loading, empty and retry views. bindViews fills the
 * lateinit view fields, builds the adapter and attaches a scroll load-more listener. observeState
 * then folds each view-model state into view changes. Paging is gated three ways: the listener's
 * canLoadMore flag, which every state branch sets, and the fragment's isLoading and reachedEnd
 * fields, which loadMoreIfAllowed checks before asking the view model for the next page.
 */
package taxi.tap30.passenger.feature.promotion.adventure.list

import adventure.list.AdventureListAdapter
import adventure.list.AdventureViewModel
import app.listing.changeDataSet
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import loadable.fold
import api.models.CancellationRideState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.recycler.LoadMoreListener
import app.recycler.addLoadMoreListener
import navigation.AdventureNavigation
import navigation.RedeemNavigator
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import app.binding3.ScreenAdventureBinding
import taxi.tap30.passenger.domain.entity.Adventure
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import app.util3.setVisible

class AdventureScreen : BaseFragment(), RedeemNavigator {

    lateinit var adventureListLoadingProgressBar: ProgressBar

    lateinit var adventureListRecyclerView: RecyclerView

    lateinit var adventureTextView: TextView

    lateinit var toolbar: Toolbar

    lateinit var adventureAdapter: AdventureListAdapter

    lateinit var loadMoreScrollListener: LoadMoreListener

    lateinit var listIsEmptyTextView: TextView

    lateinit var retryButton: View
    override val applyTopMargin: Boolean
        get() = false
    /**
     * Set true by the fifth fold branch and cleared by the two branches after it;
     * loadMoreIfAllowed refuses to page while it is true.
     */
    var isLoading: Boolean = false
    /**
     * Updated only when a non-empty list arrives, as the negation of canLoadMore; for example,
     * canLoadMore false makes it true and stops scroll paging.
     */
    var reachedEnd: Boolean = false

    val koinService: CancellationRideState by inject()

    val viewModel: AdventureViewModel by sharedViewModel()

    val viewBindingDelegate =
        viewBound { view -> ScreenAdventureBinding.bind(view) }

    val viewBinding: ScreenAdventureBinding by viewBindingDelegate

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come first, because the state callbacks read the lateinit fields that it
        // assigns.
        bindViews(view)
        observeState()
        hideKeyboard()
    }

    fun observeState() {
        // The seven fold branches each set canLoadMore; only the third and later branches receive
        // list data.
        subscribe<AdventureViewModel.AdventureViewState>(viewModel) {
            it.adventureList.fold(
                {
                    loadMoreScrollListener.canLoadMore = true
                },
                {
                    loadMoreScrollListener.canLoadMore = false
                    // Scroll paging is turned off while the whole screen shows its progress bar.
                    showLoadingState()
                },
                { data, canLoadMore ->
                    if (data.isNotEmpty()) {
                        showAdventures(data)
                        // An empty first result shows the empty view and leaves reachedEnd
                        // unchanged.
                        reachedEnd = !canLoadMore
                    } else {
                        showEmptyState()
                    }
                    loadMoreScrollListener.canLoadMore = canLoadMore
                },
                { _, _ ->
                    showRetryState()
                    // A failed first load shows the retry button, which calls retryAdventureList
                    // through onRetryClick.
                    loadMoreScrollListener.canLoadMore = true
                },
                {
                    isLoading = true
                    val hasData = it.isNotEmpty()
                    // The adapter's loading row is requested only when rows already exist.
                    if (hasData) adventureAdapter.showLoading()
                    loadMoreScrollListener.canLoadMore = false
                },
                { data, _, canLoadMore ->
                    val hasData = data.isNotEmpty()
                    if (hasData) {
                        showAdventures(data)
                        isLoading = false
                        // isLoading is cleared on this branch and on the empty branch, so paging
                        // is not left blocked through isLoading.
                        reachedEnd = !canLoadMore
                    } else {
                        isLoading = false
                        showEmptyState()
                        // An empty paged result shows the empty view and also clears the adapter's
                        // extra rows.
                        adventureAdapter.hideAll()
                    }
                    loadMoreScrollListener.canLoadMore = canLoadMore
                },
                { data, _, _ ->
                    isLoading = false
                    loadMoreScrollListener.canLoadMore = true
                    // With no rows, the full-screen retry view is used; otherwise the adapter
                    // shows its own retry row, and scroll paging is allowed again.
                    if (data.isEmpty()) showRetryState()
                    else
                        adventureAdapter.showRetry()
                }
            )
        }
    }

    /**
     * None of the state helpers hides adventureTextView; only showAdventures changes it, making it
     * visible.
     */
    fun showLoadingState() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(true)
    }

    fun showAdventures(list: List<Adventure>) {
        adventureTextView.setVisible(true)
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
        updateAdapter(list)
    }

    fun showRetryState() {
        listIsEmptyTextView.setVisible(false)
        retryButton.setVisible(true)
        adventureListLoadingProgressBar.setVisible(false)
    }

    fun showEmptyState() {
        listIsEmptyTextView.setVisible(true)
        retryButton.setVisible(false)
        adventureListLoadingProgressBar.setVisible(false)
    }

    fun updateAdapter(list: List<Adventure>) {
        adventureAdapter.changeDataSet(list)
    }

    fun bindViews(view: View) {
        listIsEmptyTextView = viewBinding.adventureListEmpty
        // The retry view is the root of a nested binding, not a single widget.
        retryButton = viewBinding.adventureListRetryBtn.root
        adventureListLoadingProgressBar = viewBinding.adventureListLoadingProgressBar
        adventureListRecyclerView = viewBinding.adventureListRecyclerView
        adventureTextView = viewBinding.adventureTextView
        toolbar = viewBinding.controllerToolbar
        toolbar.setNavigationOnClickListener { onToolbarBackClick(it) }
        retryButton.setOnClickListener { onRetryClick(it) }
        // The first callback opens the details screen for the tapped adventure. The second calls
        // loadMoreAdventures directly, without the isLoading and reachedEnd checks that the scroll
        // listener goes through.
        adventureAdapter =
            AdventureListAdapter(adventureListRecyclerView.getRecycledViewPool(),
                { adventure ->
                    findNavController().navigate(
                        AdventureNavigation.actionOpenAdventureDetailsScreen(adventure)
                    )
                }, {
                    viewModel.loadMoreAdventures()
                })
        adventureListRecyclerView.layoutManager = LinearLayoutManager(view.context)
        adventureListRecyclerView.setAdapter(adventureAdapter)
        // The returned listener is kept so that the state branches can flip its canLoadMore flag.
        loadMoreScrollListener = adventureListRecyclerView.addLoadMoreListener {
            loadMoreIfAllowed()
        }
    }

    // Skips paging while a page is loading or after the last page arrived.
    fun loadMoreIfAllowed() {
        if (!isLoading && !reachedEnd) {
            viewModel.loadMoreAdventures()
        }
    }

    /**
     * Implements RedeemNavigator by navigating to the reward screen.
     */
    override fun navigateToRewardScreen() {
        findNavController().navigate(
            AdventureNavigation.actionOpenRewardScreen()
        )
    }

    override val layoutId: Int
        get() = R.layout.screen_adventure

    private fun onRetryClick(view: View) {
        // Asks the view model to reload the list; the states that result then pass through
        // observeState.
        viewModel.retryAdventureList()
    }

    private fun onToolbarBackClick(view: View) {
        pressBackOnActivity()
    }
}
