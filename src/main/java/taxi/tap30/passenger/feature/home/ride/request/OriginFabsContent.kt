/*
 * Lays out the origin page's floating buttons over the map. A full-width box holds the map
 * attribution, pinned to its bottom-start corner, and OriginFabs. OriginFabs receives the screen's
 * origin-banner visibility and the long-press, current-location and safety callbacks unchanged.
 */
package taxi.tap30.passenger.feature.home.ride.request

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalrerex.cartographer.LatLng
import app.page.MapboxAttribution
import app.search3.OriginFabs

@Composable
internal fun OriginFabsContent(
    screen: RideRequestScreen,
    onMapLongPress: (LatLng) -> Unit,
    onCurrentLocation: (LatLng) -> Unit,
    onSafety: () -> Unit,
) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.TopStart,
    ) {
        // The 16 dp start and 1 dp bottom padding keep the attribution just inside the box's
        // lower-left edge.
        MapboxAttribution(
            modifier =
                Modifier
                    .align(Alignment.BottomStart)
                    .padding(start = 16.dp, bottom = 1.dp),
        )

        OriginFabs(
            screen.getOriginBannerVisible(),
            onMapLongPress,
            onCurrentLocation,
            onSafety,
        )
    }
}
