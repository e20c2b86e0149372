/*
 * Logs profile analytics events: one when the avatar changes, and one that names which profile
 * property was edited.
 */
package app.resources10

import analytics.AnalyticsEvent
import analytics.log

fun logChangeProfileImageEvent() {
    log(AnalyticsEvent("profile_add_avatar"))
}

fun logChangeProfilePropertiesEvent(property: String) {
    log(AnalyticsEvent("profile_edit_profile") {
        params = mapOf("property" to property)
    })
}
