package app.bratenor.game

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

// Empty content slots handed to SwipeToDismiss.
internal object SwipeToDismissComposables {
  val lambda1: @Composable RowScope.() -> Unit = {
  }

  val lambda2: @Composable RowScope.() -> Unit = {
  }
}
