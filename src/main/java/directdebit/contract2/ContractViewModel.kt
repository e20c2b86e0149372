/*
 * Holds the state of the direct-debit contract screen and runs its contract actions. Construction
 * starts three jobs: a config stream that supplies the default auto-charge amount, a one-shot
 * contract fetch, and a contract-state stream. The fetch's result reaches the state only through
 * that stream. Each user action sets its own Resource slot to Loading, runs a use case on the IO
 * dispatcher, then stores Success or Failure with a parsed error. A call whose slot is already
 * Loading returns at once, and the UI resets slots to Idle after consuming them.
 */
package directdebit.contract2

import app.api.ThrowableErrorParser
import app.directdebit3.DeleteContractStatusUseCase
import app.directdebit3.FetchContractUseCase
import app.directdebit3.GetDirectDebitConfigUseCase
import app.directdebit3.ObserveDirectDebitStateUseCase
import app.directdebit3.UpdateContractStatusUseCase
import app.directdebit3.UpdateContractUseCase
import dispatcher.CoroutineDispatcherProvider
import resource.clearErrors
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.datastore.Bank
import taxi.tap30.passenger.datastore.ContractDuration
import taxi.tap30.passenger.datastore.MaxDailyTransactionCount
import taxi.tap30.passenger.datastore.MaxTransactionAmount
import taxi.tapsi.passenger.feature.directdebit.AutoCharge
import taxi.tapsi.passenger.feature.directdebit.DirectDebitState
import taxi.tapsi.passenger.feature.directdebit.UpdateContractRequest
import taxi.tapsi.passenger.feature.directdebit.UpdateContractResponse
import viewmodel.base.StatefulViewModel

class ContractViewModel
constructor(
    private val fetchContractUseCase: FetchContractUseCase,
    private val getContractState: ObserveDirectDebitStateUseCase,
    private val updateContractUseCase: UpdateContractUseCase,
    private val updateContractStatus: UpdateContractStatusUseCase,
    private val deleteContractUseCase: DeleteContractStatusUseCase,
    private val errorParser: ThrowableErrorParser,
    private val getDirectDebitConfig: GetDirectDebitConfigUseCase,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<ContractViewModel.State>(State(), coroutineDispatcherProvider) {

    // Each Resource slot tracks one operation on its own, so an auto-charge update, a deletion and
    // a contract update can be in flight at the same time.
    data class State(
        val contract: Resource<DirectDebitState> = Idle,
        val updateContract: Resource<UpdateContractResponse> = Idle,
        val updateAutoCharge: Resource<Unit> = Idle,
        val deletingContract: Resource<Unit> = Idle,
        val selectedAutoChargeAmount: Int? = null,
        val defaultAutoChargeAmount: Int? = null
    ) {
        /**
         * changingBank reads the deletingContract slot, so changeBank and deleteContract share one
         * progress value and one Loading guard.
         */
        val changingBank: Resource<Unit>
            get() = deletingContract

        /**
         * The amount is resolved in this order: the user's selection, then the threshold of a
         * Registered contract, then the config default. For example, with no selection and a
         * Registered contract whose upperBoundThreshold is 500, the result is 500. If the contract
         * is not Registered and the default is 300, the result is 300. If none of these exist, the
         * result is null.
         */
        fun autoChargeAmount() =
            selectedAutoChargeAmount ?: (
                (contract.data as? DirectDebitState.Registered)
                    ?.contract?.autoCharge?.upperBoundThreshold ?: defaultAutoChargeAmount
                )
    }

    // These calls only launch coroutines. fetchContract sees the initial Idle contract, so it
    // moves the slot to Loading.
    init {
        observeConfig()
        fetchContract()
        observeContractStatus()
    }

    fun enableAutoCharge() {
        // When no amount resolves, nothing is sent and the call has no visible effect.
        currentState.autoChargeAmount()?.let {
            updateAutoCharge(AutoCharge(true, it))
        }
    }

    fun disableAutoCharge() {
        // Disabling sends no amount with the request.
        updateAutoCharge(AutoCharge(false, null))
    }

    fun changeBank() {
        deleteContract()
    }

    fun deleteCompleted() {
        // Resetting to Idle lets the UI stop reacting to the previous Success or Failure of a
        // deletion.
        applyState { copy(deletingContract = Idle) }
    }

    fun updateAutoChargeAmount(value: Int) {
        // Always enables auto-charge with the given value and skips the autoChargeAmount
        // resolution.
        updateAutoCharge(AutoCharge(true, value))
    }

    fun changeBankCompleted() {
        deleteCompleted()
    }

    fun clearErrors() {
        // The two amount fields are left untouched, and only the four Resource slots are cleared.
        applyState {
            copy(
                contract = contract.clearErrors(),
                updateContract = updateContract.clearErrors(),
                updateAutoCharge = updateAutoCharge.clearErrors(),
                deletingContract = deletingContract.clearErrors()
            )
        }
    }

    private fun observeConfig() {
        launch {
            withContext(ioDispatcher()) {
                // Null config emissions are skipped. The default becomes the value of the first
                // threshold whose isPreferred is exactly true, or null if there is none, which
                // overwrites any earlier default.
                getDirectDebitConfig.execute()
                    .filterNotNull()
                    .collect { configs ->
                        applyState {
                            copy(
                                defaultAutoChargeAmount = configs
                                    .selectableAutoChargeConfiguration
                                    ?.maxThresholds
                                    ?.firstOrNull { it.isPreferred == true }
                                    ?.value
                            )
                        }
                    }
            }
        }
    }

    private fun observeContractStatus() {
        launch {
            withContext(ioDispatcher()) {
                // Every emission replaces the contract slot with Success. A later emission
                // therefore also replaces a Failure left by fetchContract.
                getContractState.execute()
                    .collect { newContract ->
                        applyState {
                            copy(
                                contract = Success(newContract),
                                selectedAutoChargeAmount = currentState.selectedAutoChargeAmount
                            )
                        }
                    }
            }
        }
    }

    fun deleteContract() {
        // This guard drops repeated delete or change-bank taps while one is running.
        if (currentState.deletingContract is Loading) return
        launch {
            applyState { copy(deletingContract = Loading) }
            try {
                withContext(ioDispatcher()) {
                    deleteContractUseCase.execute()
                }
                applyState { copy(deletingContract = Success(Unit)) }
            } catch (t: Throwable) {
                t.printStackTrace()
                // The Failure keeps both the original throwable and the parsed error for display.
                applyState { copy(deletingContract = Failure(t, errorParser.parse(t))) }
            }
        }
    }

    fun redirectionHandled() {
        // Resetting to Idle lets a Success response be acted on once and not again when the screen
        // redraws.
        applyState { copy(updateContract = Idle) }
    }

    private fun updateAutoCharge(autoCharge: AutoCharge) {
        if (currentState.updateAutoCharge is Loading) return
        launch {
            applyState { copy(updateAutoCharge = Loading) }
            try {
                withContext(ioDispatcher()) {
                    updateContractUseCase.execute(
                        UpdateContractRequest(autoCharge = autoCharge)
                    )
                }
                applyState { copy(updateAutoCharge = Success(Unit)) }
            } catch (t: Throwable) {
                t.printStackTrace()
                applyState { copy(updateAutoCharge = Failure(t, errorParser.parse(t))) }
            }
        }
    }

    fun updateContract(
        bank: Bank,
        maxDailyTransactionCount: MaxDailyTransactionCount,
        transactionLimit: MaxTransactionAmount,
        contractDuration: ContractDuration
    ) {
        // The domain objects are reduced to their ids and raw values for the request.
        submitContractUpdate(
            UpdateContractRequest(
                bankId = bank.id,
                durationId = contractDuration.id,
                maxTransactionAmount = transactionLimit.value,
                maxDailyTransactionCount = maxDailyTransactionCount.value
            )
        )
    }

    fun updateDirectDebitEnabled(enabled: Boolean) {
        updateContractInternal { updateContractStatus.execute(enabled) }
    }

    private fun submitContractUpdate(params: UpdateContractRequest) {
        updateContractInternal { updateContractUseCase.execute(params) }
    }

    // This method is shared by updateContract and updateDirectDebitEnabled, so both use the
    // updateContract slot. A running call of either one blocks the other.
    private fun updateContractInternal(block: suspend () -> UpdateContractResponse) {
        if (currentState.updateContract is Loading) return
        launch {
            applyState {
                copy(updateContract = Loading)
            }
            try {
                val result = withContext(ioDispatcher()) {
                    // The block runs on the IO dispatcher, and its response becomes the Success
                    // payload.
                    block()
                }
                applyState {
                    copy(updateContract = Success(result))
                }
            } catch (t: Throwable) {
                t.printStackTrace()
                applyState {
                    copy(updateContract = Failure(t, errorParser.parse(t)))
                }
            }
        }
    }

    private fun fetchContract() {
        if (currentState.contract is Loading) return
        launch {
            // Loading is set only from Idle. A slot that already holds Success or Failure keeps
            // showing that value while the fetch runs.
            if (currentState.contract is Idle) {
                applyState { copy(contract = Loading) }
            }
            try {
                withContext(ioDispatcher()) {
                    fetchContractUseCase.execute()
                }
                // The fetched state is delivered through observeContractStatus, so the result is not applied here
            } catch (t: Throwable) {
                t.printStackTrace()
                // A fetch error is written to the contract slot, where a later emission from
                // observeContractStatus can replace it.
                applyState { copy(contract = Failure(t, errorParser.parse(t))) }
            }
        }
    }
}
