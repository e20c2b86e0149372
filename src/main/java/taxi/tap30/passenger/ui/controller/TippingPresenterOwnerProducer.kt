package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ViewModelOwner

/**
 * Builds a view model owner from the controller's activity on each call, using the activity's
 * ViewModelStore.
 */
class TippingPresenterOwnerProducer(val controller: Controller) : Function0<ViewModelOwner> by {
    ViewModelOwner.from(controller.activity as ViewModelStoreOwner, null)
}
