/*
 * Shows ride categories as horizontal pages in a ViewPager2, with a matching horizontal tab strip,
 * both fed from the shared view model's preview resource. On a Success emission, bindCategories
 * picks the page that holds the currently selected service and refreshes both adapters. It then
 * replaces the tab snap helper and scroll listener and jumps to that page before re-registering
 * the page callback. When a page swipe settles, the category and the service shown in that page's
 * view holder are reported to the view model, and the tab is highlighted. The action button and
 * the guide dialog result both go through handleNextStep, which asks the step view model what
 * comes next and navigates, with a shared-element transition when the platform allows it.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import garnorel.CategoryListAdapter
import garnorel.CategoryViewHolder
import garnorel.TorvaVexTabsAdapter
import analytics.log
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.TorvaVexHorizontalCategoryBinding
import app.ui.binding.ScreenTorvaVexBinding
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel
import app.res.Layout
import obtelio.TorvaVexAnalyticsEvents
import obtelio.TorvaVexCategory
import obtelio.TorvaVexNavActions
import obtelio.TorvaVexTabTracker
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import app.snap.CenterSnapHelper
import app.snap.CenterSpacingDecoration
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import app.util3.imperativeUiDp
import app.util3.load

class TorvaVexHorizontalCategoryScreen : BaseFragment() {

    override val layoutId: Int
        get() = Layout.screen_ride_preview_horizontal_category
    val viewBinding: ScreenTorvaVexBinding by viewBound(ScreenTorvaVexBinding::bind)
    val horizontalViewBinding: TorvaVexHorizontalCategoryBinding by viewBound(TorvaVexHorizontalCategoryBinding::bind)
    /**
     * Obtained through Koin's getSharedViewModel, so the instance is shared with other screens of
     * the host activity; NONE lazy mode assumes it is only read on the main thread.
     */
    val viewModel: TorvaVexViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getSharedViewModel<TorvaVexViewModel>()
    }
    val torvaVexInteractor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TorvaVexStepViewModel>()
    }
    val tracker = TorvaVexTabTracker()
    /**
     * Kept so that each rebind can detach the previous snap helper from the tab list before a
     * fresh one is attached.
     */
    private var tabSnapHelper: CenterSnapHelper? = null
    /**
     * Kept so repeated Success emissions replace the tab scroll listener instead of stacking a new
     * one each time.
     */
    private var tabScrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Returns true only when a navigation was started, so the button handler can tell whether the
     * click was used. ExpiredState opens ride request options, ReadyState opens line selection,
     * and SuccessState marks the guide seen and opens it with true. No selected service, or any
     * other step, returns false.
     */
    fun handleNextStep(): Boolean {
        if (viewModel.currentSelectedService == null) return false
        val nextStep = torvaVexInteractor.getNextStep(viewModel.currentSelectedService!!.toNto())
        when (nextStep) {
            RideStatusState.ExpiredState -> {
                navigateToRideRequestOption()
                return true
            }
            RideStatusState.ReadyState -> {
                navigateToLineSelection()
                return true
            }
            RideStatusState.SuccessState -> {
                viewModel.currentSelectedService?.let { viewModel.markGuideAsSeen(it) }
                findNavController().navigate(TorvaVexNavActions.actionToGuide(true))
                return true
            }
            else -> Unit
        }
        return false
    }

    fun getTransitionExtras(): FragmentNavigator.Extras? {
        // Shared-element transitions need API 21; returning null makes both navigate helpers fall
        // back to plain navigation.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) return null
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child, which is how
        // the current page's view holder is reached.
        val recyclerView =
            horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView
        val currentPosition =
            recyclerView
                .findViewHolderForAdapterPosition(horizontalViewBinding.torvaVexViewPager.currentItem) as CategoryViewHolder
        // The destination must use the same transition name for the selected service view to
        // animate across.
        return FragmentNavigatorExtras(currentPosition.getSelectedView() to "selectedServiceLayout")
    }

    override fun onResultProvided(request: Any, result: Any):Boolean {
        // The guide result is consumed even when its flag is false; only a true
        // should_check_next_step continues the flow, and other requests go to the base class.
        if (request == TorvaVexGuideDialogScreen.Companion.GuideConfirmedResult) {
            val shouldCheckNextStep = (result as Bundle).getBoolean("should_check_next_step")
            if (shouldCheckNextStep) {
                handleNextStep()
            }
            return true
        }
        return super.onResultProvided(request, result)
    }

    override fun onResume() {
        super.onResume()
        // Any step other than Cancelled or Idle is reset to Idle on return, and the click handler
        // below only proceeds for IdleState, so this keeps the button usable after coming back.
        val currentStep = torvaVexInteractor.currentStep()
        if (currentStep != RideStatusState.CancelledState &&
                currentStep != RideStatusState.IdleState) {
            torvaVexInteractor.setCurrentStep(RideStatusState.IdleState)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tapping a category's info opens the guide with false, unlike the SuccessState path in
        // handleNextStep, which passes true.
        val categoryListAdapter = CategoryListAdapter {
            log(TorvaVexAnalyticsEvents.selectCarCategoryInfo)
            findNavController().navigate(TorvaVexNavActions.actionToGuide(false))
        }
        horizontalViewBinding.torvaVexViewPager.adapter = categoryListAdapter
        horizontalViewBinding.torvaVexViewPager.orientation = ViewPager2.ORIENTATION_HORIZONTAL
        // Sets the tab list's layout manager and spacing decoration; it runs once per view
        // creation, because each call adds another decoration.
        val torvaVexTabsAdapter = setupTabLayout()
        horizontalViewBinding.torvaVexTabLayout.adapter = torvaVexTabsAdapter

        // Ride Preview Loading
        viewModel.torvaVex.observe(viewLifecycleOwner) {
            // Success swaps the shimmer for the loaded layout and binds categories. Loading hides
            // the layout and shows the shimmer with the car image if a URL is known. Failure hides
            // both, so neither layout stays visible.
            when (it) {
                is Success -> {
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.isVisible = false
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.isVisible = true
                    bindCategories(it.data.torvaVex.categories)
                }
                is Loading -> {
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.isVisible = false
                    viewModel.torvaVexLoadingImageUrl?.let {
                        horizontalViewBinding.torvaVexHorizontalLoadingCarImage.load(it)
                    }
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.startShimmer()
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.isVisible = true
                }
                is Failure -> {
                    horizontalViewBinding.torvaVexHorizontalLoadedLayout.isVisible = false
                    horizontalViewBinding.torvaVexHorizontalLoadingShimmer.isVisible = false
                }
                else -> Unit
            }
        }
        // The click lambda's Boolean result tells the handler whether the click led anywhere;
        // non-idle steps return false.
        TorvaVexButtonHandler(
            torvaVexInteractor,
            viewLifecycleOwner
        ).setOnClickListener {
            when(it) {
                is RideStatusState.IdleState -> handleNextStep()
                else -> false
            }
        }
    }

    fun navigateToRideRequestOption() {
        val extras = getTransitionExtras()
        if (extras != null) {
            findNavController().navigate(TorvaVexNavActions.actionToRideRequestOption(), extras)
        } else {
            findNavController().navigate(TorvaVexNavActions.actionToRideRequestOption())
        }
    }

    fun navigateToLineSelection() {
        val extras = getTransitionExtras()
        if (extras != null) {
            findNavController().navigate(
                TorvaVexNavActions.actionTorvaVexLineSelection(),
                extras
            )
        } else {
            findNavController().navigate(TorvaVexNavActions.actionTorvaVexLineSelection())
        }
    }

    /**
     * Shows the category page at the given position
     */
    fun setCurrentPage(position: Int) {
        // Changes the page with ViewPager2's default smooth scroll, so pageChangeListener reports
        // the new page once the scroll settles.
        horizontalViewBinding.torvaVexViewPager.currentItem = position
    }


    /**
     * Called with currentItem, so position and currentItem match here. The service is read from
     * the bound page view holder at that position, which must be laid out and have a selected
     * item. The tab strip is then updated to match.
     */
    fun onCategoryPageSelected(position: Int) {
        viewModel.torvaVex.value
            ?.data
            ?.torvaVex
            ?.categories
            ?.get(horizontalViewBinding.torvaVexViewPager.currentItem)
            ?.let { tracker.sendEvent(it.title) }
        viewModel.selectedTorvaVexCategory(position)
        val selectedService =
            (horizontalViewBinding.torvaVexViewPager.getChildAt(0) as RecyclerView)
                .findViewHolderForAdapterPosition(position) as CategoryViewHolder
        viewModel.selectedTorvaVexService(selectedService.getSelectedItem()!!)
        val torvaVexTabsAdapter =
            horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsAdapter
        torvaVexTabsAdapter.updateSelection(position)
    }

    /**
     * Acting only on SCROLL_STATE_IDLE reports a swipe once after it settles, not once for each
     * page passed along the way.
     */
    val pageChangeListener = object : ViewPager2.OnPageChangeCallback() {

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                onCategoryPageSelected(horizontalViewBinding.torvaVexViewPager.currentItem)
            }
        }
    }

    /**
     * Example: if the selected service key is found among categories[2].services, the index is 2
     * and the view model is told category 2. If no category holds it, or no service is selected,
     * the last value of torvaVexSelectedCategoryLiveData is used, and that value must be non-null.
     */
    fun bindCategories(categories: List<TorvaVexCategory>) {

        // set current page
        val selectedCategoryIndex = categories.indexOfFirst { category ->
            category.services.find { it.key == viewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey } != null
        }.let { if (it > -1) it else null }
            ?.let {
                viewModel.selectedTorvaVexCategory(it)
                it
            } ?: viewModel.torvaVexSelectedCategoryLiveData.value!!

        // selected Service
        categories
            .map { it.services }
            .flatten()
            .find { it.key == viewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey }
            ?.let { viewModel.selectedTorvaVexService(it) }

        // Unregistered so the programmatic page jump below does not run onCategoryPageSelected; it
        // is registered again at the end.
        horizontalViewBinding
            .torvaVexViewPager
            .unregisterOnPageChangeCallback(pageChangeListener)
        val torvaVexCategoryAdapter =
            horizontalViewBinding.torvaVexViewPager.adapter as CategoryListAdapter

        val torvaVexTabsAdapter =
            horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsAdapter

        // clear the click listeners while the adapters are updated
        torvaVexCategoryAdapter.onItemClicked = null
        torvaVexTabsAdapter.onTabClicked = null
        // Receives the current selected service so the pages can mark it in the new data.
        torvaVexCategoryAdapter.updateAdapter(categories, viewModel.currentSelectedService)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Delays the enter transition until the pager and tabs are positioned; it is released
            // after the scroll below.
            postponeEnterTransition()
        }
        // Detaches the previous helper before the new one takes the tab list.
        tabSnapHelper?.attachToRecyclerView(null)
        val snapHelper =
            CenterSnapHelper()
        tabSnapHelper = snapHelper
        snapHelper.attachToRecyclerView(horizontalViewBinding.torvaVexTabLayout)
        torvaVexTabsAdapter.setItemsAndNotify(categories)
        tabScrollListener?.let { horizontalViewBinding.torvaVexTabLayout.removeOnScrollListener(it) }
        // When the tab list settles, the tab snapped to the center is highlighted; this only
        // updates the tab selection and does not move the pager.
        horizontalViewBinding.torvaVexTabLayout.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    snapHelper.findSnapView(recyclerView.layoutManager)
                        ?.also {
                            recyclerView.findContainingViewHolder(it)?.let {
                                (horizontalViewBinding.torvaVexTabLayout.adapter as TorvaVexTabsAdapter)
                                    .updateSelection(it.adapterPosition)
                            }
                        }
                }
                super.onScrollStateChanged(recyclerView, newState)
            }
        }.also { tabScrollListener = it })
        // Jumps to the page without animation while the callback is unregistered, so no selection
        // event fires for it.
        horizontalViewBinding.torvaVexViewPager.setCurrentItem(selectedCategoryIndex, false)
        // Centers the matching tab without animation, keeping the strip aligned with the page.
        snapHelper.scrollTo(
            selectedCategoryIndex,
            smooth = false
        )
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startPostponedEnterTransition()
        }
        // observe on category change
        torvaVexCategoryAdapter.onItemClicked = { category, torvaVexService ->
            viewModel.selectedTorvaVexCategory(category)
            viewModel.selectedTorvaVexService(torvaVexService)
            log(
                TorvaVexAnalyticsEvents.selectCarCategory(
                    torvaVexService.key.key
                )
            )
        }

        // observe on tab changes
        torvaVexTabsAdapter.onTabClicked = { position, _ ->
            snapHelper.scrollTo(position, smooth = true)
            setCurrentPage(position)
            tracker.tabSelected()
        }
        // Registered last, after both click listeners are restored, so later swipes are reported
        // against fully updated adapters.
        horizontalViewBinding
            .torvaVexViewPager
            .registerOnPageChangeCallback(pageChangeListener)
    }


    fun setupTabLayout(): TorvaVexTabsAdapter {
        // The true argument is reverseLayout, so the first category is laid out at the end edge of
        // the strip.
        horizontalViewBinding.torvaVexTabLayout.layoutManager = LinearLayoutManager(
            context,
            RecyclerView.HORIZONTAL, true
        )
        // Spacing is converted from 16 dp through imperativeUiDp and used by a centering
        // decoration on the tab list.
        val decor = CenterSpacingDecoration((16).imperativeUiDp)
        horizontalViewBinding.torvaVexTabLayout.addItemDecoration(decor)
        return TorvaVexTabsAdapter()
    }
}
