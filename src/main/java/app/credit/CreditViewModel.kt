/*
 * Keeps the user's credit as screen state and loads it as soon as the view model is created. The
 * state changes only through a subscription to the credit store, which wraps each emitted value in
 * Success. getCredit waits for the user's auth status to leave initialization, then calls the
 * credit use case with retries on the IO dispatcher. A final failure is held inside runCatching,
 * so it never reaches the state.
 */
package app.credit

import app.credit2.CreditDataStore
import app.credit2.GetCredit
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import resource.Resource
import resource.Success
import app.task.Task
import app.user.UserStatusStore
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.CreditData
import viewmodel.base.StatefulViewModel

class CreditViewModel(
    private val creditDataStore: CreditDataStore,
    private val getCredit: GetCredit,
    private val userDataStore: UserStatusStore,
    private val fetchPaymentSetting: Task,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<CreditViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    /**
     * Starts as Idle and stays Idle until the credit store emits.
     */
    data class State(
        val credit: Resource<CreditData> = Idle
    )

    init {
        /**
         * The store subscription is launched before the fetch.
         */
        subscribeToCreditDataStore()
        getCredit()
    }

    fun getCredit() {
        launch {
            withContext(ioDispatcher()) {
                // Any exception, including the one rethrown after the last attempt, becomes a
                // failed Result that is not read, so the coroutine finishes without throwing.
                kotlin.runCatching {
                    // Wait until the user's auth status is past initialization
                    userDataStore.getUserAuthStatusStream().filter {
                        it.isPastInit
                    }.first()

                    // Up to three attempts, two seconds apart; the last error is rethrown
                    var isSuccess = false
                    val retryCount = 3
                    var creditData: CreditData? = null
                    var lastError: Exception? = null
                    var requestCount = 0

                    // A success leaves requestCount unchanged and ends the loop at once.
                    while (!isSuccess && requestCount < retryCount) {
                        try {
                            creditData = getCredit.execute()
                            isSuccess = true
                        } catch (exception: Exception) {
                            requestCount++
                            lastError = exception
                            // No delay follows the third failure: the worst case is three calls
                            // and two two-second waits, about four seconds in total.
                            if (retryCount > requestCount)
                                delay(2_000)
                        }
                    }
                    creditData ?: throw lastError!!
                }
            }
        }
    }

    fun subscribeToCreditDataStore() = launch {
        creditDataStore.observeCredit()
            .collect { creditData ->
                applyState {
                    // Each emission replaces the whole credit value, so the state always shows the
                    // newest credit.
                    currentState.copy(credit = Success(creditData))
                }
            }
    }

    fun paymentUpdated() {
        // Runs the task and leaves the state untouched.
        fetchPaymentSetting.execute()
    }
}
