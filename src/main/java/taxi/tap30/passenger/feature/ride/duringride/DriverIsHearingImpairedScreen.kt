/*
 * Shows a bottom sheet about a hearing-impaired driver, with a close button and a contact button.
 * The contact button dismisses the sheet in every case. If the arguments allow chat, it then opens
 * the in-app chat screen using the active ride from the shared RideViewModel. If they do not, it
 * instead opens the messaging app with the phone number from the arguments.
 */
package taxi.tap30.passenger.feature.ride.duringride

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import taxi.tap30.passenger.feature.ride.RideViewModel
import deeplink.AppDestination
import app.map5.UrlOpener
import app.hearingimpaired.args.DriverIsHearingImpairedScreenArgs
import app.passenger.ChatNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import taxi.tap30.passenger.domain.entity.getFullCarInfo
import taxi.tap30.passenger.domain.entity.getFullName
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import app.binding.HearingImpairedDialogBinding
import ui.click.setSafeOnClickListener

class DriverIsHearingImpairedScreen :
    BaseBottomSheetDialogFragment(R.layout.dialog_driver_is_hearing_impaired, R.style.BottomSheetDialogRounded) {

    private val rideViewModel: RideViewModel by sharedViewModel()
    private val navigator: ChatNavigator by inject()
    /**
     * Read from the fragment arguments, which create() fills with the same args type.
     */
    private val args by navArgs<DriverIsHearingImpairedScreenArgs>()

    private val viewBinding by viewBound(HearingImpairedDialogBinding::bind)

    private fun onCloseClicked(it: View) {
        dismiss()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        val phoneNumber = args.phoneNumber
        viewBinding.hearingImpairedCloseButton.setOnClickListener(this::onCloseClicked)
        viewBinding.hearingImpairedCallButton.setSafeOnClickListener {
            // Without in-app chat the driver is reached through the messaging app
            if (!args.canChat) {
                context?.let { UrlOpener.openMessagingApp(it, phoneNumber) }
            }
            // Runs before the chat branch, so the sheet closes even when that branch returns
            // early.
            dismiss()
            if (args.canChat) {
                // With no loaded active ride or no assigned driver, nothing opens after the
                // dismiss.
                val ride = rideViewModel.currentState.activeRide.data ?: return@setSafeOnClickListener
                val driver = ride.driver ?: return@setSafeOnClickListener
                val activity = requireActivity()
                val rideId = ride.id
                // A chat-enabled ride must carry a chat room id; a null id throws here.
                val chatRoomId = ride.chatConfig.chatRoomId!!
                navigator.showFragment(
                    activity,
                    AppDestination.VelbeTix(
                        rideId,
                        chatRoomId.id,
                        phoneNumber,
                        driver.profile.getFullName(),
                        driver.vehicle.getFullCarInfo() ?: "",
                        driver.vehicle.plateNumber
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Builds the arguments bundle that navArgs later reads back, so a screen made here gets
         * its phoneNumber and canChat flag.
         */
        fun create(phoneNumber: String, canChat: Boolean) = DriverIsHearingImpairedScreen().apply {
            arguments = DriverIsHearingImpairedScreenArgs(phoneNumber, canChat).toBundle()
        }
    }
}
