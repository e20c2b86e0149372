package architecture

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.updateAndGet

/**
 * A view model that holds one immutable state. [applyState] changes it (from any thread); the
 * view observes it with [observe] or [stateLiveData] and reads it with [currentState].
 */
abstract class StatefulViewModelBase<State : Any>(
    initialState: State,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : ViewModelBase(dispatcherProvider) {

    private val mutableState = MutableStateFlow(initialState)
    private val liveState: LiveData<State> by lazy { mutableState.asLiveData(uiDispatcher()) }

    val currentState: State
        get() = mutableState.value

    fun stateLiveData(): LiveData<State> {
        create()
        return liveState
    }

    fun observe(owner: LifecycleOwner, observer: (State) -> Unit) {
        stateLiveData().observe(owner) { observer(it) }
    }

    fun applyState(change: State.() -> State) {
        onStateUpdated(mutableState.updateAndGet(change))
    }

    /** Called after each [applyState] with the new state. */
    protected open fun onStateUpdated(currentState: State) = Unit
}
