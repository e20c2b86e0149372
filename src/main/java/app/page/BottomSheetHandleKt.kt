package app.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.resources4.Drawables

/**
 * The drag handle image at the top of a bottom sheet, 56 dp wide and 20 dp high.
 */
@Composable
fun BottomSheetHandle(modifier: Modifier = Modifier) {
    Image(
        painter = painterResource(Drawables.ic_handle_bottom_sheet),
        contentDescription = null,
        modifier = modifier
            .height(20.dp)
            .width(56.dp),
    )
}
