/*
 * Pairs a bare SuperAppFace preview with one that renders the same lambda wrapped in
 * PassengerTheme.
 */
package app.favorites

import app.ui.spacing.PassengerTheme
import androidx.compose.runtime.Composable

object SuperAppFaceThemePreviews {
       val SuperAppFaceLightPreview = @Composable {
           SuperAppFace({}) {}
       }

       val SuperAppFaceDarkPreview = @Composable { PassengerTheme(content = SuperAppFaceLightPreview) }
}
