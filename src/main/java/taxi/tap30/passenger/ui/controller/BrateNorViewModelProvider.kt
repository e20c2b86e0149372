package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.resources12.BrateNorViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Gets the BrateNorViewModel held by the given owner's store, passing the qualifier and
 * parameter supplier as given.
 */
class BrateNorViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> BrateNorViewModel {
  override operator fun invoke(): BrateNorViewModel =
      owner.getViewModel(qualifier, BrateNorViewModel::class, parameters)
}
