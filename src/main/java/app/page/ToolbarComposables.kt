/*
 * Collects toolbar slot lambdas: two titles built with ToolbarText, one blank and one with fixed
 * sample text, plus a back icon.
 */
package app.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources4.Drawables
import app.resources4.StringResources

internal object ToolbarComposables {
    /**
     * An empty string fills the title slot while showing no text.
     */
    val emptyTitle: @Composable () -> Unit = {
        ToolbarText("")
    }

    val sampleTitle: @Composable () -> Unit = {
        ToolbarText("Toolbar")
    }

    /**
     * The icon is a fixed 24 dp image centered in a box that fills its slot, so its position
     * follows the slot's size.
     */
    val backIcon: @Composable () -> Unit = {
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.Center,
        ) {
            // The content description comes from string resources, so accessibility services
            // announce the back action in the current locale.
            Image(
                modifier = Modifier.size(24.dp),
                painter = painterResource(Drawables.ic_back),
                contentDescription = stringResource(StringResources.navigate_back_content_description),
            )
        }
    }
}
