/*
 * Composable entry point for long-term show-up content. It applies PassengerTheme and then
 * composes the dismissible, swipeable page built from the same screen and content.
 */
package taxi.tap30.passenger.ui.controller

import androidx.compose.runtime.Composable
import app.showup.ShowUpContent
import app.ui.spacing.PassengerTheme

class LongTermThemedContent(
    private val screen: GallaRoScreen,
    private val content: ShowUpContent
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        PassengerTheme {
            // Builds the wrapper and invokes it at once, inside the theme block.
            LongTermDismissibleContent(screen, content)()
        }
    }
}
