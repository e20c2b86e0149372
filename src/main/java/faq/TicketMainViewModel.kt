package faq

import app.api.ThrowableErrorParser
import app.remote.TicketService
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notification.NotificationDataStore
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.FaqCategory
import taxi.tap30.passenger.domain.entity.FaqTag
import viewmodel.base.StatefulViewModel

/**
 * The support main page: the FAQ of the general or the BNPL tag, and how many of the user's
 * tickets have an answer not seen yet.
 */
class TicketMainViewModel(
    private val isBnpl: Boolean,
    private val faqTreeProvider: FaqTreeProvider,
    private val apiClient: TicketService,
    private val tripHistory: NotificationDataStore,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<TicketMainViewModel.State>(State(), coroutineDispatcherProvider) {

    override fun onCreate() {
        super.onCreate()
        getFaq()
        getUnreadTicketsCount()
    }

    /** Loads the FAQ again, as the retry row asks. */
    fun getFaq() {
        applyState { copy(faq = Loading) }
        launch {
            val result = withContext(ioDispatcher()) {
                runCatching { faqTreeProvider.getFaqTree(if (isBnpl) FaqTag.BNPL else FaqTag.GENERAL) }
            }
            result.onSuccess { applyState { copy(faq = Success(it.categories)) } }
            result.onFailure { applyState { copy(faq = Failure(it, errorParser.parse(it))) } }
        }
    }

    private fun getUnreadTicketsCount() {
        launch {
            withContext(ioDispatcher()) {
                runCatching { apiClient.getActiveTicketsCount() }
            }.onSuccess {
                applyState { copy(unreadTickets = it) }
                // the side menu's support badge is fetched again to match
                tripHistory.notificationsChanged()
            }.onFailure { it.printStackTrace() }
        }
    }

    data class State(
        val faq: Resource<List<FaqCategory>> = Idle,
        val unreadTickets: Int = 0
    )
}
