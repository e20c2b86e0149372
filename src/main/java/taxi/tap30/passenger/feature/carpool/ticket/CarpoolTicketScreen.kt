/*
 * Shows one carpool ticket on its own screen, loaded by a view model keyed by the ticket id from
 * the navigation arguments. onViewCreated adds a non-interactive child map fragment under the tag
 * "carpoolMap", sets up the toolbar and observes the view model. Each successful load goes through
 * bindTicket, which fills the driver, plate, price, ticket-code and action views and then marks
 * the origin station on the map. originLabelAttached and originStationTicket are shared between
 * bindTicket's map callbacks and onDestroyView, so the origin label is attached once per view
 * while always tracking the latest ticket.
 */
package taxi.tap30.passenger.feature.carpool.ticket

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.zalrerex.cartographer.MapFragment

import kotlin.LazyThreadSafetyMode.SYNCHRONIZED

import app.map3.CameraUpdate
import mapkit.core.api.attachment.ViewAttachment

import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.setupPassengerMap
import taxi.tap30.passenger.domain.entity.toLatLng
import taxi.tap30.passenger.feature.carpool.CarpoolStationLabelView

import app.core.common.model.ResourceError
import app.core.common.model.ResourceLoading
import app.core.common.model.ResourceSuccess
import ui.click.setSafeOnClickListener
import views.gone
import views.visible
import app.core.passenger.map.style.CarpoolMapViewModel
import app.util3.imperativeUiDp
import app.util3.toLocaleDigits
import app.core.passenger.features.carpool.CarpoolSuggestDrawables
import app.core.passenger.features.carpool.CarpoolSuggestIds
import app.core.passenger.features.carpool.CarpoolSuggestLayouts
import app.core.passenger.features.carpool.CarpoolSuggestStrings
import app.core.passenger.features.carpool.CarpoolTicket
import app.core.passenger.features.carpool.ticket.CarpoolTicketArgs
import app.core.passenger.features.carpool.ticket.CarpoolTicketDirections
import app.core.passenger.features.carpool.ticket.CarpoolTicketItemFiller
import app.core.passenger.features.carpool.ticket.CarpoolTicketViewModel
import app.core.passenger.features.carpool.ticket.StationLabelPositioner

class CarpoolTicketScreen : BaseFragment() {

    private val ticketArgsLazy = navArgs<CarpoolTicketArgs>()
    /**
     * Created on first access with ticketArgs.id as its Koin parameter, so the navigation
     * arguments must be readable by then; SYNCHRONIZED makes concurrent first accesses build a
     * single instance.
     */
    private val ticketViewModelLazy =
        lazy(SYNCHRONIZED) { get<CarpoolTicketViewModel> { parametersOf(ticketArgs.id) } }
    private val mapViewModelLazy =
        lazy(SYNCHRONIZED) { get<CarpoolMapViewModel>() }

    /**
     * Looked up by tag on every read, so it is null before onViewCreated adds the map and again
     * after onDestroyView removes it.
     */
    private val mapFragment: MapFragment?
        get() = childFragmentManager.findFragmentByTag("carpoolMap") as? MapFragment

    private val mapViewModel: CarpoolMapViewModel by mapViewModelLazy

    /**
     * Set once the origin label and move listener are attached, so later successful loads do not
     * add a second label to the same map.
     */
    private var originLabelAttached = false
    /**
     * Latest bound ticket, read by the camera-move listener so that a rebind moves the label's
     * target without attaching another listener.
     */
    private var originStationTicket: CarpoolTicket? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Reset because the map fragment is removed below; the next view gets a new map that needs
        // its own label.
        originLabelAttached = false
        mapFragment?.let {
            // commitAllowingStateLoss lets the removal go through even when the fragment's state
            // has already been saved, where a plain commit would throw.
            childFragmentManager
                .beginTransaction()
                .remove(it)
                .commitAllowingStateLoss()
        }
    }

    private val ticketArgs by ticketArgsLazy

    private val ticketViewModel by ticketViewModelLazy

    override val layoutId: Int
        get() = CarpoolSuggestLayouts.fragment_carpool_ticket

    override val applyTopMargin = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reuses a map fragment already registered under the tag, as after a restore, and creates
        // one otherwise; replace then puts it into the map container.
        val mapFragment =
            mapFragment ?: MapFragment()
        childFragmentManager.beginTransaction().replace(
            CarpoolSuggestIds.carpoolTicketMap,
            mapFragment,
            "carpoolMap"
        ).commit()
        mapFragment.setupPassengerMap(requireContext(), mapViewModel.mapStyle, null, null, false, false)
        mapFragment.onInitialized {
            // The ticket map only displays the origin, so touch is off and a 16 dp padding is kept
            // on all four sides.
            setMapTouchEnabled(false)
            setPadding(
                16.imperativeUiDp,
                16.imperativeUiDp,
                16.imperativeUiDp,
                16.imperativeUiDp
            )
        }
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolTicketToolbar).title = getString(
            CarpoolSuggestStrings.ecoline_ticket
        )
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolTicketToolbar).setNavigationIcon(
            CarpoolSuggestDrawables.ic_back_primary
        )
        requireView().findViewById<Toolbar>(CarpoolSuggestIds.carpoolTicketToolbar).setNavigationOnClickListener { onBackClicked(it) }
        ticketViewModel.observe(viewLifecycleOwner) {}
        // Drives the screen from the load state: loading shows the overlay, and success or error
        // hides it.
        ticketViewModel.observe(viewLifecycleOwner) {
            when (it) {
                is ResourceSuccess -> {
                    // The success payload must carry a ticket; the non-null assertion throws if it
                    // does not.
                    bindTicket(it.data.ticket!!)
                    requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketLoadingView).gone()
                }
                is ResourceLoading -> {
                    requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketLoadingView).visible()
                }
                is ResourceError -> {
                    Toast.makeText(
                        requireContext(),
                        getString(CarpoolSuggestStrings.error_unknown),
                        Toast.LENGTH_SHORT
                    ).show()
                    // On failure the user is told with a toast and taken back to the previous
                    // destination.
                    findNavController().popBackStack()
                    requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketLoadingView).gone()
                }
            }
        }
        requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketInfoLayout)
            .setBackgroundResource(CarpoolSuggestDrawables.carpool_transaction_ticket_info_round_white_two)
        val arrow =
            requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketInfoLayout)
                .findViewById<ImageView>(CarpoolSuggestIds.carpoolTicketItemOriginDestinationArrowImage)
        // The shared ticket info layout has an origin-to-destination arrow that this screen hides.
        arrow.gone()
    }

    private fun onBackClicked(it: View) {
        // popBackStack returns false when there is nothing to pop, for example when this is the
        // first destination; the hosting activity is then finished.
        var done = findNavController().popBackStack()
        if (!done) {
            activity?.finish()
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in, without placing the call. If no app
     * handles it, the exception is only logged and the user sees nothing.
     */
    private fun onCallClicked(ticket: CarpoolTicket, it: View) {
        try {
            startActivity(
                Intent(
                    Intent.ACTION_DIAL, Uri.parse("tel:" + ticket.driver.phoneNumber)
                )
            )
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }

    private fun onNavigateClicked(ticket: CarpoolTicket, it: View) {
        val location = ticket.originStation.location
        // The geo URI centres on 0,0 and searches the query coordinates; a station at 35.7, 51.4
        // gives "geo:0,0?q=35.7,51.4". Any failure to start an app shows the no-navigation-app
        // toast.
        val uri = "geo:0,0?q=${location.latitude},${location.longitude}"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
        try {
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(
                requireContext(),
                getString(CarpoolSuggestStrings.no_navigation_app),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showOriginStation(b: CarpoolTicket) {
        originStationTicket = b
        // Once the map is ready the camera jumps to the origin at zoom 15; this runs on every
        // bind, so a new ticket recentres the map.
        mapFragment?.onReady {
            camera.move(CameraUpdate.newLatLngZoom(b.originStation.location.toLatLng(), 15f, 0f))
        }
        mapFragment?.onInitialized {
            if (originLabelAttached) return@onInitialized
            originLabelAttached = true
            val ctx = requireContext()
            val labelView = CarpoolStationLabelView(ctx)
            val contentView = LayoutInflater.from(labelView.context)
                .inflate(CarpoolSuggestLayouts.carpool_station_label_content, labelView, false)
            contentView.findViewById<TextView>(CarpoolSuggestIds.carpoolStationLabelContentTitle).text =
                getString(CarpoolSuggestStrings.origin_station)
            labelView.addView(contentView)
            attach(ViewAttachment(labelView))

            // The label is placed at the station's screen point once after a 200 ms delay, and
            // again after every camera move.
            labelView.postDelayed({
                StationLabelPositioner.updatePosition(labelView, projectionHandler.toScreenLocation(b.originStation.location.toLatLng()))
            }, 200)
            addOnMoveChangedListener {
                // Reads originStationTicket rather than only the captured ticket, so after a
                // rebind the label follows the newest origin.
                StationLabelPositioner.updatePosition(labelView, projectionHandler.toScreenLocation((originStationTicket ?: b).originStation.location.toLatLng()))
            }
        }
    }

    /**
     * Runs on every successful load and rewrites all views from the given ticket, so it must stay
     * safe to call more than once on the same view.
     */
    private fun bindTicket(b: CarpoolTicket) {
        CarpoolTicketItemFiller.fillTicketItem(
            b,
            requireView().findViewById(CarpoolSuggestIds.carpoolTicketInfoLayout)
        )
        requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketInfoLayout)
            .findViewById<LinearLayout>(CarpoolSuggestIds.carpoolTicketItemOriginDestinationDescriptionLayout)
            .gone()
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCarText).text =
            b.driver.vehicle.model
        with(requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketCarPlateLayout)) {
            // Both plate kinds fill the same two fields the same way: province code in the city
            // part, then second part, letter and first part joined by spaces, e.g. "123 X 45".
            when (val plateNumber = b.driver.vehicle.plateNumber) {
                is DriverPlateNumber.PublicTransport -> {
                    findViewById<TextView>(CarpoolSuggestIds.plateCityPart).text =
                        plateNumber.provinceCode
                    findViewById<TextView>(CarpoolSuggestIds.plateOriginPart).text =
                        "${plateNumber.secondPart} ${plateNumber.letter} ${plateNumber.firstPart}"
                }
                is DriverPlateNumber.Normal -> {
                    findViewById<TextView>(CarpoolSuggestIds.plateCityPart).text =
                        plateNumber.provinceCode
                    findViewById<TextView>(CarpoolSuggestIds.plateOriginPart).text =
                        "${plateNumber.secondPart} ${plateNumber.letter} ${plateNumber.firstPart}"
                }
            }
        }
        requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketItems)
            .findViewById<View>(CarpoolSuggestIds.itemCarpoolTicketPrice).findViewById<TextView>(
                CarpoolSuggestIds.carpoolTicketPairFirst
            ).text = getString(CarpoolSuggestStrings.pay_cost)
        // The price is rendered with locale digits, followed by a space and the currency label.
        requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketItems)
            .findViewById<View>(CarpoolSuggestIds.itemCarpoolTicketPrice).findViewById<TextView>(
                CarpoolSuggestIds.carpoolTicketPairSecond
            ).text = b.price.toLocaleDigits(true).plus(" ").plus(getString(CarpoolSuggestStrings.toman_only))
        val ticketsLayout =
            requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketItems).findViewById<LinearLayout>(
                CarpoolSuggestIds.itemCarpoolTicketTickets
            )
        // Cleared first so that a second bind replaces the ticket-code rows instead of adding to
        // them.
        ticketsLayout.removeAllViews()
        val inflater = LayoutInflater.from(requireContext())
        // Each code is paired with its index and gets its own inflated row; the label is numbered
        // from one, so codes ["A1", "B2"] get labels formatted with 1 and 2.
        b.ticketCodes.mapIndexed { index, s ->
            inflater.inflate(
                CarpoolSuggestLayouts.item_carpool_ticket_pair,
                ticketsLayout,
                false
            ) to Pair(
                index,
                s
            )
        }.map { (v, value) ->
            val (i, s) = value
            v.findViewById<TextView>(CarpoolSuggestIds.carpoolTicketPairFirst).text =
                getString(CarpoolSuggestStrings.ticket_code_formatted, i + 1)
            v.findViewById<TextView>(CarpoolSuggestIds.carpoolTicketPairSecond).text = s
            v
        }.forEach {
            ticketsLayout.addView(it)
        }
        requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketCancelText)
            .setSafeOnClickListener {
                // Opens the cancel flow with this ticket's id.
                findNavController().navigate(CarpoolTicketDirections.actionCarpoolTicketToCancel(b.id))
            }

        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCancelText)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                VectorDrawableCompat.create(
                    this.resources,
                    CarpoolSuggestDrawables.ic_carpool_cancel_orange,
                    null
                ), null, null, null
            )
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCancelText)
            .setCompoundDrawablePadding(8.imperativeUiDp)

        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCallText)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                VectorDrawableCompat.create(
                    this.resources,
                    CarpoolSuggestDrawables.ic_call_orange,
                    null
                ), null, null, null
            )
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCallText)
            .setCompoundDrawablePadding(8.imperativeUiDp)

        // The description row is made visible and filled only when a description exists; with
        // null, its visibility and text are left as they are.
        if (b.description != null) {
            requireView().findViewById<View>(CarpoolSuggestIds.carpoolTicketOriginLocationDescriptionText)
                .visible()

            requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketOriginLocationDescriptionText).text =
                b.description
        }
        // Called on every bind; the map callbacks inside keep the camera and label on this
        // ticket's origin.
        showOriginStation(b)
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketDriverText).text =
            b.driver.fullName

        // Listeners are set again on each bind and capture this ticket, so calls and navigation
        // use the most recently loaded data.
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketCallText)
            .setOnClickListener { onCallClicked(b, it) }

        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketNavigationText)
            .setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                VectorDrawableCompat.create(resources, CarpoolSuggestDrawables.ic_forward, null),
                null
            )
        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketNavigationText)
            .setCompoundDrawablePadding(8.imperativeUiDp)

        requireView().findViewById<TextView>(CarpoolSuggestIds.carpoolTicketNavigationText)
            .setOnClickListener { onNavigateClicked(b, it) }
    }
}
