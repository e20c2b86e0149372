/*
 * Holds one process-wide map style in a public static field, null until set; the accessors read
 * and write it directly.
 */
package storage;

import taxi.tap30.passenger.domain.entity.MapStyle;

public final class AppMapStyleHolder {
    public static MapStyle mapStyle;

    public static final MapStyle getAppMapStyle() {
        return mapStyle;
    }

    public static final void setAppMapStyle(final MapStyle appMapStyle) {
        mapStyle = appMapStyle;
    }
}
