package app.di5

import androidx.work.WorkerFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.work.AppWorkerFactory

/**
 * Supplies the WorkerFactory: an AppWorkerFactory built with no dependencies.
 */
internal object WorkerFactoryDefinition : Function2<Scope, ParametersHolder, WorkerFactory> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): WorkerFactory {
        return AppWorkerFactory()
    }
}
