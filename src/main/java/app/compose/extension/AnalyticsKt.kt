/*
 * Logs the receiving analytics event from inside LaunchOnce when called within a composable.
 */
package app.compose.extension

import analytics.AnalyticsEvent
import analytics.log
import androidx.compose.runtime.Composable

@Composable
fun AnalyticsEvent.logOnce() {
    LaunchOnce {
        this@logOnce.log()
    }
}
