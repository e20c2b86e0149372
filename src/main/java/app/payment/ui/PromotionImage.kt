/*
 * Draws the credit direct-debit activation image with no content description. The align modifier
 * from the RowScope receiver pins it to the bottom of its enclosing Row, so it can only be called
 * inside a Row.
 */
package app.payment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import app.di2.DrawableRes

@Composable
internal fun RowScope.PromotionImage() {
    Image(
        modifier = Modifier.align(Alignment.Bottom),
        painter = painterResource(id = DrawableRes.img_credit_activate_direct_debit),
        contentDescription = null
    )
}
