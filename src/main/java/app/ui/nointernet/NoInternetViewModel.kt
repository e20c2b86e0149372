/*
 * Keeps the latest internet status as view state. On creation it collects the status flow from
 * AppConfigService on the IO dispatcher. Each emitted value is copied into State, replacing the
 * previous one.
 */
package app.ui.nointernet

import architecture.StatefulViewModelBase
import dispatcher.CoroutineDispatcherProvider
import dispatcher.coroutineDispatcherProvider
import app.remote.AppConfigService
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import taxi.tap30.passenger.domain.entity.InternetStatus

class NoInternetViewModel(
    dispatcherProvider: CoroutineDispatcherProvider = coroutineDispatcherProvider(),
    private val appRepository: AppConfigService
) :
    StatefulViewModelBase<NoInternetViewModel.State>(
        State(null), dispatcherProvider
    ) {

    /**
     * Each call launches one more collector on the same state; onCreate already makes one call.
     */
    fun observeInternetChanges() {
        launch {
            withContext(ioDispatcher()) {
                appRepository.observeInternetChanged()
                    .collect { internetChange ->
                        applyState {
                            copy(internetState = internetChange)
                        }
                    }
            }
        }
    }


    override fun onCreate() {
        super.onCreate()
        observeInternetChanges()
    }

    /**
     * internetState is null until the first status is emitted.
     */
    data class State(val internetState: InternetStatus?)
}
