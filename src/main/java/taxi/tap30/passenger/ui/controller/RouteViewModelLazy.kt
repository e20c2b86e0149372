/*
 * Resolves RouteViewModel through Koin by forwarding the qualifier, saved-state supplier, owner
 * supplier and parameter factory to getViewModel.
 */
package taxi.tap30.passenger.ui.controller

import android.os.Bundle

import app.common.feature.ride.inride.route.RouteViewModel
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.koin.getViewModel
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder as DefinitionParameters
import org.koin.core.qualifier.Qualifier

internal class RouteViewModelLazy(
  private val koin: Koin,
  private val qualifier: Qualifier?,
  private val state: Function0<Bundle>?,
  private val owner: Function0<ViewModelOwner>,
  private val parameters: Function0<DefinitionParameters>?
) : Function0<RouteViewModel> {
  /**
   * Each call resolves again, and reuse depends on the owner's ViewModel store. The owner supplier
   * must be callable at that moment.
   */
  override fun invoke(): RouteViewModel = koin.getViewModel(
    qualifier,
    state,
    owner,
    RouteViewModel::class,
    parameters
  )
}
