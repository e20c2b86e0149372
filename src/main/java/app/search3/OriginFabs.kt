/*
 * Draws the origin screen's floating action buttons in a column at the left edge of a full-width
 * box. A location button always sits at the top, and a safety button can sit below it. Both the
 * safety button's visibility and its look come from SafetyStatusViewModel, which is read again on
 * each recomposition. The location callbacks are handed to MyLocationButtonCompose unchanged.
 */
package app.search3

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose.extension.state
import app.ride.safety.SafetyStatusViewModel
import app.safety5.MyLocationButtonCompose
import app.safety5.SafetyButton
import org.koin.androidx.compose.getViewModel
import com.zalrerex.cartographer.LatLng

@Composable
fun OriginFabs(
    enabled: Boolean,
    onInitialLocationUpdated: (LatLng) -> Unit,
    onLocationRequestClicked: (LatLng) -> Unit,
    onSafetyClicked: () -> Unit,
) {
    val safetyStatusViewModel = getViewModel<SafetyStatusViewModel>()
    // observeAsState is given no initial value, so status is null until the LiveData emits; a null
    // status then counts as not in progress below.
    val status = safetyStatusViewModel.status.observeAsState().value
    // When showSafetyButton is false, no safety button is composed at all, whatever enabled or
    // status hold.
    val showSafetyButton = safetyStatusViewModel.state().value.showSafetyButton

    Box(
        Modifier
            .fillMaxWidth()
            .padding(bottom = 16.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The column is aligned CenterStart inside the full-width box, so the buttons stay at the
        // left edge with 16dp of start padding.
        Column(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            MyLocationButtonCompose(
                modifier = Modifier,
                onInitialLocationUpdated = onInitialLocationUpdated,
                onLocationUpdated = onLocationRequestClicked,
            )

            // If there is a penalty in progress, enable safety button regardless of
            // passed enabled parameter
            if (showSafetyButton) {
                val isPenalizedInProgress = status is SafetyStatusViewModel.Status.InProgress

                // The text shows if either flag is true: with enabled false and status InProgress
                // it shows, but with enabled false and any other status it is hidden.
                SafetyButton(
                    modifier = Modifier.padding(top = 8.dp),
                    showText = enabled || isPenalizedInProgress,
                    inProgress = isPenalizedInProgress,
                    onClick = { onSafetyClicked() },
                )
            }
        }
    }
}
