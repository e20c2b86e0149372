/*
 * Resolves PaymentViewModel from a given ViewModelStoreOwner through Koin with an optional
 * qualifier and parameters.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import credit.main.PaymentViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class PaymentViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: Qualifier?,
  private val parameters: Function0<ParametersHolder>?
) : Function0<PaymentViewModel> {
  /**
   * Instances live in the owner's store, so the same owner yields the same view model.
   */
  override fun invoke(): PaymentViewModel = owner.getViewModel(qualifier, PaymentViewModel::class,
      parameters)
}
