package di.modules

import app.security.checks.TicketDetailsUseCase
import faq.FaqTreeProvider
import faq.TicketMainViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import ticket.GetTicketsUseCase
import ticket.details.TicketMessageDetailsViewModel
import ticket.messages.TicketMessagesViewModel

fun faqModule() = module {
    // Build GetTicketsUseCase
    factory {
        // Registered as a factory, so each injection gets a new use case instead of a shared one.
        GetTicketsUseCase(
            ticketService = get()
        )
    }

    // Build and register TicketMessagesViewModel
    viewModel {
        TicketMessagesViewModel(
            getTicketsUseCase = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Faq tree provider
    factory {
        FaqTreeProvider(
            ticketService = get(),
        )
    }

    // Build and register TicketMainViewModel
    viewModel { (isBnpl: Boolean) ->
        TicketMainViewModel(
            isBnpl = isBnpl,
            faqTreeProvider = get(),
            apiClient = get(),
            tripHistory = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Build TicketDetailsUseCase
    factory {
        TicketDetailsUseCase(
            ticketService = get(),
            tripHistory = get()
        )
    }

    // The ticket id comes in as a Koin parameter, so callers must pass it through parametersOf
    // when requesting this view model.
    viewModel{ (ticketId: String) ->
        TicketMessageDetailsViewModel(
            ticketDetailsUseCase = get(),
            errorParser = get(),
            ticketId = ticketId,
            dispatcher = get()
        )
    }
}
