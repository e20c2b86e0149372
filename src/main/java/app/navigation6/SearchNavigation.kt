/*
 * Opens the full-screen search from the home screen, passing origin, navigation params, source and
 * the departure flag. On Lollipop or later, it pairs three views with shared-element names so they
 * animate into the search screen.
 */
package app.navigation6

import android.annotation.SuppressLint
import android.os.Build
import android.view.View
import app.ride.navigation.RideNavGraphDirections
import taxi.tap30.passenger.RequestRideNavigationParams
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.SearchFullScreenSource
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigatorExtras

/**
 * Maps each view to a shared-element name; the destination screen must use the same names for
 * these views to be matched.
 */
private fun buildTransitionExtras(
    background: View,
    searchBoxOrigin: View,
    searchBoxSubmit: View
) =
    FragmentNavigatorExtras(
        background to "background",
        searchBoxOrigin to "searchBoxOrigin",
        searchBoxSubmit to "searchBoxSubmit"
    )

@SuppressLint("NewApi")
fun NavController.navigateToSearch(
    background: View,
    searchBoxOrigin: View,
    searchBoxSubmit: View,
    origin: Coordinates?,
    source: SearchFullScreenSource,
    navigationParams: RequestRideNavigationParams?,
    isDeparture: Boolean
) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        val extras =
            buildTransitionExtras(
                background = background,
                searchBoxOrigin = searchBoxOrigin,
                searchBoxSubmit = searchBoxSubmit
            )
        navigate(
            RideNavGraphDirections.actionHomeToSearchFullScreen(
                origin,
                navigationParams,
                source,
                isDeparture
            ),
            extras
        )
    } else {
        // Below Lollipop the same action is used without extras, since shared-element transitions
        // need API 21.
        navigate(RideNavGraphDirections.actionHomeToSearchFullScreen(origin, navigationParams, source, isDeparture))
    }
}
