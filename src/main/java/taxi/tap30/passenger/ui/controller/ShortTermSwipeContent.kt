/*
 * Row content for a swipe container that renders a ShortTermShowUpPage from the title and image
 * URL of short-term show-up content.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.showup.ShowUpContent
import ride.passenger.ShortTermShowUpPage

class ShortTermSwipeContent(
    val content: ShowUpContent
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // content must be a ShowUpContent.ShortTermContent, or the cast throws.
        ShortTermShowUpPage(
            title = (content as ShowUpContent.ShortTermContent).title,
            imageUrl = (content as ShowUpContent.ShortTermContent).imageUrl
        )
    }
}
