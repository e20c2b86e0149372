/*
 * Send priorities for events, which Moshi serializes as lower-case names.
 */
package events;

import com.squareup.moshi.Json;

public enum Priority {
    @Json(name = "whenever")
    WHENEVER,
    @Json(name = "buffer")
    BUFFER,
    @Json(name = "immediate")
    IMMEDIATE
}
