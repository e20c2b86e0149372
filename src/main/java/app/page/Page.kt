/*
 * Wraps caller content in a column aligned top and start, adding 16 dp padding on the sides and
 * bottom but none on top by default.
 */
package app.page

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun Page(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues? = PaddingValues(start = 16.dp, end = 16.dp, bottom = 16.dp),
    content: @Composable () -> Unit,
) {
    // A null contentPadding becomes zero padding, so passing null removes the default insets;
    // padding is added after the caller's modifier.
    Column(
        modifier = modifier.padding(contentPadding ?: PaddingValues(0.dp)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        content()
    }
}
