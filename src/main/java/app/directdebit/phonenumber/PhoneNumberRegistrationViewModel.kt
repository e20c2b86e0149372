package app.directdebit.phonenumber

import app.api.ThrowableErrorParser
import app.directdebit.registration.RegistrationRepository
import app.model.PhoneNumber
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import viewmodel.base.StatefulViewModel

/**
 * The phone-number step of direct debit registration: sends the number and national id, then
 * tells whether the number needs a code confirmation or the registration goes on to payment.
 */
class PhoneNumberRegistrationViewModel(
    private val registrationRepository: RegistrationRepository,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<PhoneNumberRegistrationViewModel.State>(State(), coroutineDispatcherProvider) {

    enum class NeedsConfirmation {
        Confirmation,
        Payment
    }

    data class State(
        val needsConfirmation: Resource<NeedsConfirmation> = Idle
    )

    fun submitPhoneNumber(phoneNumber: PhoneNumber, ssn: String) {
        // One request at a time, so a double tap does not register twice.
        if (currentState.needsConfirmation is Loading) return
        applyState { copy(needsConfirmation = Loading) }
        launch {
            runCatching {
                withContext(ioDispatcher()) { registrationRepository.register(phoneNumber.phoneNumber, ssn) }
            }.onSuccess {
                val next = if (it.confirmationRequired) NeedsConfirmation.Confirmation else NeedsConfirmation.Payment
                applyState { copy(needsConfirmation = Success(next)) }
            }.onFailure {
                applyState { copy(needsConfirmation = Failure(it, errorParser.parse(it))) }
            }
        }
    }

    /** The page has moved on, so the same answer does not navigate again. */
    fun navigationComplete() {
        applyState { copy(needsConfirmation = Idle) }
    }

    fun clearErrors() {
        if (currentState.needsConfirmation is Failure) {
            applyState { copy(needsConfirmation = Idle) }
        }
    }
}
