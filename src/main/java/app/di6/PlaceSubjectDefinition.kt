/*
 * Each invocation constructs a new PlaceSubject with no arguments, reading neither the scope nor
 * the parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subjects.PlaceSubject

object PlaceSubjectDefinition : Function2<Scope, ParametersHolder, PlaceSubject> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): PlaceSubject = PlaceSubject()
}
