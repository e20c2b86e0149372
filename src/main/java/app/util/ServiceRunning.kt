/*
 * Reports whether a service of the given class is running by scanning the ActivityManager's
 * running services for a matching class name.
 */
package app.util

import android.app.ActivityManager
import android.content.Context

fun Context.isServiceRunning(clazz: Class<*>): Boolean {

    val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
    for (service in manager.getRunningServices(Integer.MAX_VALUE)) {
        if (clazz.name == service.service.className) {
            return true
        }
    }
    return false
}
