package app.ui.layout

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp

/** A gap of [size] between the items of a row or column. */
@Composable
fun Space(size: Dp) {
    Spacer(modifier = Modifier.size(size))
}
