/*
 * Pairs a JSON payload with a PushEvent status so both can be passed as one value.
 */
package app.push.internal;

import com.lorredex.push.PushEvent;
import json.JsonObject2;

public final class DataWithStatus {
    public JsonObject2 data;
    public PushEvent status;

    public DataWithStatus(JsonObject2 data, PushEvent status) {
        this.data = data;
        this.status = status;
    }
}
