package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.subjects.MapAnimateRequestSubject

/**
 * Returns a fresh MapAnimateRequestSubject per call; scope and parameters go unused.
 */
object PlainSingleDefinition : Function2<Scope, a_2, MapAnimateRequestSubject> {
    override operator fun invoke(scope: Scope, parameters: a_2): MapAnimateRequestSubject = MapAnimateRequestSubject()
}
