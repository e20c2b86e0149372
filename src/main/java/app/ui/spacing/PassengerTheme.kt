/*
 * Nests content inside an activity provider, then Material colors, typography and shapes, then
 * window insets, then a toast container. PassengerPreview reuses this theme and adds a column with
 * the theme background and right-to-left layout.
 */
package app.ui.spacing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.compose.extension.ProvideActivity
import com.google.accompanist.insets.ProvideWindowInsets
import snackbar.ProvideToastContainer

@Composable
fun PassengerPreview(content: @Composable ColumnScope.() -> Unit) = PassengerTheme {
    Column(
        modifier = Modifier.background(MaterialTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Forces right-to-left layout so previewed content is arranged as it would be for an RTL
        // locale.
        CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
            content()
        }
    }
}

@Composable
fun PassengerTheme(content: @Composable () -> Unit) = ProvideActivity {
    MaterialTheme(
        colors = getTapsiLightColors(),
        typography = getPassengerTypography(),
        shapes = tapsiShapes,
    ) {
        ProvideWindowInsets {
            // Innermost, so content can read everything provided above it.
            ProvideToastContainer(content = content)
        }
    }
}
