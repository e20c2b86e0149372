/*
 * Shows a bottom sheet that explains the current line-ride notification, kept in sync with the
 * shared GallaRoShowUpViewModel. Each state emitted through subscribe first checks shouldDismiss
 * and closes the sheet if needed. When the state carries notification data, the title comes from
 * BlueNotificationMapper, and the description comes from getStatusDescription, which combines the
 * notification's ride step with the state's nextState. The submit button only dismisses the sheet.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.content.Context
import android.os.Bundle
import android.view.View
import ui.click.setSafeOnClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.di2.BlueNotification
import app.di2.BlueNotificationMapper
import app.di2.LayoutIds
import app.di2.Strings
import app.di2.StyleIds
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.GallaRoShowUpViewModel
import taxi.tap30.passenger.feature.ride.RideStep
import app.binding.LineMatchedStatusBottomSheetBinding

/**
 *  BottomSheetDialog that shows information about the current status of a line ride.
 */
class LineStatusDescriptionBottomSheet : BaseBottomSheetDialogFragment(
    layoutResId = LayoutIds.dialog_line_matched_status_bottom_sheet,
    StyleIds.BottomSheetDialogRoundedTap30,
) {
    /**
     * Obtained through Koin's sharedViewModel, so the sheet reads the same instance as its host
     * activity's screens and sees the ride state they publish.
     */
    val viewModel by sharedViewModel<GallaRoShowUpViewModel>()
    val viewBinding by viewBound(LineMatchedStatusBottomSheetBinding::bind)

    // The sheet is closed when the notification has no ride step or no info icon.
    fun shouldDismiss(notification: BlueNotification?): Boolean =
        notification?.type == null || !notification.infoIcon

    @Suppress("ComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs again for every new state, so the title and description follow notification changes
        // while the sheet stays open.
        viewModel.subscribe {
            if (shouldDismiss(it.blueNotification.data)) dismiss()
            it.blueNotification.data?.let { notif ->
                viewBinding.matchedLineStatusBottomSheetTitleText.text =
                    BlueNotificationMapper.toBlueNotification(notif, resources).title
                // This is set to null when the notification has no type or when
                // getStatusDescription returns null because nextState is missing.
                viewBinding.matchedLineStatusBottomSheetTitleDescription.text =
                    notif.type?.let { status ->
                        getStatusDescription(requireContext(), status, it.nextState)
                    }
            }
        }

        viewBinding.matchedLineStatusBottomSheetSubmitButton.setSafeOnClickListener {
            dismiss()
        }
    }

    @Suppress("ComplexMethod")
    fun getStatusDescription(
        context: Context,
        rideStatus: RideStep,
        nextState: RideStep?,
    ): String? {
        // A missing next step yields no description for every ride step, including the steps below
        // whose text does not depend on it.
        nextState ?: return null

        // The first two branches fill a format string with a phrase chosen by nextState. For
        // example, DriverToUserOrigin followed by DriverToPassengerOrigin uses the
        // passenger-origin phrase, while any other next step besides DriverToUserOrigin falls back
        // to the passenger-destination phrase.
        return when (rideStatus) {
            RideStep.DriverToUserOrigin -> {
                context.resources.getString(
                    Strings.line_matched_driver_to_your_origin_description,
                    when (nextState) {
                        RideStep.DriverToUserOrigin ->
                            context.resources.getString(
                                Strings.line_matched_driver_to_your_origin_description_user_origin,
                            )

                        RideStep.DriverToPassengerOrigin ->
                            context.resources.getString(Strings.line_matched_driver_to_your_origin_description_passenger_origin)

                        else ->
                            context.resources.getString(
                                Strings.line_matched_driver_to_your_origin_description_passenger_destination,
                            )
                    },
                )
            }

            // Here the fallback for an unlisted next step, such as DriverWaiting or
            // DriverToUserDestination, is the "your destination" phrase.
            RideStep.DriverToPassengerOrigin -> {
                context.resources.getString(
                    Strings.line_matched_driver_to_passenger_origin_description,
                    when (nextState) {
                        RideStep.DriverToUserOrigin ->
                            context.resources.getString(
                                Strings.line_matched_driver_to_passenger_origin_description_you,
                            )

                        RideStep.DriverToPassengerDestination ->
                            context.resources.getString(
                                Strings.line_matched_driver_to_passenger_origin_description_passenger_destination,
                            )

                        else ->
                            context.resources.getString(
                                Strings.line_matched_driver_to_passenger_origin_description_your_destination,
                            )
                    },
                )
            }

            // The remaining listed steps use fixed texts and ignore nextState beyond the null
            // check above.
            RideStep.DriverToPassengerDestination -> {
                context.resources.getString(Strings.line_matched_driver_to_passenger_destination_description)
            }

            RideStep.DriverToUserDestination -> {
                context.resources.getString(Strings.line_matched_driver_to_your_destination_description)
            }

            RideStep.DriverWaiting -> {
                context.resources.getString(Strings.line_matched_waiting_time_description)
            }

            else -> ""
        }
    }
}
