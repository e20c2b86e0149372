/*
 * Contract for publishing and replacing a block state through a broadcast channel.
 */
package app.block;

import taxi.tap30.passenger.feature.block.BlockState;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

public interface BlockStateHolder {

    ConflatedBroadcastChannel<BlockState> getState();

    void setState(BlockState blockState);
}
