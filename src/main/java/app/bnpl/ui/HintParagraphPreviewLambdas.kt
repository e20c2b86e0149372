/*
 * Supplies sample data and an icon loader that draws nothing, so the hint row can be previewed
 * without loading any image.
 */
package app.bnpl.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Composable lambdas for [HintParagraphItemPreview].
 */
internal object HintParagraphPreviewLambdas {

    /**
     * Ignores both arguments, which leaves the icon slot empty in the preview.
     */
    val emptyIconLoader = @Composable { url: String, content: String ->
        // The preview draws no icon
    }

    val previewContent: @Composable ColumnScope.() -> Unit = {
        HintParagraphItem(
            modifier = Modifier,
            iconUrl = "https://picsum.photos/200/300/?blur=2",
            iconLoader = emptyIconLoader,
            text = "دریافت سقف اعتبار بیشتر در دوره\u200cهای بعد، در صورت خوش حسابی!"
        )
    }
}
