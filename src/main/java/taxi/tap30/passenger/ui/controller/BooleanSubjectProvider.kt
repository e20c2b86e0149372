/*
 * Deferred lookup that fetches BooleanSubject from the Koin scope each time it is invoked, with
 * the stored qualifier and parameters; whether calls share one instance depends on how the scope
 * defines it.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.subjects.BooleanSubject

class BooleanSubjectProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<BooleanSubject>(0), () -> BooleanSubject {
    override fun invoke(): BooleanSubject = scope.get(BooleanSubject::class, qualifier, parameters)
}
