package app.ride.contact

import androidx.annotation.StringRes
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/**
 * A button's label, read from a string resource.
 */
@Composable
fun TextSectionData(@StringRes text: Int) {
    Text(text = stringResource(text))
}
