package app.favorite

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.spacing.PassengerPreview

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
            // empty iconUrl shows the row without an icon.
            SearchItem(modifier = Modifier, title = "خ. سعادت آباد", subTitle = "سعادت آباد، خ بهزاد، خ باغستان یکم", iconUrl = "", distance = "۹.۵ کیلومتر", onSearchItemClicked = {})
        }
    }
}
