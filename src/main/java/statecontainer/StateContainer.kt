package statecontainer

import androidx.lifecycle.LiveData

/**
 * Holds a screen part's state of type [S]: its changes as LiveData and the value it has now.
 */
abstract class StateContainer<S> {
    abstract fun stateLiveData(): LiveData<S>

    abstract fun currentState(): S
}
