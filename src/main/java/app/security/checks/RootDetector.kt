/*
 * Reports a rooted device when the build tags contain test-keys or either of two su-related files
 * exists. The checks run in that order and stop at the first hit.
 */
package app.security.checks

import android.os.Build

import java.io.File

/**
 * Detect if app is running on a rooted device
 */
class RootDetector {
    operator fun invoke(): Boolean {
        val buildTags = Build.TAGS

        // Build.TAGS can be null, so the null check must come before contains.
        if (buildTags != null && buildTags.contains("test-keys")) {
            return true
        }

        try {
            val file = File("/system/app/Superuser.apk")
            if (file.exists()) {
                return true
            }
            val filee = File("/system/xbin/su")
            if (filee.exists()) {
                return true
            }
        } catch (e: Exception) { }

        return false
    }
}
