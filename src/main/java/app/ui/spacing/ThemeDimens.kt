/*
 * Four spacing steps; default uses 8, 16, 24 and 32 dp, rising by 8 dp.
 */
package app.ui.spacing

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

data class ThemeDimens(
    val smallSpacing: Dp,
    val mediumSpacing: Dp,
    val largeSpacing: Dp,
    val extraLargeSpacing: Dp
) {

    companion object {
        val default = ThemeDimens(8.dp, 16.dp, 24.dp, 32.dp)
    }
}
