/*
 * Keeps map padding in step with the screen's refresh trigger, dropping null emissions and
 * collapsing bursts within 200 ms into the last value.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.filterNotNull
import taxi.tap30.passenger.feature.home.torvavex.main.map.TorvaVexMapHandler

class TorvaVexDebounceCollector(
    private val screen: TorvaVexScreen,
    private val handler: TorvaVexMapHandler
) {
    /**
     * Suspends until the flow ends or the caller is cancelled, and collectLatest drops a padding
     * step still running when a newer value arrives.
     */
    suspend operator fun invoke() {
        screen.refreshTrigger
            .filterNotNull()
            .debounce(200)
            .collectLatest {
                withContext(screen.coroutineContexts.uiDispatcher()) {
                    screen.applyMapPadding(handler)
                }
            }
    }
}
