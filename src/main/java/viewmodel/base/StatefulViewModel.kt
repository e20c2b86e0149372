/*
 * Base view model holding a typed state that starts from initialState, with dispatchers defaulting
 * to coroutineDispatcherProvider().
 */
package viewmodel.base

import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider

/**
 * Base stateful view model.
 *
 */
open class StatefulViewModel<State : Any>(
    val initialState: State,
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : StatefulViewModelBase<State>(initialState, dispatcherProvider) {

    /**
     * Only runs the parent's cleanup.
     */
    override fun onCleared() {
        super.onCleared()

    }
}
