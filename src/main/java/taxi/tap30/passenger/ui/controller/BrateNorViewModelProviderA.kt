package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import feature.urgentride.UrgentRideViewModel
import uo.getViewModel

/**
 * Gets an UrgentRideViewModel scoped to the given owner; repeated calls for the same owner and
 * qualifier return the stored instance.
 */
class BrateNorViewModelProviderA(
  private val owner: ViewModelStoreOwner,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> UrgentRideViewModel {
  override operator fun invoke(): UrgentRideViewModel =
      getViewModel(owner, qualifier, UrgentRideViewModel::class, parameters)
}
