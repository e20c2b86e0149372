/*
 * Rebuilds an AnrConfig from a flat string map, reading each field under the key the matching
 * writer uses and converting it with the base-class helpers.
 */
package io.embrace.android.embracesdk;

import io.embrace.android.embracesdk.config.AnrConfig;
import io.embrace.android.embracesdk.logging.InternalEmbraceLogger;

import java.util.Map;

class AnrConfigKeyValueReader extends KeyValueReader<AnrConfig> {

    public AnrConfigKeyValueReader(InternalEmbraceLogger logger) {
        super(logger);
    }

    @Override
    public AnrConfig transform(Map<String, String> map) {
        // A missing map yields no config rather than one built from absent values.
        if (map == null) {
            return null;
        }

        // Arguments are positional and must follow the AnrConfig constructor's order; "white_list"
        // and "black_list" hold the allow and block lists.
        return new AnrConfig(
            longFromString(map.get("timestamp")),
            intFromString(map.get("pct_enabled")),
            intFromString(map.get("pct_bg_enabled")),
            longFromString(map.get("interval")),
            intFromString(map.get("per_interval")),
            intFromString(map.get("max_depth")),
            intFromString(map.get("per_session")),
            booleanFromString(map.get("main_thread_only")),
            booleanFromString(map.get("allow_early_capture")),
            intFromString(map.get("priority")),
            intFromString(map.get("min_duration")),
            readStringCollection(map.get("white_list")),
            readStringCollection(map.get("black_list"))
        );
    }
}
