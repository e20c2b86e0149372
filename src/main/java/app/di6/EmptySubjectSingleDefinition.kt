package app.di6

import org.koin.core.parameter.ParametersHolder as a_2
import org.koin.core.scope.Scope
import app.subjects.BottomSheetStateChangeEventSubject

/**
 * Creates a new BottomSheetStateChangeEventSubject per call; no dependencies are read from the
 * scope.
 */
object EmptySubjectSingleDefinition : Function2<Scope, a_2, BottomSheetStateChangeEventSubject> {
    override operator fun invoke(scope: Scope, parameters: a_2): BottomSheetStateChangeEventSubject = BottomSheetStateChangeEventSubject()
}
