/*
 * Tracks a ride screen's payment state. On create, the badge is marked loading, then two flows are
 * collected on the IO dispatcher: badge emissions become Success badges, and each payment-method
 * change becomes a Success result. stateCleared resets only that change result, leaving the badge
 * as it is.
 */
package app.paymentmethod.di

import app.pricing2.GallaRoBadgesState
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import payment.PaymentMethodChangeFlowUseCase
import payment3.GallaRoPaymentBadge
import viewmodel.base.StatefulViewModel

class RidePaymentMethodViewModel(
    private val getGallaRoBadgesState: GallaRoBadgesState,
    private val paymentMethodChangeFlowUseCase: PaymentMethodChangeFlowUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<RidePaymentMethodViewModel.State>(
    initialState = State(),
    coroutineDispatcherProvider
) {
    fun observeChangePaymentMethod() {
        launch {
            withContext(ioDispatcher()) {
                paymentMethodChangeFlowUseCase.execute().collect {
                    // Each emission overwrites changedPaymentMethod with Success, and it stays
                    // that way until stateCleared sets it back to Idle.
                    applyState { copy(changedPaymentMethod = Success(it)) }
                }
            }
        }
    }

    fun observeGallaRoBadgesState() {
        // Set before collection starts, so the state shows Loading until the first badge is
        // emitted.
        applyState { copy(gallaRoPaymentBadge = Loading) }
        launch {
            withContext(ioDispatcher()) {
                getGallaRoBadgesState.execute().collect {
                    applyState { copy(gallaRoPaymentBadge = Success(data = it)) }
                }
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeGallaRoBadgesState()
        observeChangePaymentMethod()
    }

    /**
     * Lets a consumer acknowledge a handled change so the same Success is not acted on again.
     */
    fun stateCleared() {
        applyState {
            copy(
                changedPaymentMethod = Idle
            )
        }
    }

    data class State(
        val gallaRoPaymentBadge: Resource<GallaRoPaymentBadge> = Idle,
        val changedPaymentMethod: Resource<Unit> = Idle
    )

}
