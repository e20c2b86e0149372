/*
 * Displays the loyalty store as one scrolling list of store categories, each followed by its
 * items, with the user's point balance in a header label. onViewCreated reads the shared loyalty
 * state first. If that state holds a LoyaltyHomeSuccess, it stores the points, wires the views and
 * starts observing both shared view models. Otherwise it pops back without building anything.
 * Category results then switch between four panels (retry, loading, empty, list), and each reload
 * of the loyalty state refreshes the points label and redraws the last successful category list.
 */
package taxi.tap30.passenger.feature.loyalty.ui.controller

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import analytics.log
import app.listing.LoyaltyItemClickListener
import app.listing.getLoyaltyStoreAdapter
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import api.models.CancellationRideState
import app.ride.navigation.LoyaltyDirections
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.map5.ExpandableAdapter
import app.resources14.LayoutIds
import taxi.tap30.passenger.feature.loyalty.LoyaltyAnalytics.getLoyaltySelectItemEvent
import app.resources14.toBundle
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.datastore.LoyaltyHomeSuccess
import taxi.tap30.passenger.datastore.LoyaltyItemDetail
import taxi.tap30.passenger.datastore.StoreCategory
import taxi.tap30.passenger.datastore.StoreItem
import taxi.tap30.passenger.extension.viewBound
import app.loyalty.databinding.LoyaltyStoreBinding
import app.util3.toLocaleDigits
import app.loyalty.viewmodel.LoyaltyHomeViewModel
import app.loyalty.viewmodel.LoyaltyViewModel

class LoyaltyStoreScreen : BaseFragment() {

    override val applyTopMargin: Boolean = false

    private val loyaltyViewModel: LoyaltyViewModel by sharedViewModel()
    private val storeViewModel: LoyaltyHomeViewModel by sharedViewModel()
    private val loyaltyRepository: CancellationRideState by inject()

    /**
     * Starts at 0 and is overwritten from status.point in onViewCreated and on every loyalty load;
     * the click listener reads it at click time, so the purchase screen gets the latest value.
     */
    var loyaltyScore: Int = 0
    private val viewBinding: LoyaltyStoreBinding by viewBound { LoyaltyStoreBinding.bind(it) }
    /**
     * These lateinit views are assigned only in setupViews, so every show method depends on
     * setupViews having run first.
     */
    private lateinit var storeCategoryAdapter: ExpandableAdapter<StoreItem>
    private lateinit var loadingProgressBar: MaterialProgressBar
    private lateinit var emptyListTextView: TextView
    private lateinit var storeRecyclerView: RecyclerView
    private lateinit var retryView: View

    override val layoutId: Int = LayoutIds.screen_store_loyalty

    /**
     * When the loyalty data is null or not a LoyaltyHomeSuccess, the screen pops itself and its
     * views stay unassigned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (loyaltyViewModel.currentState.loyalty.data as? LoyaltyHomeSuccess)
            ?.also { loyaltyScore = (loyaltyViewModel.currentState.loyalty.data as? LoyaltyHomeSuccess)!!.status.point }
            ?.also {
                // Must run before observeViewModels, because the observers can call show methods
                // right away and those touch the lateinit views.
                setupViews(view)
                observeViewModels()
            } ?: run { findNavController().popBackStack() }
    }

    /**
     * A Success whose list is null or empty shows the empty text rather than an empty list. Any
     * other Resource subtype leaves the panels unchanged.
     */
    private fun handleCategoriesState(data: Resource<List<StoreCategory>>) {
        when (data) {
            is Failure -> showRetry()
            is Loading -> showLoading()
            is Success -> data.data.takeUnless { it.isNullOrEmpty() }
                ?.also { showStoreCategories(it) }
                ?: showEmpty()
            else -> Unit
        }
    }

    private fun onTransactionsClick(view: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyTransaction())
    }

    private fun onPurchasesClick(view: View) {
        findNavController().navigate(LoyaltyDirections.openLoyaltyPurchaseList())
    }

    private fun onBackClick(view: View) {
        findNavController().popBackStack()
    }

    /**
     * Only triggers a new fetch; the panels change when the result reaches the categoriesList
     * observer.
     */
    private fun onRetryClick(view: View) {
        storeViewModel.getStoreItems()
    }

    /**
     * Each show method makes exactly one of the four panels visible and hides the rest.
     */
    private fun showRetry() {
        retryView.visibility = View.VISIBLE
        emptyListTextView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
        storeRecyclerView.visibility = View.GONE
    }

    /**
     * Flattens the categories for the adapter. For example, A with items a1, a2 and B with b1
     * become [A, a1, a2, B, b1].
     */
    private fun showStoreCategories(categories: List<StoreCategory>) {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
        storeRecyclerView.visibility = View.VISIBLE

        // Each category is followed by its own items in the adapter list
        mutableListOf<Any>().apply {
            categories.forEach {
                add(it)
                addAll(it.items)
            }
        }.also {
            storeCategoryAdapter.setItemsAndNotify(it as List<StoreItem>)
        }
    }

    private fun observeViewModels() {
        // The cast assumes every loaded loyalty value is a LoyaltyHomeSuccess, the same type
        // onViewCreated checked for.
        loyaltyViewModel.subscribe { state ->
            state.loyalty.onLoad { loyaltyStatus ->
                loyaltyScore = (loyaltyStatus as LoyaltyHomeSuccess).status.point
                viewBinding.loyaltyStarTextView.text = loyaltyScore.toLocaleDigits(false)

                // Redraws rows from the last Success value of categoriesList. Nothing happens if
                // that value is null, Loading or Failure.
                renderCachedCategories()
            }
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // starts again with a new view.
        storeViewModel.categoriesList.observe(viewLifecycleOwner) { data ->
            handleCategoriesState(data)
        }
    }

    private fun renderCachedCategories() {
        (storeViewModel.categoriesList.value as? Success)?.data?.also {
            showStoreCategories(it)
        }
    }

    private fun setupViews(view: View) {
        // The adapter receives the score as it is at creation time. The click handler instead
        // reads the loyaltyScore field when a click happens.
        storeCategoryAdapter = loyaltyScore.toLocaleDigits(false).let {
            getLoyaltyStoreAdapter(
                score = loyaltyScore,
                listener = object : LoyaltyItemClickListener {
                    override fun onItemClicked(itemDetail: LoyaltyItemDetail) {
                        findNavController().navigate(
                            LoyaltyDirections.openLoyaltyPurchaseItem(itemDetail.toBundle(), loyaltyScore)
                        )

                        // The selection event is logged after the navigation request is made.
                        log(getLoyaltySelectItemEvent())
                    }
                }
            )
        }
        storeRecyclerView = viewBinding.loyaltyStoreRecyclerView
        retryView = viewBinding.loyaltyStoreRetryView.root
        loadingProgressBar = viewBinding.loyaltyLoadingStoreView
        emptyListTextView = viewBinding.loyaltyEmptyStoreTextView
        viewBinding.loyaltyStoreTransactionsButton.setOnClickListener { onTransactionsClick(it) }
        viewBinding.loyaltyPurchasesButton.setOnClickListener { onPurchasesClick(it) }
        storeRecyclerView.layoutManager = LinearLayoutManager(context)
        storeRecyclerView.adapter = storeCategoryAdapter
        (storeRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        viewBinding.loyaltyStoreTitleToolbar.setNavigationOnClickListener { onBackClick(it) }
        retryView.setOnClickListener { onRetryClick(it) }
    }

    fun showLoading() {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.GONE
        storeRecyclerView.visibility = View.GONE
        loadingProgressBar.visibility = View.VISIBLE
    }

    /**
     * Reached for a Success result whose list is null or empty.
     */
    private fun showEmpty() {
        retryView.visibility = View.GONE
        emptyListTextView.visibility = View.VISIBLE
        storeRecyclerView.visibility = View.GONE
        loadingProgressBar.visibility = View.GONE
    }
}
