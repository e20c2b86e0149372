package taxi.tap30.passenger.ui.controller

import parameters.parametersOf

/**
 * Supplies an empty parameter set for lookups whose definitions take no injected arguments.
 */
object EmptyParametersFactory : () -> gp.a_2 {
  override operator fun invoke(): gp.a_2 = parametersOf()
}
