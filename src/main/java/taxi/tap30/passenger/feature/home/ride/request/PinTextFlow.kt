/*
 * Turns a flow of pin hint states into their text, emitting null for states without text, by
 * collecting upstream through PinTextMapCollector.
 */
package taxi.tap30.passenger.feature.home.ride.request

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.core.ui.view.MapPinView

class PinTextFlow(private val flow: Flow<MapPinView.HintState>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        return flow.collect(PinTextMapCollector(collector))
    }
}
