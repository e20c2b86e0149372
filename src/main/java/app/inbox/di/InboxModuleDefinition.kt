/*
 * Registers the inbox feature's Koin bindings: a Retrofit-built announcement API feeds a singleton
 * repository, and one singleton message reader is also exposed as the message ids source. The use
 * case, the presenter and both view models are built per request on top of these shared
 * singletons.
 */
package app.inbox.di

import app.inbox.api.AnnouncementApi
import app.inbox.data.AnnouncementRepository
import app.inbox.data.AnnouncementRepositoryImpl
import app.inbox.domain.InboxPresenter
import app.messages.MessageIdsSource
import inboxusecase.GetInboxMessageDetailsUseCase
import inboxviewmodel.InboxMessageDetailsViewModel
import inboxviewmodel.InboxViewModel
import messages.MessageReader
import messages.MessageReaderImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import retrofit2.Retrofit

/**
 * Implementing the function type lets this object be passed directly as a module declaration
 * lambda.
 */
object InboxModuleDefinition : (Module) -> Unit {
    override fun invoke(moduleDeclaration: Module) {

        with(moduleDeclaration) {

            single<AnnouncementRepository> {
                val dService = get<AnnouncementApi>()

                AnnouncementRepositoryImpl(dService)
            }

            // Each resolution creates a new Retrofit proxy, but the singleton repository captures
            // only the first one.
            factory<AnnouncementApi> {
                get<Retrofit>().create(AnnouncementApi::class.java)
            }

            // Message ids are served by the MessageReader singleton
            single<MessageIdsSource> {
                // The cast binds the very same reader instance, and resolution throws
                // ClassCastException if the implementation lacks MessageIdsSource.
                get<MessageReader>()
                    as MessageIdsSource
            }

            single<MessageReader> {
                MessageReaderImpl()
            }

            factory {
                GetInboxMessageDetailsUseCase(
                    announcementRepository = get<AnnouncementRepository>(),
                    messageReader = get<MessageReader>()
                )
            }

            factory {
                InboxPresenter(
                    announcementRepository = get<AnnouncementRepository>(),
                    messageReader = get()
                )
            }

            // The parser and dispatcher provider are resolved by type from modules loaded
            // alongside this one.
            viewModel {
                InboxViewModel(
                    inboxPresenter = get<InboxPresenter>(),
                    throwableParser = get(),
                    dispatcherProvider = get()
                )
            }

            // Callers must supply messageId through parametersOf, or destructuring the parameters
            // fails.
            viewModel { (messageId: String) ->
                InboxMessageDetailsViewModel(
                    messageId = messageId,
                    getInboxMessageDetails = get(),
                    errorParser = get(),
                    coroutineDispatcherProvider = get()
                )
            }
        }
    }
}
