/*
 * Deferred lookup of BottomSheetStateEventSubject in the Koin scope, repeated on every invoke with
 * the stored qualifier and parameters, so a null qualifier picks the unqualified definition; the
 * scope's definition decides whether calls share an instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.subjects.BottomSheetStateEventSubject

class BottomSheetStateEventSubjectProvider(
        private val scope: Scope,
        private val qualifier: Qualifier?,
        private val parameters: ParametersDefinition?
) : Lambda<BottomSheetStateEventSubject>(0), () -> BottomSheetStateEventSubject {
    override fun invoke(): BottomSheetStateEventSubject = scope.get(BottomSheetStateEventSubject::class, qualifier, parameters)
}
