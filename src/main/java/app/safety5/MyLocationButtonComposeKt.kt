/*
 * Shows a map "my location" button. MyLocationButtonCompose connects a view model, a config store
 * and the fine-location permission to the stateless MyLocationButton, which draws either a spinner
 * or a tinted icon. Locations from the view model's live data are checked against a saved copy,
 * and each new one goes to one of two callbacks. A click does one of three things: it asks for
 * permission, it sends a signal through a shared flow so a launched effect can open the system
 * location-settings resolution, or it asks the view model for a fresh location.
 */
package app.safety5

import android.Manifest
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateColorAsState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import app.resources2.DrawableResources
import app.resources2.StringResources
import location2.ConfigStore
import resource.Loading
import app.compose.extension.LocalActivity
import app.ui.spacing.fabSize
import app.ui.spacing.smallButton
import app.ui.spacing.SpacingTokens
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.zalrerex.cartographer.LatLng
import kotlinx.coroutines.flow.MutableSharedFlow
import mylocation.MyLocationComponentViewModel
import org.koin.androidx.compose.get
import org.koin.androidx.compose.getViewModel

/**
 * onLocationUpdated defaults to onInitialLocationUpdated, so a caller that wants one handler for
 * every location passes only that one.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MyLocationButtonCompose(
    modifier: Modifier = Modifier.Companion,
    onInitialLocationUpdated: (LatLng) -> Unit,
    onLocationUpdated: (LatLng) -> Unit = onInitialLocationUpdated,
) {
    val viewModel = getViewModel<MyLocationComponentViewModel>()
    val configStore = get<ConfigStore>()
    val state by viewModel.stateLiveData().observeAsState()

    // With no replay and one extra buffer slot, tryEmit from the click handler succeeds without
    // suspending while no earlier signal is waiting. A second click before collection is dropped,
    // and a collector that starts late never sees old signals.
    val locationSettingsFlow = remember {
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
        )
    }

    val activity = LocalActivity.current

    // Keyed on Unit, this collector starts once when the button enters composition. Because
    // runCatching wraps each emission, a failed status lookup or resolution start does not end the
    // collection.
    LaunchedEffect(Unit) {
        locationSettingsFlow.collect {
            runCatching {
                with(configStore.getLocationSettingsResultStatus()) {
                    // Status code 6: the location settings can be fixed by asking the user
                    if (statusCode == 6 && activity != null) {
                        startResolutionForResult(
                            activity,
                            234,
                        )
                    }
                }
            }
        }
    }

    // These values are kept through activity recreation, so a rotation does not resend the last
    // location to the callbacks.
    var savedLocation by rememberSaveable { mutableStateOf<LatLng?>(null) }
    var isInitialUpdateDone by rememberSaveable { mutableStateOf(false) }

    // This runs in composition on every recomposition. Matching against savedLocation keeps the
    // callbacks from firing again for the same value. For example, A arrives with savedLocation
    // null, so it is saved and sent; a later recomposition still holding A sends nothing.
    state?.currentLocation?.data?.let {
        val location = if (it == savedLocation) {
            null
        } else {
            it
        }

        if (location != null) {
            savedLocation = it

            // The flag is true only after a click. The first new location after a click goes to
            // onLocationUpdated and clears the flag, so later updates that were not asked for go
            // to onInitialLocationUpdated.
            if (isInitialUpdateDone) {
                onLocationUpdated(it)
                isInitialUpdateDone = false
            } else {
                onInitialLocationUpdated(it)
            }
        }
    }

    val locationPermissionState = rememberPermissionState(Manifest.permission.ACCESS_FINE_LOCATION)
    val previous = remember { mutableStateOf(locationPermissionState) }

    // Re-runs when the permission is granted or revoked, so the view model hears of a grant made while this
    // button is on screen.
    LaunchedEffect(previous, locationPermissionState.status.isGranted) {
        if (previous != locationPermissionState && locationPermissionState.status.isGranted) {
            viewModel.locationPermissionGranted()
        }
    }

    // The effects and state above are set up before this return. Anything placed after it stops
    // existing while permission is denied and no rationale is due.
    if (!locationPermissionState.status.shouldShowRationale &&
        !locationPermissionState.status.isGranted
    ) {
        return
    }

    val isGpsEnabled =
        configStore.isGpsEnabledFlow().collectAsState().value
    // A disabled button is still clickable. Its look only signals that permission or GPS is
    // missing.
    val isEnabled = locationPermissionState.status.isGranted && isGpsEnabled
    val isLoading = state?.currentLocation is Loading

    // The checks run in this order: first permission, then GPS, which is read fresh from the view
    // model rather than from the collected flow. After both, savedLocation is cleared before
    // updateMyLocation, so even an unchanged position counts as new and reaches onLocationUpdated.
    MyLocationButton(
        isEnabled = isEnabled,
        isLoading = isLoading,
        modifier = modifier,
        onClick = {
            if (!locationPermissionState.status.isGranted && locationPermissionState.status.shouldShowRationale) {
                locationPermissionState.launchPermissionRequest()
                return@MyLocationButton
            }

            if (locationPermissionState.status.isGranted && !viewModel.isGpsEnabled()) {
                // The effect above collects this signal and may start the settings dialog.
                locationSettingsFlow.tryEmit(Unit)
                return@MyLocationButton
            }

            savedLocation = null
            viewModel.updateMyLocation()
            isInitialUpdateDone = true
        },
    )
}

/**
 * A stateless button drawn only from its arguments. Clicks stay enabled in every state, so the
 * caller decides what a click means.
 */
@Composable
fun MyLocationButton(
    isEnabled: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier.Companion,
    onClick: () -> Unit,
) {
    // The shadow comes before the clip and uses clip = false, so it is drawn outside the rounded
    // shape. The padding is applied last, so it insets the content inside the clickable area.
    Box(
        modifier = modifier
            .size(MaterialTheme.shapes.fabSize)
            .shadow(
                elevation = Dp(SpacingTokens.defaultSpacing),
                shape = MaterialTheme.shapes.smallButton,
                clip = false,
            )
            .clip(MaterialTheme.shapes.smallButton)
            .background(MaterialTheme.colors.background)
            .clickable(
                enabled = true,
                onClickLabel = null,
                role = null,
                onClick = onClick,
            )
            .padding(8.dp),
        contentAlignment = Alignment.Companion.Center,
    ) {
        Box(
            modifier = Modifier.Companion.size(24.dp),
            contentAlignment = Alignment.Companion.Center,
        ) {
            // This cross-fades between the spinner and the icon whenever isLoading changes.
            AnimatedContent(isLoading) { isLoading ->
                if (isLoading) {
                    CircularProgressIndicator(
                        modifier = Modifier.Companion.size(24.dp),
                        color = MaterialTheme.colors.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // The tint passes through animateColorAsState, so switching isEnabled fades
                    // the icon colour instead of jumping.
                    val iconTint = if (isEnabled) {
                        MaterialTheme.colors.primary
                    } else {
                        MaterialTheme.colors.onBackground
                    }

                    val icon = if (isEnabled) {
                        DrawableResources.origin_active_my_location
                    } else {
                        DrawableResources.origin_disable_my_location
                    }

                    Image(
                        painter = painterResource(icon),
                        contentDescription = stringResource(StringResources.my_location_button_content_description),
                        modifier = Modifier.Companion.size(24.dp),
                        contentScale = ContentScale.Companion.Fit,
                        colorFilter = ColorFilter.Companion.tint(animateColorAsState(iconTint).value),
                    )
                }
            }
        }
    }
}

/**
 * In the loading state the spinner replaces the icon, so isEnabled = false has no visible effect
 * here.
 */
@Preview
@Composable
fun MyLocationButtonPreview() {
    MyLocationButton(
        isEnabled = false,
        isLoading = true,
    ) {}
}
