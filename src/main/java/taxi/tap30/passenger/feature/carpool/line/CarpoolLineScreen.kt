/*
 * Shows a searchable list of carpool lines and hands the chosen line's origin and destination
 * coordinates back to an earlier screen. Search text goes to CarpoolLineViewModel. Its observed
 * state drives the progress, error, empty and list views, and the list is filled only while the
 * resource is a success. Tapping a row logs analytics, sets a CarpoolLineResult and pops the back
 * stack, choosing the target from the shared ride-request view model. Scrolling near the end asks
 * the view model for more data, and a pending CarpoolLine deep link is reported as handled at the
 * end of view setup.
 */
package taxi.tap30.passenger.feature.carpool.line

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import resource.Failure as ResourceError
import resource.Loading as ResourceLoading
import resource.Success as ResourceSuccess
import taxi.tap30.common.ui.AdapterLayout
import taxi.tap30.common.ui.EasyAdapter
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.SecondaryButton
import taxi.tap30.passenger.analytics.Analytics
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.carpool.HamkhatEvents
import taxi.tap30.passenger.feature.carpool.LineStation
import taxi.tap30.passenger.feature.carpool.R
import app.passenger.originDestinationId
import taxi.tap30.passenger.ride.request.shared.viewmodel.RideRequestSharedViewModel
import taxi.tap30.passenger.ui.deeplink.handler.DeepLinkViewModel
import taxi.tap30.passenger.utils.statusbar.StatusBarStyle

class CarpoolLineScreen : BaseFragment() {

    override val layoutId: Int
        get() = R.layout.fragment_carpool_line
    private val viewModel: CarpoolLineViewModel by inject()
    /**
     * Obtained through Koin's sharedViewModel, so it is scoped to the host activity rather than
     * this fragment; only its isRideRequestRedesign flag is read here, to choose the back
     * navigation.
     */
    private val sharedViewModel: RideRequestSharedViewModel by sharedViewModel()
    private val deepLinkHandler: DeepLinkViewModel by inject()

    /**
     * Key passed to setResult alongside the payload; it carries no data of its own.
     */
    object CarpoolLineResult

    /**
     * Payload of the result: the origin station's location plus each destination station's
     * location, in the order map keeps from destinationStations.
     */
    data class CarpoolLineData(
        val origin: Coordinates,
        val destinations: List<Coordinates>
    )

    private fun onBackClick(view: View) {
        hideKeyboard()
        findNavController().popBackStack()
    }

    /**
     * While the field has focus the hint is blank; when focus leaves, the search_lines string is
     * put back.
     */
    private fun onSearchFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            requireView().findViewById<TextInputLayout>(R.id.carpoolLineTextInputLayout)
                .hint = ""
        } else
            requireView().findViewById<TextInputLayout>(R.id.carpoolLineTextInputLayout)
                .hint = getString(R.string.search_lines)
    }

    /**
     * Setting empty text also fires afterTextChanged, which sends an empty query to the view model
     * and hides the clear button; focus is then returned to the field.
     */
    private fun onSearchClearClick(view: View) {
        requireView().findViewById<TextInputEditText>(R.id.carpoolLineSearchInput)
            .setText("")
        requireView().findViewById<TextInputEditText>(R.id.carpoolLineSearchInput)
            .requestFocus()
    }

    /**
     * Uses the same loadData call as the scroll listener; if the view model then emits Loading,
     * the observer hides the error view and shows progress.
     */
    private fun onRetryClick(view: View) {
        viewModel.loadData()
    }

    /**
     * These helpers only toggle visibility and look the view up on every call; requireView throws
     * if they run while the fragment has no view.
     */
    fun showLoading() {
        requireView().findViewById<ProgressBar>(R.id.carpoolLineProgress).visibility =
            View.VISIBLE
    }

    fun hideLoading() {
        requireView().findViewById<ProgressBar>(R.id.carpoolLineProgress).visibility =
            View.GONE
    }

    fun showError() {
        requireView().findViewById<View>(R.id.carpoolLineErrorView).visibility = View.VISIBLE
    }

    fun hideError() {
        requireView().findViewById<View>(R.id.carpoolLineErrorView).visibility = View.GONE
    }

    fun showEmpty() {
        requireView().findViewById<View>(R.id.carpoolLineEmptyView).visibility = View.VISIBLE
    }

    fun hideEmpty() {
        requireView().findViewById<View>(R.id.carpoolLineEmptyView).visibility = View.GONE
    }

    override val applyTopMargin: Boolean
        get() = false

    /**
     * Runs on every resume, before super, so the white translucent status bar with dark tint is
     * set again each time this screen comes back to the front.
     */
    override fun onResume() {
        StatusBarStyle.zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(R.color.white)
            .dawn()
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.carpoolLineToolbar)
            .setTitle(getString(R.string.ecoline_lines))
        requireView().findViewById<Toolbar>(R.id.carpoolLineToolbar)
            .setNavigationOnClickListener { onBackClick(it) }
        requireView().findViewById<TextView>(R.id.carpoolLineSearchInput)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                }

                // Only this callback acts: every edit, including programmatic setText, forwards
                // the whole text to the view model, and the clear button is shown only for
                // non-empty text.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.searchTextChanged(s.toString())
                    requireView().findViewById<View>(R.id.carpoolSearchInputButton).visibility =
                        if (s.toString().isEmpty()) View.GONE else View.VISIBLE
                }

            })
        requireView().findViewById<TextInputEditText>(R.id.carpoolLineSearchInput)
            .setOnFocusChangeListener { v, hasFocus ->
                onSearchFocusChanged(
                    v,
                    hasFocus
                )
            }
        requireView().findViewById<ImageView>(R.id.carpoolSearchInputButton)
            .setOnClickListener { onSearchClearClick(it) }
        viewModel.observe(viewLifecycleOwner) {
            // Branches on the resource type. Success hides progress and error and shows
            // state.searchData rather than the raw data. Error hides progress and shows the error
            // view but leaves the last items in place. Loading hides the error view and shows
            // progress.
            when (val data = it.state.data) {
                is ResourceSuccess -> {
                    hideLoading()
                    hideError()
                    requireView().findViewById<RecyclerView>(R.id.carpoolLineLinesRecycler).adapter!!.apply {
                        this as EasyAdapter<LineStation>
                        setItemsAndNotify(it.state.searchData)
                        // A query that matches no line gives an empty searchData, which shows the
                        // empty view over the now-empty list.
                        if (it.state.searchData.isEmpty())
                            showEmpty()
                        else
                            hideEmpty()
                    }
                }
                is ResourceError -> {
                    hideLoading()
                    showError()
                }
                is ResourceLoading -> {
                    hideError()
                    showLoading()
                }
            }
        }
        requireView().findViewById<RecyclerView>(R.id.carpoolLineLinesRecycler).apply {
            // One layout is registered, so every LineStation row is inflated from
            // item_carpool_line and filled by bindLineStation.
            adapter = EasyAdapter<LineStation>().apply {
                addLayout(AdapterLayout(LineStation::class, R.layout.item_carpool_line) { item ->
                    bindLineStation(
                        findViewById<LinearLayout>(R.id.carpoolLineLinear),
                        item
                    )
                    setOnClickListener {
                        // Analytics
                        Analytics.log(HamkhatEvents.hamkhatSelectRoute)
                        Analytics.log(HamkhatEvents.hamkhatSearchTap)
                        hideKeyboard()
                        // The result is set before any navigation, so it is already in place when
                        // the earlier screen is reached.
                        setResult(
                            CarpoolLineResult,
                            CarpoolLineData(
                                item.originStation.location,
                                item.destinationStations.map { it.location })
                        )
                        // In the redesign flow a single pop is done. Otherwise it pops back to
                        // originDestinationId() and keeps it; popBackStack returns false when that
                        // entry is not on the stack, and only then does it fall back to
                        // ride_request_nav_graph, also kept.
                        if (sharedViewModel.isRideRequestRedesign()) findNavController().popBackStack()
                        else if (!findNavController().popBackStack(
                                originDestinationId(),
                                false
                            )
                        ) findNavController().popBackStack(R.id.ride_request_nav_graph, false)
                    }
                })
            }
        }
        requireView().findViewById<RecyclerView>(R.id.carpoolLineLinesRecycler)
            .addOnScrollListener(object : RecyclerView.OnScrollListener() {
                // The check asks for more when the last fully visible position exceeds the item
                // count minus 3. Example: with 20 items, loadData runs once position 18 or 19 is
                // fully visible. It runs again on every later onScrolled call that still meets the
                // test, and with 2 items the threshold is -1, so any visible row triggers it.
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Load more lines when the last items come into view
                    if ((requireView().findViewById<RecyclerView>(R.id.carpoolLineLinesRecycler).layoutManager!! as LinearLayoutManager).findLastCompletelyVisibleItemPosition() > (requireView().findViewById<RecyclerView>(
                            R.id.carpoolLineLinesRecycler
                        ).adapter!! as EasyAdapter<LineStation>).items.size - 3
                    )
                        viewModel.loadData()
                }

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // The keyboard is hidden only when the user starts dragging the list, not on
                    // flings or settling.
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        hideKeyboard()
                    }
                }
            })
        requireView().findViewById<SecondaryButton>(R.id.errorRetryButton)
            .setOnClickListener { onRetryClick(it) }
        val deepLinkDefinition = deepLinkHandler.currentDeepLink()
        // Only a pending CarpoolLine deep link is marked handled; any other current deep link is
        // left untouched.
        if (deepLinkDefinition != null && deepLinkDefinition == DeepLinkDefinition.CarpoolLine) {
            deepLinkHandler.deepLinkHandled(deepLinkDefinition)
        }
    }
}
