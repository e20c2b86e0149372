/*
 * Draws the back-arrow drawable tinted primary with no content description, the same icon and tint
 * that BackIconPreview draws.
 */
package app.payment.ui

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.di2.DrawableRes

@Composable
internal fun OnBoardingBackIcon() {
    Icon(
        painter = painterResource(id = DrawableRes.ic_back_primary),
        contentDescription = null,
        tint = MaterialTheme.colors.primary
    )
}
