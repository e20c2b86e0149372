/*
 * Resolves SecondaryViewModel from a given ViewModelStoreOwner through Koin, applying the stored
 * qualifier and parameter factory.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner

import app.common.feature.ride.inride.secondary.SecondaryViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class SecondaryViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<SecondaryViewModel> {
  /**
   * Sharing follows the owner's store, so passing another owner gives a separate instance.
   */
  override fun invoke(): SecondaryViewModel = owner.getViewModel(qualifier,
      SecondaryViewModel::class, parameters)
}
