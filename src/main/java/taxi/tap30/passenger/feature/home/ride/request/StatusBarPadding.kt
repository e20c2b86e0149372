/*
 * Adds top padding equal to the status bar inset from the current window insets, so the content
 * sits below the status bar.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues

@Composable
fun Modifier.StatusBarPadding(): Modifier = composed {
    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
}
