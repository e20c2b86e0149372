/*
 * Resolves MapViewModel from a given ViewModelStoreOwner through Koin, with an optional qualifier
 * and parameter factory.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

import app.common.ui.map.viewmodel.MapViewModel

internal class MapViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<MapViewModel> {
  /**
   * The owner's store decides scope, so repeated calls on the same owner share one view model.
   */
  override fun invoke(): MapViewModel = owner.getViewModel(qualifier,
      MapViewModel::class, parameters)
}
