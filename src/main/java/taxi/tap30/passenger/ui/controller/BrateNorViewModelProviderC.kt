package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.resources12.BrateNorViewModel
import uo.getViewModel

/**
 * Gets the BrateNorViewModel held by the given owner's store, passing the qualifier and
 * parameter supplier as given.
 */
class BrateNorViewModelProviderC(
  private val owner: ViewModelStoreOwner,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> BrateNorViewModel {
  override operator fun invoke(): BrateNorViewModel =
      getViewModel(owner, qualifier, BrateNorViewModel::class, parameters)
}
