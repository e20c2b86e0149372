/*
 * Resolves TripViewModel from a given ViewModelStoreOwner through Koin with the stored qualifier
 * and parameter factory.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner

import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

import app.common.feature.ride.inride.trip.TripViewModel

internal class TripViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<TripViewModel> {
  /**
   * The owner's store holds the instance, so calls with the same owner return one view model.
   */
  override fun invoke(): TripViewModel = owner.getViewModel(qualifier,
      TripViewModel::class, parameters)
}
