/*
 * Holds the referral screen state in two independent fields, one for the referral and one for the
 * user's referral code, both starting as Idle. On creation it launches two coroutines: one keeps
 * collecting referral updates from the store, and one loads the saved user once on the I/O
 * dispatcher. Because they run separately, either field may change first.
 */
package referral

import app.api.ThrowableErrorParser
import app.datastore.ReferralStore
import app.user2.LoadSavedUserUseCase
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.Referral
import viewmodel.base.StatefulViewModel

class PassengerReferralViewModel(
    private val referralDataStore: ReferralStore,
    private val loadSavedUser: LoadSavedUserUseCase,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<PassengerReferralViewModel.State>(
    State(),
    coroutineDispatcherProvider
) {

    override fun onCreate() {
        super.onCreate()

        observeReferralDataStore()
        getUser()
    }

    fun observeReferralDataStore() {
        launch {
            // Each emitted referral overwrites the previous value with a fresh Success.
            referralDataStore.observeReferral().collect { referral ->
                applyState { copy(referral = Success(referral)) }
            }
        }
    }

    fun getUser() {
        launch {
            // Load the saved user off the main thread, capturing any failure
            val user = withContext(ioDispatcher()) { runCatching { loadSavedUser.execute() } }

            user.fold(
                onSuccess = { savedUser ->
                    applyState { copy(referralCode = Success(savedUser.referralCode ?: "")) }
                },
                onFailure = { error ->
                    error.printStackTrace()
                    applyState { copy(referralCode = Failure(error, errorParser.parse(error))) }
                }
            )
        }
    }

    data class State(
        val referralCode: Resource<String> = Idle,
        val referral: Resource<Referral> = Idle
    )
}
