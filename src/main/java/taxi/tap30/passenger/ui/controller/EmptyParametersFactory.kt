/*
 * Returns the holder built by parametersOf with no arguments, with a fresh call on each
 * invocation.
 */
package taxi.tap30.passenger.ui.controller

import parameters.parametersOf

object EmptyParametersFactory : () -> org.koin.core.parameter.ParametersHolder {
  override operator fun invoke(): org.koin.core.parameter.ParametersHolder = parametersOf()
}
