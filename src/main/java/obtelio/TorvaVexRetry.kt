/*
 * Produces a stream of refresh signals by merging periodic ticks with manual retry requests.
 * updateTicker sets the tick period, and each new period restarts the ticker. Ticks pass only
 * while the app is in the foreground and the screen is not paused.
 */
package obtelio

import app.res.TorvaVexRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import screen.RidePreviewScreenState
import state.store.BackgroundStatusDataStore.AppBackgroundState

class TorvaVexRetry(
  private val backgroundStatusFlow: Flow<AppBackgroundState>,
  private val torvaVexScreenState: RidePreviewScreenState
) : TorvaVexRefresher {

  /**
   * With replay of 1, a collector that starts after updateTicker still receives the latest period.
   */
  private val tickChannel = MutableSharedFlow<Long>(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  private val manualRetries = MutableSharedFlow<Unit>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

  /**
   * The count is not reset when a new period restarts the ticker, so counts keep rising across
   * restarts.
   */
  var count: Long = 0

  fun ticker(
    period: Long,
  ): Flow<Long> = flow {
    // The first tick arrives one period after start, and onStart supplies the immediate refresh.
    delay(period)
    while (true) {
      count++
      emit(count)
      delay(period)
    }
  }

  override fun torvaVexRefresh(): Flow<Unit> = merge(tickerRefresh(), manualRetries)

  /**
   * Nothing passes until tickChannel, backgroundStatusFlow and the paused state have each emitted.
   * Returning to the foreground re-sends the last count through combine, and
   * distinctUntilChangedBy drops it. For example, if tick 3 was emitted, the app goes to the
   * background, then comes back to the foreground, 3 is not emitted again.
   */
  private fun tickerRefresh(): Flow<Unit> =
    tickChannel
      .flatMapLatest {
        ticker(it)
      }
      .combine(backgroundStatusFlow) { count, status ->
        println("$count $status")
        count to status
      }
      .combine(torvaVexScreenState.isTorvaVexPaused()) { tickAndStatus, paused ->
        tickAndStatus to paused
      }
      .filter { (_, paused) -> !paused }
      .map { (a, _) -> a }
      .filter { (_, v) ->
        v == AppBackgroundState.FOREGROUND
      }
      .distinctUntilChangedBy { (count, _) ->
        count
      }
      .map { }
      .onStart { emit(Unit) }

  override fun updateTicker(tick: Long) {
    tickChannel.tryEmit(tick)
  }

  override fun manualRetry(torvaVexRequest: TorvaVexRequest) {
    // The extra buffer slot with DROP_OLDEST means tryEmit never suspends, and a burst of retries
    // collapses into one pending retry.
    manualRetries.tryEmit(Unit)
  }

}
