/*
 * Supplies composable lambdas that take a SnackbarData and draw a Material Snackbar with the
 * theme's medium shape, so they fit the content parameter of SwipeDismissSnackbar. The two lambdas
 * share the same layout and differ only in background and content colors.
 */
package snackbar

import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import app.ui.spacing.success

/**
 * Error and success snackbars, padded below the status bar.
 */
internal object SnackbarVariants {
     /**
      * Uses the theme error and onError colors for the background and the text.
      */
     val errorSnackbar: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            snackbarData = it,
            modifier = Modifier.composed {
                // Modifier.composed is needed because the insets are read from a CompositionLocal
                // and remembered, which works only inside composition; here only applyTop is
                // requested.
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.statusBars,
                        applyTop = true,
                    )
                )
            },
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.error,
            contentColor = MaterialTheme.colors.onError
        )
    }
     /**
      * Same layout as errorSnackbar, but uses the theme success color with onPrimary text instead
      * of the error colors.
      */
     val successSnackbar: @Composable (SnackbarData) -> Unit = {
        Snackbar(
            snackbarData = it,
            modifier = Modifier.composed {
                // Same status-bar padding as the error variant; keep the two in step if either
                // changes.
                padding(
                    rememberInsetsPaddingValues(
                        LocalWindowInsets.current.statusBars,
                        applyTop = true,
                    )
                )
            },
            shape = MaterialTheme.shapes.medium,
            backgroundColor = MaterialTheme.colors.success,
            contentColor = MaterialTheme.colors.onPrimary
        )
    }
}
