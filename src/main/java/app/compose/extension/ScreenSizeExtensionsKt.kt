package app.compose.extension

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import utils.isScreenBiggerThanSizeOf

/** [default], or [onSmallestScreen] when the screen is no bigger than 360 x 640 dp. */
@Composable
fun setOnSmallestScreen(default: Dp, onSmallestScreen: Dp): Dp =
    if (isScreenBiggerThanSizeOf(LocalConfiguration.current, DpSize(360.dp, 640.dp))) default else onSmallestScreen
