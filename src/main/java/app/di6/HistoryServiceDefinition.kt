/*
 * Supplies the Koin definition that builds an InstallationEvent from the session repository,
 * payment status provider and user repository in the calling scope.
 */
package app.di6

import app.common.PaymentStatus2
import app.common.SessionRepository
import app.passenger.UserRepository
import org.koin.core.scope.Scope
import app.user2.InstallationEvent
import org.koin.core.parameter.ParametersHolder

object HistoryServiceDefinition : (Scope, ParametersHolder) -> InstallationEvent {

    /**
     * Each dependency is requested with an explicit type, so the scope must hold bindings for
     * exactly SessionRepository, PaymentStatus2 and UserRepository.
     */
    override fun invoke(scope: Scope, param: ParametersHolder): InstallationEvent =
            InstallationEvent(
                    sessionRepository = scope.get<SessionRepository>(),
                    paymentStatusProvider = scope.get<PaymentStatus2>(),
                    userRepository = scope.get<UserRepository>()
            )
}
