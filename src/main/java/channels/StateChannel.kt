package channels

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ConflatedBroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow

/**
 * Holds the latest value sent, hands it to each new collector and then every later one.
 */
class StateChannel<T> {
    private val channel = ConflatedBroadcastChannel<T>()

    fun getValueOrNull(): T? = channel.valueOrNull

    fun trySend(value: T): ChannelResult<Unit> = channel.trySend(value)

    fun asFlow(): Flow<T> = channel.openSubscription().consumeAsFlow()
}
