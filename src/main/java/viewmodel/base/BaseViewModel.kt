package viewmodel.base

import architecture.ViewModelBase
import dispatchers.CoroutineDispatcherProvider
import providers.CoroutineProviders

/**
 * Base class for view models.
 *
 */
open class BaseViewModel(
    coroutineContexts: CoroutineDispatcherProvider = CoroutineProviders.coroutineDispatcherProvider()
) : ViewModelBase(coroutineContexts)
