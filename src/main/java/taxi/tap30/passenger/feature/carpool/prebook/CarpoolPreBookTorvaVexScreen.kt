/*
 * Runs the carpool pre-booking screen: a snapping date list built from the navigation argument's
 * carpools, a plus and minus passenger stepper, a price summary and a submit button shared through
 * SubmitButtonViewModel. The argument is resolved once in onCreate, and every view step reads it
 * from there. The date list's snap callback and the plus and minus buttons report to
 * CarpoolPreBookViewModel. Its carpoolInfo then drives button enabling, the person icon, the count
 * label and the price view. Submit clicks come in as events and are acted on only while the
 * current step is CarpoolStep.Submit, which onResume sets. Results from reserveState, requestCap
 * and ticketReserveSubmit switch the submit button between normal, loading and capacity-request
 * modes, show errors, or leave the screen.
 */
package taxi.tap30.passenger.feature.carpool.prebook

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.CarpoolTicketTorvaVexNto
import taxi.tap30.passenger.feature.carpool.Carpool

import resource.Failure as ResourceError
import resource.Loading as ResourceLoading
import resource.Success as ResourceSuccess
import app.core.ui.recycler.SnapScrollListener
import app.core.ui.recycler.CarpoolSnapHelper
import views.gone
import views.visible
import app.core.passenger.CarpoolStep
import app.core.passenger.NavigationViewModel
import app.core.passenger.SubmitButtonViewModel
import app.core.passenger.SubmitButtonData
import app.core.passenger.SubmitButtonState
import app.core.passenger.analytics.Analytics
import app.core.passenger.ridepreview.binding.RidePreviewItemSelectedBinding
import taxi.tap30.passenger.domain.entity.PriceDetail
import taxi.tap30.passenger.domain.entity.PriceInfo
import app.core.passenger.ridepreview.price.PriceInfoViewBinder
import app.core.passenger.error.mapper.ErrorMapper
import app.core.passenger.pricing.PriceCertainty
import app.core.passenger.intent.getOpenUrlIntent
import app.core.passenger.intent.startActivityIfExists
import app.core.passenger.feature.carpool.R
import app.core.passenger.feature.carpool.CarpoolDateAdapter
import app.core.passenger.feature.carpool.CarpoolDateEvents
import app.core.passenger.feature.carpool.HamkhatEvents
import app.core.passenger.feature.carpool.prebook.CarpoolPreBookArgs
import app.core.passenger.feature.carpool.prebook.CarpoolPreBookException
import app.core.passenger.feature.carpool.prebook.CarpoolPreBookViewModel
import app.core.passenger.feature.ticket.guide.TicketGuideDirections

class CarpoolPreBookTorvaVexScreen : BaseFragment() {

    /**
     * Layout whose view ids are looked up with findViewById throughout onViewCreated; each id used
     * below must exist in it or the lookup fails.
     */
    override val layoutId = R.layout.fragment_carpool_ticket_reserve_ride_preview

    /**
     * Assigned in onViewCreated before any observer that uses it is registered, so the carpoolInfo
     * observer can show or hide its text views.
     */
    private lateinit var torvaVexItemSelectedBinding: RidePreviewItemSelectedBinding

    /**
     * Created in onCreate rather than onViewCreated, so the same adapter and snap helper instances
     * are reused if the view is recreated while the fragment lives.
     */
    private lateinit var adapter: CarpoolDateAdapter
    private lateinit var snapHelper: CarpoolSnapHelper

    /**
     * Fragment-scoped view model that owns the carpool state; all reserve, capacity and submit
     * results are observed from it.
     */
    private val carpoolPreBookViewModel by viewModel<CarpoolPreBookViewModel>()
    private val argsDelegate by navArgs<CarpoolPreBookArgs>()
    /**
     * Filled exactly once in onCreate from either the "param" bundle entry or the nav-args
     * delegate; every later use of args.param depends on that having run first.
     */
    private lateinit var args: CarpoolPreBookArgs
    /**
     * Injected rather than view-model scoped; this screen writes button data into it and reads
     * back currentStep and click events.
     */
    private val submitButtonViewModel by inject<SubmitButtonViewModel>()
    private val navigationViewModel by inject<NavigationViewModel>()

    /**
     * Turns the button off and tints its icon with the disabled text color; SRC_IN keeps the
     * icon's shape (its alpha) and replaces its color.
     */
    private fun disableButton(button: ImageButton) {
        button.apply {
            isEnabled = false
            setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorTextDisabled),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Counterpart of disableButton: re-enables the button and tints it with the primary color in
     * the same SRC_IN way.
     */
    private fun enableButton(button: ImageButton) {
        button.apply {
            isEnabled = true
            setColorFilter(
                ContextCompat.getColor(requireContext(), R.color.colorPrimary),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    /**
     * Returning true marks the back press as consumed after popping this destination, so no
     * further back handling runs.
     */
    override fun onBackPressed(): Boolean {
        findNavController().popBackStack()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Built here, before onViewCreated, because the scroll listener, the capacity requester
        // and the adapter binding all assume these already exist.
        adapter = CarpoolDateAdapter()
        snapHelper = CarpoolSnapHelper()
        // A "param" entry holding a CarpoolTicketTorvaVexNto takes precedence over the nav-args
        // delegate, so the screen can be opened with a plain Bundle as well as with generated
        // navigation args. If "param" holds another type the cast throws.
        args = arguments
            ?.let { it.getSerializable("param") as CarpoolTicketTorvaVexNto }
            ?.let(::CarpoolPreBookArgs)
            ?: argsDelegate
    }

    override fun onResume() {
        super.onResume()
        submitButtonViewModel.setCurrentStep(CarpoolStep.Submit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged on every view creation, so a recreated view logs the event again.
        Analytics.log(HamkhatEvents.hamkhatTorvaVex)
        navigationViewModel.updateCarpoolDetail(Unit)

        torvaVexItemSelectedBinding = RidePreviewItemSelectedBinding(view)

        // The price view receives carpoolInfo mapped to a PriceInfo; a null info maps to null. The
        // total is the unit price times the passenger count, computed in Long: price 50000 and
        // count 3 give 150000.
        PriceInfoViewBinder().viewCreated(
            view,
            carpoolPreBookViewModel.carpoolInfo.map {
                it?.let {
                    PriceInfo(
                        args.param.listTitle,
                        PriceDetail(
                            it.price.toLong() * it.count,
                            it.count,
                            0L,
                            null,
                            null,
                            PriceCertainty.CERTAIN.name
                        ),
                        args.param.imageUrl,
                        "",
                        args.param.currency
                    )
                }
            },
            viewLifecycleOwner
        )

        // The guide icon opens the ticket guide through the navigation graph.
        view.findViewById<ImageView>(
            R.id.torvaVexSelectedItemGuideImageView
        ).setOnClickListener {
            findNavController()
                .navigate(TicketGuideDirections.actionToGuide(false))
        }

        // Sets the button title from the argument before any carpoolInfo value arrives; the
        // observers below overwrite it later.
        submitButtonViewModel.updateSubmitButtonData(
            SubmitButtonData(args.param.title)
        )

        // Converts each carpool of the argument into a Carpool item for the date list, keeping id,
        // server timestamp, remaining seats and price in that order.
        adapter.updateAdapter(args.param.carpools.map {
            Carpool(it.carpoolId, it.serverTimeStamp, it.remaining, it.price)
        })
        Analytics.log(CarpoolDateEvents.carpoolDatePickerSelectEvent)

        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed.
        carpoolPreBookViewModel.reserveState.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                // Each reserve state rewrites the submit button: the title is restored on success
                // and on error, and while loading the title is emptied and a loading flag is set.
                when (it) {
                    is ResourceSuccess -> {
                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonData(
                                args.param.title, isLoading = false
                            )
                        )
                    }
                    is ResourceLoading -> {
                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonData(
                                "", isLoading = true
                            )
                        )
                    }
                    is ResourceError -> {
                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonData(
                                args.param.title,
                                isLoading = false
                            )
                        )
                        // A CarpoolPreBookException also leaves the screen, but the error message
                        // below is still shown in either case.
                        when (it.throwble) {
                            is CarpoolPreBookException -> findNavController().popBackStack()
                        }
                        // Falls back to the generic unknown_error string when ErrorMapper yields
                        // no error or an error without a message.
                        showError(
                            ErrorMapper.error(it.throwble)?.message
                                ?: getString(
                                    R.string.unknown_error
                                )
                        )
                    }
                }
            }
        }

        // Asks for extra capacity on the selected date when the carpool is full
        val capacityRequester = {
            Analytics.log(HamkhatEvents.hamkhatDemandCapacity)

            carpoolPreBookViewModel.requestCap(
                adapter.selectedCarpool.carpoolId, args.param.origin,
                args.param.destinations, System.currentTimeMillis()
            )
        }
        // Observed with viewLifecycleOwner, so this observer lives until the view is destroyed;
        // every branch calls requireView(), which is safe while the view exists.
        carpoolPreBookViewModel.carpoolInfo.observe(viewLifecycleOwner) {
            it?.let {
                // max 0 means no seat can be booked on the selected date. The submit button then
                // switches to capacity-request mode, both stepper buttons are disabled and the
                // price texts are hidden.
                if (it.max == 0) {
                    Analytics.log(HamkhatEvents.hamkhatViewFullCapacity)

                    // Uses the SubmitButtonState overload, so a click runs capacityRequester
                    // instead of the Submit-step handling at the end of onViewCreated.
                    submitButtonViewModel.updateSubmitButtonData(SubmitButtonState(true, capacityRequester))
                    disableButton(
                        requireView().findViewById(R.id.carpoolPreBookTorvaVexButtonMinus)
                    )
                    disableButton(
                        requireView().findViewById(R.id.carpoolPreBookTorvaVexButtonPlus)
                    )
                    torvaVexItemSelectedBinding.run {
                        torvaVexSelectedItemPassengerShareTextView.gone()
                        currencyTextView.gone()
                        discountTextView.gone()
                    }
                } else {
                    // With seats available the normal title returns, and the button is enabled
                    // only for a positive count.
                    submitButtonViewModel.updateSubmitButtonData(
                        SubmitButtonData(
                            args.param.title,
                            isEnabled = it.count > 0
                        )
                    )
                    // The minus button is disabled at count 1. With max 4, a count of 1 disables
                    // minus, 2 and 3 enable both buttons, and 4 enables minus and disables plus.
                    if (it.count == 1) {
                        disableButton(
                            requireView().findViewById(
                                R.id.carpoolPreBookTorvaVexButtonMinus
                            )
                        )
                    } else {
                        enableButton(
                            requireView().findViewById(
                                R.id.carpoolPreBookTorvaVexButtonMinus
                            )
                        )
                    }
                    // The plus button stays enabled only while count is below max.
                    if (it.count < it.max) {
                        enableButton(
                            requireView().findViewById(
                                R.id.carpoolPreBookTorvaVexButtonPlus
                            )
                        )
                    } else {
                        disableButton(
                            requireView().findViewById(
                                R.id.carpoolPreBookTorvaVexButtonPlus
                            )
                        )
                    }
                    // Shows the price texts again, undoing the hiding done in the full-capacity
                    // branch.
                    torvaVexItemSelectedBinding.run {
                        torvaVexSelectedItemPassengerShareTextView.visible()
                        currencyTextView.visible()
                        discountTextView.visible()
                    }
                }
                // Runs in both branches: a count above 1 shows the two-person icon, and 0 or 1
                // shows the single-person icon.
                requireView()
                    .findViewById<ImageView>(R.id.carpoolPreBookTorvaVexImagePerson)
                    .setImageResource(
                        if (it.count > 1) {
                            R.drawable.ic_man_02
                        } else {
                            R.drawable.ic_man_01
                        }
                    )
                // Formats the count into the person_count_formatted string, so the label follows
                // every carpoolInfo update.
                requireView()
                    .findViewById<TextView>(R.id.carpoolPreBookTorvaVexTextPersonCount)
                    .text = getString(
                    R.string.person_count_formatted,
                    it.count
                )
            }
        }

        // A result with a url pops this screen and opens the url externally. Otherwise a result
        // with an id navigates to that ticket, and a result without an id shows its message as a
        // long toast.
        carpoolPreBookViewModel.ticketReserveSubmit.observe(viewLifecycleOwner) {
            it.url?.let {
                findNavController().popBackStack()
                requireActivity().startActivityIfExists(it.getOpenUrlIntent())
            } ?: run {
                val reserveId = it.id
                if (reserveId != null) {
                    navigationViewModel.navigate(NavigationViewModel.Action.Ticket(reserveId))
                }
                // Evaluated only for its side effect: the toast appears only when reserveId is
                // null.
                reserveId ?: Toast.makeText(requireContext(), it.message, Toast.LENGTH_LONG).show()
            }
        }

        // Sets the initial stepper state; LiveData delivers carpoolInfo only once the view
        // lifecycle is started, and that update then sets both buttons again.
        disableButton(requireView().findViewById(R.id.carpoolPreBookTorvaVexButtonMinus))
        requireView().findViewById<RecyclerView>(
            R.id.carpoolPreBookTorvaVexRecyclerDate
        ).adapter = adapter

        // Clears any fling listener, so the recycler has none set when snapHelper is attached on
        // the next line.
        requireView().findViewById<RecyclerView>(R.id.carpoolPreBookTorvaVexRecyclerDate)
            .onFlingListener = null
        snapHelper.attachToRecyclerView(
            requireView().findViewById<RecyclerView>(
                R.id.carpoolPreBookTorvaVexRecyclerDate
            )
        )

        // When a scroll settles on a snapped position, the date is logged, the adapter's center
        // position is updated, and then the adapter's selectedCarpool is passed to the view model.
        // That order means the carpool sent is read after the position update.
        requireView().findViewById<RecyclerView>(
            R.id.carpoolPreBookTorvaVexRecyclerDate
        ).addOnScrollListener(
            SnapScrollListener(
                requireView().findViewById<RecyclerView>(
                    R.id.carpoolPreBookTorvaVexRecyclerDate
                ).layoutManager!!,
                snapHelper
            ) { position ->
                Analytics.log(HamkhatEvents.hamkhatDatePicker)
                adapter.updateCenterPosition(position)
                carpoolPreBookViewModel.carpoolSelected(adapter.selectedCarpool)
            })

        // Each stepper press is logged and forwarded to the view model; the new count comes back
        // through the carpoolInfo observer, which also sets the enabled states again.
        requireView().findViewById<ImageButton>(R.id.carpoolPreBookTorvaVexButtonMinus)
            .setOnClickListener {
                Analytics.log(HamkhatEvents.hamkhatCountSelect)

                carpoolPreBookViewModel.minusPersonClicked()
                Analytics.log(CarpoolDateEvents.carpoolDateNumberOfPassengerChangeEvent)
            }
        requireView().findViewById<ImageButton>(R.id.carpoolPreBookTorvaVexButtonPlus)
            .setOnClickListener {
                Analytics.log(HamkhatEvents.hamkhatCountSelect)

                carpoolPreBookViewModel.plusPersonClicked()
                Analytics.log(CarpoolDateEvents.carpoolDateNumberOfPassengerChangeEvent)
            }

        // Capacity-request results keep the submit button in capacity-request mode; its flag is
        // false only while loading. Success and error each show a short toast.
        carpoolPreBookViewModel.requestCap.observe(viewLifecycleOwner) { resource ->
            resource?.let {
                when (it) {
                    is ResourceSuccess -> {
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.capacity_success),
                            Toast.LENGTH_SHORT
                        ).show()

                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonState(true, capacityRequester)
                        )
                    }
                    is ResourceError -> {
                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonState(true, capacityRequester)
                        )
                        Toast.makeText(
                            requireContext(),
                            getString(R.string.error_unknown),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    is ResourceLoading -> {
                        submitButtonViewModel.updateSubmitButtonData(
                            SubmitButtonState(false, capacityRequester)
                        )
                    }
                }
            }
        }

        // Puts the orange arrow drawable at the start of the suggest-time text, without tinting.
        requireView().findViewById<TextView>(R.id.carpoolPreBookTorvaVexSuggestTimeText)
            .setCompoundDrawablesWithIntrinsicBounds(
                VectorDrawableCompat.create(
                    resources,
                    R.drawable.ic_left_orange,
                    null
                ),
                null,
                null,
                null
            )

        // Opens the suggest-time flow for the origin and the first destination.
        // destinations.first() throws NoSuchElementException when the list is empty.
        requireView().findViewById<TextView>(R.id.carpoolPreBookTorvaVexSuggestTimeText)
            .setOnClickListener {
                Analytics.log(HamkhatEvents.hamkhatTimeOfferSelect)

                navigationViewModel.navigate(
                    NavigationViewModel.Action.SuggestTime(
                        args.param.origin,
                        args.param.destinations.first()
                    )
                )
            }
        // Clicks are acted on only while the current step is CarpoolStep.Submit, which onResume
        // sets. Clicks in other steps are left without calling clickHandled.
        submitButtonViewModel.submitButtonClickedEvents().observe(viewLifecycleOwner) { event ->
            event?.let {
                if (submitButtonViewModel.currentStep() is CarpoolStep.Submit) {
                    // Submits the origin and destinations from the argument; the date and count
                    // are not passed here.
                    carpoolPreBookViewModel.submit(args.param.origin, args.param.destinations)
                    Analytics.log(CarpoolDateEvents.carpoolConfirmEvent)

                    submitButtonViewModel.clickHandled()
                }
            }
        }
    }
}
