/*
 * Holds one composable lambda with an AnimatedVisibilityScope receiver, so it can run inside
 * animated content, that inserts a fixed 8 dp square gap.
 */
package app.favorite.add

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal object DuplicateFavoriteComposables {
  val spacer: @Composable AnimatedVisibilityScope.() -> Unit = {
    Spacer(modifier = Modifier.size(8.dp))
  }
}
