/*
 * Seeds the registration selections from the config's preferred options and sets the step count.
 * ContractStateCollector later overwrites these selections from a registered contract.
 */
package directdebit.registration

import app.datamodel.DirectDebitConfig
import directdebit.registration.DirectDebitRegistrationViewModel.State
import directdebit.registration.DirectDebitRegistrationViewModel.State.RegistrationState
import resource.Idle
import resource.Success

internal class ApplyPreferredDefaults(
    private val directDebitConfig: DirectDebitConfig
) : (State) -> State {

    override fun invoke(state: State): State {
        var newState = state
        // Defaults are built only while registration is still Idle, so applying this again keeps
        // selections already made.
        if (state.registrationState is Idle) {
            // first throws if no entry is marked preferred, so the config must flag one preferred
            // item in each list.
            val maxDailyPurchaseNumber =
                directDebitConfig.selectableMaxDailyTransactionCount.first { it.isPreferred == true }
            // Null when the auto-charge config is missing or disabled; when it is enabled, a
            // preferred threshold must exist or first throws.
            val maxAutoChargeThreshold = directDebitConfig.selectableAutoChargeConfiguration
                ?.takeIf { it.enable }
                ?.maxThresholds
                ?.first { it.isPreferred == true }
            val contractDuration =
                directDebitConfig.selectableContractDuration.first { it.isPreferred == true }
            val maxTransactionAmount =
                directDebitConfig.selectableMaxTransactionAmounts.first { it.isPreferred == true }
            val selectedData = RegistrationState(
                directDebitConfig = directDebitConfig,
                selectedMaxDailyTransactionCount = maxDailyPurchaseNumber,
                selectedAutoChargeMaxThreshold = maxAutoChargeThreshold,
                selectedContractDuration = contractDuration,
                selectedMaxTransactionAmount = maxTransactionAmount
            )
            newState = newState.copy(registrationState = Success(data = selectedData))
        }
        // An enabled auto-charge adds one more registration step
        return newState.copy(
            totalSteps = if (directDebitConfig.selectableAutoChargeConfiguration?.enable == true) 3 else 2
        )
    }
}
