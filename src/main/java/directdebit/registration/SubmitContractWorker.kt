/*
 * Builds a contract submission request from the bank tokens and the current registration
 * selections, runs submitContractUseCase with it and returns its result.
 */
package directdebit.registration

import directdebit.registration.DirectDebitRegistrationViewModel.State
import taxi.tapsi.passenger.feature.directdebit.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.SubmitContractRequest

internal suspend fun DirectDebitRegistrationViewModel.submitContractWorker(
    contractToken: String,
    bankCustomerNumber: String,
    paymentToken: String,
    registrationState: State.RegistrationState,
) = submitContractUseCase.execute(
    SubmitContractRequest(
        contractToken = contractToken,
        bankCustomerNumber = bankCustomerNumber,
        paymentToken = paymentToken,
        contractDurationId = registrationState.selectedContractDuration.id,
        maxDailyPurchaseNumber = registrationState.selectedMaxDailyTransactionCount.value,
        maxPurchaseAmount = registrationState.selectedMaxTransactionAmount.value,
        autoCharge = registrationState.selectedAutoChargeMaxThreshold?.takeIf { registrationState.isAutoChargeSelected }
            ?.let { AutoCharge(true, it.value) }
            ?: AutoCharge(false, null),
    )
)
