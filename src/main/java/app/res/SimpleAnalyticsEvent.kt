@file:JvmName("SimpleAnalyticsEvent")

package app.res

import analytics.AnalyticsEvent

/**
 * An event with only its key: no params, the default category and no setup. For the Java event
 * tables, which can't use the Kotlin constructor's defaults.
 */
fun simpleEvent(key: String): AnalyticsEvent = AnalyticsEvent(key)
