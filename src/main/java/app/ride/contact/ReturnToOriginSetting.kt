/*
 * Draws one settings row for the return-to-origin option: a round-trip icon, a title, and a switch
 * pushed to the far edge. The switch shows `rideState.hasReturn`, and each toggle goes straight to
 * `onChanged`. The row keeps no state of its own, so the switch only changes when the caller
 * passes back an updated `rideState`. A preview draws the row from the shared fixture state.
 */
package app.ride.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.extension.gray
import app.di2.DrawableRes
import app.di2.GallaRoSettingsViewModel
import app.di2.Strings
import app.page.Switch
import resource.Resource
import app.ui.layout.Space
import app.ui.spacing.PassengerPreview
import androidx.compose.ui.graphics.ColorFilter
import app.ui.spacing.bodyActionable
import app.ui.spacing.title
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun ReturnToOriginSetting(
    rideState: GallaRoSettingsViewModel.State,
    destinations: Resource<List<Place>>?,
    modifier: Modifier = Modifier,
    onChanged: (Boolean) -> Unit
) {

    // The caller's `modifier` goes on the inner Row, not on this Column, so any size or padding
    // the caller sets shapes the row itself.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(id = DrawableRes.ic_round_trip_black_color),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                colorFilter = if (rideState.hasReturn) ColorFilter.gray else null
            )

            Space(4.dp)

            Text(text = stringResource(Strings.edit_destination_ride_title), style = MaterialTheme.typography.bodyActionable.copy(color = MaterialTheme.colors.title))

            // Inside a Row, `weight(1f)` takes all the width the icon, gap and title leave over,
            // so the switch always ends up at the end edge whatever the title's length.
            Spacer(modifier = Modifier.weight(1f))

            // The switch reads `hasReturn` and hands each toggle to the caller; if the caller
            // never updates `rideState`, the switch stays where it was.
            Switch(
                checked = rideState.hasReturn,
                onToggle = onChanged,
            )
        }
    }
}

@Composable
fun ReturnToOriginPreview() {
    PassengerPreview {
        // The fixture state has `hasReturn = true`, so the preview shows the switch checked.
        // Passing null for `destinations` is accepted because the parameter is nullable.
        ReturnToOriginSetting(rideState = rideSettingViewModelState, destinations = null, onChanged = {})
    }
}
