/*
 * Loads the passenger referral info and holds it in state as Idle, Success or Failure. On creation
 * it starts collecting the user auth status stream, and each emission that is past init asks for a
 * fetch. The use case runs on the IO dispatcher inside runCatching, so a thrown error becomes a
 * Failure state and a printed stack trace.
 */
package app.passenger

import app.referral.GetPassengerReferralInfoUseCase
import resource.Failure
import resource.Idle
import resource.Resource
import resource.Success
import app.user.UserStatusStore
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.PassengerReferralInfo
import viewmodel.base.StatefulViewModel

class PDReferralViewModel(private val getPDReferralInfo: GetPassengerReferralInfoUseCase, private val userDataStore: UserStatusStore) : StatefulViewModel<PDReferralViewModel.PDReferralState>(PDReferralState()) {
    data class PDReferralState(val pdReferral: Resource<PassengerReferralInfo> = Idle)

    fun getPDReferral() = launch {
        /**
         * Only a held Success skips the fetch, so after a Failure or while Idle the next past-init
         * emission tries again.
         */
        if (currentState.pdReferral is Success) return@launch
        val result = withContext(ioDispatcher()) {
            runCatching { getPDReferralInfo.execute() }
        }

        result.exceptionOrNull()?.also {
            applyState {
                currentState.copy(pdReferral = Failure(it))
            }
            it.printStackTrace()
        } ?: result.getOrThrow().also {
            applyState {
                currentState.copy(pdReferral = Success(it))
            }
        }
    }

    fun observeUserChanges() {
        launch {
            userDataStore.getUserAuthStatusStream().collect {
                if (it.isPastInit) getPDReferral()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        observeUserChanges()
    }
}
