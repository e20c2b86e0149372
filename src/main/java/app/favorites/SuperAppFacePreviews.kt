/*
 * Previews SuperAppFace inside a Column, passing empty lambdas for both of its parameters.
 */
package app.favorites

import androidx.compose.foundation.layout.ColumnScope as r_2
import androidx.compose.runtime.Composable

object SuperAppFacePreviews {
    val SuperAppFacePreview: @Composable r_2.() -> Unit = {
        SuperAppFace({}) {}
    }
}
