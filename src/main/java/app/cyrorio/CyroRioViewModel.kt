/*
 * Exposes the referral as view state: once created, the view model subscribes to the referral
 * store's stream and republishes each emitted value as a Success in its State.
 */
package app.cyrorio

import app.datastore.ReferralStore
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.Referral
import viewmodel.base.StatefulViewModel

class CyroRioViewModel(
    private val referralDataStore: ReferralStore,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<CyroRioViewModel.State>(CyroRioViewModel.State(), coroutineDispatcherProvider) {

    /**
     * Referral starts as Idle and stays Idle until the store emits its first value.
     */
    data class State(
        val referral: Resource<Referral> = Idle,
    )

    override fun onCreate() {
        super.onCreate()
        launch {
            referralDataStore.observeReferral().collect {
                applyState {
                    currentState.copy(referral = Success(it))
                }
            }
        }
    }
}
