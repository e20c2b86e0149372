/*
 * Drives a screen where the user enters a numeric confirmation code for a direct debit transaction
 * and submits it while a 60-second countdown runs. The code and submission status live in State,
 * and the countdown is published through a separate StateFlow. Construction starts the countdown
 * and listens to the registration repository, restarting the countdown on each later Success.
 * Submitting reads the stored code, marks Loading, calls the interactor on the IO dispatcher and
 * records Success or Failure.
 */
package app.directdebit.ui2

import app.api.ThrowableErrorParser
import dispatcher.CoroutineDispatcherProvider
import app.directdebit.registration.RegistrationRepository
import resource.Failure
import resource.Idle
import resource.Loading
import resource.Resource
import resource.Success
import resource.clearErrors
import app.util3.getNumericChars
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

class DirectDebitConfirmationViewModel(
    private val transactionId: String,
    phoneNumber: String?,
    private val registrationRepository: RegistrationRepository,
    private val confirmationUseCase: ConfirmCodeInteractor,
    private val errorParser: ThrowableErrorParser,
    coroutineDispatcherProvider: CoroutineDispatcherProvider,
) : StatefulViewModel<DirectDebitConfirmationViewModel.State>(
    initialState = State(), dispatcherProvider = coroutineDispatcherProvider
) {

    /**
     * Holds the current countdown, and startTimer cancels it before replacing it, so only one
     * countdown writes to timerStateFlow at a time.
     */
    private var timerJob: Job? = null
    private val timerStateFlow: MutableStateFlow<State.TimerState<Int>> =
        MutableStateFlow(
            State.TimerState.TimerIdle
        )

    init {
        startTimer()
        observePhoneNumberState()
    }

    fun clearErrors() {
        applyState {
            copy(confirmationState = confirmationState.clearErrors())
        }
    }

    fun confirmationCodeUpdated(code: String?) {
        applyState {
            // Keeps only digits, at most five, so "12-34 567" becomes "12345"; a null code stays
            // null.
            copy(confirmationCode = code?.getNumericChars()?.take(5))
        }
    }

    fun cancelTimer() {
        timerJob?.cancel()
    }

    fun observePhoneNumberState() {
        launch {
            registrationRepository
                .registrationState()
                .drop(1)
                .filter { it is Success }
                .collect { restartTimer() }
        }
    }

    fun restartTimer() {
        cancelTimer()
        startTimer()
    }

    fun startTimer() {
        cancelTimer()
        timerJob = launch {
            // Counts down from 60 to 1, one tick per second, then reports the timer as finished.
            val timerInitial = 60
            var timeLeft = timerInitial
            while (timeLeft > 0) {
                timerStateFlow.value = State.TimerState.TimerRunning(timeLeft)
                // Each tick shows the value before waiting, so observers see 60 first and 1 last,
                // then TimerFinished after the sixtieth second.
                withContext(ioDispatcher()) { delay(1000) }
                timeLeft -= 1
            }
            timerStateFlow.value = State.TimerState.TimerFinished
        }
    }

    fun sendConfirmationCode(): Job {
        return launch {
            // Nothing is sent without a code, and a Loading state blocks a second submission while
            // one is in flight.
            val confirmationCode = currentState.confirmationCode ?: return@launch
            if (currentState.confirmationState is Loading) {
                return@launch
            }

            applyState {
                copy(confirmationState = Loading)
            }

            // An exception from the interactor becomes a Failure with the parsed error, so the
            // state does not stay Loading after a throw.
            runCatching {
                withContext(ioDispatcher()) {
                    confirmationUseCase.execute(transactionId, confirmationCode)
                }
            }.onFailure { error ->
                applyState {
                    copy(confirmationState = Failure(error, errorParser.parse(error)))
                }
            }.onSuccess {
                applyState {
                    copy(confirmationState = Success(Unit))
                }
            }
        }
    }

    fun timerState(): StateFlow<State.TimerState<Int>> {
        return timerStateFlow
    }

    data class State(
        val confirmationState: Resource<Unit> = Idle,
        val sendConfirmation: Resource<Unit> = Idle,
        val confirmationCode: String? = null,
    ) {
        /**
         * TimerIdle holds until the first start, TimerRunning carries the seconds left, and
         * TimerFinished follows zero.
         */
        sealed class TimerState<out T> {
            abstract val data: T?

            object TimerIdle : TimerState<Nothing>() {
                override val data: Nothing? = null
            }

            data class TimerRunning<T>(override val data: T) : TimerState<T>()

            object TimerFinished : TimerState<Nothing>() {
                override val data: Nothing? = null
            }
        }
    }
}
