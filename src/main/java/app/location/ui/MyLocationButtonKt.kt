/*
 * Draws a floating my-location button that reflects location permission, GPS state and an
 * in-flight location request, and reports each newly obtained position to the caller.
 * MyLocationButtonCompose reads state from a Koin-provided view model (observed through LiveData)
 * and from ConfigStore. It decides what a click does, then passes plain flags to the stateless
 * MyLocationButtonContent for drawing. A click does one of three things: it requests the
 * fine-location permission, it emits into a one-slot shared flow that a launched effect turns into
 * a location-settings prompt, or it clears the remembered position and asks the view model for a
 * new fix.
 */
package app.location.ui

import android.Manifest
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose.extension.LocalActivity
import app.resources2.R
import app.ui.spacing.fab
import app.ui.spacing.fabSize
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState
import com.google.accompanist.permissions.shouldShowRationale
import com.google.android.gms.location.LocationSettingsStatusCodes
import com.zalrerex.cartographer.LatLng
import location2.ConfigStore
import kotlinx.coroutines.flow.MutableSharedFlow
import resource.Loading
import mylocation.MyLocationComponentViewModel
import org.koin.androidx.compose.getViewModel
import org.koin.java.KoinJavaComponent

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MyLocationButtonCompose(
    modifier: Modifier = Modifier,
    onLocationUpdated: (LatLng) -> Unit,
) {
    val myLocationViewModel: MyLocationComponentViewModel =
        getViewModel(
            qualifier = null,
            parameters = null,
        )
    // The constant key means ConfigStore is fetched from the global Koin container once and is not
    // fetched again on recomposition.
    val configStore: ConfigStore =
        remember(null) {
            KoinJavaComponent.get(ConfigStore::class.java)
        }
    val state by myLocationViewModel.stateLiveData().observeAsState()
    // The one-slot buffer lets tryEmit in the click handler succeed without suspending. A second
    // click made while one request is still buffered is dropped.
    val gpsResultFlow = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val activity = LocalActivity.current
    // Asks the user to turn on location settings whenever a request is emitted.
    LaunchedEffect(Unit) {
        gpsResultFlow.collect {
            // runCatching keeps any failure from the settings query or the resolution call from
            // ending this collector, so later clicks still reach it.
            runCatching {
                val statusResult = configStore.getLocationSettingsResultStatus()
                // Only the RESOLUTION_REQUIRED status leads to a prompt. Any other status, or a
                // missing activity, ends the request silently.
                if (statusResult.statusCode == LocationSettingsStatusCodes.RESOLUTION_REQUIRED && activity != null) {
                    // The result is delivered to the activity, and nothing in this composable
                    // reads it.
                    statusResult.startResolutionForResult(
                        activity,
                        1,
                    )
                }
            }
        }
    }

    // The view model outlives the page's view (its store is the fragment's): its fix is let go with the button, as MyLocationController does.
    DisposableEffect(myLocationViewModel) { onDispose { myLocationViewModel.viewDestroyed() } }
    // Remembers the last position passed to onLocationUpdated, so that a recomposition with the
    // same value does not report it again.
    val currentLocation = remember { mutableStateOf<LatLng?>(null) }
    val myLocation = state?.currentLocation?.data
    // Suppose fix A arrives: the callback gets A and A is stored. If a later recomposition still
    // has A, nothing happens. If a click resets the stored value to null and the view model
    // returns A again, the callback gets A once more. While the location is loading or absent,
    // data is null and nothing is reported.
    if (myLocation != null && myLocation != currentLocation.value) {
        currentLocation.value = myLocation
        onLocationUpdated(myLocation)
    }

    val accessLocationPermission =
        rememberPermissionState(
            permission = Manifest.permission.ACCESS_FINE_LOCATION,
        )
    // If the permission is not granted and no rationale is due, nothing is drawn at all.
    if (accessLocationPermission.status.shouldShowRationale || accessLocationPermission.status.isGranted) {
        val gpsEnabled by configStore.isGpsEnabledFlow().collectAsState()
        MyLocationButtonContent(
            modifier = modifier,
            isActive = accessLocationPermission.status.isGranted && gpsEnabled,
            isLoading = state?.currentLocation is Loading,
            onClick = {
                if (!accessLocationPermission.status.isGranted && accessLocationPermission.status.shouldShowRationale) {
                    accessLocationPermission.launchPermissionRequest()
                } else if (accessLocationPermission.status.isGranted && !myLocationViewModel.isGpsEnabled()) {
                    gpsResultFlow.tryEmit(Unit)
                } else {
                    // Clearing the stored position lets the next fix be reported even when it
                    // equals the previous one.
                    currentLocation.value = null
                    myLocationViewModel.updateMyLocation()
                }
            },
        )
    }
}

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun MyLocationButtonContent(
    isActive: Boolean,
    isLoading: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The shadow is applied before the clip so it is not cut away, and clickable comes after the
    // clip so the touch ripple stays inside the fab shape.
    Box(
        modifier =
            modifier
                .size(MaterialTheme.shapes.fabSize)
                .shadow(elevation = 4.dp, shape = MaterialTheme.shapes.fab)
                .clip(MaterialTheme.shapes.fab)
                .background(MaterialTheme.colors.background)
                .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // A small spinner replaces the icon while a request is loading, with an animated
            // switch each time isLoading flips.
            AnimatedContent(
                targetState = isLoading,
            ) {
                if (it) {
                    CircularProgressIndicator(
                        modifier = Modifier.size(16.dp),
                        color = MaterialTheme.colors.primary,
                        strokeWidth = 2.dp,
                    )
                } else {
                    // The icon's drawable and its tint both follow isActive, and the tint fades
                    // between primary and onBackground instead of jumping.
                    val targetTint =
                        if (isActive) {
                            MaterialTheme.colors.primary
                        } else {
                            MaterialTheme.colors.onBackground
                        }
                    val animateTint by animateColorAsState(
                        targetValue = targetTint,
                    )
                    Image(
                        painter =
                            painterResource(
                                if (isActive) {
                                    R.drawable.origin_active_my_location
                                } else {
                                    R.drawable.origin_disable_my_location
                                },
                            ),
                        contentDescription = stringResource(R.string.my_location_button_content_description),
                        colorFilter = ColorFilter.tint(animateTint),
                    )
                }
            }
        }
    }
}

@Preview
@Composable
fun MyLocationButtonPreview() {
    // Previews the loading spinner state.
    MyLocationButtonContent(isActive = false, isLoading = true, onClick = {})
}
