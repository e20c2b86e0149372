/*
 * Shows a bottom sheet of ride safety actions, where each tap goes to its own handler: support
 * call, ride sharing, education, SOS, or closing the sheet. Apart from the SOS button's
 * visibility, no handler reacts to state as it changes. The support and SOS handlers instead read
 * viewModel.currentState at the moment of the tap. Dialing, education and a background tap close
 * the sheet through pressBackOnActivity. SOS sends a single SMS that sums up the ride.
 */
package taxi.tap30.passenger.ui.controller

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import analytics.gallaRoRideSafetyButtonClickedEvent
import analytics.log
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import ui.click.setSafeOnClickListener
import deeplink.AppDestination
import resource.Resource.Success
import app.bratenor.game.RideScreenNavigator
import app.util3.sendMessage
import org.koin.androidx.viewmodel.ext.android.viewModel
import ride.safety.RideSafetyViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.FragmentActivity
import app.binding3.RideSafetyBottomUpBinding
import taxi.tap30.passenger.datastore.Profile
import taxi.tap30.passenger.domain.entity.Ride
import taxi.tap30.passenger.domain.entity.SosData
import taxi.tap30.passenger.domain.entity.fullCarInfo
import taxi.tap30.passenger.domain.entity.fullName
import taxi.tapsi.passenger.R

class RideSafetyBottomUpScreen : BaseFragment() {

    override val layoutId: Int = R.layout.controller_ride_safety_bottom_up
    private val viewModel: RideSafetyViewModel by viewModel()

    /**
     * ACTION_DIAL opens the dialer with the number filled in but does not place the call, and the
     * sheet closes right after.
     */
    private fun dialNumber(phoneNumber: String) {
        startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
        goBack()
    }

    private fun openEducation() {
        // The fragment must be attached here, because activity!! throws when there is no activity.
        FragmentActivity.showFragment(activity!!, AppDestination.ExitApp)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is made from the view that was already inflated, and observeState takes this
        // same binding so it can toggle the SOS button.
        with(RideSafetyBottomUpBinding.bind(view)) {
            viewRidesafetybottomupBackground.setSafeOnClickListener { onBackgroundClicked() }
            buttonRidesafetybottomupSupport.setSafeOnClickListener { onSupportClicked() }
            viewRidesafetybottomupSharerideoverlay.setSafeOnClickListener { onShareRideClicked() }
            viewRidesafetybottomupEducationoverlay.setSafeOnClickListener { onEducationClicked() }
            buttonRidesafetybottomupSos.setSafeOnClickListener { onSosClicked() }
            observeState(this)
        }
    }

    /**
     * Reads the state once at tap time instead of observing it; until the ride, profile and SOS
     * data have all loaded, tapping SOS does nothing.
     */
    private fun onSosClicked() {
        with(viewModel.currentState) {
            sendSos(
                ride = (ride as? Success<Ride>)?.data ?: return,
                profile = (profile as? Success<Profile>)?.data ?: return,
                sosNumbers = (sosData as? Success<SosData>)?.data?.numbers ?: return,
            )
        }
    }

    private fun openShareRide() {
        findNavController().navigate(RideScreenNavigator.openShareRide())
    }

    /**
     * The navigation pops the sheet off the back stack, so the share page takes its place.
     */
    private fun onShareRideClicked() {
        openShareRide()
    }

    /**
     * The new destination is shown first, and then the sheet is closed.
     */
    private fun onEducationClicked() {
        openEducation()
        goBack()
    }

    /**
     * Like SOS, this reads the number once from the current state, and onLoad is what hands it to
     * dialNumber.
     */
    private fun onSupportClicked() {
        with(viewModel.currentState) {
            callCenterPhoneNumber.onLoad { dialNumber(it.phoneNumber) }
        }
    }

    private fun observeState(binding: RideSafetyBottomUpBinding) {
        viewModel.subscribe {
            // Visibility is only set from the loaded SOS data, so until that data arrives the
            // button keeps its visibility from the layout.
            it.sosData.onLoad { result ->
                binding.buttonRidesafetybottomupSos.isVisible = result.enabled
            }
        }
    }

    private fun goBack() = pressBackOnActivity()
    fun onBackgroundClicked() = goBack()
    /**
     * For example, a first name "A", a null last name and phone "P" make "A P". A ride with no
     * driver drops the driver line entirely. An origin "X" with destinations "Y" and "Z" gives "X
     * > Y > Z".
     */
    private fun sendSos(ride: Ride, profile: Profile, sosNumbers: List<String>) {
        // The analytics event is logged before the message is built, on every call.
        log(gallaRoRideSafetyButtonClickedEvent)
        // The passenger, the driver and the ride's way, in one text message to all SOS numbers.
        val message = listOfNotNull(
            listOfNotNull(profile.firstName, profile.lastName, profile.phoneNumber).joinToString(" "),
            ride.driver?.let { it.profile.fullName + ", " + it.vehicle.fullCarInfo },
            (listOf(ride.origin) + ride.destinations).joinToString(" > ") { it.address },
        ).joinToString("\n")
        // The numbers go into one URI separated by ';', so ["a", "b"] becomes "smsto:a;b".
        requireActivity().sendMessage("smsto:" + sosNumbers.joinToString(";"), message)
    }
}
