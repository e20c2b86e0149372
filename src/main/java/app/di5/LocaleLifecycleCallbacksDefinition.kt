/*
 * Koin definition creating a new LocaleLifecycleCallbacks instance on each invocation; it has no
 * dependencies and ignores the parameters.
 */
package app.di5

import locale.LocaleLifecycleCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object LocaleLifecycleCallbacksDefinition : Function2<Scope, ParametersHolder, LocaleLifecycleCallbacks> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocaleLifecycleCallbacks {
        return LocaleLifecycleCallbacks()
    }
}
