package app.block;

import taxi.tap30.passenger.feature.block.BlockState;

import xm.k_2;
import xm.s_2;

public final class BlockStateHolderImpl implements BlockStateHolder {

    public final s_2<BlockState> state = new s_2<>();

    @Override
    public s_2<BlockState> getState() {
        return this.state;
    }

    @Override
    public void setState(final BlockState blockState) {
        // The send is attempted without suspending, and its result is only tested and then
        // discarded.
        k_2.isSuccess_impl(this.state.trySend_JP2dKIU(blockState));
    }
}
