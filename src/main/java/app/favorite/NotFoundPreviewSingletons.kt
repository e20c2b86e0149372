/*
 * Wraps NotFoundSearchResult, called with no arguments, in a ColumnScope preview lambda.
 */
package app.favorite

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal object NotFoundPreviewSingletons {
    internal val preview: @Composable ColumnScope.() -> Unit = {
        NotFoundSearchResult()
    }
}
