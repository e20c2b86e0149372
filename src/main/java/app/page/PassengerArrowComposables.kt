/*
 * Supplies a column-scoped composable lambda that shows a black forward-arrow AnimatedArrow inside
 * a white box.
 */
package app.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.resources4.Drawables

internal object PassengerArrowComposables {
    val animatedArrow: @Composable ColumnScope.() -> Unit = {
        Box(
            modifier = Modifier
                .padding(12.dp)
                .background(Color.White),
            contentAlignment = Alignment.TopStart,
        ) {
            // Padding is applied before background, so the 12 dp margin stays outside the white
            // area. The trailing empty lambda gives AnimatedArrow no content of its own.
            AnimatedArrow(
                tint = Color.Black,
                iconRes = Drawables.ic_arrow_forward,
                modifier = Modifier,
            ) {}
        }
    }
}
