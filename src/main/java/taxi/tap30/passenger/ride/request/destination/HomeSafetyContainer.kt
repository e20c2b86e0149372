/*
 * Shows, hides and labels the safety floating button on the destination screen, driven by the
 * status LiveData of SafetyStatusViewModel. The container is added as a lifecycle observer of a
 * fragment, and on each start it binds its observers once for the current view lifecycle owner,
 * which it remembers in boundViewOwner. Visibility is toggled on one binding's
 * destinationSafetyFab root, while text and progress mode are set on the other binding's
 * safetyV3SafetyFab. A click logs an analytics event and navigates to the safety share dialog.
 */
package taxi.tap30.passenger.ride.request.destination

import analytics.log
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.navigation.fragment.findNavController
import app.common.syncDeviceTimeWithServer
import app.di2.Strings
import safety.SafetyEvents
import app.ride.safety.SafetyStatusViewModel
import app.ride.safety.SafetyStatusViewModel.Status
import app.ui.binding.SelectOriginSafetyBinding
import app.ui.binding.SelectDestinationBinding
import app.util3.setVisible
import org.koin.androidx.viewmodel.ext.android.viewModel
import origin.RideNavActions
import taxi.tap30.passenger.extension.viewBound
import views.gone
import views.visible

class HomeSafetyContainer(
    val fragment: Fragment,
) : LifecycleObserver {

    val viewModel: SafetyStatusViewModel by fragment.viewModel()

    val viewBinding: SelectDestinationBinding by fragment.viewBound {
        SelectDestinationBinding.bind(it)
    }

    val safetyViewBinding: SelectOriginSafetyBinding by fragment.viewBound {
        SelectOriginSafetyBinding.bind(it)
    }

    /**
     * Holds the view lifecycle owner that the observers were last bound to. It is compared by
     * reference in created().
     */
    private var boundViewOwner: LifecycleOwner? = null


    fun bindObservers() {
        viewModel.observe(fragment.viewLifecycleOwner) {}
        viewModel.status.observe(fragment.viewLifecycleOwner) {
            // The V3 flag is read from currentState on every status emission. While it is off, the
            // button is hidden whatever the status is.
            if (!viewModel.currentState.isSafetyV3Enabled) {
                viewBinding.destinationSafetyFab.root.gone()
                return@observe
            }
            when (it) {
                is Status.InProgress -> {
                    viewBinding.destinationSafetyFab.root.visible()
                    // The in-progress state sets the fab's progress mode and text; the enabled
                    // state clears both.
                    safetyViewBinding.safetyV3SafetyFab.isInProgress(true)
                    safetyViewBinding.safetyV3SafetyFab.text =
                        fragment.getString(Strings.safety_in_progress)
                }
                is Status.Enabled -> {
                    safetyViewBinding.safetyV3SafetyFab.isInProgress(false)
                    safetyViewBinding.safetyV3SafetyFab.text =
                        fragment.getString(Strings.tapsi_security)
                    // The fab is shown only while the safety session has not expired.
                    val expiredAt = it.expiredAt
                    // A null expiredAt counts as expired. Otherwise the server-synced time
                    // difference decides: a difference of 0 or less hides the button, and a
                    // positive one keeps it visible.
                    val isExpired = expiredAt == null ||
                        expiredAt.syncDeviceTimeWithServer().diffToNow() <= 0L
                    viewBinding.destinationSafetyFab.root.setVisible(!isExpired)

                }
                Status.Idle -> {
                    viewBinding.destinationSafetyFab.root.gone()
                }
            }
        }

        safetyViewBinding.safetyV3SafetyFab.squared()
        safetyViewBinding.safetyV3SafetyFab.setOnClickListener { view ->
            analytics.log(SafetyEvents.safetyAfterRideSelect)
            // The share dialog is opened with the argument "origin", even from this destination
            // screen.
            fragment.findNavController()
                .navigate(RideNavActions.actionGlobalSafetyWithShareDialog("origin"))
        }
    }

    /**
     * Observers and the click listener are registered once per view lifecycle owner, and the stop
     * handler removes nothing. A restart on the same view adds no further observer.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun created() {
        val owner = fragment.viewLifecycleOwner
        // When the fragment's view is recreated, it gets a new owner object, so this check fails
        // and the observers are bound again on the new view's lifecycle.
        if (boundViewOwner !== owner) {
            boundViewOwner = owner
            bindObservers()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun destroyed() {
    }


}
