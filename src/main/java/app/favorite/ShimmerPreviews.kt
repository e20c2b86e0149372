package app.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview

/**
 * Pairs the loading placeholder with a filled item so both can be checked at the same size.
 */
object ShimmerPreviews {
    @Preview
    @Composable
    fun PreviewSearchItemShimmer() {
        PassengerPreview {
            SearchItemShimmer()
        }
    }
    @Preview
    @Composable
    fun PreviewSearchItem() {
        PassengerPreview {
            // Persian sample text and digits check right-to-left layout and long descriptions; an
            // empty value shows the row without that field.
            SearchItem(modifier = Modifier, title = "خ. سعادت آباد", description = "سعادت آباد، خ بهزاد، خ باغستان یکم", value = "", distance = "۹.۵ کیلومتر", onSearchResultItemClick = {})
        }
    }
}
