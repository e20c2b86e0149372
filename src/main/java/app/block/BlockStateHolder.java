package app.block;

import taxi.tap30.passenger.feature.block.BlockState;

import xm.s_2;

/**
 * Holds block state updates for consumers to receive.
 */
public interface BlockStateHolder {

    s_2<BlockState> getState();

    void setState(BlockState blockState);
}
