package settings

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/** This app's package info (its version name for the settings screen), or null when the package manager has none. */
fun Context.getPackageInfo(): PackageInfo? =
    try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
