package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.resources12.BrateNorTooltipViewModel
import uo.getViewModel

/**
 * Gets the BrateNorTooltipViewModel for the given owner, so its state lives as long as that
 * owner's ViewModelStore.
 */
class BrateNorViewModelProviderB(
  private val owner: ViewModelStoreOwner,
  private val qualifier: hp.a_2?,
  private val parameters: (() -> gp.a_2)?,
) : () -> BrateNorTooltipViewModel {
  override operator fun invoke(): BrateNorTooltipViewModel =
      getViewModel(owner, qualifier, BrateNorTooltipViewModel::class, parameters)
}
