package taxi.tap30.passenger.ui.controller

import androidx.lifecycle.ViewModelStoreOwner
import app.resources12.BrateNorTooltipViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/**
 * Gets the BrateNorTooltipViewModel for the given owner, so its state lives as long as that
 * owner's ViewModelStore.
 */
class BrateNorTooltipViewModelProvider(
  private val owner: ViewModelStoreOwner,
  private val qualifier: org.koin.core.qualifier.Qualifier?,
  private val parameters: (() -> org.koin.core.parameter.ParametersHolder)?,
) : () -> BrateNorTooltipViewModel {
  override operator fun invoke(): BrateNorTooltipViewModel =
      owner.getViewModel(qualifier, BrateNorTooltipViewModel::class, parameters)
}
