/*
 * Defines two composable announcement banners and a preview sample. The image banner shows a
 * bitmap inside a 40dp box that handles clicks. The text banner shows either a bitmap icon or a
 * drawable icon, then a title and an arrow that fires the click callback. Both banners pass
 * backgroundColor and enabled to Banner.
 */
package app.home.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.unit.dp
import app.page.AnimatedArrow
import app.res.R
import app.ui.spacing.PassengerPreview
import banner.Banner
import banner.BannerBitmapIcon
import banner.BannerIcon
import banner.BannerUrlImage
import app.common.StableValue
import app.common.stable
import androidx.compose.runtime.rememberUpdatedState

/**
 * The preview renders the text banner with a null bitmap, so it uses the drawable icon branch, and
 * with a click handler that does nothing.
 */
@Composable
fun AnnouncementBannerView() {
    PassengerPreview {
        AnnouncementTextBanner(
            stable(null),
            "Message",
            Color(0xFF000000),
            Color(0xFFE1E1E1),
            onBannerClicked = {}
        )
    }
}

@Composable
fun AnnouncementImageBanner(
    imageBitmap: StableValue<ImageBitmap>,
    backgroundColor: Color,
    enabled: Boolean = true,
    onBannerClicked: () -> Unit
) {
    Banner(
        color = backgroundColor,
        enabled = enabled
    ) {
        // The background colour is set on Banner and again on this box. The box's clickable uses
        // enabled, so a disabled banner ignores taps.
        Box(
            modifier = Modifier
                .background(backgroundColor)
                .height(40.dp)
                .clickable(enabled = enabled, onClick = onBannerClicked),
            contentAlignment = Alignment.TopStart
        ) {
            // rememberUpdatedState keeps one state object across recompositions while its value
            // follows the latest bitmap.
            BannerUrlImage(rememberUpdatedState(imageBitmap.value))
        }
    }
}

/**
 * iconSize defaults to 0.2f. It is passed as the first argument of BannerBitmapIcon and as the
 * alpha of BannerIcon.
 */
@Composable
fun AnnouncementTextBanner(
    imageBitmap: StableValue<ImageBitmap?>,
    title: String,
    contentColor: Color,
    backgroundColor: Color,
    iconSize: Float = 0.2f,
    enabled: Boolean = true,
    iconRes: Int = R.drawable.ic_subscription_white,
    onBannerClicked: () -> Unit
) {
    Banner(color = backgroundColor, enabled = enabled) {
        // A null bitmap falls back to iconRes, tinted with contentColor and described by title.
        // The !! depends on value still being non-null when it is read a second time.
        if (imageBitmap.value != null) {
            BannerBitmapIcon(iconSize, rememberUpdatedState(imageBitmap.value!!))
        } else {
            BannerIcon(
                alpha = iconSize,
                iconRes = iconRes,
                contentDescription = title,
                color = contentColor
            )
        }
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // weight(1f) gives the title the remaining width, which pushes the arrow to the end of
            // the row.
            Text(
                modifier = Modifier.weight(1f),
                text = title,
                color = contentColor
            )
            // In the text banner only the arrow receives the click handler, and enabled is not
            // passed to it.
            AnimatedArrow(
                tint = contentColor,
                iconRes = R.drawable.ic_left_orange,
                onClick = { onBannerClicked() }
            )
        }
    }
}
