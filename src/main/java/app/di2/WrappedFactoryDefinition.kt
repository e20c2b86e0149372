package app.di2

import app.pricing2.DeafnessNotifierWrapper
import org.koin.core.scope.Scope

object WrappedFactoryDefinition : Function2<Scope, org.koin.core.parameter.ParametersHolder, DeafnessNotifierWrapper> {
    override fun invoke(scope: Scope, parameters: org.koin.core.parameter.ParametersHolder): DeafnessNotifierWrapper {
        // Takes one resolved dependency by type; parameters are ignored.
        return DeafnessNotifierWrapper(scope.get())
    }

}
