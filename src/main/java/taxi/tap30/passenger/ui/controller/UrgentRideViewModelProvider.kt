/*
 * Gets the UrgentRideViewModel from the owner's ViewModelStore through Koin, so repeated calls
 * with the same owner return one instance while that store lives.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import feature.urgentride.UrgentRideViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class UrgentRideViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> UrgentRideViewModel {
  override operator fun invoke(): UrgentRideViewModel =
      owner.getViewModel(qualifier, UrgentRideViewModel::class, parameters)
}
