/*
 * Flattens an AnrConfig into a string map for storage, the inverse of the reader, which looks up
 * the same keys. Each scalar is stringified with String.valueOf, and the two lists go through
 * serializeStringCollection.
 */
package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.config.AnrConfig;
import io.embrace.android.embracesdk.logging.InternalEmbraceLogger;

import java.util.HashMap;
import java.util.Map;

class AnrConfigKeyValueWriter extends KeyValueWriter<AnrConfig> {

    private final Clock clock;

    public AnrConfigKeyValueWriter(Clock clock, InternalEmbraceLogger logger) {
        super(logger);
        this.clock = clock;
    }

    @Override
    public Map<String, String> transform(AnrConfig config) {
        Map<String, String> map = new HashMap<>();
        // The timestamp is the clock's time at writing, not a value from the config, so it records
        // when this map was produced.
        map.put("timestamp", String.valueOf(clock.now()));
        map.put("pct_enabled", String.valueOf(config.getPctEnabled()));
        map.put("pct_bg_enabled", String.valueOf(config.getPctBgEnabled()));
        map.put("interval", String.valueOf(config.getIntervalMs()));
        map.put("per_interval", String.valueOf(config.getStacktracesPerInterval()));
        map.put("max_depth", String.valueOf(config.getStacktraceMaxLength()));
        map.put("per_session", String.valueOf(config.getMaxAnrCapturedIntervalsPerSession()));
        map.put("main_thread_only", String.valueOf(config.isMainThreadOnly()));
        map.put("allow_early_capture", String.valueOf(config.isAllowEarlyCapture()));
        map.put("priority", String.valueOf(config.getPriority()));
        map.put("min_duration", String.valueOf(config.getMinDuration()));
        // The allow list is stored under "white_list" and the block list under "black_list"; a key
        // changed here without the same change in the reader leaves that field unread.
        map.put("white_list", serializeStringCollection(config.getAllowList()));
        map.put("black_list", serializeStringCollection(config.getBlockList()));
        return map;
    }
}
