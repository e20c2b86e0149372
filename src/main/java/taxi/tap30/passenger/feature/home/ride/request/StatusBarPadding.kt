package taxi.tap30.passenger.feature.home.ride.request

import a1.Modifier
import a1.composed
import androidx.compose.runtime.Composable
import d0.padding
import f9.LocalWindowInsets
import f9.rememberInsetsPaddingValues

/**
 * Adds top padding equal to the status bar inset; composed so the insets are read from the
 * composition at the use site.
 */
@Composable
fun Modifier.StatusBarPadding(): Modifier = composed {
    padding(rememberInsetsPaddingValues(LocalWindowInsets.current.statusBars, applyTop = true))
}
