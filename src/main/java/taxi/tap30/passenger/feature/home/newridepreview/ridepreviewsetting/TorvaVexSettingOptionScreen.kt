/*
 * Shows a bottom sheet where the rider adjusts a ride preview that is already loaded: origin,
 * destinations, stop waiting time and return to origin. onViewCreated attaches the listeners first
 * and then fills the list and controls from the current torvaVex data in torvaVexViewModel.
 * Editing or adding a stop calls originSelectViewModel.onPageChanged and then navigates to a
 * selection screen chosen by FeatureFlags.newOrigin, with parameters built from that same torvaVex
 * snapshot. Submitting pops the ride preview and navigates again, sending the adapter's origin and
 * destinations, the widget's waiting time and the switch state. The adapter is the state these
 * steps share: setupRecyclerAdapter assigns it and submitWelbeNia reads it.
 */
package taxi.tap30.passenger.feature.home.newridepreview.ridepreviewsetting

import analytics.log
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import compat.ColorUtils
import app.features.FeatureFlags
import app.res.Colors
import app.res.Drawables
import app.res.Layout
import app.res.OriginSelectViewModel
import app.res.ResourceIds
import app.di2.StyleIds
import app.ride.analytics.RideAnalyticsEvents
import app.welbenia.OriginDestinationAdapter
import app.util3.slideDownAndVisible
import app.util3.slideUpAndGone
import views.gone
import views.invisible
import views.visible
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import origin.RideNavActions
import obtelio.TorvaVex
import obtelio.TorvaVexDirections
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.DestinationScreenParams
import taxi.tap30.passenger.OriginScreenParams
import taxi.tap30.passenger.TorvaVexRequestData
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.Place
import taxi.tap30.passenger.domain.entity.ServiceCategoryType
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.home.HomeViewModel.HomePage
import app.ui.binding.TorvaVexSettingOptionBinding
import app.ui.binding.TorvaVexSettingOptionScreenBinding
import taxi.tap30.passenger.feature.home.newridepreview.TorvaVexViewModel
import ui.click.setSafeOnClickListener

/**
 * The base class inflates screen_ride_preview_setting_option and applies the rounded bottom sheet
 * dialog style.
 */
class TorvaVexSettingOptionScreen :
    BaseBottomSheetDialogFragment(
        Layout.screen_ride_preview_setting_option,
        StyleIds.BottomSheetDialogRoundedTap30
    ) {

    /**
     * sharedViewModel takes both view models from the activity's scope, so this sheet reads and
     * changes the same instances as the screens it navigates to.
     */
    val originSelectViewModel by sharedViewModel<OriginSelectViewModel>()
    val torvaVexViewModel by sharedViewModel<TorvaVexViewModel>()
    /**
     * Resolves lazily through optionViewBinding, so it is reachable only while the view exists.
     */
    val viewBinding: TorvaVexSettingOptionBinding by viewBound {
        optionViewBinding.content
    }
    val optionViewBinding: TorvaVexSettingOptionScreenBinding by viewBound {
        TorvaVexSettingOptionScreenBinding.bind(it)
    }

    /**
     * Only setupRecyclerAdapter assigns it, during onViewCreated. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: OriginDestinationAdapter

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: listeners have to be attached before setupRecyclerAdapter binds data,
        // because binding sets the switch and so triggers its animation listener.
        setupClickListeners()
        setupRecyclerAdapter()
    }

    fun setupClickListeners() {
        viewBinding.torvaVexSettingOptionAddDestination.setOnClickListener {
            onAddDestinationClick(it)
        }

        // Tapping the row flips the switch, which then runs the same checked listener.
        // bindRoundTripState makes the row clickable only when the selected service supports
        // return trips.
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.setSafeOnClickListener {
            log(RideAnalyticsEvents.rideSettingBackToOrigin)
            viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = !viewBinding.torvaVexSettingOptionRoundSwitch.isChecked
        }

        viewBinding.torvaVexSettingOptionRoundSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onRoundTripCheckedChange(buttonView, isChecked)
        }

        viewBinding.torvaVexSettingOptionSubmit.setSafeOnClickListener {
            submitWelbeNia()
        }
    }

    fun submitWelbeNia() {
        log(RideAnalyticsEvents.rideSettingConfirm)
        // Reads the minutes the rider set in the widget. The extra analytics event fires only for
        // a positive value, so 0 means no stop.
        val waitingTime = viewBinding.torvaVexSettingOptionStopTime.getStopTimeMinutes()
        if (waitingTime > 0) {
            log(RideAnalyticsEvents.rideSettingWaitingTime)
        }
        val isRoundTrip = viewBinding.torvaVexSettingOptionRoundSwitch.isChecked

        // Passing inclusive true removes ride_preview_view and everything above it, including this
        // sheet, before a new preview is opened.
        findNavController().popBackStack(ResourceIds.ride_preview_view, true)
        // Origin and destinations come from the adapter, not from torvaVex, so they reflect the
        // list as the adapter holds it. The third constructor argument is passed as null by
        // position.
        findNavController().navigate(
            RideNavActions.actionToTorvaVexView(
                TorvaVexRequestData(
                    origin = adapter.origin,
                    destinations = adapter.destinations,
                    null,
                    waitingTime = waitingTime,
                    hasReturn = isRoundTrip,
                )
            )
        )
    }

    fun setupRecyclerAdapter() {

        // Turns off the welbeNiaBottomSheet view in the outer binding.
        optionViewBinding.welbeNiaBottomSheet.isEnabled = false

        adapter = OriginDestinationAdapter(
            onOriginClickedListener = {
                log(RideAnalyticsEvents.rideSettingOriginEdit)
                navigateToEditOrigin()
            },
            onDestinationClickListener = { place ->
                log(RideAnalyticsEvents.rideSettingDestinationEdit)
                navigateToEditDestination(place)
            }
        )
        viewBinding.torvaVexSettingOptionRecycler.adapter = adapter

        // This assumes a loaded ride preview. The double !! throws if the screen opens before
        // torvaVex holds data. The other navigate methods rely on the same assumption.
        val torvaVex = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex
        // The origin always comes first and the destinations follow in their torvaVex order. For
        // example, two destinations give three items.
        val items = mutableListOf<OriginDestinationAdapter.RideSettingItem>()
        items.add(OriginDestinationAdapter.RideSettingItem.Origin(torvaVex.origin))
        items.addAll(
            torvaVex.destinations.mapIndexed { _, destination ->
                OriginDestinationAdapter.RideSettingItem.Destination(destination)
            }
        )
        // The switch's checked listener is already attached by setupClickListeners, so setting
        // isChecked here also runs onRoundTripCheckedChange whenever the value changes. That shows
        // or hides the round-trip layout to match torvaVex.hasReturn.
        bindRoundTripState(torvaVex, torvaVexViewModel.currentState.torvaVexSelectedService?.isHasReturnActive == true)
        adapter.setItemsAndNotify(items)
        // This must run after setItemsAndNotify, because it reads the count back from the adapter
        // rather than from torvaVex.
        updateAddDestinationVisibility(adapter.destinations.size)
        // The stop time widget starts from the saved waiting time. submitWelbeNia reads it back
        // from the same widget.
        viewBinding.torvaVexSettingOptionStopTime.setStopTimeMinutes(torvaVex.waitingTime)
        updateLineServiceUi()
    }

    fun navigateToEditOrigin() {
        // The preview is popped here before onPageChanged runs. navigateToEditDestination does
        // these two steps in the reverse order.
        findNavController().popBackStack(ResourceIds.ride_preview_view, true)
        val param = OriginScreenParams(
            origin = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.origin.location,
            destinations = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.destinations.map { Coordinates(it.location.latitude, it.location.longitude) },
            waitingTime = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.waitingTime,
            hasReturn = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.hasReturn
        )
        originSelectViewModel.onPageChanged(HomePage.EditOrigin, originScreenParams = param)
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                // Both branches pass the same arguments. The flag decides only which selection
                // screen opens.
                TorvaVexDirections.actionGlobalNewOriginSelectionView(
                    false,
                    false,
                    param = param
                )
            } else {

                TorvaVexDirections.actionGlobalOriginSelectionView(
                    false,
                    false,
                    param = param
                )
            }
        )
    }

    /**
     * Differs from navigateToEditDestination only in the page type, the order of pop and
     * onPageChanged, and a null selectedCoordinates, which means no existing destination is
     * picked.
     */
    fun navigateToAddDestination() {
        val destinations =
            torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.destinations.map {
                Coordinates(
                    it.location.latitude,
                    it.location.longitude
                )
            }

        val destinationParam = DestinationScreenParams(
            origin = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.origin.location,
            destinations = destinations,
            selectedCoordinates = null,
            waitingTime = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.waitingTime,
            hasReturn = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.hasReturn
        )
        findNavController().popBackStack(ResourceIds.ride_preview_view, true)
        originSelectViewModel.onPageChanged(
            HomePage.AddDestination,
            destinationScreenParams =
                destinationParam
        )
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                TorvaVexDirections.actionGlobalNewDestinationSelectionView(
                    null,
                    null,
                    null,
                    param =
                        destinationParam
                )
            } else {
                TorvaVexDirections.actionGlobalDestinationSelectionView(
                    null,
                    null,
                    null,
                    param =
                        destinationParam
                )
            }
        )
    }

    /**
     * place comes from the adapter's destination click. Its location becomes selectedCoordinates,
     * which marks the destination being edited.
     */
    fun navigateToEditDestination(place: Place) {
        val destinations =
            torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.destinations.map {
                Coordinates(
                    it.location.latitude,
                    it.location.longitude
                )
            }

        val destinationParam = DestinationScreenParams(
            origin = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.origin.location,
            destinations = destinations,
            selectedCoordinates = place.location,
            waitingTime = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.waitingTime,
            hasReturn = torvaVexViewModel.torvaVex.value!!.data!!.torvaVex.hasReturn
        )
        originSelectViewModel.onPageChanged(
            HomePage.EditDestination,
            destinationScreenParams =
                destinationParam
        )
        findNavController().popBackStack(ResourceIds.ride_preview_view, true)
        findNavController().navigate(
            if (FeatureFlags.newOrigin.enabled) {
                TorvaVexDirections.actionGlobalNewDestinationSelectionView(
                    null,
                    null,
                    null,
                    param =
                        destinationParam
                )
            } else {
                TorvaVexDirections.actionGlobalDestinationSelectionView(
                    null,
                    null,
                    null,
                    param =
                        destinationParam
                )
            }
        )
    }

    fun onAddDestinationClick(view: View) {
        log(RideAnalyticsEvents.rideSettingAddDestination)
        navigateToAddDestination()
    }

    /**
     * The switch always follows torvaVex.hasReturn. hasReturnActive controls only the icon, the
     * text color, whether the row is clickable and whether returnToOriginLayout is visible. So a
     * saved return trip on a service without that support stays checked, but its layout is hidden.
     */
    fun bindRoundTripState(
        torvaVex: TorvaVex,
        hasReturnActive: Boolean,
    ) {
        viewBinding.torvaVexSettingOptionRoundSwitch.isChecked = torvaVex.hasReturn
        viewBinding.torvaVexSettingOptionRoundButtonImage.setImageResource(
            if (hasReturnActive) {
                Drawables.ic_round_trip_black_color
            } else {
                Drawables.ic_round_trip
            }
        )
        viewBinding.torvaVexSettingOptionReverseOriginText.setTextColor(
            ColorUtils.getColor(
                requireContext(),
                if (hasReturnActive) Colors.textSecondary else Colors.colorDisabled
            )
        )
        viewBinding.torvaVexSettingOptionRoundSwitchLayout.isClickable = hasReturnActive
        viewBinding.returnToOriginLayout.isVisible = hasReturnActive
    }

    fun updateAddDestinationVisibility(destinationSize: Int) {
        // There are three outcomes. LINE services remove the button entirely (gone). Reaching the
        // limit hides it but keeps its space (invisible). Otherwise it is shown. For example, with
        // a limit of 2 and 2 destinations, the button is invisible. currentSelectedService!! is
        // evaluated only when the service is not LINE.
        if (torvaVexViewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey?.key == ServiceCategoryType.LINE.name) {
            viewBinding.torvaVexSettingOptionAddDestination.gone()
        } else if (destinationSize >= torvaVexViewModel.currentSelectedService!!.torvaVexServiceConfig.destinationsLimit) {
            viewBinding.torvaVexSettingOptionAddDestination.invisible()
        } else {
            viewBinding.torvaVexSettingOptionAddDestination.visible()
        }
    }

    fun updateLineServiceUi() {
        // Only the LINE case changes anything here. For other services the timer icon, stop time
        // widget and text color keep the values from the layout.
        if (torvaVexViewModel.currentState.torvaVexSelectedService?.torvaVexServiceKey?.key == ServiceCategoryType.LINE.name) {
            viewBinding.torvaVexSettingOptionTimer.setImageResource(Drawables.ic_time)
            viewBinding.torvaVexSettingOptionStopTime.disableStopTimeWidget()
            viewBinding.torvaVexSettingWaitingTimeText.setTextColor(
                ColorUtils.getColor(requireContext(), Colors.colorDisabled)
            )
        }
    }

    fun onRoundTripCheckedChange(
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        // When checked, the round-trip layout slides down, starting from transparent. When
        // unchecked, it slides up and is gone. This runs both for user toggles and for the
        // isChecked set in bindRoundTripState.
        if (isChecked) {
            viewBinding.torvaVexSettingOptionRoundLayout.slideDownAndVisible(fromTransparent = true)
        } else {
            viewBinding.torvaVexSettingOptionRoundLayout.slideUpAndGone()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter before the base class tears down the view. This way the
        // RecyclerView no longer holds the adapter, whose click lambdas capture this fragment.
        viewBinding.torvaVexSettingOptionRecycler.adapter = null
        super.onDestroyView()
    }
}
