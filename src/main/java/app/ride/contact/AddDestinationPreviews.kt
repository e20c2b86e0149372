/*
 * Holds composable lambdas used as preview content for adding a destination: a plus icon with its
 * label, a fixed 24dp gap, and the places list. Each val holds a lambda, so nothing renders until
 * a caller invokes it. placesListContent has a ColumnScope receiver, so it must be invoked inside
 * a Column.
 */
package app.ride.contact

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.di2.DrawableRes
import app.di2.Strings
import app.ui.layout.Space
import resource.Idle

object AddDestinationPreviews {
    val rowContent: @Composable () -> Unit = {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // A null contentDescription lets accessibility services skip the icon, while the text
            // beside it names the action.
            Image(
                painter = painterResource(DrawableRes.ic_plus_fat),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
            )
            Space(4.dp)
            Text(text = stringResource(Strings.ride_setting_add_destination_button))
        }
    }


    val spacerContent: @Composable () -> Unit = {
        Space(24.dp)
    }


    /**
     * Uses the package's rideSettingViewModelState with Idle and empty callbacks, so add, update
     * or delete actions change nothing.
     */
    val placesListContent: @Composable (ColumnScope.() -> Unit) = {
        PlacesListRideSetting(
            rideSettingViewModelState = rideSettingViewModelState,
            eventEmitter = Idle,
            modifier = Modifier,
            onAddDestination = {},
            onUpdatePlace = {},
            onDeletePlace = { _, _ -> },
        )
    }
}
