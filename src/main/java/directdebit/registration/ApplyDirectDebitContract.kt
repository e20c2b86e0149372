/*
 * Maps a registered direct-debit contract onto the registration selections. It copies the
 * contract's bank, daily transaction count, duration and maximum transaction amount, and resolves
 * its auto-charge upper threshold against the config.
 */
package directdebit.registration

import app.datamodel.DirectDebitConfig
import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

internal class ApplyDirectDebitContract(
    private val directDebitState: DirectDebitState,
    private val directDebitConfig: DirectDebitConfig
) : (RegistrationState) -> RegistrationState {

    override fun invoke(state: RegistrationState): RegistrationState {
        // Precondition: directDebitState must be Registered, or the cast throws;
        // ContractStateCollector only passes Registered states. The cast also smart-casts the
        // field, so the later contract reads compile without casting again.
        val bank =
            (directDebitState as DirectDebitState.Registered).contract.bank
        val selectedMAxDOTCount =
            directDebitState.contract.maxDailyTransactionCount
        val upperBoundThreshold = directDebitState.contract.autoCharge.upperBoundThreshold
        // A null upper threshold leaves the auto-charge selection null instead of looking it up.
        val selectedAutoChargeMaxThreshold = upperBoundThreshold?.let {
            directDebitConfig.findAutoChargeAmount(
                amount = upperBoundThreshold.toInt()
            )
        }
        val maxTransactionAmount = directDebitState.contract.maxTransactionAmount
        return state.copy(
            selectedBank = bank,
            selectedMaxDailyTransactionCount = selectedMAxDOTCount,
            selectedAutoChargeMaxThreshold = selectedAutoChargeMaxThreshold,
            selectedContractDuration = directDebitState.contract.duration,
            selectedMaxTransactionAmount = maxTransactionAmount
        )
    }
}
