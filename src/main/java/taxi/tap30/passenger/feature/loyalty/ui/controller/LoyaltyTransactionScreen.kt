/*
 * Shows the user's loyalty point total and a paged list of loyalty transactions, and opens the
 * star guide with the season list. Points are read once from the activity-shared LoyaltyViewModel,
 * while transactions and seasons come from LoyaltyTransactionViewModel. Each state emitted by
 * subscribe drives the adapter's items, loading and retry rows and the load-more flag. Scrolling
 * or the adapter's callback calls loadMore, which asks the view model for the next transactions.
 * The star guide opens on a toolbar tap, or once automatically when the navigation arguments
 * request it.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import analytics.log
import app.loyalty.databinding.LoyaltyTransactionsBinding
import app.listing.LoyaltyTransactionAdapter
import app.listing.TransactionItem
import loyalty.R
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.getLoyaltyScoreVisitEvent
import api.models.Season
import app.loyalty.nav.LoyaltyNavigator
import app.loyalty.nav.LoyaltyTransactionScreenArgs
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.recycler.LoadMoreListener
import app.recycler.addLoadMoreListener
import loadable.Failed
import loadable.Partial
import loadable.Loading
import loadable.Loaded
import resource.Resource
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.LoyaltyPointNto
import taxi.tap30.passenger.LoyaltySeasonsNto
import taxi.tap30.passenger.SeasonNto
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.extension.viewBound
import app.util3.toLocaleDigits
import app.loyalty.viewmodel.LoyaltyTransactionViewModel
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyTransactionScreen : BaseFragment() {
    override val layoutId = R.layout.screen_loyalty_transactions
    /**
     * Assigned only in setupRecyclerView. The state callback and the show and hide helpers all
     * call it, so the recycler view must be set up before they run.
     */
    private lateinit var loyaltyTransActionAdapter: LoyaltyTransactionAdapter
    private val args: LoyaltyTransactionScreenArgs by navArgs()
    private val transactionViewModel by inject<LoyaltyTransactionViewModel>()
    /**
     * sharedViewModel scopes this view model to the host activity, so the points shown here come
     * from state loaded by another screen.
     */
    private val sharedViewModel by sharedViewModel<LoyaltyViewModel>()
    private val viewBinding by viewBound(LoyaltyTransactionsBinding::bind)
    override val applyTopMargin: Boolean
        get() = false

    /**
     * Its canLoadMore flag lets only one load-more request run at a time. The listener clears the
     * flag when it fires, and the next Partial, Failed or Loaded state sets it again.
     */
    lateinit var loadMoreScrollListener: LoadMoreListener
    /**
     * Guards onSeasonListChanged so the automatic navigation to the guide happens at most once per
     * fragment instance. This matters when the observed season list emits Success again, for
     * example after returning from the guide.
     */
    private var starGuideOpenedFromArgs = false
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The season list is observed only when the star guide was requested. The first Success it
        // emits navigates straight to the guide, so the guide opens without a tap.
        if (args.showStarGuide) {
            observeSeasonList()
        }
        log(getLoyaltyScoreVisitEvent())
        subscribeToState()
        // The points are read once from the current state and not observed, so later changes to
        // them don't refresh this text.
        viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsStarTextView.bindLoyaltyPoints()
        viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsToolbarBack.setupBackButton()
        viewBinding.loyaltyTransactionsToolbar.loyaltyTransactionsStarGuideConstraintLayout.setOnClickListener { onStarGuideClicked(it) }
        viewBinding.LoyaltyTransactionsRecyclerView.setupRecyclerView()
    }

    private fun ImageView.setupBackButton() {
        setOnClickListener(::onBackClicked)
    }

    private fun subscribeToState() {
        // Each emission first derives canLoadMore from the season id, and then the branch may
        // override it. For example, a state with a null seasonId and Loaded transactions ends with
        // canLoadMore true. A Loading state keeps the value derived from the season id.
        transactionViewModel.subscribe { state ->
            loadMoreScrollListener.canLoadMore = canLoadMore(state.seasonId)
            when (val transactionItemsState = state.transactionItems) {
                is Partial -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    hideRetry()
                    setTransactionItems(transactionItemsState.data)
                }
                is Failed -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    showRetry()
                }
                is Failed -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    showRetry()
                }
                is Loading -> {
                    showLoading()
                    hideRetry()
                }
                is Loaded -> {
                    loadMoreScrollListener.canLoadMore = true
                    hideLoading()
                    hideRetry()
                    setTransactionItems(transactionItemsState.data)
                }
            }
        }
    }

    private fun RecyclerView.setupRecyclerView() {

        // The adapter's own callback also goes through loadMore, but it doesn't touch the
        // listener's canLoadMore flag.
        loyaltyTransActionAdapter = LoyaltyTransactionAdapter {
            loadMore()
        }

        adapter = loyaltyTransActionAdapter
        layoutManager = LinearLayoutManager(this@LoyaltyTransactionScreen.context)

        // The flag is cleared before the request starts, so further scroll events don't start
        // duplicate loads while this one is pending.
        loadMoreScrollListener = addLoadMoreListener {
            it.canLoadMore = false
            loadMore()
        }
    }

    private fun setTransactionItems(transactionItems: List<TransactionItem>) {
        loyaltyTransActionAdapter.setItemsAndNotify(transactionItems)
    }


    private fun onBackClicked(view: View) {

        findNavController().popBackStack()
    }

    fun hideLoading() {
        loyaltyTransActionAdapter.hideLoading()
    }

    fun showLoading() {
        loyaltyTransActionAdapter.showLoading()
    }

    private fun hideRetry() {
        loyaltyTransActionAdapter.hideRetry()
    }

    private fun showRetry() {
        loyaltyTransActionAdapter.showRetry()
    }

    private fun TextView.bindLoyaltyPoints() {
        val initialState = sharedViewModel.currentState
        // If the loyalty data isn't a LoyaltyHomeSuccess or its status is null, the method returns
        // and the text keeps its layout value.
        val loyalty = initialState.loyalty.data as? LoyaltyHomeSuccess
        val loyaltyStatus = loyalty?.status ?: return
        val status = loyaltyStatus.point.toLocaleDigits(false)
        text = status
    }

    private fun observeSeasonList() {
        transactionViewModel.seasonListLiveData.observe(viewLifecycleOwner) {
            // Null emissions are ignored, so only a non-null resource reaches onSeasonListChanged.
            onSeasonListChanged(it ?: return@observe)
        }
    }

    private fun openStarGuide() {
        // A tap does nothing unless the latest season list value is a Success. A null, loading or
        // failed value returns early without navigating.
        val initialState = transactionViewModel.seasonListLiveData.value as? Success<List<Season>> ?: return
        // Each Season becomes a SeasonNto in the same order. Its id is unwrapped through id.id,
        // and its point amount and expiry date go into a LoyaltyPointNto.
        findNavController().navigate(LoyaltyNavigator.openLoyaltyStarGuide(
                LoyaltySeasonsNto(initialState.data.map { waitingGuide ->
                    SeasonNto(
                        waitingGuide.title,
                        waitingGuide.endDate,
                        waitingGuide.tier,
                        waitingGuide.id.id,
                        LoyaltyPointNto(
                            waitingGuide.point.amount,
                            waitingGuide.point.expirationDate))
                }

                )))
    }

    private fun onStarGuideClicked(view: View) {
        openStarGuide()
    }

    private fun onSeasonListChanged(resource: Resource<List<Season>>) {
        // The flag is set before navigating, so a Success emitted again while the navigation runs
        // can't push the guide a second time.
        if (resource is Success && !starGuideOpenedFromArgs) {
            starGuideOpenedFromArgs = true
            findNavController().navigate(
                LoyaltyNavigator.openLoyaltyStarGuide(
                    LoyaltySeasonsNto(

                        resource.data.map { seasonListNto ->
                            SeasonNto(
                                seasonListNto.title,
                                seasonListNto.endDate,
                                seasonListNto.tier,
                                seasonListNto.id.id,
                                LoyaltyPointNto(
                                    seasonListNto.point.amount,
                                    seasonListNto.point.expirationDate))
                        }

                    )))
        }
    }

    // Loading more is allowed only while the state carries a season id
    private fun canLoadMore(seasonId: Any?): Boolean = seasonId != null

    /**
     * The result of loadTransactions isn't used here. The screen reacts only through the states
     * delivered to subscribeToState.
     */
    private fun loadMore() {
        launch { transactionViewModel.loadTransactions() }
    }

    companion object
}
