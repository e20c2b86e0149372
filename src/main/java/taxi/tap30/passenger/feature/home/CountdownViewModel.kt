/*
 * Counts down from 10 once per second in view-model state, then marks the state Ended once the
 * count passes zero. start begins a run only when no job is held, while startCountingDown always
 * cancels any running job and launches a new one.
 */
package taxi.tap30.passenger.feature.home

import androidx.lifecycle.LifecycleObserver
import dispatcher.CoroutineDispatcherProvider
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewmodel.base.StatefulViewModel

class CountdownViewModel(coroutineDispatcherProvider: CoroutineDispatcherProvider) :
    StatefulViewModel<CountdownViewModel.State>(
        State(),
        coroutineDispatcherProvider
    ), LifecycleObserver {
    /**
     * Only cancelCountingJob clears this; a finished run leaves it set, so start does nothing
     * again until it is cancelled.
     */
    var countingJob: Job? = null
    fun cancelCountingJob() {
        countingJob?.cancel()
        countingJob = null
    }

    fun start() {
        if (countingJob == null) {
            // Resets the count to 10 and keeps the current countdownState as it is.
            applyState {
                copy(
                    countdown = 10,
                    countdownState = currentState.countdownState
                )
            }
            startCountingDown()
        }
    }

    fun startCountingDown() {
        cancelCountingJob()
        countingJob = launch {
            withContext(ioDispatcher()) {
                // Ticks once per second until the count drops below zero
                while (currentState.countdown >= 0) {
                    // From 10 the loop ticks 11 times, about 11 seconds, and leaves countdown at
                    // -1 before Ended is set.
                    delay(1000L)
                    applyState {
                        copy(
                            countdown = currentState.countdown - 1
                        )
                    }
                }
                applyState {
                    copy(
                        countdownState = CountdownState.Ended
                    )
                }

            }
        }
        if (currentState.countdownState == CountdownState.Counting) {
            countingJob?.start()
        }
    }


    data class State(
        val countdown: Int = 10,
        val countdownState: CountdownState = CountdownState.Counting
    )

    enum class CountdownState { Counting, Ended }
}
