/*
 * Renders a row with one primary submit button whose enabled and spinner states follow the places
 * resource and the caller's enabled flag; taps go to onSubmit.
 */
package app.ride.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import resource.Loading
import resource.Resource
import app.di2.GallaRoSettingsViewModel
import app.page.PrimaryButton
import app.ui.spacing.PassengerPreview
import taxi.tap30.passenger.domain.entity.Place

@Composable
fun SubmitRideSetting(
    rideState: GallaRoSettingsViewModel.State,
    resource: Resource<List<Place>>,
    enabled: Boolean = true,
    onSubmit: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only a Loading resource counts as busy; any other state leaves the button usable.
    val loading = resource is Loading
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PrimaryButton(
            modifier = Modifier
                .weight(1f, false)
                .height(52.dp),
            enabled = !loading && enabled,
            loading = loading,
            onClick = onSubmit
        ) {
            Text(text = "تایید")
        }
    }
}

@Composable
@Preview
fun SubmitRideSettingPreview() = PassengerPreview {

}
