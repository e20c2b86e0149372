package prebook

import analytics.AnalyticsEvent

/**
 * Pre-book events; the key is the name the analytics backend receives.
 */
object PreBookEvents {
    val prebookConfirm = AnalyticsEvent(key = "prebook_confirm")
}
