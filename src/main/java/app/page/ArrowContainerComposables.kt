/*
 * Holds a ready-made composable lambda that draws an ArrowContainer in the theme's disabled gray,
 * using three fixed alpha steps.
 */
package app.page

import shapes.ArrowContainer
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import app.common.stable
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.spacing.disableGray

internal object ArrowContainerComposables {
    /**
     * The three alpha values, rising from 0.4 to 1.0, match count = 3. The ColumnScope receiver
     * lets the lambda be passed wherever column content is expected.
     */
    val arrowContainer: @Composable ColumnScope.() -> Unit = {
        ArrowContainer(
            color = MaterialTheme.colors.disableGray,
            alphaArrays = MutableStateFlow(floatArrayOf(0.4f, 0.6f, 1.0f)),
            count = 3,
        )
    }
}
