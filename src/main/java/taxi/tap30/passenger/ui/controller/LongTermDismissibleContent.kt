/*
 * Composable that shows long-term show-up content inside a swipe-to-dismiss container and reports
 * dismissals to the screen's ride feature view model.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import app.showup.ShowUpContent

@OptIn(ExperimentalMaterialApi::class)
class LongTermDismissibleContent(
    private val screen: GallaRoScreen,
    private val content: ShowUpContent
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Each dismiss-state change goes through ShowUpDismissHandler, which accepts it. The row
        // content is LongTermSwipeContent, and the empty background leaves nothing drawn behind
        // the card while it is swiped.
        SwipeToDismiss(
            state = rememberDismissState(
                confirmStateChange = ShowUpDismissHandler(screen)
            ),
            dismissContent = { LongTermSwipeContent(content)(this) },
            background = {}
        )
    }
}
