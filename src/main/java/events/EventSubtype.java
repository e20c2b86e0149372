/*
 * Event subtypes, which Moshi writes as their camelCase JSON names.
 */
package events;

import com.squareup.moshi.Json;

public enum EventSubtype {
    @Json(name = "fcmToken")
    FCM_TOKEN,
    @Json(name = "deepLinkReAttribution")
    DEEPLINK_RE_ATTRIBUTION
}
