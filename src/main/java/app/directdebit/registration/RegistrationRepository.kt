package app.directdebit.registration

import app.api.ThrowableErrorParser
import directdebit.repository.DirectDebitRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration

/**
 * Registers the phone number and national id the contract is made for, and keeps the latest
 * registration result, so the confirmation page can tell when a resend has gone through.
 */
class RegistrationRepository(
    private val directDebitRepository: DirectDebitRepository,
    private val errorParser: ThrowableErrorParser,
) {
    private val state = MutableStateFlow<Resource<DirectDebitRegistration>>(Idle)

    fun registrationState(): StateFlow<Resource<DirectDebitRegistration>> = state

    suspend fun register(phoneNumber: String, ssn: String): DirectDebitRegistration {
        state.value = Loading
        return runCatching { directDebitRepository.register(phoneNumber, ssn) }
            .onSuccess { state.value = Success(it) }
            .onFailure { state.value = Failure(it, errorParser.parse(it)) }
            .getOrThrow()
    }
}
