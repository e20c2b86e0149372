package app.compose.extension

import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ColorMatrix

/** A filter that draws an image in greys only, for a switched-off state. */
fun ColorFilter.Companion.getGray(): ColorFilter =
    ColorFilter.colorMatrix(ColorMatrix().apply { setToSaturation(0f) })
