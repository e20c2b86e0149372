/*
 * Keeps the current block state in one conflated broadcast channel; readers subscribe to it and
 * setState writes into it.
 */
package app.block;

import taxi.tap30.passenger.feature.block.BlockState;

import kotlinx.coroutines.channels.ConflatedBroadcastChannel;

public final class BlockStateHolderImpl implements BlockStateHolder {

    /**
     * A conflated channel holds only the latest value, so subscribers see the newest state rather
     * than every update.
     */
    public final ConflatedBroadcastChannel<BlockState> state = new ConflatedBroadcastChannel<>();

    @Override
    public ConflatedBroadcastChannel<BlockState> getState() {
        return this.state;
    }

    @Override
    public void setState(final BlockState blockState) {
        // The send is attempted without suspending, and its result is discarded.
        this.state.offer(blockState);
    }
}
