package app.di6

import parameters.a_2
import app.scope.Scope
import app.subjects.MapAnimateRequestSubject

/**
 * Returns a fresh MapAnimateRequestSubject per call; scope and parameters go unused.
 */
object PlainSingleDefinition : Function2<Scope, a_2, MapAnimateRequestSubject> {
    override operator fun invoke(scope: Scope, parameters: a_2): MapAnimateRequestSubject = MapAnimateRequestSubject()
}
