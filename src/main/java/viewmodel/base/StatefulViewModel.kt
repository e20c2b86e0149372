package viewmodel.base

import architecture.StatefulViewModelBase
import dispatchers.CoroutineDispatcherProvider
import providers.CoroutineProviders

/**
 * Base stateful view model.
 *
 */
open class StatefulViewModel<State : Any>(
    val initialState: State,
    dispatcherProvider: CoroutineDispatcherProvider = CoroutineProviders.coroutineDispatcherProvider()
) : StatefulViewModelBase<State>(initialState, dispatcherProvider, true) {

    /**
     * Calls the base cleanup first; no extra state is released here.
     */
    override fun onCleared() {
        super.onCleared()

    }
}
