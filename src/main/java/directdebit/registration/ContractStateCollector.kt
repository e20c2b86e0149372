/*
 * Listens to contract-state emissions and, for a Registered contract, updates the registration
 * selections through ApplyDirectDebitContract; other states are ignored.
 */
package directdebit.registration

import kotlinx.coroutines.flow.FlowCollector
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState

internal class ContractStateCollector(
    private val viewModel: DirectDebitRegistrationViewModel
) : FlowCollector<DirectDebitState> {

    override suspend fun emit(directDebitState: DirectDebitState) {
        // Emissions that arrive before the registration data and its config exist are dropped,
        // which is why config defaults must be applied first.
        val registrationState =
            viewModel.currentState.registrationState.data ?: return
        val directDebitConfig = registrationState.directDebitConfig ?: return
        when (directDebitState) {
            is DirectDebitState.Registered -> {
                viewModel.updateRegistrationState(
                    ApplyDirectDebitContract(
                        directDebitState,
                        directDebitConfig
                    )
                )
            }
            else -> Unit
        }
    }
}
