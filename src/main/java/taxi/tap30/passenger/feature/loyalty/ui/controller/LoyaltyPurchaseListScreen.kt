/*
 * Shows the user's paged loyalty purchase history together with their loyalty score, and clears a
 * pending deep link that targets this list. Each time the view is created, the screen resets the
 * shared view model's list and its own list, then asks for the first page. The view model reports
 * list states through purchaseHistoryList, and the fold in observeViewModel turns each state into
 * one of four views: the progress bar, the list, the empty message or the retry button. Further
 * pages are requested by the load-more scroll listener, which each state turns on or off through
 * canLoadMore.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.loyalty.databinding.LoyaltyPurchaseListBinding
import deeplink.DeepLinkManager
import resource.Resource.Success
import loadable.fold
import app.recycler.LoadMoreListener
import app.recycler.addLoadMoreListener
import app.resources14.LayoutIds
import app.resources14.toBundle
import app.loyalty.nav.LoyaltyDirections
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import api.models.LoyaltyPurchasedItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.listing.PurchaseHistoryAdapter
import app.listing.changeDataSet
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import app.util3.toLocaleDigits
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyPurchaseListScreen : BaseFragment() {

    // Fields and members
    override val layoutId: Int = LayoutIds.screen_loyalty_purchase_list
    /**
     * The view model is obtained with Koin's sharedViewModel, so it is scoped to the host activity
     * and its list and loyalty state outlive this screen's view.
     */
    private val viewModel by sharedViewModel<LoyaltyViewModel>()
    private val viewBinding by viewBound(LoyaltyPurchaseListBinding::bind)
    override val applyTopMargin: Boolean = false
    private lateinit var purchaseHistoryAdapter: PurchaseHistoryAdapter
    private lateinit var purchaseHistoryRecycleView: RecyclerView
    private lateinit var initialLoadProgressbar: MaterialProgressBar
    private lateinit var retryBtn: View
    private var loading = false
    /**
     * Holds every page received since this view was created. It is cleared with the view model's
     * list when a new view is created.
     */
    var purchasedItems = ArrayList<LoyaltyPurchasedItem>()
    /**
     * Set in initViews. Its canLoadMore flag decides whether scrolling near the end may request
     * the next page, and every list state below sets it.
     */
    private lateinit var loadMoreScrollListener: LoadMoreListener

    private var reachedEnd = false

    private lateinit var initialEmptyMessage: TextView
    private lateinit var loyaltyScoreTextView: TextView
    /**
     * Supplies the pending deep link, which handleDeepLink reads and marks as handled.
     */
    private val deepLinkHandler: DeepLinkManager by inject()

    // Lifecycle methods
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the scroll listener must exist before observeViewModel runs, because the
        // observer callbacks write to them.
        initViews(view)
        observeViewModel()
        // The fragment instance can outlive its view, so purchasedItems may still hold pages from
        // an earlier view. Clearing both lists before the first fetch stops those pages from being
        // appended a second time.
        viewModel.clearPurchaseList()
        purchasedItems.clear()
        viewModel.fetchPurchaseHistory()
        handleDeepLink()
    }

    private fun initViews(view: View) {
        viewBinding.loyaltyPurchaseListTitleToolbar.setNavigationOnClickListener {
            findNavController().popBackStack()
        }
        initialLoadProgressbar = viewBinding.initialLoadProgressbar
        purchaseHistoryRecycleView = viewBinding.purchaseHistoryList
        initialEmptyMessage = viewBinding.initialEmptyMessage
        retryBtn = viewBinding.purchaseRetry.root
        loyaltyScoreTextView = viewBinding.loyaltyStarTextView

        purchaseHistoryAdapter =
            PurchaseHistoryAdapter(
                sharedRecyclerViewPool = purchaseHistoryRecycleView.recycledViewPool,
                onPurchaseHistoryClicked = { loyaltyPurchasedItem: LoyaltyPurchasedItem ->
                    findNavController().navigate(
                        LoyaltyDirections.openLoyaltyPurchasedItem(loyaltyPurchasedItem.toBundle()),
                    )
                },
                onRetryButtonClicked = {
                },
            )
        purchaseHistoryRecycleView.layoutManager = LinearLayoutManager(context)
        purchaseHistoryRecycleView.adapter = purchaseHistoryAdapter
        loadMoreScrollListener =
            purchaseHistoryRecycleView.addLoadMoreListener {
                viewModel.fetchPurchaseHistory()
            }
    }

    private fun handleDeepLink() {
        // A deep link is marked handled only when it targets this list. Any other pending deep
        // link is left for the screen it belongs to.
        deepLinkHandler.currentDeepLink()?.let {
            if (it == DeepLinkDefinition.Destination.LoyaltyPurchasedList) {
                deepLinkHandler.deepLinkHandled(it)
            }
        }
    }

    /**
     * Appends the page and gives the adapter the whole list gathered so far. For example, a first
     * page of 10 items and a second page of 10 hand the adapter 20 items.
     */
    fun addPurchasedItems(list: List<LoyaltyPurchasedItem>) {
        purchasedItems.addAll(list)
        purchaseHistoryAdapter.changeDataSet(purchasedItems)
    }

    private fun observeViewModel() {
        viewModel.subscribe {
            // The score is updated only when the loyalty resource is a Success that carries
            // LoyaltyHomeSuccess data with a non-null point. In every other case the text shown
            // before is kept.
            val homeSuccess = it.loyalty as? Success<*>
            val loyaltyHome = homeSuccess?.data as? LoyaltyHomeSuccess
            loyaltyHome?.status?.point?.toLocaleDigits(false)?.also { score ->
                loyaltyScoreTextView.text = score
            }
        }
        viewModel.purchaseHistoryList.observe(viewLifecycleOwner) {
            // States for the first page use the full-screen views. The load-more states use the
            // adapter's footer, unless nothing has been loaded yet.
            it.fold(
                onInitial = {
                    loadMoreScrollListener.canLoadMore = true
                },
                onLoading = {
                    loadMoreScrollListener.canLoadMore = false
                    showLoading()
                },
                onLoaded = { list, hasNext ->
                    if (list.isNotEmpty()) {
                        showPurchaseList(list)
                        // The listener is re-armed only when the server reports another page.
                        // hasNext = false blocks any further scroll-triggered fetches.
                        reachedEnd = !hasNext
                        loadMoreScrollListener.canLoadMore = hasNext
                    } else {
                        // An empty first page is treated as the end of the data, so load-more
                        // stays off and the empty message is shown.
                        reachedEnd = true
                        loadMoreScrollListener.canLoadMore = false
                        showEmptyState()
                    }
                },
                onError = { _, _ ->
                    showRetryState()
                    loadMoreScrollListener.canLoadMore = true
                },
                onLoadingMore = {
                    loading = true
                    if (it.isNotEmpty()) purchaseHistoryAdapter.showLoading()
                    loadMoreScrollListener.canLoadMore = false
                },
                onLoadMore = { list, _, hasNext ->
                    var final = true
                    if (list.isNotEmpty()) {
                        // An empty page appends nothing and leaves final at true, so the list
                        // counts as finished even if hasNext is true. canLoadMore still follows
                        // hasNext.
                        addPurchasedItems(list)
                        final = !hasNext
                    }
                    reachedEnd = final
                    loading = false
                    loadMoreScrollListener.canLoadMore = hasNext
                },
                onLoadMoreError = { list, _, _ ->
                    loading = false
                    loadMoreScrollListener.canLoadMore = true
                    if (list.isEmpty()) showRetryState() else purchaseHistoryAdapter.showRetry()
                },
            )
        }
    }

    private fun showPurchaseList(list: List<LoyaltyPurchasedItem>) {
        // The progress bar fades out over 500 ms and is set to GONE only when the fade ends.
        // Meanwhile the list fades in over 1000 ms.
        val animation = AlphaAnimation(1f, 0f)
        animation.apply {
            duration = 500
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        initialLoadProgressbar.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                },
            )
        }
        // The progress bar keeps this animation's fill until the animation is cleared, which is
        // why showLoading clears it and also resets alpha to 1.
        initialLoadProgressbar.startAnimation(animation)
        purchaseHistoryRecycleView.visibility = View.VISIBLE
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        purchaseHistoryRecycleView.startAnimation(fadeIn)
        // Items are added after the list is made visible, so the first page appears as part of the
        // fade-in.
        addPurchasedItems(list)
    }

    /**
     * Runs the same progress-bar fade-out as showPurchaseList, but fades in the empty message
     * instead of the list.
     */
    private fun showEmptyState() {
        val animation = AlphaAnimation(1f, 0f)
        animation.apply {
            duration = 500
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        initialLoadProgressbar.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                },
            )
        }
        initialLoadProgressbar.startAnimation(animation)
        initialEmptyMessage.visibility = View.VISIBLE
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        initialEmptyMessage.startAnimation(fadeIn)
    }

    /**
     * Runs the same progress-bar fade-out, then shows the full-screen retry button.
     */
    private fun showRetryState() {
        val animation = AlphaAnimation(1f, 0f)
        animation.apply {
            duration = 500
            fillAfter = true
            interpolator = AccelerateInterpolator()
            setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation) {}

                    override fun onAnimationEnd(animation: Animation) {
                        initialLoadProgressbar.visibility = View.GONE
                    }

                    override fun onAnimationRepeat(animation: Animation) {}
                },
            )
        }
        initialLoadProgressbar.startAnimation(animation)
        retryBtn.visibility = View.VISIBLE
        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.duration = 1000
        retryBtn.startAnimation(fadeIn)
        // Tapping retry requests the page again through the view model, and the observer's loading
        // state then hides this button.
        retryBtn.setOnClickListener {
            viewModel.fetchPurchaseHistory()
        }
    }

    private fun showLoading() {
        // The earlier fade-out used fillAfter, so the bar would otherwise stay transparent.
        // Clearing the animation and setting alpha to 1 makes it visible again when loading
        // restarts.
        initialLoadProgressbar.clearAnimation()
        initialLoadProgressbar.visibility = View.VISIBLE
        initialLoadProgressbar.alpha = 1f
        // Loading hides the other three views, so only one full-screen state is visible at a time.
        purchaseHistoryRecycleView.visibility = View.GONE
        initialEmptyMessage.visibility = View.GONE
        retryBtn.visibility = View.GONE
    }
}
