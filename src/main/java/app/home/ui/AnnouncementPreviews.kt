/*
 * Builds sample announcement banners for previews. As a ColumnScope extension it can only be
 * called inside a column scope, and it stacks two single-banner rows in a column with 30dp padding
 * and 20dp gaps. Each banner gets fixed text and colours and an empty click lambda, so tapping it
 * does nothing.
 */
package app.home.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.common.stable

/**
 * AnnouncementContent is a member extension, so callers must bring this object into scope, for
 * example with run, before they can call it.
 */
internal object AnnouncementPreviews {

    @Composable
    internal fun ColumnScope.AnnouncementContent() {
        Column(
            modifier = Modifier.padding(30.dp),
            verticalArrangement = Arrangement.spacedBy(20.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top) {
                // stable(null) previews the banner with no bitmap, so only
                // the text and colours show.
                AnnouncementTextBanner(
                    stable(null),
                    "همه سفراتو با تخفیف برو",
                    Color.White,
                    Color(32, 32, 61, 255)
                ) {}
            }
            Row(horizontalArrangement = Arrangement.spacedBy(20.dp), verticalAlignment = Alignment.Top) {
                // Differs from the first banner only by a green background and an extra trailing
                // 0f argument.
                AnnouncementTextBanner(
                    stable(null),
                    "همه سفراتو بی تخفیف برو",
                    Color.White,
                    Color(19, 202, 111, 255),
                    0f
                ) {}
            }
        }
    }
}
