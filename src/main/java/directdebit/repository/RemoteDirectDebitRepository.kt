/*
 * Wraps a direct debit API behind the repository interface and keeps two in-memory flows that
 * callers observe. The registration state starts as Loading and changes only when getContract,
 * deleteContract or a contract-bearing update sets it. Payment results never come from the API;
 * updatePaymentResult pushes them in, and paymentResults exposes them with nulls dropped. Phone
 * registration, code confirmation, payment and contract submission pass straight to the API and
 * leave both flows untouched.
 */
package directdebit.repository

import app.datamodel.DirectDebitConfig
import app.directdebit4.PaymentResult
import app.directdebit4.toContract
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import taxi.tapsi.passenger.feature.directdebit.ConfirmPhoneNumberRequest
import taxi.tapsi.passenger.feature.directdebit.DirectDebitRegistration
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.PayDirectDebitRequest
import taxi.tapsi.passenger.feature.directdebit.RegisterPhoneNumberRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest
import taxi.tapsi.passenger.feature.directdebit.SubmitContractResponse
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse
import taxi.tapsi.passenger.feature.directdebit.UpdateContractStatus

class RemoteDirectDebitRepository(
    private val api: DirectDebitApi
) : DirectDebitRepository {

    /**
     * Null means no result is held, and being a StateFlow, setting an equal value again emits
     * nothing new.
     */
    private val paymentResultFlow: MutableStateFlow<PaymentResult?> =
        MutableStateFlow(null)
    private val stateFlow: MutableStateFlow<DirectDebitState> = MutableStateFlow(DirectDebitState.Loading)

    override suspend fun confirmCode(phoneNumber: String, code: String) {
        api.confirmPhoneNumber(ConfirmPhoneNumberRequest(phoneNumber, code))
    }

    override suspend fun deleteContract() {
        api.deleteContract()
        // Set only after the API call returns, so a thrown error leaves the previous state in
        // place.
        stateFlow.value = DirectDebitState.Unregistered
    }

    override suspend fun getContract(directDebitConfig: DirectDebitConfig?): DirectDebitState {
        // With no direct debit section in the app config there is no contract to ask for.
        if (directDebitConfig == null) return DirectDebitState.Unregistered.also { stateFlow.value = it }
        val response = api.getContract()
        val contract = response.data.contract
        val state =
            if (contract != null) DirectDebitState.Registered(contract.toContract(directDebitConfig), directDebitConfig.selectableAutoChargeConfiguration.minThreshold) else DirectDebitState.Unregistered
        stateFlow.value = state
        return state
    }

    override suspend fun pay(amount: Int) {
        api.pay(PayDirectDebitRequest(amount))
    }

    /**
     * New collectors get the current non-null result at once, then each later change.
     */
    override fun paymentResults(): Flow<PaymentResult> = paymentResultFlow.filterNotNull()

    override suspend fun register(phoneNumber: String, countryCode: String): DirectDebitRegistration {
        val response = api.registerPhoneNumber(RegisterPhoneNumberRequest(phoneNumber, countryCode))
        // Only confirmationRequired is carried over from the response.
        return DirectDebitRegistration(response.data.confirmationRequired)
    }

    override fun state(): StateFlow<DirectDebitState> {
        return stateFlow
    }


    override suspend fun submitContract(request: SubmitContractRequest): SubmitContractResponse {
        val response = api.submitContract(request)
        // Every successful submit becomes a Redirection; the state flow stays unchanged until a
        // later getContract.
        return SubmitContractResponse.Redirection(response.data.redirectUrl)
    }

    override suspend fun updateContract(
        request: UpdateContractRequest,
        directDebitConfig: DirectDebitConfig
    ): UpdateContractResponse =
        api.updateContract(request).data.also {
            // A response without a contract leaves the state flow as it was, though the data is
            // still returned.
            if (it.contract != null) {
                stateFlow.value = DirectDebitState.Registered(it.contract.toContract(directDebitConfig), directDebitConfig.selectableAutoChargeConfiguration.minThreshold)
            }
        }

    /**
     * Builds a status-only request and reuses updateContract, so the same state update rule
     * applies.
     */
    override suspend fun updateContractStatus(
        active: Boolean,
        directDebitConfig: DirectDebitConfig,
    ) = updateContract(
        UpdateContractRequest(
            status = if (active) UpdateContractStatus.Active else UpdateContractStatus.Inactive
        ),
        directDebitConfig,
    )

    override fun updatePaymentResult(paymentResult: PaymentResult?) {
        // Passing null clears the held value, so later collectors see nothing until the next
        // non-null result.
        paymentResultFlow.value = paymentResult
    }



}
