/*
 * Places the origin page at the top center of the surrounding box, filling its width. It draws
 * OriginPageLayout inside a ConstraintLayout and passes it the screen, the suggestion info, the
 * suggestion state, the visibility flag and the selection callback unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.zIndex
import androidx.constraintlayout.compose.ConstraintLayout
import app.compose.extension.conditional
import dalrato.DalraToViewModel
import app.evvomex.DalraToInfo

@Composable
internal fun BoxScope.OriginPageContent(
    isVisible: Boolean,
    screen: RideRequestScreen,
    dalraToInfo: DalraToInfo?,
    suggestionState: State<DalraToViewModel.DalraToState>,
    onSuggestionSelected: (DalraToInfo) -> Unit,
) {
    // The origin page is drawn above the map only while it is visible.
    val originPageModifier =
        Modifier
            .composed { this }
            .align(Alignment.TopCenter)
            .conditional(Modifier.zIndex(1f), isVisible)
            .fillMaxWidth()

    ConstraintLayout(
        modifier = originPageModifier,
    ) {
        // The same isVisible value drives both this layout and the z-index condition on the
        // modifier, so the page's content and its stacking over the map switch together.
        OriginPageLayout(
            screen = screen,
            dalraToInfo = dalraToInfo,
            suggestionState = suggestionState,
            isVisible = isVisible,
            onSuggestionSelected = onSuggestionSelected,
        )
    }
}
