/*
 * Gives Koin the controller's activity as owner; the activity is looked up when invoked, not when
 * constructed.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ViewModelOwner

class RideQuestionViewModelOwnerProducer(val controller: Controller) : Function0<ViewModelOwner> by {
    ViewModelOwner.from(controller.activity as ViewModelStoreOwner, null)
}
