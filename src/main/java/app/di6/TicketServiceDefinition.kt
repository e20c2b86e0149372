/*
 * Supplies the ticket service as a remote FAQ repository over the FAQ API that the FAQ API
 * definition generates.
 */
package app.di6

import app.passenger.data.RemoteFaqRepository
import app.remote.TicketService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import taxi.tap30.api.FaqApi

val TicketServiceDefinition: (Scope, ParametersHolder) -> TicketService = { scope, _ ->
    (RemoteFaqRepository(scope.get<FaqApi>()))
}
