/*
 * Provides a composable lambda that draws a small circular progress indicator: 24 dp across, with
 * a 2 dp stroke, in the theme's onPrimary color.
 */
package app.page

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object LoadingIndicatorComposables {
    /**
     * The AnimatedVisibilityScope receiver lets this be passed as AnimatedVisibility content. The
     * lambda body does not use the scope.
     */
    val loadingIndicator: @Composable AnimatedVisibilityScope.() -> Unit = {
        CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colors.onPrimary,
            strokeWidth = 2.dp,
        )
    }
}
