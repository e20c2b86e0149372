/*
 * Registers Koin factories, so every injection builds a fresh use case and view model, with
 * dependencies resolved from the container.
 */
package app.ticketing

import org.koin.core.module.Module
import org.koin.dsl.module
import ticket.CreateTicketUseCase

fun ticketingModule(): Module = module {
    factory { CreateTicketUseCase(faqRepository = get()) }
    factory {
        SendTicketViewModel(
                createTicket = get(),
                errorParser = get(),
                coroutineDispatcherProvider = get()
        )
    }
}
