/*
 * Event types, which Moshi writes by their @Json names.
 */
package events;

import com.squareup.moshi.Json;

public enum EventType {
    @Json(name = "sessionStart")
    SESSION_START("sessionStart"),
    @Json(name = "sessionStop")
    SESSION_STOP("sessionStop"),
    @Json(name = "custom")
    CUSTOM("custom"),
    @Json(name = "revenue")
    REVENUE("revenue"),
    @Json(name = "metrixMessage")
    METRIX_MESSAGE("metrixMessage");

    private final String presentName;

    EventType(String presentName) {
        this.presentName = presentName;
    }

    @Override
    public String toString() {
        return presentName;
    }
}
