/*
 * Holds two stored composable lambdas that draw remote images with GlideImage: a full-width
 * payment image and a small icon.
 */
package payment.navigation

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.Strings
import imageloader.GlideImage

internal object PaymentComposables {
    /**
     * Takes only the image model; the description is always the localized credit-payment string.
     */
    internal val `lambda-1`: @Composable (String) -> Unit =
            @Composable { it: String ->
                val contentDescription = stringResource(Strings.credit_payment)
                // FillWidth scales the image to match the width and keeps its aspect ratio.
                GlideImage(
                    model = it,
                    contentDescription = contentDescription,
                    modifier = Modifier.fillMaxWidth(),
                    contentScale = ContentScale.FillWidth,
                )
            }

    /**
     * Here the caller supplies both the URL and the description, and the image is fixed at 24 by
     * 24 dp.
     */
    internal val `lambda-2`: @Composable (String, String) -> Unit =
            @Composable { url: String,
                content: String,
                ->
                GlideImage(
                    model = url,
                    contentDescription = content,
                    modifier = Modifier.size(24.dp),
                )
            }
}
