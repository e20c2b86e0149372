/*
 * Holds screen state listing extra payment methods and keeps it current from a use-case flow.
 * Collection starts in init, and each emitted MorePaymentMethods replaces moreMethods through
 * applyState, starting from an empty default.
 */
package app.payment.viewmodel

import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import payment.MorePaymentsMethodsFlowUseCase
import payment3.MorePaymentMethods
import viewmodel.base.StatefulViewModel

class MorePaymentMethodsViewModel(
    private val morePaymentsMethodsFlowUseCase: MorePaymentsMethodsFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<MorePaymentMethodsViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider
) {

    init {
        observeMorePayments()
    }

    /**
     * Each call launches a separate collector, so calling it again after init adds another one.
     */
    fun observeMorePayments() {
        launch {
            withContext(ioDispatcher()) {
                morePaymentsMethodsFlowUseCase.execute().collect { payments ->
                    applyState {
                        copy(moreMethods = payments)
                    }
                }
            }
        }
    }

    data class State(val moreMethods: MorePaymentMethods = MorePaymentMethods())
}
