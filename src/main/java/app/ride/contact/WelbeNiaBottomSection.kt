/*
 * Lays out the bottom of the ride-settings screen as two columns of equal width: the price preview
 * at the start and the submit control at the end. The price state `pricePreviewState` does two
 * jobs. It is shown on the left, and while it is Loading the submit control is disabled. A null
 * `destinations` is turned into Idle before it is passed on, so the submit control always gets a
 * resource.
 */
package app.ride.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.di2.GallaRoSettingsViewModel
import app.pricing.PricePreviewContent
import resource.Idle
import resource.Loading
import resource.Resource
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun WelbeNiaBottomSection(
    rideState: GallaRoSettingsViewModel.State,
    destinations: Resource<List<Place>>?,
    pricePreviewState: Resource<Long>,
    modifier: Modifier = Modifier,
    userConfirmed: () -> Unit
) {

    Row(modifier = modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {

        // Both columns use `weight(1f)`, so each gets half the row. The padding is 20dp on the
        // outer start edge and 16dp on the inner sides, and the submit modifier mirrors this with
        // 20dp on its end edge.
        Column(modifier = Modifier.weight(1f).padding(start = 20.dp, top = 16.dp, end = 16.dp, bottom = 16.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            PricePreviewContent(pricePreviewState = pricePreviewState)
        }

        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // `userConfirmed` is passed through unchanged as `onSubmit`, so this section decides
            // nothing about submitting beyond the enabled flag.
            SubmitRideSetting(
                rideState = rideState,
                resource = destinations ?: Idle,
                enabled = pricePreviewState !is Loading,
                onSubmit = userConfirmed,
                Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 20.dp, bottom = 16.dp)
            )
        }
    }
}
