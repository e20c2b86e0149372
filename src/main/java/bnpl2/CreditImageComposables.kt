/*
 * Provides three image-loading composables for credit screens, each a lambda around GlideImage
 * that takes its url at call time. They differ only in sizing and descriptions: full width with a
 * fixed resource description, a 24dp icon with a caller-given description, and a 24dp icon inset
 * from the start.
 */
package bnpl2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.StringIds
import imageloader.GlideImage

object CreditImageComposables {
    /**
     * FillWidth scales the image to the available width, so its height follows the image's aspect
     * ratio.
     */
    internal val fullWidthImage: @Composable (String) -> Unit = { url ->
        GlideImage(
            model = url,
            modifier = Modifier
                .fillMaxWidth(),
            contentScale = ContentScale.FillWidth,
            contentDescription = stringResource(StringIds.credit_payment)
        )
    }

    /**
     * A fixed 24dp square. The caller supplies the accessibility text.
     */
    internal val icon: @Composable (String, String) -> Unit = { url, descriptionString ->
        GlideImage(
            model = url,
            modifier = Modifier.size(24.dp),
            contentDescription = descriptionString
        )
    }

    /**
     * A null url becomes an empty model, so the slot is still laid out. With 32dp start padding
     * and a 24dp icon, it takes 56dp of width.
     */
    internal val insetIcon: @Composable (String?, String?) -> Unit = { url, description ->
        val size = 24.dp
        val padding = 32.dp
        GlideImage(
            model = url ?: "",
            modifier = Modifier
                .padding(start = padding)
                .size(size),
            contentDescription = description,
        )
    }

}
