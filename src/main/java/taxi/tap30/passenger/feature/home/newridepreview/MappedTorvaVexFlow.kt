/*
 * Re-emits only the second element of each upstream pair, discarding the first.
 */
package taxi.tap30.passenger.feature.home.newridepreview

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import taxi.tap30.passenger.TorvaVexRequestData

class MappedTorvaVexFlow(
    private val upstream: Flow<Pair<Any, TorvaVexRequestData>>
) : Flow<TorvaVexRequestData> {
    override suspend fun collect(collector: FlowCollector<TorvaVexRequestData>) =
        upstream.collect {
            // Emits in upstream order, and a suspended collector also suspends the upstream.
            collector.emit(it.second)
        }
}
