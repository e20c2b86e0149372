/*
 * Each invocation returns a fresh BottomSheetStateChangeEventSubject built with no arguments, so
 * the scope and parameters passed by Koin are never read.
 */
package app.di6

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.subjects.BottomSheetStateChangeEventSubject

object BottomSheetStateChangeEventSubjectDefinition : Function2<Scope, ParametersHolder, BottomSheetStateChangeEventSubject> {
    override operator fun invoke(scope: Scope, parameters: ParametersHolder): BottomSheetStateChangeEventSubject = BottomSheetStateChangeEventSubject()
}
