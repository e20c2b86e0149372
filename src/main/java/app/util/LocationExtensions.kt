/*
 * Links Android location APIs to domain types: a permission check that needs every listed
 * permission granted, and conversions from a Location to Coordinates and CurrentLocation.
 */
package app.util

import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import taxi.tap30.passenger.domain.entity.Coordinates
import taxi.tap30.passenger.domain.entity.CurrentLocation

fun Context.arePermissionsGranted(vararg permissions: String) =
    permissions.all { checkCallingOrSelfPermission(it) == PackageManager.PERMISSION_GRANTED }

fun Location.toCurrentLocation(): CurrentLocation = CurrentLocation(
    location = toTap30Location(),
    accuracy = accuracy,
    timestamp = time,
    speed = speed,
    altitude = altitude,
    bearing = bearing
)

fun Location.toTap30Location() = Coordinates(
    latitude = latitude,
    longitude = longitude
)
