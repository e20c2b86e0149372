/*
 * Each invocation constructs a new BooleanSubject with no arguments; neither the scope nor the
 * parameters are read.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subjects.BooleanSubject

object BooleanSubjectDefinition : Function2<Scope, ParametersHolder, BooleanSubject> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BooleanSubject = BooleanSubject()
}
