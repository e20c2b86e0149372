package snackbar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable

/**
 * Default content and background used by [SwipeDismissSnackbar]
 */
internal object SnackbarComposables {
     /**
      * Default content: a plain Material snackbar showing the message and action of the given
      * data.
      */
     val defaultSnackbar: @Composable (SnackbarData) -> Unit = {
        Snackbar(snackbarData = it)
    }
     /**
      * Passed as the swipe background, so an empty area shows as the snackbar slides away.
      */
     val emptyBackground: @Composable RowScope.() -> Unit = {
        /** Nothing is drawn behind the swiped snackbar **/
    }
}
