package utils

import android.content.res.Configuration
import androidx.compose.ui.unit.DpSize

/**
 * True when the screen, in dp as the configuration reports it, is larger than minimumSize both in
 * width and in height.
 */
fun isScreenBiggerThanSizeOf(configuration: Configuration, minimumSize: DpSize): Boolean =
    configuration.screenWidthDp > minimumSize.width.value &&
        configuration.screenHeightDp > minimumSize.height.value
