/*
 * Connects an optional location button to MyLocationComponentViewModel. setUp binds the view,
 * registers observers for permission, location and GPS status, and may start the first request.
 * destroy releases the view. A request checks the fine-location permission, then GPS, then has the
 * view model start or refresh the location. Results reach onLocationReceived with
 * shouldMoveToLocation true only after requestLocationUpdate.
 */
package mylocation

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import com.zalrerex.cartographer.LatLng
import databinding.MyLocationComponentBinding
import resource.Loading
import resource.Success
import taxi.tap30.core.framework.mylocationcomponent.MyLocationComponentView
import taxi.tap30.core.framework.mylocationcomponent.MyLocationPermissionState
import ui.click.setSafeOnClickListener

class MyLocationController(
    private val context: Context,
    private val viewModel: MyLocationComponentViewModel,
    private val onLocationReceived: (latLng: LatLng, shouldMoveToLocation: Boolean) -> Unit,
    private val onGpsTurnedOff: () -> Boolean
) : ViewModel() {

    private var initialized = false
    /**
     * Set by requestLocationUpdate and cleared after the next Success is delivered, so only the
     * location answering an explicit request is flagged.
     */
    private var forceLocationUpdate = false

    /**
     * Every use goes through ?., so observers firing after destroy, or on a screen without the
     * button, touch no view.
     */
    private var myLocationView: MyLocationComponentView? = null

    /**
     * Clears the listener on the view passed in, which need not be the stored one, then drops the
     * stored reference.
     */
    fun destroy(myLocationComponentView: MyLocationComponentView?) {
        myLocationComponentView?.setOnClickListener(null)
        myLocationView = null
        viewModel.viewDestroyed()
    }

    private fun hasLocationPermission() =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    fun requestLocationUpdate() {
        forceLocationUpdate = true
        requestLocation()
    }

    /**
     * Unlike requestLocation, it skips the permission check and does nothing when GPS is off.
     */
    fun getLocation() {
        if (viewModel.isGpsEnabled()) {
            viewModel.updateMyLocation()
        }
    }

    // onGpsTurnedOff returns true when the caller handles a disabled GPS itself
    private fun requestLocation(componentCreated: Boolean = false) {
        // Example: with permission granted and GPS off, onGpsTurnedOff runs. If it returns false,
        // the view model checks the location settings; if true, nothing more happens.
        if (hasLocationPermission()) {
            if (viewModel.isGpsEnabled()) {
                // Only the initial request from setUp passes true; button presses refresh through
                // updateMyLocation.
                if (componentCreated) {
                    viewModel.componentCreated(true)
                } else {
                    viewModel.updateMyLocation()
                }
            } else {
                if (!onGpsTurnedOff()) {
                    viewModel.getLocationSettingsStatusUpdate()
                }
            }
        } else {
            viewModel.getLocationPermission()
        }
    }

    fun setUp(
        myLocationComponentView: MyLocationComponentView?,
        lifecycleOwner: LifecycleOwner,
        requestOnCreate: Boolean = true,
        hasSteadyImageOnTop: Boolean
    ) {
        // A screen without the location button passes null: the location is still requested and
        // followed, with nothing to show it on.
        val myLocationComponentBinding = myLocationComponentView?.let { MyLocationComponentBinding.bind(it) }

        myLocationView = myLocationComponentView
        // Shows the current GPS state before any observer fires.
        myLocationView?.showMyLocation(viewModel.isGpsEnabled())

        myLocationComponentBinding?.myLocationComponentFloatingActionButton?.setSafeOnClickListener {
            requestLocationUpdate()
        }

        // On GRANTED, handlePermissionResult repeats the GPS branch. It forwards this setUp's
        // requestOnCreate to componentCreated, whereas requestLocation always passes true.
        viewModel.locationPermissionLiveData.observe(lifecycleOwner) {
            handlePermissionResult(
                this,
                requestOnCreate,
                it
            )
        }

        viewModel.observe(lifecycleOwner) {
            when (val currentLocation = it.currentLocation) {
                is Loading -> {
                    myLocationView?.showGettingLocationLoading()
                }

                is Success -> {
                    myLocationView?.showMyLocation(viewModel.isGpsEnabled())
                    onLocationReceived(currentLocation.data, forceLocationUpdate)
                    forceLocationUpdate = false
                }

                else -> {
                    myLocationView?.showMyLocation(viewModel.isGpsEnabled())
                }
            }
        }

        viewModel.onGpsStatusChangedLiveData.observe(lifecycleOwner) {
            myLocationView?.showMyLocation(viewModel.isGpsEnabled())
        }

        myLocationView?.squared()

        // Only the first setUp triggers the initial location request
        if (!initialized && requestOnCreate) {
            requestLocation(true)
        }
        // Set even when requestOnCreate is false, so a later setUp with true still makes no
        // initial request.
        initialized = true
    }

    private fun handlePermissionResult(
        myLocationController: MyLocationController,
        requestOnCreate: Boolean,
        locationPermissionState: MyLocationPermissionState
    ) {
        if (locationPermissionState ==
            MyLocationPermissionState.GRANTED
        ) {
            if (myLocationController.viewModel.isGpsEnabled()) {
                myLocationController.viewModel.componentCreated(requestOnCreate)
            } else {
                if (!myLocationController.onGpsTurnedOff()) {
                    myLocationController.viewModel.getLocationSettingsStatusUpdate()
                }
            }
        }
    }
}
