/*
 * Previews a hint paragraph item with a remote icon URL and a line of right-to-left text.
 */
package app.payment.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import app.ui.spacing.PassengerPreview

@Preview(
    showSystemUi = true,
    showBackground = true,
    apiLevel = 28,
)
@Composable
private fun HintParagraphPreview() {
    PassengerPreview {
        HintParagraphItem(
            Modifier,
            iconUrl = "https://picsum.photos/200/300/?blur=2",
            iconLoader = { _, _ -> },
            text = "دریافت سقف اعتبار بیشتر در دوره\u200cهای بعد، در صورت خوش حسابی!",
        )
    }
}
