/*
 * Registers the FAQ and ticket dependencies with Koin. Use cases and the FAQ tree provider are
 * factories, so each lookup builds a new instance. The screens' view models go through viewModel,
 * so Koin ties them to the Android ViewModel lifecycle. Every other constructor argument is
 * resolved by type with get().
 */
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
        GetTicketsUseCase(
            repository = get()
        )
    }

    // Build and register TicketMessagesViewModel
    viewModel {
        TicketMessagesViewModel(
            getTickets = get(),
            errorParser = get(),
            coroutineDispatcherProvider = get()
        )
    }

    // Faq tree provider
    factory {
        FaqTreeProvider(
            faqRepository = get(),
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
            repository = get(),
            notificationDataStore = get()
        )
    }

    // The ticket id is not held in the container. Whoever requests this view model must pass it as
    // the first parameter, and Koin reads it from there when it builds the view model.
    viewModel{ (ticketId: String) ->
        TicketMessageDetailsViewModel(
            getTicketDetailsById = get(),
            errorParser = get(),
            ticketId = ticketId,
            coroutineDispatcherProvider = get()
        )
    }
}
