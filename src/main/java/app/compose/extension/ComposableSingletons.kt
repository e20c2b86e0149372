/* Ignore Lint Errors for generated classes */
@file:Suppress("ktlint", "PrivatePropertyName", "ClassName")

package app.compose.extension

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@androidx.compose.runtime.Stable
object ComposableSingletons {
  /**
   * Shared instance, so each use reuses one lambda and no new one is allocated on every
   * recomposition.
   */
  val `lambda-1`: @Composable() (ColumnScope.() -> Unit) = @Composable {
    // A fixed 100dp red preview box for checking the verticalShadow modifier; it has no content.
    Box(modifier = Modifier
        .size(100.dp)
        .verticalShadow(Color.Red, 50f), contentAlignment = Alignment.TopStart) {
    }
  }
}
