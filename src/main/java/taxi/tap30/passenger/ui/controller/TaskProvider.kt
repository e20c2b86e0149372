/*
 * Deferred lookup that fetches Task from the Koin scope on each invoke with the stored qualifier
 * and parameters; the scope's definition decides whether calls share an instance.
 */
package taxi.tap30.passenger.ui.controller

import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import app.task.Task

class TaskProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : Lambda<Task>(0), () -> Task {
    override fun invoke(): Task = scope.get(Task::class, qualifier, parameters)
}
