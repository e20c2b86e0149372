package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.ui.nointernet.NoInternetViewModel
import uo.getViewModel

/**
 * Gets the NoInternetViewModel for the given owner, reusing an existing instance from that owner's
 * store.
 */
class BrateNorViewModelProviderD(
  private val owner: ViewModelStoreOwner,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> NoInternetViewModel {
  override operator fun invoke(): NoInternetViewModel =
      getViewModel(owner, qualifier, NoInternetViewModel::class, parameters)
}
