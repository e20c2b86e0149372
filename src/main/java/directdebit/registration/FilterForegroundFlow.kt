/*
 * Wraps a flow of app background states and passes on only FOREGROUND values, dropping every other
 * value. Each call to collect starts a fresh collection of the source flow.
 */
package directdebit.registration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import state.store.BackgroundStatusDataStore.AppBackgroundState

class FilterForegroundFlow(
    private val source: Flow<AppBackgroundState>
) : Flow<AppBackgroundState> {

    override suspend fun collect(collector: FlowCollector<AppBackgroundState>) {
        source.collect { state ->
            if (state == AppBackgroundState.FOREGROUND) {
                collector.emit(state)
            }
        }
    }
}
