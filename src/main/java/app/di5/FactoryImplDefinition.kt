package app.di5

import notification.NotificationAction
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.work.AppWorkerFactory

/**
 * Supplies NotificationAction as an AppWorkerFactory built with no dependencies.
 */
internal object FactoryImplDefinition : Function2<Scope, ParametersHolder, NotificationAction> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): NotificationAction {
        return AppWorkerFactory()
    }
}
