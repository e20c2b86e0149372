package safety

import analytics.AnalyticsEvent

/** Analytics events of the safety features: opening them and the actions offered in them. */
object SafetyEvents {
    val safetyAfterRideSelect = AnalyticsEvent("safety_select")

    val safetyDangerRight = AnalyticsEvent("safety_danger")

    val safetyAfterRideCallSecurity = AnalyticsEvent("safety_call_security")

    val safetyShareRideRight = AnalyticsEvent("safety_share_ride")
}
