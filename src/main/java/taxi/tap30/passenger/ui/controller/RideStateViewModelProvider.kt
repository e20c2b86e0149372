/*
 * Resolves RideStateViewModel from the given ViewModelStoreOwner through Koin, using the stored
 * qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.common.feature.ridestate.RideStateViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class RideStateViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<RideStateViewModel> {
  /**
   * Scope follows the owner's store, so callers choosing an activity or a controller owner decide
   * sharing.
   */
  override fun invoke(): RideStateViewModel = owner.getViewModel(qualifier,
      RideStateViewModel::class, parameters)
}
