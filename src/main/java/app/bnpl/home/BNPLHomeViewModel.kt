/*
 * Drives a buy-now-pay-later home screen by keeping one immutable State and replacing it through
 * applyState as results arrive. Construction starts three collectors on the IO dispatcher for
 * provider config, contract info and reminders, and each collector writes only its own fields.
 * Cancelling the contract and paying the debt are one-shot actions that move their Resource field
 * from Loading to Success or Failure, with errorParser turning the throwable into a readable
 * error. clearedState puts both action fields back to Idle.
 */
package app.bnpl.home

import app.api.ThrowableErrorParser
import app.bnpl2.CancelBNPLContract
import app.bnpl2.GetBNPLInfoUseCase
import app.bnpl2.GetProviderConfig
import app.bnpl2.GetReminderInfoFlow
import app.bnpl2.PayDebt
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import dispatcher.CoroutineDispatcherProvider
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import taxi.tap30.passenger.domain.entity.Contract
import taxi.tap30.passenger.domain.entity.Penalty
import taxi.tap30.passenger.domain.entity.ProviderInfo
import taxi.tap30.passenger.domain.entity.Reminder
import viewmodel.base.StatefulViewModel

class BNPLHomeViewModel(
    private val getBNPLInfoUseCase: GetBNPLInfoUseCase,
    private val getProviderConfig: GetProviderConfig,
    private val reminderInfoFlowUseCase: GetReminderInfoFlow,
    private val cancelBNPLContract: CancelBNPLContract,
    private val payBNPLDebtUseCase: PayDebt,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider
) : StatefulViewModel<BNPLHomeViewModel.State>(
    initialState = State(),
    dispatcherProvider = coroutineDispatcherProvider
) {

    init {
        observeProviderConfig()
        loadBNPLInfo()
        loadReminderInfo()
    }

    /**
     * Loading is applied before the coroutine starts, so the state shows the request as pending
     * before any work happens; the outcome later replaces it.
     */
    fun cancelContract() {
        applyState {
            copy(
                cancelContract = Loading
            )
        }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    cancelBNPLContract()
                }.onSuccess {
                    applyState {
                        copy(cancelContract = Success(Unit))
                    }
                }.onFailure { e ->
                    applyState {
                        copy(
                            cancelContract = Failure(
                                e, errorParser.parse(e)
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * Only the two action results are reset; contract, penalty, config and reminder data are kept.
     */
    fun clearedState() {
        applyState {
            copy(cancelContract = Idle, payDebt = Idle)
        }
    }

    private fun loadBNPLInfo() {
        applyState {
            copy(
                bnplContract = Loading
            )
        }
        launch {
            withContext(ioDispatcher()) {
                // Emissions that are null or have no contract are skipped, so bnplContract stays
                // Loading until a contract arrives; penalty is read from that same contract so
                // both fields change in one state update.
                getBNPLInfoUseCase.execute().collect { setting ->
                    setting?.contract?.let { contract ->
                        applyState {
                            copy(
                                bnplContract = Success(contract),
                                penalty = contract.penalty,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun loadReminderInfo() {
        launch {
            withContext(ioDispatcher()) {
                // Failures of the reminder flow are ignored.
                runCatching {
                    // Each emitted value replaces the previous reminderData, so the state holds
                    // the latest reminder only.
                    reminderInfoFlowUseCase.execute().collect { reminder ->
                        applyState {
                            copy(reminderData = reminder)
                        }
                    }
                }
            }
        }
    }

    private fun observeProviderConfig() {
        launch {
            withContext(ioDispatcher()) {
                // filterNotNull means providerConfig stays null until the first non-null config,
                // and a later null emission never clears a config already stored.
                getProviderConfig().filterNotNull().collect {
                    applyState { copy(providerConfig = it) }
                }
            }
        }
    }

    fun payDebt() {
        applyState {
            copy(payDebt = Loading)
        }
        launch {
            withContext(ioDispatcher()) {
                runCatching {
                    payBNPLDebtUseCase()
                }.onSuccess { result ->
                    applyState {
                        // The String returned by the use case is stored as the Success payload.
                        copy(payDebt = Success(result))
                    }
                }.onFailure { e ->
                    applyState {
                        copy(payDebt = Failure(e, errorParser.parse(e)))
                    }
                }
            }
        }
    }


    /**
     * Returns the same constant terms address on every read; it is kept outside State.
     */
    val TACLink: String
        get() = "https://legal.example/terms/bnpl"

    /**
     * Every Resource field starts Idle and every nullable field starts null, which is the State()
     * passed in as the initial state.
     */
    data class State(
        val bnplContract: Resource<Contract> = Idle,
        val providerConfig: ProviderInfo? = null,
        val penalty: Penalty? = null,
        val reminderData: Reminder? = null,
        val cancelContract: Resource<Unit> = Idle,
        val amount: Int? = null,
        val payDebt: Resource<String> = Idle,
    )
}
