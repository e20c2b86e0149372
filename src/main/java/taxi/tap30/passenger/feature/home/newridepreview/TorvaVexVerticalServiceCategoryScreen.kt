/*
 * Shows ride categories and their services in a list that either collapses to the selected
 * category or expands to nearly full screen, by animating the layout height of the root view. The
 * isExpanded flag in rideStateViewModel decides which path a click, swipe, back press or button
 * takes, and changeState() flips it only after an animation's last frame. Data arrives from
 * torvaVexViewModel.torvaVex as a Resource. Success fills the adapter and snaps the list to the
 * collapsed height; Loading and Failure hide the header. A chosen service is written to both view
 * models, and proceedToNextStep then asks navigationStepManager which screen to open.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.TextView
import garnorel.RideCategoryAdapter
import analytics.log
import androidx.core.widget.TextViewCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.setSafeOnClickListener
import compat.ColorUtils
import app.ui.binding.TorvaVexVerticalCategoryBinding
import kotlinx.coroutines.withContext
import app.passenger.TorvaVexStepViewModel
import app.passenger.RideStatusState
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import res.ColorRes
import res.DimenRes
import app.res.Layout
import app.res.StringResources
import res.StyleRes
import res.ThemeAttr
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource
import resource.Resource.Success
import obtelio.TorvaVexActions
import obtelio.TorvaVexAnalyticsEvents
import obtelio.TorvaVexCategory
import obtelio.TorvaVexViewModel as TorvaVexCategoryStateViewModel
import obtelio.TorvaVexData
import obtelio.TorvaVexRouteActions
import obtelio.TorvaVexService
import obtelio.TorvaVexSwipeListener
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.newridepreview.navigator.TorvaVexButtonHandler
import androidx.core.view.ViewCompat
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.dp

class TorvaVexVerticalServiceCategoryScreen : BaseFragment() {

  /**
   * Scoped to the host activity by sharedViewModel, so it outlives this view; holds the loaded
   * categories and the currently chosen service.
   */
  private val torvaVexViewModel by sharedViewModel<TorvaVexViewModel>()
  /**
   * Holds the expanded flag, the selected category, the selected service key and maxSize, which
   * sets the collapsed height.
   */
  private val rideStateViewModel by sharedViewModel<TorvaVexCategoryStateViewModel>()
  /**
   * Its current step is read on resume and by the button handler, and written by
   * setNavigationStep.
   */
  private val navigationStepManager by inject<TorvaVexStepViewModel>()
  private val viewBinding by viewBound(TorvaVexVerticalCategoryBinding::bind)

  override val layoutId: Int get() = Layout.screen_ride_preview_vertical_service_category

  /**
   * Back while expanded collapses instead of leaving. The re-render runs only after changeState,
   * because the torvaVex observer skips rendering while expanded. torvaVex.value!! throws if no
   * value was ever posted.
   */
  override fun onBackPressed(): Boolean = if (rideStateViewModel.currentState.isExpanded) {
    log(TorvaVexAnalyticsEvents.torvaVexClickDown)
    animateCollapse {
      rideStateViewModel.changeState()
      renderTorvaVex(torvaVexViewModel.torvaVex.value!!)
    }
    true
  } else super.onBackPressed()

  override fun onDestroyView() {
    viewBinding.torvaVexVerticalCategoryList.adapter = null
    super.onDestroyView()
  }

  /**
   * A guide result is consumed (returns true) whether or not the "should_check_next_step" flag
   * asks to move on; a result that is not a Bundle makes the cast throw.
   */
  override fun onResultProvided(request: Any, result: Any): Boolean = when {
    request == TorvaVexGuideDialogScreen.Companion.GuideConfirmedResult -> {
      if ((result as Bundle).getBoolean("should_check_next_step")) {
        proceedToNextStep()
      }
      true
    }
    else -> super.onResultProvided(request, result)
  }

  override fun onResume() {
    super.onResume()
    // A cancelled step is left alone, so resuming never overwrites it with Idle or Loading.
    if (navigationStepManager.currentStep() != RideStatusState.CancelledState) {
      setNavigationStep(rideStateViewModel.currentState.isExpanded)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Delays the enter transition until the list has laid out: it starts at once if layout is
    // already done, otherwise on the first layout change.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      postponeEnterTransition()
      val torvaVexVerticalCategoryList = viewBinding.torvaVexVerticalCategoryList
      if (ViewCompat.isLaidOut(torvaVexVerticalCategoryList) && !torvaVexVerticalCategoryList.isLayoutRequested) {
        startPostponedEnterTransition()
      } else {
        torvaVexVerticalCategoryList.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
          override fun onLayoutChange(
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            // The listener removes itself before starting, so the transition starts only once even
            // if layout changes again.
            view.removeOnLayoutChangeListener(this)
            startPostponedEnterTransition()
          }

        })
      }
    }

    val imageUrl = torvaVexViewModel.torvaVexLoadingImageUrl
    // This callback opens the guide with false; proceedToNextStep opens it with true.
    val adapter = RideCategoryAdapter(imageUrl) {
      findNavController().navigate(TorvaVexActions.actionToGuide(false))
    }
    // The selection is stored in rideStateViewModel before selectService runs, so a later
    // renderTorvaVex keeps it.
    adapter.onItemClicked = { selectedServiceIndex, selectedService, selectedCategoryIndex, selectedCategory ->
      rideStateViewModel.setSelectedCategory(selectedCategory)
      rideStateViewModel.setSelectedServiceKey(selectedService.key)
      selectService(selectedService, selectedCategory, selectedServiceIndex, selectedCategoryIndex)
    }
    viewBinding.torvaVexVerticalCategoryList.adapter = adapter

    // Updates that arrive while expanded are dropped; each collapse path re-renders from the
    // latest value once the state has flipped.
    torvaVexViewModel.torvaVex.observe(viewLifecycleOwner, Observer { state ->
      if (!rideStateViewModel.currentState.isExpanded) {
        renderTorvaVex(state)
      }
    })

    viewBinding.torvaVexVerticalCategoryExpandableLayout.setSafeOnClickListener {
      log(TorvaVexAnalyticsEvents.torvaVexClickUp)
      requestExpand()
    }
    // The first lambda handles swipe up and the second swipe down; each returns whether it
    // consumed the gesture.
    viewBinding.torvaVexGestureRootLayout.setDetector(TorvaVexSwipeListener(
      {
        // Returns false when already expanded, so an upward swipe then scrolls the list instead.
        val swipedUp = !rideStateViewModel.currentState.isExpanded
        if (swipedUp) {
          requestExpand()
          log(TorvaVexAnalyticsEvents.torvaVexSwipeUp)
        }
        swipedUp
      },
      {
        // A swipe down collapses only when the list is at its top, so ordinary scrolling is not
        // taken over. A list that cannot scroll up counts as at the top.
        val isScrolledToTop = if (viewBinding.torvaVexVerticalCategoryList.canScrollVertically(-1)) {
          // At the top means position 0 is the first visible item and is fully visible. A layout
          // manager that is not a LinearLayoutManager gives null, which never equals 0, so it
          // counts as not at the top.
          val layoutManager = viewBinding.torvaVexVerticalCategoryList.layoutManager as? LinearLayoutManager
          (layoutManager?.findFirstVisibleItemPosition() == 0)
              && (layoutManager.findFirstVisibleItemPosition() == layoutManager.findFirstCompletelyVisibleItemPosition())
        } else true
        // True only when a collapse should run: expanded and scrolled to the top.
        val isExpanded = rideStateViewModel.currentState.isExpanded && isScrolledToTop
        if (isExpanded) {
          log(TorvaVexAnalyticsEvents.torvaVexSwipeDown)
          animateCollapse {
            rideStateViewModel.changeState()
            renderTorvaVex(torvaVexViewModel.torvaVex.value!!)
          }
        }
        isExpanded
      }
    ))

    // Each state change stores the step and suppresses list layout and scrolling while collapsed.
    rideStateViewModel.observe(viewLifecycleOwner) { state ->
      setNavigationStep(state.isExpanded)
      viewBinding.torvaVexVerticalCategoryList.suppressLayout(!state.isExpanded)
    }
    viewBinding.torvaVexVerticalCategoryBackButton.setOnClickListener {
      activity?.onBackPressed()
    }

    // Idle (collapsed) moves straight on. Loading (expanded) first commits the service highlighted
    // in the adapter, which collapses the list, then moves on. Other states return false.
    TorvaVexButtonHandler(navigationStepManager, viewLifecycleOwner).apply {
      setOnClickListener { state ->
        when (state) {
          is RideStatusState.IdleState -> proceedToNextStep()
          is RideStatusState.LoadingState -> {
            selectCurrentService()
            proceedToNextStep()
          }
          else -> false
        }
      }
    }
  }

  /**
   * On Success, the view model's selected service is matched to the first category that contains
   * its key. An existing selected category is kept, but the service key is always overwritten. The
   * adapter is then refreshed and the list is snapped to the collapsed height for maxSize.
   */
  fun renderTorvaVex(state: Resource<TorvaVexData>) {
    when (state) {
      is Success -> {
        torvaVexViewModel.currentState.torvaVexSelectedService?.let { selectedService ->
          state.data.torvaVex.categories.firstOrNull { category ->
            category.services.any { s -> s.key == selectedService.torvaVexServiceKey }
          }?.let { category ->
            if (rideStateViewModel.selectedCategory == null) {
              rideStateViewModel.setSelectedCategory(category)
            }
            rideStateViewModel.setSelectedServiceKey(selectedService.torvaVexServiceKey)
          }
        }
        rideStateViewModel.setMaxSize(state.data.torvaVex.categories)
        (viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter).updateAdapter(
          state.data.torvaVex.categories,
          rideStateViewModel.maxSize,
          rideStateViewModel.selectedServiceKey,
          rideStateViewModel.selectedCategory?.key
        )
        collapseToSelected(rideStateViewModel.maxSize)
      }
      is Failure -> {
        viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
      }
      is Loading -> showLoading()
        else -> Unit
    }
  }

  /**
   * Shrinks the root from its current height to the collapsed height, then runs
   * onAnimationFinished; callers flip the state or select a service there.
   */
  private fun animateCollapse(onAnimationFinished: () -> Unit) {
    val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter
    val selectedCategoryIndexPosition = adapter.selectedCategoryPosition
    val services = rideStateViewModel.selectedCategory?.services?.size ?: rideStateViewModel.maxSize
    // The collapsed height is 126 dp plus 48 dp for each service after the first. For example, 3
    // services give 2*48 + 64 + 48 + 14 = 222 dp. Without a selected category, maxSize is used.
    val DESIRED_VALUE = (services - 1) * 48.dp + 64.dp + 48.dp + 14.dp
    // The height runs from DESIRED_VALUE + HEIGHT_DIFF down to DESIRED_VALUE. For example, a 600
    // px root with a 300 px target is 450 px at fraction 0.5.
    val HEIGHT_DIFF = viewBinding.torvaVexVerticalCategoryRootView.height - DESIRED_VALUE

    // Only animatedFraction is read, so the single value just gives the animator something to run;
    // the default duration applies.
    ObjectAnimator.ofFloat(1F).apply {
      addUpdateListener { animator: ValueAnimator ->
        viewBinding.torvaVexVerticalCategoryList.scrollToPosition(selectedCategoryIndexPosition)
        val heightValue: Float = DESIRED_VALUE + ((1 - animator.animatedFraction) * HEIGHT_DIFF)
        val torvaVexVerticalCategoryRootView = viewBinding.torvaVexVerticalCategoryRootView
        val layoutParams = torvaVexVerticalCategoryRootView.layoutParams
        layoutParams.height = heightValue.toInt()
        torvaVexVerticalCategoryRootView.layoutParams = layoutParams
        // The callback runs inside the last update, when the fraction reaches exactly 1.
        if (animator.animatedFraction == 1F) onAnimationFinished()
      }
      start()
    }
    // The status bar is transparent when collapsed and white when expanded.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity?.window?.statusBarColor = Color.TRANSPARENT
    }
    // The header and adapter switch to the collapsed look at once, while the height is still
    // animating.
    showServiceList()
    adapter.collapse()
  }

  fun selectCurrentService() {
    val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter
    val selectedServiceIndex = adapter.selectedServicePosition
    val selectedCategoryIndex = adapter.selectedCategoryPosition
    // Both !! throw if the adapter has no selected service or category.
    val selectedService = adapter.selectedRideService!!
    val selectedCategory = adapter.selectedRideCategory!!
    selectService(selectedService, selectedCategory, selectedServiceIndex, selectedCategoryIndex)
  }

  fun selectService(
    selectedService: TorvaVexService,
    selectedCategory: TorvaVexCategory,
    selectedServiceIndex: Int,
    selectedCategoryIndex: Int
  ) {
    val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter
    // While expanded, the service reaches torvaVexViewModel only after the collapse animation.
    // While collapsed, layout is unsuppressed briefly so the adapter change can lay out, then
    // suppressed again.
    adapter.applySelectedItem(selectedService.key, selectedCategory.key)
    if (rideStateViewModel.currentState.isExpanded) {
      adapter.setSelectedCategory(selectedServiceIndex, selectedCategoryIndex)
      animateCollapse {
        torvaVexViewModel.selectedTorvaVexService(selectedService)
        rideStateViewModel.changeState()
      }
    } else {
      viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
      adapter.setSelectedCategory(selectedServiceIndex, selectedCategoryIndex)
      viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
      torvaVexViewModel.selectedTorvaVexService(selectedService)
    }
  }

  /**
   * The loading look has a fixed 80 dp height and no header.
   */
  private fun showLoading() {
    val viewBinding = viewBinding
    viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.GONE
    (viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter).showLoading()
    val torvaVexVerticalCategoryRootView = viewBinding.torvaVexVerticalCategoryRootView
    val layoutParams = torvaVexVerticalCategoryRootView.layoutParams
    layoutParams.height = 80.dp
    torvaVexVerticalCategoryRootView.layoutParams = layoutParams
  }

  /**
   * Ignored while already expanded, so a second tap or swipe starts no new animation.
   */
  fun requestExpand() {
    if (!rideStateViewModel.currentState.isExpanded) {
      expandServiceList {
        rideStateViewModel.changeState()
      }
    }
  }

  /**
   * Grows the root by the distance from its top to the status bar's bottom, so it fills the screen
   * below the status bar. For example, a top at y=900 px, a 72 px status bar and a 400 px height
   * end at 1228 px.
   */
  fun expandServiceList(onAnimationFinished: () -> Unit) {
    val viewBinding = viewBinding
    val location = IntArray(2)
    viewBinding.torvaVexVerticalCategoryRootView.getLocationOnScreen(location)
    val heightValue = viewBinding.torvaVexVerticalCategoryRootView.height
    val expandedValue = location[1] - requireContext().resources.getDimension(DimenRes.status_bar_height)
    ObjectAnimator.ofFloat(1F).apply {
      addUpdateListener { animator: ValueAnimator ->
        val newHeightValue = heightValue + (animator.animatedFraction * expandedValue)
        val torvaVexVerticalCategoryRootView = viewBinding.torvaVexVerticalCategoryRootView
        val layoutParams = torvaVexVerticalCategoryRootView.layoutParams
        layoutParams.height = newHeightValue.toInt()
        torvaVexVerticalCategoryRootView.layoutParams = layoutParams
        if (animator.animatedFraction == 1F) {
          // The title fades in first, and then the caller flips the state.
          animateTitleIn()
          onAnimationFinished()
        }
      }
      start()
    }
    val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter
    // The adapter switches to the expanded look at once, while the height is still animating.
    adapter.expand()
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      activity?.window?.statusBarColor = ColorUtils.getColor(requireContext(), ColorRes.white)
    }

  }

  fun navigateToLineSelection() {
    findNavController().navigate(TorvaVexRouteActions.actionTorvaVexLineSelection())
  }

  fun navigateToRideRequestOption() {
    findNavController().navigate(TorvaVexRouteActions.actionToRideRequestOption())
  }

  /**
   * Snaps to the collapsed height without animation, using the same formula as animateCollapse but
   * with the given size. Layout is unsuppressed so the resize and scroll take effect, then
   * suppressed again.
   */
  fun collapseToSelected(size: Int) {
    val viewBinding = viewBinding
    viewBinding.torvaVexVerticalCategoryList.suppressLayout(false)
    showServiceList()
    val DESIRED_VALUE = 64.dp + 48.dp + 14.dp + 48.dp * (size - 1)
    val torvaVexVerticalCategoryRootView = viewBinding.torvaVexVerticalCategoryRootView
    val layoutParams = torvaVexVerticalCategoryRootView.layoutParams
    layoutParams.height = DESIRED_VALUE
    torvaVexVerticalCategoryRootView.layoutParams = layoutParams
    val adapter = viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter
    adapter.collapse()

    viewBinding.torvaVexVerticalCategoryList
      .scrollToPosition((viewBinding.torvaVexVerticalCategoryList.adapter as RideCategoryAdapter).selectedCategoryPosition)

    viewBinding.torvaVexVerticalCategoryList.suppressLayout(true)
  }

  /**
   * Sets the collapsed header: back hidden, show-services shown, and a small 12sp title in the
   * disabled text colour.
   */
  fun showServiceList() {
    val viewBinding = viewBinding
    viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE
    viewBinding.torvaVexVerticalCategoryBackButton.visibility = View.GONE
    viewBinding.torvaVexVerticalCategoryShowServices.visibility = View.VISIBLE
    viewBinding.torvaVexVerticalCategoryTitle.text = getString(StringResources.ride_preview_vertical_category_collapse_title)

    TextViewCompat.setTextAppearance(viewBinding.torvaVexVerticalCategoryTitle, StyleRes.TorvaVexVerticalTitle_Normal)
    viewBinding.torvaVexVerticalCategoryTitle
      .setTextColor(viewBinding.torvaVexVerticalCategoryTitle.context.getColorFromTheme(ThemeAttr.colorTextDisabled))
    viewBinding.torvaVexVerticalCategoryTitle.textSize = 12F

  }

  /**
   * Sets the expanded header and fades the title from 0 to 1 over 600 ms. The bold style and
   * expand text are applied when the fade starts. Returns the title view.
   */
  fun animateTitleIn(): TextView {
    val viewBinding = viewBinding
    viewBinding.torvaVexVerticalCategoryExpandableLayout.visibility = View.VISIBLE
    viewBinding.torvaVexVerticalCategoryBackButton.visibility = View.VISIBLE
    viewBinding.torvaVexVerticalCategoryShowServices.visibility = View.GONE
    viewBinding.torvaVexVerticalCategoryTitle.alpha = 0F
    return viewBinding.torvaVexVerticalCategoryTitle.animate()
      .alpha(1F)
      .withStartAction { applyExpandTitleStyle(viewBinding, viewBinding.torvaVexVerticalCategoryTitle, this) }
      .setInterpolator(DecelerateInterpolator())
      .setDuration(600)
      .start().let { viewBinding.torvaVexVerticalCategoryTitle }
  }

  companion object {
    /**
     * Here view is the same title view that viewBinding holds; screen is only used to read the
     * string.
     */
    private fun applyExpandTitleStyle(viewBinding: TorvaVexVerticalCategoryBinding, view: TextView, screen: TorvaVexVerticalServiceCategoryScreen) {
      TextViewCompat.setTextAppearance(viewBinding.torvaVexVerticalCategoryTitle, StyleRes.TorvaVexVerticalTitle_Bold)
      viewBinding.torvaVexVerticalCategoryTitle
        .setTextColor(viewBinding.torvaVexVerticalCategoryTitle.context
          .getColorFromTheme(ThemeAttr.titleTextColor))
      viewBinding.torvaVexVerticalCategoryTitle.textSize = 14F
      view.text = screen.getString(StringResources.ride_preview_vertical_category_expand_title)
    }
  }

  /**
   * Returns whether it navigated. It returns false when no service is selected or the next step is
   * not Expired, Ready or Success. Success marks the guide as seen before opening it.
   */
  fun proceedToNextStep(): Boolean {
    if (torvaVexViewModel.currentSelectedService == null) {
      return false
    }
    val nextStep = navigationStepManager.getNextStep(torvaVexViewModel.currentSelectedService!!.toNto())
    when {
      nextStep == RideStatusState.ExpiredState -> {
        navigateToRideRequestOption()
        return true
      }
      nextStep == RideStatusState.ReadyState -> {
        navigateToLineSelection()
        return true
      }
      nextStep == RideStatusState.SuccessState -> {
        torvaVexViewModel.currentSelectedService?.let { selectedService ->
          torvaVexViewModel.markGuideAsSeen(selectedService)
        }
        findNavController().navigate(TorvaVexActions.actionToGuide(true))
        return true
      }
      else -> {
        return false
      }
    }
  }

  /**
   * Expanded is stored as LoadingState and collapsed as IdleState; these are the states the button
   * handler switches on.
   */
  private fun setNavigationStep(isExpanded: Boolean) {
    launch {
      // The step is stored off the main thread.
      withContext(coroutineContexts.bgDispatcher()) {
        if (isExpanded) {
          navigationStepManager.setCurrentStep(RideStatusState.LoadingState)

        } else {
          navigationStepManager.setCurrentStep(RideStatusState.IdleState)
        }
      }
    }
  }

}
