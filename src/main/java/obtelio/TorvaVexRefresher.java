/*
 * Offers a Flow of Unit refresh signals, plus updateTicker, which takes a raw interval.
 */
package obtelio;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;

public interface TorvaVexRefresher {
    Flow<Unit> torvaVexRefresh();

    void updateTicker(long rawInterval);
}
