/*
 * Each invocation constructs a new MapAnimateRequestSubject with no arguments; nothing is looked
 * up in the scope or parameters.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subjects.MapAnimateRequestSubject

object MapAnimateRequestSubjectDefinition : Function2<Scope, ParametersHolder, MapAnimateRequestSubject> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): MapAnimateRequestSubject = MapAnimateRequestSubject()
}
