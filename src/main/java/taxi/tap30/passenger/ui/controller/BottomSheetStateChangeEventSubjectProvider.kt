/*
 * Deferred lookup of BottomSheetStateChangeEventSubject in the Koin scope, repeated on every
 * invoke with the stored qualifier and parameters, so a null qualifier picks the unqualified
 * definition; the scope's definition decides whether calls share an instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.subjects.BottomSheetStateChangeEventSubject

class BottomSheetStateChangeEventSubjectProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<BottomSheetStateChangeEventSubject>(0), () -> BottomSheetStateChangeEventSubject {
    override fun invoke(): BottomSheetStateChangeEventSubject = scope.get(BottomSheetStateChangeEventSubject::class, qualifier, parameters)
}
