package parameters

import org.koin.core.parameter.ParametersHolder

/**
 * Defines DI parameters
 */
fun parametersOf(vararg parameters: Any?): ParametersHolder = ParametersHolder(parameters.toMutableList())
/**
 * Defines empty parameter
 */
fun emptyParametersHolder(): ParametersHolder = ParametersHolder()
