/*
 * Holds paged credit history state. Loading starts in onCreate and repeats on each loadMore call,
 * with results written into State through applyState.
 */
package creditHistory

import app.api.ThrowableErrorParser
import app.util.executePaginateable

import dispatcher.CoroutineDispatcherProvider

import loadable.Loadable
import loadable.NotLoaded

import taxi.tap30.passenger.domain.entity.CreditHistory

import viewmodel.base.StatefulViewModel

class CreditHistoryViewModel(
    private val getCreditHistory: GetCreditHistory,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CreditHistoryViewModel.State>(State(), coroutineDispatcherProvider) {

    private fun loadCreditHistory() {
        // The fetch lambda passes currentState.creditHistory.page to GetCreditHistory, and every
        // Loadable it produces replaces creditHistory in State.
        executePaginateable(
            currentState.creditHistory,
            { page, _ ->
                getCreditHistory.execute(currentState.creditHistory.page)
            },
            { applyState { copy(creditHistory = it) } })
    }

    override fun onCreate() {
        super.onCreate()
        loadCreditHistory()
    }



    fun loadMore(){
        loadCreditHistory()
    }


    data class State(
        val creditHistory: Loadable<List<CreditHistory>> = NotLoaded(1, 10)
    )

}
