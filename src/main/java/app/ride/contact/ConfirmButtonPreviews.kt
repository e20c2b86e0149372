/*
 * Holds preview content for the confirm step: a plain confirm label, and SubmitRideSetting drawn
 * from rideSettingViewModelState with Idle.
 */
package app.ride.contact

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.di2.Strings
import resource.Idle

object ConfirmButtonPreviews {
    val confirmTextContent: @Composable (() -> Unit) = {
        Text(text = stringResource(Strings.confirm))
    }


    /**
     * canSubmit is fixed to true, so only the submittable case is shown, and onSubmit does
     * nothing.
     */
    val submitRideSettingContent: @Composable (ColumnScope.() -> Unit) = {
        SubmitRideSetting(
            rideSettingViewModelState = rideSettingViewModelState,
            eventEmitter = Idle,
            canSubmit = true,
            onSubmit = {},
        )
    }
}
