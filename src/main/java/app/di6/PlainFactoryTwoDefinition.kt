package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.subjects.PlaceSubject

/**
 * Returns a new PlaceSubject each call, independent of scope and parameters.
 */
object PlainFactoryTwoDefinition : Function2<Scope, a_2, PlaceSubject> {
    override operator fun invoke(scope: Scope, parameters: a_2): PlaceSubject = PlaceSubject()
}
