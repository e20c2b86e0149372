package di.instance

import app.scope.Scope
import core.Koin
import parameters.ParametersHolder

/**
 * Per-resolution inputs to create; parameters is null when none are supplied.
 */
class InstanceContext(val koin: Koin, val scope: Scope, val parameters: ParametersHolder? = null)
