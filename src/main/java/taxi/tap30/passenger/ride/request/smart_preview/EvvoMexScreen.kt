/*
 * Drives a bottom sheet that switches between two modes: a list of suggested trips and favorites,
 * and a destination-confirm mode with a single button. State from the view model goes through
 * buildItems and updateItems into the recycler, and the sheet's heights are then recomputed from
 * the measured views. Map touches and the view model's evvoMexState switch the mode through
 * applyMode, which reads and writes the shared currentMode. Most height helpers read measured view
 * sizes, so their callers wait for layout through runAfterLayout or one-shot layout listeners.
 * setupBottomSheet has to run before the observers because it installs the adapter that the
 * adapter getter casts.
 */
package taxi.tap30.passenger.ride.request.smart_preview

import analytics.log
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.lifecycle.asFlow
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bottomsheet.BottomSheetController
import ui.click.setSafeOnClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_COLLAPSED
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.zalrerex.cartographer.LatLng
import app.ui.binding.EvvoMexBottomsheetBinding
import app.ui.binding.EvvoMexBinding
import app.navigation.HomeNavActions
import events.addFavoriteInEvvoMex
import events.selectDestinationFromEvvoMex
import feedback.FeedbackViewModel
import app.map5.toLocaleOrdinal
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.mapper.toCoordinates
import mappers.toSmartPreviewNto
import app.navigation6.navigateToSearch
import nearby.container.NearbyContainer
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import res.R
import app.res.AnalyticsEvents.selectDestinationEvent
import app.res.AnalyticsEvents.tapSearchBoxEvent
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Success
import app.ride.analytics.DestinationBottomSheetViewModel
import app.ride.analytics.EmptyEvvoMexModel
import app.ride.analytics.EvvoMex
import app.ride.analytics.EvvoMexAdapter
import app.ride.analytics.EvvoMexFavoriteItem
import app.ride.analytics.EvvoMexHeaderItem
import app.ride.analytics.EvvoMexAdapterModel
import evvomex.EvvoMexRecyclerUpdater
import app.ride.analytics.EvvoMexSuggestion
import app.ride.analytics.RideAnalyticsEvents.destinationPageConfirm
import app.ride.analytics.RideAnalyticsEvents.destinationPageSearchTap
import app.ride.analytics.RideAnalyticsEvents.destinationPageView
import app.ride.analytics.RideAnalyticsEvents.evvoMexSearchTap
import app.ride.analytics.RideAnalyticsEvents.evvoMexSelectDestination
import app.ride.analytics.RideAnalyticsEvents.evvoMexSelectFavorite
import taxi.tap30.api.EvvoMexFavorite
import taxi.tap30.api.SuggestionFeedback
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.map.HomeMapState
import taxi.tap30.passenger.ride.request.destination.SelectDestinationScreen
import app.ui.widgets.getColorFromTheme
import app.util3.imperativeUiDp
import views.gone
import views.visible

/**
 * The fragment must be a child of a SelectDestinationScreen, because destinationScreen casts the
 * parent fragment and navigation and ride selection go through that parent.
 */
class EvvoMexScreen : BaseFragment() {

    private val viewModel: DestinationBottomSheetViewModel by viewModel()
    private val mapViewModel: HomeMapState by sharedViewModel()
    /**
     * The container is created on first access, in observeSearchResult, and receives this fragment
     * and the map's camera-idle events as a flow.
     */
    private val nearbyContainer: NearbyContainer by inject {
        parametersOf(this, mapViewModel.cameraIdled.asFlow())
    }
    override val layoutId: Int
        get() = R.layout.layout_evvomex_bottomsheet

    private val feedbackViewModel: FeedbackViewModel by inject()

    /**
     * In EvvoMex the list and add-favorite row are shown and the confirm button is hidden; in
     * Destination the reverse holds.
     */
    enum class ScreenMode {
        Destination,
        EvvoMex
    }

    /**
     * Written only by OnSlideStart and OnSlideEnd: a slide start sets SLIDING and the settle
     * replaces it with the resting state.
     */
    enum class SheetState {
        Collapsed, Expanded, SLIDING
    }

    private val viewBinding by viewBound(EvvoMexBinding::bind)
    private val bottomSheetBinding by viewBound(EvvoMexBottomsheetBinding::bind)

    /**
     * The cast throws ClassCastException if the parent is any other fragment type.
     */
    private val destinationScreen get() = requireParentFragment() as SelectDestinationScreen
    private val navController get() = destinationScreen.findNavController()

    /**
     * Re-reads and casts the recycler's adapter on every access, so it is valid only after
     * setupRecycler has installed EvvoMexAdapter.
     */
    private val adapter get() = viewBinding.evvoMexRecycler.adapter as EvvoMexAdapter
    /**
     * Shared by every runAfterLayout call whatever view it waits on; it is reset in onDestroyView
     * so a new view waits for layout again.
     */
    private var layoutReady = false
    private val recyclerUpdater = EvvoMexRecyclerUpdater()
    /**
     * Stays false until the first true map-touch event, and observeSearchResult ignores nearby
     * addresses until then.
     */
    private var mapTouched = false
    private val collapsedPeekHeight = (165).imperativeUiDp
    /**
     * Subtracted from the content container height in isContentOverflowing and availableHeight.
     */
    private val handleHeight = (110).imperativeUiDp
    /**
     * Evaluated on each read, so it reflects the arguments present at that moment and follows
     * later changes to them.
     */
    private val initialMode get() = if (isEditingDestination()) ScreenMode.Destination else ScreenMode.EvvoMex
    /**
     * Starts as EvvoMex, so when not editing, the applyMode(initialMode) call in setupBottomSheet
     * returns early and showEvvoMexMode is not run there.
     */
    private var currentMode = ScreenMode.EvvoMex
    private var sheetState = SheetState.Collapsed
    /**
     * Cancelled in onDestroyView so the collector does not outlive the view it changes.
     */
    private var observeStatusJob: Job? = null

    /**
     * Configures the list once per view: short animations, the click handling for both item kinds,
     * and divider updates while scrolling.
     */
    private fun setupRecycler(sheet: BottomSheetController) {
        val animator = viewBinding.evvoMexRecycler.itemAnimator
        if (animator is SimpleItemAnimator) {
            // All four item animations are cut to 20 ms so list replacements look close to
            // instant.
            animator.changeDuration = 20
            animator.moveDuration = 20
            animator.removeDuration = 20
            animator.addDuration = 20
        }
        // Every tap logs the generic selection event first and then an event for the item kind;
        // other adapter models fall through the when and do nothing more.
        viewBinding.evvoMexRecycler.adapter = EvvoMexAdapter(viewBinding.evvoMexRecycler) {
            selectDestinationFromEvvoMex.log()
            when (it) {
                is EvvoMexSuggestion -> {
                    evvoMexSelectDestination.log()
                    sendFeedback(it)
                    // Suggestions flagged skipPreview go straight to a direct ride request built
                    // from the suggestion; the others hand origin and destination to the parent
                    // screen.
                    if (it.suggestion.skipPreview) {
                        destinationScreen.findNavController().navigate(
                            HomeNavActions.actionDestinationToDirectRideRequest(
                                it.suggestion.toSmartPreviewNto()
                            )
                        )
                    } else {
                        destinationScreen.rideSelected(
                            it.suggestion.origin.location, it.suggestion.destination.location
                        )
                    }
                }
                is EvvoMexFavoriteItem -> {
                    evvoMexSelectFavorite.log()
                    sendFeedback(it)
                    // Favorites use the same confirm path as the confirm button, but pass the
                    // favorite's own location instead of null.
                    confirmDestination(it.favoriteItem.location.toCoordinates().toLatLng())
                }
            }
        }
        // Divider state depends on whether the list can still scroll, so it is re-evaluated on
        // every scroll.
        viewBinding.evvoMexRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                updateDividersVisibility(sheet)
            }
        })
    }

    /**
     * Builds the sheet collapsed and installs the recycler before anything that reads the adapter,
     * then wires the header, search and add-favorite clicks and seeds placeholder items.
     */
    private fun setupBottomSheet(): BottomSheetController {
        val sheet = BottomSheetController(
            viewLifecycleOwner,
            bottomSheetBinding.evvoMexBottomSheetScreenLayout
        )
        sheet.updateBottomSheetState(STATE_COLLAPSED)
        setupRecycler(sheet)
        // onBackPressed also triggers this click while the button is enabled, so a back press
        // collapses the sheet.
        viewBinding.evvoMexHeaderBack.setOnClickListener {
            sheet.updateBottomSheetState(STATE_COLLAPSED)
        }
        setupBottomSheetLayout(sheet)
        // The shadow check needs the add row's on-screen rect, so it is delayed 400 ms; isAdded
        // guards against the fragment having been detached by then.
        view?.postDelayed({ if (isAdded) updateBottomShadow(sheet) }, 400)
        // When editing, this switches to Destination mode at once; otherwise it is a no-op because
        // currentMode already equals EvvoMex.
        applyMode(sheet, initialMode)
        viewBinding.evvoMexSearchComponent.setBoxClickListener {
            logSearchTap()
            navigateToSearch(false)
            tapSearchBoxEvent.log()
        }
        // The voice entry runs the same flow as a box tap and differs only in the voiceSearch
        // flag.
        viewBinding.evvoMexSearchComponent.setOnVoiceClickListener {
            logSearchTap()
            navigateToSearch(true)
            tapSearchBoxEvent.log()
        }
        viewBinding.evvoMexAddItemLayout.setOnClickListener {
            addFavoriteInEvvoMex.log()
            destinationScreen.navigateToFavorite()
        }
        // In EvvoMex mode two empty models act as placeholders until real data arrives.
        showAddFavoriteItem(sheet)
        updateHandleVisibility()
        return sheet
    }

    /**
     * Heights read here are zero before layout, so when the container is not yet laid out the work
     * is deferred to a one-shot PeekLayoutListener that calls back into this method.
     */
    private fun setupBottomSheetLayout(sheet: BottomSheetController) {
        val container = viewBinding.evvoMexContainer
        if (container.isLaidOut && !container.isLayoutRequested) {
            // A sheet editing a destination is locked; the lock is re-read each time this method
            // runs, for example after every showSmartPreviews.
            sheet.isLocked = isEditingDestination()

            sheet.updateIsFullScreen(isContentOverflowing())

            // Registers the four slide and state callbacks, and does so again on each call of this
            // method.
            sheet.setBottomSheetAnimation(
                OnSlideStart(sheet),
                OnSlideEnd(sheet),
                OnSlideChange(sheet),
                OnStateChange(sheet)
            )

            updatePeekHeight(sheet)
        } else {
            container.addOnLayoutChangeListener(PeekLayoutListener(sheet))
        }
    }

    /**
     * In EvvoMex mode the shadow is hidden whenever any part of the add-favorite row is on screen,
     * and otherwise it fades as the sheet opens: a slideAmount of 0.25 gives an alpha of 0.75. The
     * shadow view is nullable, so each access is null-safe.
     */
    private fun updateBottomShadow(sheet: BottomSheetController) {
        if (currentMode == ScreenMode.EvvoMex) {
            bottomSheetBinding.evvoMexBottomShadow?.visibility =
                if (viewBinding.evvoMexAddItemLayout.getGlobalVisibleRect(Rect())) View.GONE else View.VISIBLE
            bottomSheetBinding.evvoMexBottomShadow?.alpha = 1f - sheet.slideAmount()
        } else {
            bottomSheetBinding.evvoMexBottomShadow?.gone()
        }
    }

    /**
     * Collapsed height is the header plus the visible item rows plus a 16 dp margin.
     */
    private fun getPeekHeight(): Int =
        getHeaderHeight() + getItemsHeight() + (16).imperativeUiDp

    /**
     * Clamps the list's total height to the space left: with an 800 px container, offset 100 and a
     * 110 px handle, 590 px is available, so a 700 px list gives 590 and a 500 px list gives 500.
     */
    private fun getScrollableHeight(offset: Int) =
        availableHeight(offset).let { expandedHeight ->
            adapter.totalHeight().let { totalHeight ->
                if (totalHeight <= expandedHeight) totalHeight else expandedHeight
            }
        }

    /**
     * With two or fewer selectable items the adapter always gets 0, so slide progress has no
     * effect on them.
     */
    private fun getOpenPercentage(openPercentage: Float) =
        if (adapter.selectableItems().size <= 2) 0f else openPercentage

    /**
     * Compares the list height with the room under the handle, header and add-favorite row: 1000 -
     * 110 - 200 - 90 leaves 600, and a 600 px list already counts as overflowing because the test
     * is >=.
     */
    private fun isContentOverflowing(): Boolean =
        adapter.totalHeight() >= bottomSheetBinding.evvoMexContentContainer.height -
                handleHeight -
                getHeaderHeight() -
                viewBinding.evvoMexAddFavoriteContainer.height

    /**
     * True only for an editingNumber argument of 1 or more; see getEditingNumber.
     */
    private fun isEditingDestination() = getEditingNumber() != null


    /**
     * After the add-favorite container is laid out, resizes the recycler, refreshes the peek
     * height, replays the layout animation and forces the current mode to re-apply, then resets
     * the open percentage to 0.
     */
    private fun updateRecyclerAnimation(sheet: BottomSheetController) {
        val recycler = viewBinding.evvoMexRecycler

        runAfterLayout(viewBinding.evvoMexAddFavoriteContainer) {
            recyclerUpdater.updateRecyclerViewHeight(
                viewBinding.evvoMexRecycler,
                getRecyclerHeight(),
                isContentOverflowing()
            )
            updatePeekHeight(sheet)
            recycler.scheduleLayoutAnimation()
            applyMode(sheet, currentMode, true)
            (recycler.adapter as EvvoMexAdapter)
                .updateOpenPercentage(0f)
            recycler.layoutAnimation.animation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {
                }

                override fun onAnimationEnd(animation: Animation?) {
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }
            })
        }
    }

    /**
     * Logs the confirm event, then hands the choice to the parent; the confirm button passes null,
     * and favorites pass their location.
     */
    private fun confirmDestination(destination: LatLng? = null) {
        destinationPageConfirm.log()
        destinationScreen.submitDestinationPressed(destination)
    }

    /**
     * The search-tap event depends on the mode the sheet is in at the time of the tap.
     */
    private fun logSearchTap() {
        if (currentMode == ScreenMode.EvvoMex) {
            evvoMexSearchTap.log()
        } else {
            destinationPageSearchTap.log()
        }
    }

    /**
     * Passes the container, text box and confirm button views together with the map's current
     * location, the Destination source and the parent's params to the search navigation.
     */
    private fun navigateToSearch(voiceSearch: Boolean) {
        navController
            .navigateToSearch(
                viewBinding.evvoMexContainer,
                viewBinding.evvoMexSearchComponent.textBoxView(),
                viewBinding.evvoMexConfirmDestinationButton,
                mapViewModel.currentLocation().toLatLng(),
                SearchFullScreenSource.Destination,
                destinationScreen.params(),
                voiceSearch
            )
    }

    /**
     * Nearby addresses fill the search box only after the user has touched the map, so the initial
     * prompt text stays until then; null addresses are skipped.
     */
    private fun observeSearchResult() {
        nearbyContainer.addObserver { nearbyViewState ->
            if (!mapTouched) return@addObserver
            nearbyViewState.address?.also { setSearchAddress(it) }
        }
    }

    /**
     * Entry point for an address chosen in search; unlike the nearby observer it is not gated on
     * mapTouched.
     */
    fun comeFromSearch(address: String) {
        setSearchAddress(address)
    }

    /**
     * A touch switches to Destination mode only while the sheet is at rest, collapsed or expanded,
     * and not mid-slide; false events are ignored, and nothing here switches back.
     */
    private fun observeMapTouches(sheet: BottomSheetController) {
        mapViewModel.mapTouchEvents.observe(viewLifecycleOwner) { isTouch ->
            if (!isTouch) return@observe
            mapTouched = true
            val currentState = sheet.currentState()
            if (currentMode != ScreenMode.Destination &&
                (currentState == STATE_COLLAPSED || currentState == STATE_EXPANDED)
            ) {
                applyMode(sheet, ScreenMode.Destination)
            }
        }
    }

    /**
     * Applies every non-null mode pushed to evvoMexState. showDestinationMode writes Destination
     * back into it, but by then currentMode already equals Destination, so applyMode returns
     * early.
     */
    private fun observeEvvoMexStatus(sheet: BottomSheetController) {
        observeStatusJob = fragmentScope.launch {
            viewModel.evvoMexState.collect { mode -> mode?.let { applyMode(sheet, it) } }
        }
    }

    /**
     * Replaces the items, recomputes the full-screen flag from the new list size, and then re-runs
     * the sheet layout setup.
     */
    private fun showSmartPreviews(
        sheet: BottomSheetController,
        smartPreviews: List<EvvoMex>,
        favorites: List<EvvoMexFavorite>
    ) {
        updateItems(buildItems(smartPreviews, favorites).toList(), sheet)
        updateIsFullScreenFlag(sheet, isContentOverflowing())
        setupBottomSheetLayout(sheet)
    }

    /**
     * The updater receives the space left for the list; overflowing content starts with an open
     * percentage of 1 and other content with 0, before the layout animation is scheduled.
     */
    private fun updateItems(items: List<EvvoMexAdapterModel>, sheet: BottomSheetController) {
        val recycler = viewBinding.evvoMexRecycler
        recyclerUpdater.updateItems(
            viewBinding.evvoMexRecycler,
            items,
            getRecyclerHeight()
        )
        (recycler.adapter as EvvoMexAdapter).selectableItems().size
        if (isContentOverflowing()) {
            adapter.updateOpenPercentage(1f)
        } else {
            adapter.updateOpenPercentage(0f)
        }
        updateRecyclerAnimation(sheet)
    }

    /**
     * The list gets what remains of the content container after the header, the add-favorite
     * container and the divider.
     */
    private fun getRecyclerHeight() = bottomSheetBinding.evvoMexContentContainer.height -
            getHeaderHeight() -
            viewBinding.evvoMexAddFavoriteContainer.height -
            viewBinding.evvoMexAddDestDivider.height

    /**
     * Outside the expanded state both separators are hidden. When expanded, the bottom divider
     * shows while the list can scroll down, and the header shadow shows only while it can scroll
     * up and the content overflows.
     */
    private fun updateDividersVisibility(sheet: BottomSheetController) {
        if (sheet.currentState() != STATE_EXPANDED) {
            viewBinding.evvoMexHeaderShadow.gone()
            viewBinding.evvoMexAddDestDivider.gone()
            return
        }
        if (viewBinding.evvoMexRecycler.canScrollVertically(1))
            viewBinding.evvoMexAddDestDivider.visible()
        else
            viewBinding.evvoMexAddDestDivider.gone()
        if (viewBinding.evvoMexRecycler.canScrollVertically(-1) &&
            sheet.currentState() == STATE_EXPANDED &&
            isContentOverflowing()
        ) {
            viewBinding.evvoMexHeaderShadow.visible()
        } else {
            viewBinding.evvoMexHeaderShadow.gone()
        }
    }

    /**
     * Full screen is only allowed in EvvoMex mode; Destination mode always passes false whatever
     * show is.
     */
    private fun updateIsFullScreenFlag(sheet: BottomSheetController, show: Boolean) {
        sheet.updateIsFullScreen(show && currentMode == ScreenMode.EvvoMex)
    }

    /**
     * Does nothing in Destination mode; in EvvoMex mode it runs the full updateItems path with an
     * empty list.
     */
    private fun clearEvvoMexItems(sheet: BottomSheetController) {
        if (currentMode != ScreenMode.EvvoMex) return
        updateItems(ArrayList(), sheet)
    }

    /**
     * Returns without any change while editing. The list is shown and scrolled to the top only
     * when it has items; the confirm button is always hidden here.
     */
    private fun showEvvoMexMode(sheet: BottomSheetController) {
        with(viewBinding) {
            if (isEditingDestination()) return
            updateIsFullScreenFlag(sheet, isContentOverflowing())
            updatePeekHeight(sheet)
            if (adapter.itemCount != 0) {
                evvoMexRecycler.visible()
                evvoMexRecycler.scrollToPosition(0)
            } else
                evvoMexRecycler.gone()
            evvoMexAddItemLayout.visible()
            updateBottomShadow(sheet)
            evvoMexConfirmDestinationButton.gone()
        }
    }

    /**
     * Publishes Destination to evvoMexState, disables the header back button so back presses reach
     * the base class, hides the list and add row, and recomputes the peek height once the
     * container is laid out.
     */
    private fun showDestinationMode(sheet: BottomSheetController) = with(viewBinding) {
        viewModel.evvoMexState.value = ScreenMode.Destination
        destinationPageView.log()
        updateBottomShadow(sheet)
        setHeaderBackEnabled(false)
        evvoMexHeader.alpha = 0F
        evvoMexHandle.alpha = 1F
        evvoMexSearchComponent.alpha = 1f
        evvoMexRecycler.gone()
        evvoMexAddItemLayout.gone()
        evvoMexConfirmDestinationButton.visible()
        evvoMexConfirmDestinationButton.setSafeOnClickListener {
            // No location is passed, which leaves the choice of point to the parent's
            // submitDestinationPressed.
            confirmDestination()
            selectDestinationEvent.log()
        }
        runAfterLayout(evvoMexContainer) {
            updatePeekHeight(sheet)
        }
    }

    /**
     * Seeds two placeholder rows, only in EvvoMex mode.
     */
    private fun showAddFavoriteItem(sheet: BottomSheetController) {
        if (currentMode != ScreenMode.EvvoMex) {
            return
        }
        updateItems(arrayListOf(EmptyEvvoMexModel, EmptyEvvoMexModel), sheet)
    }

    /**
     * Only editing numbers above 1 change the text: for 2 the title is formatted with the locale
     * ordinal of 2, while 1 keeps the layout's text.
     */
    private fun updateConfirmButtonText() {
        getEditingNumber()?.takeIf { it > 1 }?.also { number ->
            viewBinding.evvoMexConfirmDestinationButton.apply {
                text = getString(
                    R.string.destination_edit_title,
                    number.toLocaleOrdinal()
                )
            }
        }
    }

    private fun updatePeekHeight(sheet: BottomSheetController) {
        sheet.updatePeekHeight(getPeekHeight())
    }

    /**
     * Adds the search box and handle heights to the top margins of the recycler and the header; a
     * view whose params have no margins adds 0.
     */
    private fun getHeaderHeight() =
        viewBinding.evvoMexSearchComponent.height +
                viewBinding.evvoMexHandle.height +
                ((viewBinding.evvoMexRecycler.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) +
                ((viewBinding.evvoMexHeader.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0)

    /**
     * Until previews succeed the list area is a fixed 120 dp. After success it depends on the real
     * selectable items: none gives the add row height, one gives the add row plus that item, and
     * two or more give 1.4 times the first item's height with the add row not counted, for example
     * 150 + 60 = 210 px.
     */
    private fun getItemsHeight(): Int {
        val selectableItems = adapter.realSelectableItems()
        return when (viewModel.currentState.smartPreviews) {
            !is Success -> {
                (120).imperativeUiDp
            }
            else -> {
                when (selectableItems.size) {
                    0 -> viewBinding.evvoMexAddItemLayout.height
                    1 -> {
                        viewBinding.evvoMexAddItemLayout.height +
                                adapter.getTotalHeightForItem(selectableItems[0], false)
                    }
                    else -> {
                        val selectableItemsHeight =
                            adapter.getTotalHeightForItem(
                                selectableItems[0],
                                false
                            )
                        selectableItemsHeight +
                                (adapter.getTotalHeightForItem(selectableItems[0], false) * 0.4f).toInt()
                    }
                }
            }
        }
    }

    private fun setHeaderBackEnabled(enabled: Boolean) {
        viewBinding.evvoMexHeaderBack.isEnabled = enabled
    }

    /**
     * Sets the text and switches the box to the theme's secondary text color.
     */
    private fun setSearchAddress(address: String) {
        viewBinding.evvoMexSearchComponent.apply {
            this.address = address
            changeSearchBoxTextColor(context.getColorFromTheme(R.attr.colorTextSecondary))
        }
    }

    /**
     * Both kinds are reported as positive feedback; suggestions with a null id send nothing, while
     * favorites always send their id.
     */
    private fun sendFeedback(evvoMexFeedbackItem: EvvoMexAdapterModel) {
        when (evvoMexFeedbackItem) {
            is EvvoMexSuggestion -> {
                evvoMexFeedbackItem.suggestion.id?.let {
                    feedbackViewModel.feedbackOccurs(
                        SuggestionFeedback(
                            it,
                            SuggestionFeedback.UserFeedback.YES,
                            SuggestionFeedback.FeedbackType.DESTINATION_SUGGESTION
                        )
                    )
                }
            }
            is EvvoMexFavoriteItem -> {
                feedbackViewModel.feedbackOccurs(
                    SuggestionFeedback(
                        evvoMexFeedbackItem.favoriteItem.id,
                        SuggestionFeedback.UserFeedback.YES,
                        SuggestionFeedback.FeedbackType.FAVORITE_SUGGESTION
                    )
                )
            }
        }
    }

    /**
     * Space left in the content container below the given offset and the handle.
     */
    private fun availableHeight(offset: Int): Int {
        return bottomSheetBinding.evvoMexContentContainer.height -
                offset -
                handleHeight
    }

    /**
     * INVISIBLE rather than GONE, so the handle keeps its space in the layout while editing.
     */
    private fun updateHandleVisibility() {
        viewBinding.evvoMexHandle.visibility =
            if (isEditingDestination()) View.INVISIBLE else View.VISIBLE
    }

    // Full screen and expanded sheets get a plain background and hide the search box.
    private fun updateFullScreenAppearance(isFullScreen: Boolean, isExpanded: Boolean) {
        val searchComponent = viewBinding.evvoMexSearchComponent
        // A sheet that is not full screen always gets the rounded background and a visible search
        // box, whether or not it is expanded.
        if (!isFullScreen) {
            bottomSheetBinding.evvoMexBottomSheetScreenLayout.setBackgroundResource(R.drawable.bottom_sheet_rounded_back)
            searchComponent.visible()
            return
        }
        if (isExpanded) {
            bottomSheetBinding.evvoMexBottomSheetScreenLayout.setBackgroundResource(R.color.white)
            searchComponent.gone()
        } else {
            bottomSheetBinding.evvoMexBottomSheetScreenLayout.setBackgroundResource(R.drawable.bottom_sheet_rounded_back)
            searchComponent.visible()
        }
    }

    /**
     * Returns early when the mode is unchanged unless force is set; callers force it after item
     * updates so the current mode's views are refreshed against the new content.
     */
    private fun applyMode(sheet: BottomSheetController, mode: ScreenMode, force: Boolean = false) {
        if (currentMode == mode && !force) {
            return
        }
        currentMode = mode
        when (currentMode) {
            ScreenMode.EvvoMex -> showEvvoMexMode(sheet)
            ScreenMode.Destination -> showDestinationMode(sheet)
            else -> Unit
        }
    }

    /**
     * Runs on every slide step and recomputes the shadows, dividers and the adapter's open
     * percentage.
     */
    private inner class OnSlideChange(
        private val sheet: BottomSheetController
    ) : (Float, Float) -> Unit {
        override fun invoke(openPercentage: Float, offset: Float) {
            // The header shadow needs the expanded state, a fully open slide and overflowing
            // content; an openPercentage of 0.99 keeps it invisible.
            viewBinding.evvoMexHeaderShadow.visibility =
                if (sheet.currentState() == STATE_EXPANDED &&
                    openPercentage == 1f &&
                    isContentOverflowing()
                )
                    View.VISIBLE
                else
                    View.INVISIBLE
            updateBottomShadow(sheet)
            updateDividersVisibility(sheet)
            adapter.updateOpenPercentage(
                getOpenPercentage(openPercentage)
            )
        }
    }

    /**
     * Runs when a slide settles and brings the dividers, header shadow, full-screen flag and
     * sheetState in line with the resting state.
     */
    private inner class OnSlideEnd(
        private val sheet: BottomSheetController
    ) : () -> Unit {
        override fun invoke() {
            updateDividersVisibility(sheet)
            when (sheet.currentState()) {
                STATE_EXPANDED -> {
                    viewBinding.evvoMexHeaderShadow.visibility =
                        if (isContentOverflowing())
                            View.VISIBLE
                        else
                            View.INVISIBLE
                    updateIsFullScreenFlag(sheet, isContentOverflowing())
                }
                STATE_COLLAPSED -> {
                    viewBinding.evvoMexHeaderShadow.gone()
                    updateIsFullScreenFlag(sheet, isContentOverflowing())
                }
            }
            // Only a settle into expanded or collapsed clears SLIDING; any other state leaves it
            // as it was.
            if (sheetState == SheetState.SLIDING) {
                sheetState = when (sheet.currentState()) {
                    STATE_EXPANDED -> SheetState.Expanded
                    STATE_COLLAPSED -> SheetState.Collapsed
                    else -> sheetState
                }
            }
            // Each settle returns a non-empty list to its first item.
            if (adapter.itemCount != 0)
                viewBinding.evvoMexRecycler.scrollToPosition(0)
        }
    }

    /**
     * Marks the sheet as sliding and shows the bottom shadow only for overflowing content in
     * EvvoMex mode, before updateBottomShadow applies its own visibility and alpha rules.
     */
    private inner class OnSlideStart(private val sheet: BottomSheetController) : () -> Unit {
        override fun invoke() {
            sheetState = SheetState.SLIDING
            bottomSheetBinding.evvoMexBottomShadow?.let {
                if (isContentOverflowing() && currentMode == ScreenMode.EvvoMex) {
                    it.visible()
                } else {
                    it.gone()
                }
            }
            updateBottomShadow(sheet)
        }
    }

    /**
     * Only the expanded state is handled; the full-screen flag is re-evaluated there.
     */
    private inner class OnStateChange(private val sheet: BottomSheetController) : () -> Unit {
        override fun invoke() {
            if (sheet.currentState() == STATE_EXPANDED) {
                updateIsFullScreenFlag(sheet, isContentOverflowing())
            }
        }
    }

    /**
     * One-shot listener: it removes itself before calling setupBottomSheetLayout, which adds a new
     * listener if the container still needs layout.
     */
    private inner class PeekLayoutListener(
        private val sheet: BottomSheetController
    ) : View.OnLayoutChangeListener {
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
            view.removeOnLayoutChangeListener(this)
            setupBottomSheetLayout(sheet)
        }
    }

    companion object {
        /**
         * Replaces the whole arguments bundle, so any other keys are dropped;
         * Fragment.setArguments throws once the fragment's state has been saved.
         */
        fun updateBundleForEditDestination(evvoMexScreen: EvvoMexScreen, editingNumber: Int) {
            val argumentBundle = Bundle().apply {
                putInt("editingNumber", editingNumber)
            }
            evvoMexScreen.arguments = argumentBundle
        }
    }

    private fun getEditingNumber(): Int? {
        // A missing key reads as -1, and both -1 and 0 become null; for example 2 returns 2.
        return arguments?.getInt("editingNumber", -1)?.takeIf { it >= 1 }
    }

    /**
     * Back presses are consumed by the header back button while it is enabled; Destination mode
     * disables it, so the base class handles them there.
     */
    override fun onBackPressed(): Boolean {
        if (viewBinding.evvoMexHeaderBack.isEnabled) {
            viewBinding.evvoMexHeaderBack.callOnClick()
            return true
        }
        return super.onBackPressed()
    }

    /**
     * Resetting layoutReady makes runAfterLayout wait for the next view's layout again.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        observeStatusJob?.cancel()
        layoutReady = false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val sheet = setupBottomSheet()

        // A screen opened for editing goes straight to destination mode before any data arrives.
        if (isEditingDestination()) {
            showDestinationMode(sheet)
        }

        // Success shows the data and forces the current mode to re-apply. Failure clears the list,
        // returns to the initial mode and still shows the favorites. Loading shows placeholders,
        // and Idle leaves everything unchanged.
        viewModel.observe(viewLifecycleOwner) { state ->
            when (val smartPreviews = state.smartPreviews) {
                is Success -> {
                    showSmartPreviews(sheet, smartPreviews.data, state.favorites)
                    applyMode(sheet, currentMode, true)
                }
                is Failure -> {
                    clearEvvoMexItems(sheet)
                    applyMode(sheet, initialMode, false)
                    showSmartPreviews(sheet, ArrayList(), state.favorites)
                }
                is Loading -> {
                    showAddFavoriteItem(sheet)
                }
                Idle -> {}
            }
        }

        feedbackViewModel.observe(viewLifecycleOwner) { }

        // Initial prompt text, kept until a nearby or search address replaces it.
        viewBinding.evvoMexSearchComponent.address = getString(R.string.where_would_you_go)
        viewBinding.evvoMexSearchComponent.hasIcon = true

        observeMapTouches(sheet)
        observeEvvoMexStatus(sheet)
        observeSearchResult()
        updateConfirmButtonText()

        // The peek height includes the search box height, so it is recomputed once the box has
        // been measured.
        val container = viewBinding.evvoMexSearchComponent
        if (container.isLaidOut && !container.isLayoutRequested) {
            updatePeekHeight(sheet)
        } else {
            container.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                    view.removeOnLayoutChangeListener(this)
                    updatePeekHeight(sheet)
                }
            })
        }
    }

    /**
     * Each section gets a header only when it has entries: two previews and one favorite give five
     * items, and empty inputs give an empty list.
     */
    private fun buildItems(
        smartPreviews: List<EvvoMex>,
        favorites: List<EvvoMexFavorite>
    ): MutableList<EvvoMexAdapterModel> {
        val items = mutableListOf<EvvoMexAdapterModel>()

        if (smartPreviews.isNotEmpty()) {
            items.add(EvvoMexHeaderItem(getString(R.string.tapsi_suggestion)))
            items.addAll(smartPreviews.map { EvvoMexSuggestion(it) })
        }
        if (favorites.isNotEmpty()) {
            items.add(EvvoMexHeaderItem(getString(R.string.favorites_list_title)))
            items.addAll(favorites.map { EvvoMexFavoriteItem(it) })
        }
        return items
    }

    // Runs the callback once the view has been laid out; after the first layout it runs right away.
    private fun runAfterLayout(view: View, callback: () -> Unit) {
        // Once any view has passed layout, later calls run at once even for a different view,
        // until onDestroyView resets the flag.
        if (layoutReady) {
            callback()
        } else {
            if (view.isLaidOut && !view.isLayoutRequested) {
                layoutReady = true
                callback()
            } else {
                view.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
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
                        view.removeOnLayoutChangeListener(this)
                        layoutReady = true
                        callback()
                    }
                })
            }
        }
    }
}
