/*
 * Previews SuperAppHeaderFace with empty lambdas for both arguments; it needs a ColumnScope
 * receiver to run.
 */
package app.favorites

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

object SuperAppHeaderPreviews {
    val SuperAppHeaderPreview: @Composable ColumnScope.() -> Unit = {
        SuperAppHeaderFace({}) {}
    }
}
