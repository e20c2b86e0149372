/*
 * Resolves the owner lazily: controller.activity is read and cast to ViewModelStoreOwner only when
 * invoked, not at construction.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ViewModelOwner

class HostActivityOwnerProducer(val controller: Controller) : Function0<ViewModelOwner> by {
    ViewModelOwner.from(controller.activity as ViewModelStoreOwner, null)
}
