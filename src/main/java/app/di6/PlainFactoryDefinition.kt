package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.subjects.BooleanSubject

/**
 * Each invocation returns a new BooleanSubject; parameters are never read.
 */
object PlainFactoryDefinition : Function2<Scope, a_2, BooleanSubject> {
    override operator fun invoke(scope: Scope, parameters: a_2): BooleanSubject = BooleanSubject()
}
