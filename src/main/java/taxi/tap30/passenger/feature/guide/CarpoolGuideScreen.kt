/*
 * Lets the passenger pick a carpool destination station for the origin passed in the navigation
 * arguments. Three placeholder rows show until the stations view model reports success. On success
 * the rows are replaced by real stations, and the view model's preselected station, if any, is
 * marked. selectedPoi is shared by the adapter's tap callback, the success handler and the
 * continue action. The continue button is visible only while selectedPoi is non-null, and pressing
 * it hands back the origin and the chosen station's location as a route result, then pops the back
 * stack. A separate link logs an analytics event and opens the full carpool line screen.
 */
package taxi.tap30.passenger.feature.guide

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.zalrerex.cartographer.LatLng
import org.koin.androidx.viewmodel.ext.android.getViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.PrimaryButton
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.PoiItem
import taxi.tap30.passenger.domain.entity.toLatLng
import app.core.arch.resource.ResourceError
import app.core.arch.resource.ResourceLoading
import app.core.arch.resource.ResourceSuccess
import analytics.log
import app.core.passenger.platform.statusbar.zero
import app.core.passenger.carpool.suggest.CarpoolSuggestColors
import app.core.passenger.carpool.suggest.CarpoolSuggestDrawables
import app.core.passenger.carpool.suggest.CarpoolSuggestIds
import app.core.passenger.carpool.suggest.CarpoolSuggestLayouts
import app.core.passenger.carpool.suggest.CarpoolSuggestStrings
import app.core.passenger.carpool.suggest.HamkhatEvents
import app.core.passenger.carpool.guide.CarpoolGuideArgs
import app.core.passenger.carpool.guide.CarpoolGuideDirections
import app.core.passenger.carpool.guide.CarpoolStationAdapter
import app.core.passenger.carpool.guide.StationsViewModel

class CarpoolGuideScreen : BaseFragment() {

    private val navArgs: CarpoolGuideArgs by navArgs()
    private val stationsViewModel by lazy { getViewModel<StationsViewModel>() }
    /**
     * Set either by a tap in the list or by the preselected station in a successful load. A null
     * value hides the continue button, which is why onContinueClicked can use !! on it.
     */
    private var selectedPoi: PoiItem.CircledPoiItem? = null

    /**
     * The status bar style is reapplied on every resume, so it holds again after returning from
     * another screen such as the line screen.
     */
    override fun onResume() {
        zero(activity)
            .darkStatusBarTint()
            .translucent(true)
            .statusBarColor(CarpoolSuggestColors.white)
            .dawn()
        super.onResume()
    }

    override val layoutId: Int get() = CarpoolSuggestLayouts.fragment_carpool_guide

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same toolbar is looked up four times to set a black title, the guide title, a back
        // icon and a back handler that pops the back stack.
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolGuideToolbar)
            .setTitleTextColor(
                ContextCompat.getColor(requireContext(), CarpoolSuggestColors.black)
            )
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolGuideToolbar).title =
            getString(CarpoolSuggestStrings.carpool_guide)
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolGuideToolbar)
            .setNavigationIcon(CarpoolSuggestDrawables.ic_back_primary)
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolGuideToolbar)
            .setNavigationOnClickListener { onBackClicked(it) }

        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolGuideOriginStationTitle).text =
            navArgs.originTitle

        // The adapter receives two vector drawables and a callback. The callback gets the tapped
        // station, stores it, and refreshes the continue button.
        val adapter = CarpoolStationAdapter(
            VectorDrawableCompat.create(
                this.resources, CarpoolSuggestDrawables.ic_destination_point_stroke_green, null
            ),
            VectorDrawableCompat.create(
                this.resources, CarpoolSuggestDrawables.ic_destination_gray, null
            )
        ) {
            selectedPoi = it
            updateContinueButton()
        }
        requireView().findViewById<RecyclerView>(CarpoolSuggestIds.carpoolGuideDestinationSuggestionsRecycler).adapter =
            adapter

        // Three placeholder rows fill the list until stations load. They stay visible if loading
        // fails, because the error branch does nothing.
        val placeholderItems =
            buildList {
                for (i in 0 until 3) {
                    add(GuideItem.PlaceholderItem)
                }
            }.toMutableList()
        adapter.setItemsAndNotify(placeholderItems)

        // The origin's latitude and longitude from the navigation arguments are wrapped as
        // Coordinates before the request.
        stationsViewModel.checkStations(
            navArgs.origin.let { Coordinates(it.latitude, it.longitude) },
            navArgs.originId,
            navArgs.destination,
        )
        // Only success changes the list. Loading leaves the placeholders in place, and an error
        // leaves both the list and selectedPoi as they were.
        stationsViewModel.stations.observe(viewLifecycleOwner) {
            when (it) {
                is ResourceSuccess -> {
                    (
                        requireView()
                            .findViewById<RecyclerView>(CarpoolSuggestIds.carpoolGuideDestinationSuggestionsRecycler)
                            .adapter as CarpoolStationAdapter
                        ).apply {
                        // The adapter is told about the preselected station along with the new
                        // items. selectedPoi is then synced, so a preselected station shows the
                        // continue button at once and a null one hides it.
                        setSelectedItem(it.data.selectedStation)
                        setItemsAndNotify(
                            it.data.items.map { GuideItem.Station(it) }.toMutableList()
                        )
                        selectedPoi = it.data.selectedStation
                        updateContinueButton()
                    }
                }

                is ResourceLoading -> {
                    (requireView().findViewById<RecyclerView>(CarpoolSuggestIds.carpoolGuideDestinationSuggestionsRecycler).adapter as CarpoolStationAdapter).apply {
                    }
                }

                is ResourceError -> {
                    // nothing to do
                }
            }
        }

        requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolGuideContinueButton)
            .setOnClickListener { onContinueClicked(it) }
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolGuideAllLineText)
            .setOnClickListener { onAllLineClicked(it) }
        // The container is cleared first, so it holds exactly the five bullet rows built here and
        // no leftover children.
        with(requireView().findViewById<LinearLayout>(CarpoolSuggestIds.carpoolGuideDescriptionLinear)) {
            this.removeAllViews()
            this.addView(createBulletView(getString(CarpoolSuggestStrings.carpool_guide_description1)))
            this.addView(createBulletView(getString(CarpoolSuggestStrings.carpool_guide_description2)))
            this.addView(createBulletView(getString(CarpoolSuggestStrings.carpool_guide_description3)))
            this.addView(createBulletView(getString(CarpoolSuggestStrings.carpool_guide_description4)))
            this.addView(createBulletView(getString(CarpoolSuggestStrings.carpool_guide_description5)))
        }
    }

    override val applyTopMargin: Boolean get() = false

    private fun updateContinueButton() {
        requireView().findViewById<PrimaryButton>(CarpoolSuggestIds.carpoolGuideContinueButton).visibility =
            if (selectedPoi == null) View.GONE else View.VISIBLE
    }

    /**
     * The row is inflated against the description container with attachToRoot false. The container
     * supplies layout params, and the caller adds the row with addView.
     */
    private fun createBulletView(description: String): View {
        return LayoutInflater.from(context)
            .inflate(
                CarpoolSuggestLayouts.item_carpool_bullet,
                view?.findViewById<ViewGroup>(CarpoolSuggestIds.carpoolGuideDescriptionLinear),
                false,
            )
            .apply {
                findViewById<TextView>(CarpoolSuggestIds.textBulletItemDescription).text =
                    description
            }
    }

    /**
     * The origin from the arguments and the selected station's location, both as LatLng, are
     * stored as a SelectedRoute under RouteResultKey. The screen then pops back to the caller.
     */
    private fun onContinueClicked(view: View) {
        setResult(
            CarpoolStationAdapter.RouteResultKey,
            CarpoolStationAdapter.SelectedRoute(
                navArgs.origin.let { LatLng(it.latitude, it.longitude) },
                selectedPoi!!.location.toLatLng(),
            )
        )
        findNavController().popBackStack()
    }

    private fun onAllLineClicked(view: View) {
        // The event is logged before navigating to the full line screen.
        log(HamkhatEvents.hamkhatRoutesGuide)
        findNavController().navigate(CarpoolGuideDirections.actionShowCarpoolLine())
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    /**
     * A list row is either a real station wrapping a CircledPoiItem or the shared placeholder
     * object used while stations load.
     */
    sealed class GuideItem {
        data class Station(val item: PoiItem.CircledPoiItem) : GuideItem()

        object PlaceholderItem : GuideItem()
    }
}
