/*
 * Reads TimeEpoch.Companion.now() milliseconds and derives whole seconds from them.
 */
package app.pricing2;

import taxi.tap30.passenger.domain.entity.TimeEpoch;

public final class EpochClock implements app.time.TimeAssistant {
    @Override
    public int getNowSeconds() {
        // Integer division truncates, so 1999 ms gives 1 second.
        return (int) (getNowMillis() / 1000L);
    }

    @Override
    public long getNowMillis() {
        return TimeEpoch.Companion.now();
    }
}
