/*
 * Hands Koin the controller's activity as owner on each call. A detached controller makes the cast
 * fail.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ViewModelOwner

class DriverMarkerViewModelOwnerProducer(val controller: Controller) : Function0<ViewModelOwner> by {
    ViewModelOwner.from(controller.activity as ViewModelStoreOwner, null)
}
