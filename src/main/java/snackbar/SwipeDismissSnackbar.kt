package snackbar

import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarData
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable

/**
 * A simple [Snackbar] dismissible by a swipe. See [Snackbar].
 *
 * @param onDismiss a callback that gets executed after the [Snackbar] has been swiped away
 * and dismissed
 * @param content the content of the snackbar
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SwipeDismissSnackbar(
    data: SnackbarData,
    onDismiss: (() -> Unit)? = null,
    content: @Composable (SnackbarData) -> Unit = SnackbarComposables.defaultSnackbar
) {
    // Any move away from Default, in either direction, dismisses the data before the optional
    // callback runs.
    val dismissState = rememberDismissState(confirmStateChange = {
        if (it != DismissValue.Default) {
            data.dismiss()
            onDismiss?.invoke()
        }
        true
    })

    // Both swipe directions are allowed, so the snackbar can be swiped off either side.
    SwipeToDismiss(
        state = dismissState,
        directions = setOf(DismissDirection.StartToEnd, DismissDirection.EndToStart),
        background = SnackbarComposables.emptyBackground,
        dismissContent = { content(data) }
    )
}
