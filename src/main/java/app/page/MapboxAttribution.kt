/*
 * Renders the OpenStreetMap attribution string from resources as small, light, 60%-opaque
 * sans-serif text, pinned to the top-start corner of a full-width box.
 */
package app.page

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.sp
import app.resources4.StringResources

/**
 * Shows the map's OpenStreetMap attribution text, always laid out left-to-right.
 */
@Composable
fun MapboxAttribution(
    modifier: Modifier = Modifier,
) {
    // Forcing Ltr makes TopStart resolve to the left edge even in right-to-left locales, so the
    // attribution stays on the left and reads left to right.
    CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Ltr) {
        Box(
            modifier = modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The align modifier on the text repeats the box's contentAlignment. Both use TopStart
            // under the forced Ltr direction.
            Text(
                text = stringResource(StringResources.mapbox_attribution_osm),
                modifier = Modifier
                    .align(Alignment.TopStart)
                    .alpha(.6f),
                fontSize = 10.sp,
                fontWeight = FontWeight.Light,
                fontFamily = FontFamily.SansSerif,
            )
        }
    }
}
