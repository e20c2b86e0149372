/*
 * Row content for a swipe container that renders a LongTermShowUpPage from the title, description
 * and image URL of long-term show-up content.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.showup.LongTermShowUpPage
import app.showup.ShowUpContent

class LongTermSwipeContent(
    val content: ShowUpContent
) : @Composable (RowScope) -> Unit {
    @Composable
    override fun invoke(p1: RowScope) {
        // content must be a ShowUpContent.LongTermContent. Any other subtype makes the first cast
        // throw before the page is built.
        LongTermShowUpPage(
            title = (content as ShowUpContent.LongTermContent).title,
            description = (content as ShowUpContent.LongTermContent).description,
            imageUrl = (content as ShowUpContent.LongTermContent).imageUrl
        )
    }
}
