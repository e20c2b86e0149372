package settings

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager

/**
 * This app's package info (version name and code), or null when the package manager does not know it.
 */
fun Context.getPackageInfo(): PackageInfo? =
    try {
        packageManager.getPackageInfo(packageName, 0)
    } catch (e: PackageManager.NameNotFoundException) {
        null
    }
