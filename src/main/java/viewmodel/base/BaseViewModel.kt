package viewmodel.base

import architecture.ViewModelBase
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider

/**
 * Base class for view models.
 *
 */
open class BaseViewModel(
    coroutineContexts: CoroutineDispatcherProvider = coroutineDispatcherProvider()
) : ViewModelBase(coroutineContexts)
