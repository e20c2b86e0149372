/*
 * Gives Koin a ViewModel owner built from the controller's host activity, not from the controller
 * itself.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner

import com.bluelinelabs.conductor.Controller

import org.koin.androidx.viewmodel.ViewModelOwner

internal class FragmentViewModelStoreProvider(
  private val fragment: Controller
) : Function0<ViewModelOwner> {
  /**
   * The cast throws when the activity is null or is not a ViewModelStoreOwner.
   */
  override fun invoke(): ViewModelOwner =
    ViewModelOwner.from(fragment.activity as ViewModelStoreOwner, null)
}
