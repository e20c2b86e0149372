/*
 * Renders ReturnToOriginSetting twice in a top-aligned Column, so both return cases built from one
 * rideSettingViewModelState appear together.
 */
package app.ride.contact

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import resource.Idle

object ReturnToOriginPreviews {
    val returnToOriginContent: @Composable (ColumnScope.() -> Unit) = {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ReturnToOriginSetting(
                rideSettingViewModelState,
                Idle,
                Modifier,
            ) {}

            // copy keeps every other field of the shared state and turns only initialHasReturn
            // off. The trailing empty lambda ignores changes.
            ReturnToOriginSetting(
                rideSettingViewModelState.copy(initialHasReturn = false),
                Idle,
                Modifier,
            ) {}
        }
    }
}
