package app.di2

import app.pricing2.DeafnessNotifierWrapper
import app.scope.Scope

object WrappedFactoryDefinition : Function2<Scope, gp.a_2, DeafnessNotifierWrapper> {
    override fun invoke(scope: Scope, parameters: gp.a_2): DeafnessNotifierWrapper {
        // Takes one resolved dependency by type; parameters are ignored.
        return DeafnessNotifierWrapper(scope.get())
    }

}
