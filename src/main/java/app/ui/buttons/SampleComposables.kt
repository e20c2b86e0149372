/*
 * Holds ready-made Compose snippets for previewing button components: a loading indicator lambda
 * for animated-visibility content, and a sample layout that places OutlineLightTextButton and
 * LightTextButton side by side on the primary color. Both are stored as lambda values rather than
 * named composable functions, so callers invoke them or pass them along as content.
 */
package app.ui.buttons

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.page.LoadingProgressIndicator

internal object SampleComposables {
    /**
     * The receiver is AnimatedVisibilityScope, so this can only be passed where that scope exists,
     * such as animated visibility content; the 24dp indicator uses the onPrimary color.
     */
    val loadingAnim: @Composable AnimatedVisibilityScope.() -> Unit = {
        LoadingProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = MaterialTheme.colors.onPrimary
        )
    }

    val content: @Composable () -> Unit = {

        Column(
            modifier = Modifier
                .background(MaterialTheme.colors.primary)
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.Top
            ) {

                // Both buttons are enabled, have no-op click handlers and share the same label;
                // only this one sets its text color explicitly, using the theme background color
                // against the primary backdrop.
                OutlineLightTextButton(
                    enabled = true,
                    disabled = false,
                    onClick = { },
                    content = {
                        Text(
                            text = "دکمه خالی",
                            color = MaterialTheme.colors.background,
                            style = MaterialTheme.typography.button
                        )
                    }
                )

                LightTextButton(
                    enabled = true,
                    disabled = false,
                    onClick = { },
                    content = {
                        Text(
                            text = "دکمه خالی",
                            style = MaterialTheme.typography.button
                        )
                    }
                )
            }
        }
    }

}
