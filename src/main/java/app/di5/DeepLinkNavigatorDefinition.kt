/*
 * Koin definition that builds DeepLinkNavigatorImpl around the PaymentStatusHandler from the
 * scope, so that handler must be resolvable before a deep-link navigator can be created.
 */
package app.di5

import credit.main.PaymentStatusHandler
import api.models.DeepLinkNavigator
import navigator.DeepLinkNavigatorImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object DeepLinkNavigatorDefinition : Function2<Scope, ParametersHolder, DeepLinkNavigator> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): DeepLinkNavigator {
        return DeepLinkNavigatorImpl(
            scope.get<PaymentStatusHandler>(),
        )
    }
}
