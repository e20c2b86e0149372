/*
 * Wraps the controller's activity as a view model owner. The cast throws if no ViewModelStoreOwner
 * activity is attached.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import com.bluelinelabs.conductor.Controller
import org.koin.androidx.viewmodel.ViewModelOwner

class ChatStateOwnerProducer(val controller: Controller) : Function0<ViewModelOwner> by {
    ViewModelOwner.from(controller.activity as ViewModelStoreOwner, null)
}
