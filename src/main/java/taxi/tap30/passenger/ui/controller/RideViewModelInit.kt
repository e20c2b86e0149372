/*
 * Resolves RideViewModel through Koin by forwarding the qualifier, saved-state supplier, owner
 * supplier and parameter factory unchanged.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle
import taxi.tap30.passenger.feature.ride.RideViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

internal class RideViewModelInit(
  private val koin: Koin,
  private val qualifier: Qualifier?,
  private val state: Function0<Bundle>?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: Function0<ParametersHolder>?
) : Function0<RideViewModel> {
  /**
   * The owner supplier runs at resolution time, so the owner must already be available when this
   * is first called.
   */
  override fun invoke(): RideViewModel = koin.getViewModel(
    qualifier,
    state,
    owner,
    RideViewModel::class,
    parameters
  )
}
