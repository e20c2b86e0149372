/*
 * Looks up a DeepLinkViewModel in the given Koin scope on every invocation. It passes the optional
 * qualifier and parameters producer, and uses a plain scope lookup rather than a ViewModelStore.
 */
package taxi.tap30.passenger.ui.controller

import app.passenger.ui.navigation.deeplink.viewmodel.DeepLinkViewModel
import kotlin.jvm.functions.Function0
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class KoinGetterLazy(
    val scope: Scope,
    val qualifier : Qualifier?,
    val parametersProducer: (() -> ParametersHolder)?
) : Function0<DeepLinkViewModel> by {
    scope.get(DeepLinkViewModel::class, qualifier, parametersProducer)
}
