/*
 * Bundles the container, scope and optional parameters passed into instance creation.
 */
package di.instance

import org.koin.core.scope.Scope
import org.koin.core.Koin
import org.koin.core.parameter.ParametersHolder

class InstanceContext(val koin: Koin, val scope: Scope, val parameters: ParametersHolder? = null)
