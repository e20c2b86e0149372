/*
 * Full-screen address search where the user types or speaks a query, picks a suggestion, uses the
 * current location or chooses on the map, and the pick is returned to the previous screen. The
 * navigation source sets the first state of the SearchMapViewModel, and observeViewModel redraws
 * the toolbar, search boxes and side actions each time that state changes. Text typed into a
 * focused box goes to viewModel.searchQuery, and its Loading, Success and Failure results drive
 * the result list and the no-result group. A list tap or choose on map always ends in
 * selectResult, and so do toolbar navigation and a located origin in every state but
 * StateSearchOrigin. selectResult acts once per view: it publishes the result, pops the back stack
 * and may pass the stored origin to the navigator, depending on the state at that moment.
 */
package taxi.tap30.passenger.search.ui.ride.request

import android.Manifest
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.speech.RecognizerIntent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.navigation.args.HomeDirections
import app.navigation.args.SearchFullScreenArgs
import app.navigation.args.SearchItemAdapter
import analytics.SearchAnalyticsEvents
import searchmodule.R
import app.resources13.SearchMapViewModel
import app.resources13.SearchMapViewModel.Companion.StateSearchDefault
import app.resources13.SearchMapViewModel.Companion.StateSearchDestination
import app.resources13.SearchMapViewModel.Companion.StateSearchDestinationDefault
import app.resources13.SearchMapViewModel.Companion.StateSearchFavorite
import app.resources13.SearchMapViewModel.Companion.StateSearchOrigin
import app.resources13.SearchMapViewModel.Companion.StateSearchOriginDefault
import app.search.binding.SearchFullScreenBinding
import app.search2.SearchResultItem
import app.search2.getSuggestionType
import app.mapper.toCoordinates
import app.util3.fadeInAndVisible
import analytics.log
import views.gone
import views.visible
import location.mapmove.CurrentLocationProviderViewModel
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Success
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.GetSearchRequest
import taxi.tap30.passenger.GetSearchResponse
import taxi.tap30.passenger.RequestRideNavigator
import taxi.tap30.passenger.SearchResultNto
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.search.model.SearchItemType

class SearchFullScreen : BaseFragment() {
    /**
     * Supplies source, cameraLocation, isVoiceSearch and params to the helpers below.
     */
    private val navArgs: SearchFullScreenArgs by navArgs()
    /**
     * Created lazily with the Koin parameters true, true and the camera location from the
     * arguments. Its first use is viewModel.location in onViewCreated, so navArgs must be readable
     * by then.
     */
    val viewModel by lazy { getViewModel<SearchMapViewModel> { parametersOf(true, true, getCameraLocation()) } }
    /**
     * Current-location provider for this screen. Its Success results go into validOriginAddress
     * and then into handleSearchState, which can close the screen.
     */
    private val locationHelper by lazy { getViewModel<CurrentLocationProviderViewModel>() }
    override val layoutId: Int get() = R.layout.fragment_search_fullscreen
    /**
     * Guard that lets selectResult act only once. onViewCreated resets it, so a recreated view can
     * select again.
     */
    private var resultSelected: Boolean = false
    /**
     * Resolved from Koin on first use, which only happens inside the delayed block of
     * selectResult.
     */
    private val navigator by lazy { get<RequestRideNavigator>() }
    private val binding by viewBound(SearchFullScreenBinding::bind)
    /**
     * Built once, on the first voice search. The locale and prompt are read from string resources
     * at that point, so the fragment must be attached.
     */
    private val speechIntent: Intent by lazy {
        Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
            putExtra(
                RecognizerIntent.EXTRA_LANGUAGE_MODEL,
                RecognizerIntent.LANGUAGE_MODEL_FREE_FORM
            )
            putExtra(RecognizerIntent.EXTRA_LANGUAGE, getString(R.string.speech_recognition_locale))
            putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_recognition_prompt))
        }
    }

    private fun getSource() = navArgs.source

    /**
     * May be null. Each search call then falls back to viewModel.location.
     */
    private fun getCameraLocation() = navArgs.cameraLocation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new view starts unselected even if an earlier view of this fragment already returned a
        // result.
        resultSelected = false
        // The item callback logs an analytics event that depends on the suggestion type, then
        // selects the item. The adapter passed to selectResult is read back from the recycler, and
        // setupResultList sets that to this same adapter.
        val searchItemAdapter = SearchItemAdapter(viewModel.location, {
            when (it.getSuggestionType()) {
                SearchItemType.FAVORITE -> {
                    log(SearchAnalyticsEvents.searchFavoriteSelect)
                }
                SearchItemType.DEFAULT -> {
                    // The suggestion event is logged only when the query is null or blank, which
                    // means a default suggestion was tapped before anything was typed.
                    val query = viewModel.currentState.searchQuery
                    if (query.isNullOrBlank()) log(SearchAnalyticsEvents.searchSuggestionSelect)
                }
                else -> {
                    // no-op
                }
            }
            selectResult(
                it,
                binding.searchFullScreenResultRecycler.adapter
                        as SearchItemAdapter
            )
        })
        // The Favorite source runs the four setup calls at once. Every other source posts the same
        // calls to run 200 ms later. In both orders observeViewModel comes last, so
        // setupResultList has set the first state before the observers are attached.
        if (getSource() == SearchFullScreenSource.Favorite) {
            setupToolbar(searchItemAdapter)
            setupResultList(searchItemAdapter)
            setupSearchBoxes(searchItemAdapter)
            observeViewModel(binding, searchItemAdapter)
        } else {
            view.postDelayed({
                // Skips setup if the fragment was detached while the delayed block waited.
                if (!isAdded)
                    return@postDelayed
                setupToolbar(searchItemAdapter)
                setupResultList(searchItemAdapter)
                setupSearchBoxes(searchItemAdapter)
                observeViewModel(binding, searchItemAdapter)
            }, 200)

        }
    }

    private fun setupToolbar(searchItemAdapter: SearchItemAdapter) {
        // Navigation icon taps go through handleSearchState, the same path a located origin takes.
        binding.searchFullScreenTitle.setNavigationOnClickListener { handleSearchState(searchItemAdapter) }
    }

    /**
     * Either confirms the search with no selected result or goes back to the default state,
     * depending on the current search state.
     */
    private fun handleSearchState(searchItemAdapter: SearchItemAdapter) {
        // Every listed state but StateSearchOrigin closes the screen with no selected result, and
        // StateSearchOrigin goes back to default instead. A null or unlisted value does nothing.
        when (viewModel.stateOfSearchView.value) {
            StateSearchDefault,
            StateSearchOriginDefault,
            StateSearchDestinationDefault,
            StateSearchDestination,
            StateSearchFavorite ->
                selectResult(null, searchItemAdapter)
            StateSearchOrigin
            -> viewModel.updateStateToDefault()
        }
    }

    /**
     * Sets the initial search state from the source and attaches the result list.
     */
    private fun setupResultList(searchItemAdapter: SearchItemAdapter) {
        // Cleared before the initial state is set so that StateSearchDefault does not show an origin left
        // over from an earlier visit.
        viewModel.validOriginAddress = null
        // Example: the source Origin gives StateSearchOriginDefault, and focusInitialField then
        // focuses the origin box and hides the destination box.
        when (getSource()) {
            SearchFullScreenSource.DestinationFirst,
            SearchFullScreenSource.Default -> {
                viewModel.updateStateToDefault()
            }
            SearchFullScreenSource.Destination -> {
                viewModel.updateStateToDestinationDefaultState()
            }
            SearchFullScreenSource.Origin -> {
                viewModel.updateStateToOriginDefaultState()
            }
            SearchFullScreenSource.Favorite -> {
                viewModel.updateStateToFavoriteState()
            }
        }
        // Runs before the recycler is attached. startVoiceSearch also hides the keyboard and stops
        // any current-location lookup.
        if (navArgs.isVoiceSearch) startVoiceSearch()
        binding.searchFullScreenResultRecycler.apply {
            adapter = searchItemAdapter
            layoutManager = LinearLayoutManager(this@SearchFullScreen.context)

        }
        // Called after the state is set, so the focus it requests happens after the state change.
        focusInitialField(getSource())
    }

    /**
     * This is an expression-bodied when with no else branch, so every SearchFullScreenSource value
     * needs a branch here. Destination and Origin focus their own box, show the keyboard and hide
     * the other box.
     */
    private fun focusInitialField(source: SearchFullScreenSource) = when (source) {
        SearchFullScreenSource.DestinationFirst,
        SearchFullScreenSource.Default -> {
            // no need to special focus, anyhow.
        }
        SearchFullScreenSource.Destination -> {
            with(binding.searchFullScreenWrapperOriginDestination) {
                requestFocusForDestinationAndShowKeyboard()
                hideOriginBox()
            }
        }
        SearchFullScreenSource.Origin -> {
            with(binding.searchFullScreenWrapperOriginDestination) {
                requestFocusForOriginAndShowKeyboard()
                hideDestinationBox()
            }
        }
        SearchFullScreenSource.Favorite -> {
        }
    }

    private fun setupSearchBoxes(searchItemAdapter: SearchItemAdapter) {

        // Focusing a box moves the view model into the matching plain search state. The observer
        // then changes the title and visibility for that state.
        binding.searchFullScreenWrapperOriginDestination.setOnDestinationAddressEditTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Skipped when the state is already StateSearchDestinationDefault, so a focus change
                // does not reset the state to the plain destination state.
                if (viewModel.stateOfSearchView.value != StateSearchDestinationDefault)
                    viewModel.updateStateToDestinationState()
            }
        }

        binding.searchFullScreenWrapperOriginDestination.setOnOriginAddressEditTextFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // Skipped when the state is already StateSearchOriginDefault, for the same reason as
                // the destination listener.
                if (viewModel.stateOfSearchView.value != StateSearchOriginDefault)
                    viewModel.updateStateToOriginState()
            }
        }
        // Three text watchers follow one rule: only a focused box sends its text to
        // viewModel.searchQuery. Each search uses the camera location, or viewModel.location when
        // that is null.
        with(binding.searchFullScreenWrapperOriginDestination) {
            viewBinding.wrapperOriginDestinationWidgetDestinationBox.apply {
                viewBinding.widgetSearchBoxAddressEditText.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // Only text typed while the box has focus triggers a search; text set
                            // from code, for example voice results or the origin filled in
                            // StateSearchDefault, is ignored unless the box is focused.
                            if (viewBinding.widgetSearchBoxAddressEditText.hasFocus())
                                // Example: typing "ab" into the focused destination box with no
                                // camera location calls searchQuery("ab", viewModel.location).
                                viewModel.searchQuery(editable.toString(), getCameraLocation() ?: viewModel.location)
                        }

                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                    })
                }
            }
            viewBinding.wrapperOriginDestinationWidgetOriginBox.apply {
                viewBinding.widgetSearchBoxAddressEditText.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            if (viewBinding.widgetSearchBoxAddressEditText.hasFocus()) {
                                // The origin box also stops the current-location lookup before
                                // searching, as startVoiceSearch and StateSearchDefault do.
                                locationHelper.stopGettingCurrentLocation()
                                viewModel.searchQuery(editable.toString(), getCameraLocation() ?: viewModel.location)
                            }

                        }

                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                    })
                }
            }

            // The state is set to StateSearchDestination before the recognizer starts, so
            // onActivityResult writes the recognized text into the destination box. Focus is
            // requested afterwards, which lets that text pass the watcher's focus check.
            binding.searchFullScreenWrapperOriginDestination.setOnDestinationVoiceClickListener {
                viewModel.updateStateToDestinationState()
                startVoiceSearch()
                binding.searchFullScreenWrapperOriginDestination.requestFocusForDestination()
            }
            binding.searchFullScreenWrapperOriginDestination.setOnOriginVoiceClickListener {
                // Same as the destination voice button, but for the origin state and box.
                viewModel.updateStateToOriginState()
                startVoiceSearch()
                binding.searchFullScreenWrapperOriginDestination.requestFocusForOrigin()
            }
            binding.searchFullScreenFavoriteSearch.apply {
                viewBinding.widgetSearchBoxAddressEditText.apply {
                    addTextChangedListener(object : TextWatcher {
                        override fun afterTextChanged(editable: Editable?) {
                            // Same focus rule as the other two boxes, applied to the favorite
                            // search box.
                            if (viewBinding.widgetSearchBoxAddressEditText.hasFocus())
                                viewModel.searchQuery(editable.toString(), getCameraLocation() ?: viewModel.location)
                        }

                        override fun beforeTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                        override fun onTextChanged(
                            charSequence: CharSequence?,
                            i: Int,
                            i1: Int,
                            i2: Int
                        ) {
                        }

                    })
                }
            }
            // This does not change the state. onActivityResult writes into the favorite box only
            // while the state is StateSearchFavorite.
            binding.searchFullScreenFavoriteSearch.setOnVoiceClickListener {
                startVoiceSearch()
            }
        }

        binding.searchFullScreenChooseOnMapLayout.setOnClickListener {
            log(SearchAnalyticsEvents.searchPageMapSelect)
            // Choose on map returns a null result. The previous screen receives a response with no
            // item.
            selectResult(null, searchItemAdapter)
        }

        binding.searchFullScreenCurrentLocationLayout.setOnClickListener {
            log(SearchAnalyticsEvents.searchPageCurrentLocation)
            // The result arrives later through the locationHelper observer, not as a return value.
            requestCurrentLocation()
        }
    }

    /**
     * The location lookup is stopped and the keyboard hidden before the recognizer activity is
     * launched.
     */
    private fun startVoiceSearch() {
        locationHelper.stopGettingCurrentLocation()
        hideKeyboard()
        // If starting the activity throws, for example because no activity handles the speech
        // intent, the stack trace is printed and the tap does nothing.
        try {
            startActivityForResult(speechIntent, RESULT_SPEECH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled recognizer, or one that returns no data, leaves every box unchanged.
        if (resultCode == RESULT_OK && data != null) {
            // The first candidate longer than one character is used. Example: the results ["a",
            // "park"] give "park", while a list of only one-character entries gives null and
            // nothing is written.
            val text = data
                .getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                ?.firstOrNull { it.length > 1 }
            text?.let {
                // The origin states write to the origin box, the destination states to the
                // destination box, and StateSearchFavorite to the favorite box; any other state
                // discards the text.
                when (viewModel.stateOfSearchView.value) {
                    StateSearchOrigin,
                    StateSearchOriginDefault -> binding.searchFullScreenWrapperOriginDestination.setOriginAddress(
                        it
                    )
                    StateSearchDestination,
                    StateSearchDestinationDefault -> binding.searchFullScreenWrapperOriginDestination.setDestinationAddress(
                        it
                    )
                    StateSearchFavorite -> binding.searchFullScreenFavoriteSearch.address = it
                    else -> {
                    }
                }

            }
        }

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the location request code is handled. A denial, or an empty grant array, does
        // nothing. A grant retries requestCurrentLocation, which now passes the permission check.
        if (requestCode == REQUEST_CUR_LOC_LOCATION) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                requestCurrentLocation()
        }
    }

    /**
     * With no permission, checkLocationPermission asks for it and returns false, and
     * onRequestPermissionsResult comes back here later. With GPS off, it registers a lookup for
     * when GPS turns on and opens the turn-on-GPS screen. Located addresses come back through the
     * locationHelper observer.
     */
    private fun requestCurrentLocation() {
        if (checkLocationPermission()){
            if (locationHelper.isGpsEnabled()) {
                locationHelper.getCurrentLocation()
            } else {
                locationHelper.getCurrentLocationWhenGpsUpdated()
                findNavController().navigate(HomeDirections.actionGlobalTurnGpsOn())
            }
        }
    }

    /**
     * Returns true only if fine location is already granted. Otherwise it starts the permission
     * request as a side effect and returns false.
     */
    private fun checkLocationPermission(): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        )
            true
        else {
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                REQUEST_CUR_LOC_LOCATION
            )

            false
        }
    }

    companion object {
        /**
         * Request code passed to startActivityForResult for speech recognition.
         */
        const val RESULT_SPEECH: Int = 12875
        /**
         * Request code passed to requestPermissions and matched in onRequestPermissionsResult.
         */
        const val REQUEST_CUR_LOC_LOCATION: Int = 234
    }

    /**
     * Show search fullscreen views based on current state
     */
    private fun observeViewModel(
        binding: SearchFullScreenBinding,
        searchItemAdapter: SearchItemAdapter
    ) {
        // Redraws the screen for each state. States without a branch leave the layout unchanged.
        viewModel.stateOfSearchView.observe(viewLifecycleOwner) {
            when (it) {
                StateSearchDefault -> {
                    binding.searchFullScreenTitle.setTitle("")
                    // Both boxes are cleared and the wrapper reset first. The origin is written
                    // last, from validOriginAddress, or as empty text when there is none.
                    binding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                    binding.searchFullScreenWrapperOriginDestination.setDestinationAddress("")
                    binding.searchFullScreenWrapperOriginDestination.resetToDefault()
                    binding.searchFullScreenChooseOnMapLayout.visible()
                    binding.searchFullScreenCurrentLocationGroup.gone()
                    hideKeyboard()
                    // Example: in StateSearchOrigin, a located origin calls updateStateToDefault
                    // through handleSearchState. This branch then shows that address in the origin
                    // box.
                    locationHelper.stopGettingCurrentLocation()
                    binding.searchFullScreenWrapperOriginDestination.setOriginAddress(
                        viewModel.validOriginAddress?.address.orEmpty()
                    )
                }
                // The origin default state shows the keyboard on the origin box and also shows the
                // current-location action.
                StateSearchOriginDefault -> {
                    binding.searchFullScreenTitle.setTitle(resources.getString(R.string.search_origin_hint_text))
                    binding.searchFullScreenWrapperOriginDestination.requestFocusForOriginAndShowKeyboard()
                    binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    binding.searchFullScreenChooseOnMapLayout.visible()
                    binding.searchFullScreenCurrentLocationGroup.visible()
                }
                StateSearchOrigin -> {
                    binding.searchFullScreenTitle.setTitle(resources.getString(R.string.search_origin_hint_text))
                    binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    binding.searchFullScreenChooseOnMapLayout.visible()
                    binding.searchFullScreenCurrentLocationGroup.visible()
                    // Entering the plain origin state clears any origin text that was shown.
                    binding.searchFullScreenWrapperOriginDestination.setOriginAddress("")
                }
                StateSearchDestination -> {
                    log(SearchAnalyticsEvents.searchPageView)
                    binding.searchFullScreenTitle.setTitle(resources.getString(R.string.search_destination_hint_text))
                    binding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                    binding.searchFullScreenChooseOnMapLayout.visible()
                }
                // Only logs the page view. The layout stays as focusInitialField left it.
                StateSearchDestinationDefault -> {
                    log(SearchAnalyticsEvents.searchPageView)
                }
                StateSearchFavorite -> {
                    // Favorite mode hides both wrapper boxes and uses the separate favorite box,
                    // with no current-location action.
                    binding.searchFullScreenTitle.setTitle(getString(R.string.search_add_favorite_title))
                    binding.searchFullScreenWrapperOriginDestination.hideOriginBox()
                    binding.searchFullScreenWrapperOriginDestination.hideDestinationBox()
                    binding.searchFullScreenFavoriteSearch.visible()
                    binding.searchFullScreenFavoriteSearch.requestFocusForAddressAndShowKeyboard()
                    binding.searchFullScreenFavoriteSearch.requestFocusForAddress()
                    binding.searchFullScreenCurrentLocationGroup.gone()
                    binding.searchFullScreenChooseOnMapLayout.visible()
                }
                else -> {
                }
            }
        }
        // Drives the result list from the suggestion state, separately from the screen state.
        viewModel.observe(viewLifecycleOwner) { suggestionState ->
            when (suggestionState.searchResultItemLocations) {
                is Loading -> {
                    showSearchLoading(searchItemAdapter)
                }
                is Success -> {
                    showSearchResults(suggestionState.searchResultItemLocations.data, searchItemAdapter)
                    // An empty success first hands the empty list to the adapter, then hides the
                    // recycler and shows the no-result group.
                    if (suggestionState.searchResultItemLocations.data.isEmpty()) {
                        showNoResults()
                    }
                }
                is Failure -> {
                    // A failed search shows the same no-result view as an empty list.
                    showNoResults()
                }
                // Idle leaves the list as it is.
                Idle -> Unit
            }
        }
        // Each non-loading value hides the loading indicator. Only Success also stores the address
        // and continues.
        locationHelper.observe(viewLifecycleOwner) {
            when (it) {
                Loading -> showLocationLoading()
                is Success -> {
                    hideLocationLoading()
                    // selectResult later reads this address to decide whether to call the
                    // navigator.
                    viewModel.validOriginAddress = it.data
                    // A located origin immediately closes the screen through handleSearchState in
                    // every state except StateSearchOrigin, where the state is reset to default
                    // instead.
                    handleSearchState(searchItemAdapter)
                }
                is Failure -> hideLocationLoading()
                else -> hideLocationLoading()
            }
        }

        // Swaps the current-location icon each time the GPS enabled flag changes.
        locationHelper.gpsEnabledLiveData.observe(viewLifecycleOwner) {
            if (it)
                binding.searchFullScreenCurrentLocationImage.setImageResource(R.drawable.ic_current_location)
            else
                binding.searchFullScreenCurrentLocationImage.setImageResource(R.drawable.ic_no_location)

        }
    }

    /**
     * Example: after the origin box is focused, back returns to the default state instead of
     * leaving the screen.
     */
    override fun onBackPressed(): Boolean {
        // Only StateSearchOrigin consumes the back press; returning false leaves the press to the default
        // handling.
        return when (viewModel.stateOfSearchView.value) {
            StateSearchOrigin -> {
                viewModel.updateStateToDefault()
                true
            }
            else -> false
        }
    }

    private fun showNoResults() {
        binding.searchFullScreenResultRecycler.gone()
        // The no-result group fades in while the recycler is hidden.
        binding.searchFullScreenNoResultGroup.fadeInAndVisible()
    }

    /**
     * Hides the no-result group, replays the list's layout animation and puts the adapter into its
     * loading display.
     */
    private fun showSearchLoading(adapter: SearchItemAdapter) {
        binding.searchFullScreenNoResultGroup.gone()
        binding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        binding.searchFullScreenResultRecycler.visible()
        adapter.showLoading()
    }

    /**
     * Puts back the current-location image that showLocationLoading hid.
     */
    private fun hideLocationLoading() {
        binding.searchFullScreenCurrentLocationLayoutLoading.gone()
        binding.searchFullScreenCurrentLocationImage.visible()
    }

    private fun showLocationLoading() {
        binding.searchFullScreenCurrentLocationLayoutLoading.visible()
        binding.searchFullScreenCurrentLocationImage.gone()

    }

    private fun showSearchResults(
        searchResultItems: List<SearchResultItem>,
        adapter: SearchItemAdapter
    ) {
        // Same visibility steps as showSearchLoading, but the adapter receives the items.
        binding.searchFullScreenNoResultGroup.gone()
        binding.searchFullScreenResultRecycler.scheduleLayoutAnimation()
        binding.searchFullScreenResultRecycler.visible()
        adapter.showItems(searchResultItems)
    }


    /**
     * Publishes the selected result (null when no list item was picked), then leaves the screen
     * and forwards a valid origin to the navigator.
     * Only the first call has an effect.
     */
    private fun selectResult(
        selectedResult: SearchResultItem?,
        searchItemAdapter: SearchItemAdapter
    ) {
        // A second tap, or a location result that arrives after a pick, is ignored here.
        if (resultSelected)
            return

        resultSelected = true
        log(SearchAnalyticsEvents.searchPageSelectResult)
        // Only a real list item is reported to the view model. Null picks skip this step.
        selectedResult?.let {
            viewModel.userSelectedResult(it)
        }
        // The response carries the item's id, coordinates and title, or null when no list item was
        // picked.
        setResult(
            GetSearchRequest,
            GetSearchResponse(
                selectedResult?.let {
                    SearchResultNto(it.id.id, it.location.toCoordinates(), it.title)
                }
            )
        )
        hideKeyboard()
        // Popping waits 100 ms. The isAdded check skips it if the fragment is detached by then.
        requireView().postDelayed({
            if (!isAdded)
                return@postDelayed
            // The back stack is popped before the navigator is called, and both use
            // findNavController from this fragment.
            findNavController().popBackStack()
            // Example: with the Default source, a tap on current location stores the origin, and
            // handleSearchState calls selectResult(null). After the pop, the navigator receives
            // the origin's LatLng with the Search step and navArgs.params. Both navigating
            // branches below pass the same arguments.
            viewModel.validOriginAddress?.let {
                // States other than StateSearchDefault, StateSearchOriginDefault and
                // StateSearchDestinationDefault fall through with no navigation even when an origin
                // is present.
                when (viewModel.stateOfSearchView.value) {
                    StateSearchDefault,
                    StateSearchDestinationDefault -> {
                        navigator.locationSelected(
                            findNavController(),
                            RequestRideNavigator.RequestRideStep.Search,
                            navArgs.params,
                            it.location.toLatLng()
                        )
                    }
                    StateSearchOriginDefault -> {
                        navigator.locationSelected(
                            findNavController(),
                            RequestRideNavigator.RequestRideStep.Search,
                            navArgs.params,
                            it.location.toLatLng()
                        )
                    }

                }

            }
        }, 100)
    }

}
