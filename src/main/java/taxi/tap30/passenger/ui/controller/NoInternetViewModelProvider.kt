/*
 * Gets the NoInternetViewModel from the owner's ViewModelStore through Koin, so repeated calls
 * with the same owner return one instance while that store lives.
 */
package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.ui.nointernet.NoInternetViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

class NoInternetViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> NoInternetViewModel {
  override operator fun invoke(): NoInternetViewModel =
      owner.getViewModel(qualifier, NoInternetViewModel::class, parameters)
}
