package app.di6

import app.user2.SendFcmTokenUseCase
import app.scope.Scope

/**
 * Both use case dependencies are resolved from the scope, matched by type.
 */
val StoreServiceDefinition: Function2<Scope, gp.a_2, SendFcmTokenUseCase> =
    { scope, _ -> SendFcmTokenUseCase(scope.get(), scope.get()) }
