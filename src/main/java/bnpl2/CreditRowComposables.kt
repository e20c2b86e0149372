/*
 * Lays out a full-width row that pushes a single image toward the end side, using weights instead
 * of fixed sizes. The image's accessibility text comes from the credit_payment string resource.
 */
package bnpl2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.resources8.StringIds
import imageloader.GlideImage

object CreditRowComposables {
    // Renders nothing when no image url is given
    internal val trailingImage: @Composable (String?) -> Unit = { url ->
        if (url != null) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The weights split the width 2:1. In a 300dp row, the spacer gets 200dp and the
                // image slot 100dp.
                Spacer(modifier = Modifier.weight(2f))
                // Because the padding comes before the weight, it sits inside the weighted slot.
                // In the 100dp slot, that leaves 84dp for the image, which FillWidth scales to
                // fit.
                GlideImage(
                    model = url,
                    modifier = Modifier
                        .padding(start = 8.dp, end = 8.dp)
                        .weight(1f),
                    contentScale = ContentScale.FillWidth,
                    contentDescription = stringResource(StringIds.credit_payment)
                )
            }
        }
    }
}
