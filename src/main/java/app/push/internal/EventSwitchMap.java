/*
 * Maps enum ordinals to small case numbers: EventType.event gives 1, EventType.track gives 2, and
 * DeviceEvents.DeviceIdChange gives 1. Every other constant stays 0. Each assignment catches
 * NoSuchFieldError on its own, so a constant missing at runtime leaves only its own entry at 0.
 */
package app.push.internal;

import com.lorredex.push.DeviceEvents;
import com.lorredex.push.EventType;

// Ordinal lookup tables used by switch statements over these enums.
public final class EventSwitchMap {
    /**
     * Sized from values().length, so every ordinal of the enum indexes within bounds.
     */
    public static final int[] $SwitchMap$com$lorredex$push$EventType = new int[EventType.values().length];
    public static final int[] $SwitchMap$com$lorredex$push$DeviceEvents;

    static {
        try {
            $SwitchMap$com$lorredex$push$EventType[EventType.event.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$lorredex$push$EventType[EventType.track.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        $SwitchMap$com$lorredex$push$DeviceEvents = new int[DeviceEvents.values().length];
        try {
            $SwitchMap$com$lorredex$push$DeviceEvents[DeviceEvents.DeviceIdChange.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
