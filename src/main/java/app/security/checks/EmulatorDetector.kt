/*
 * Checks whether the process seems to run on an emulator by matching Build properties against
 * known patterns. invoke returns true when any clause matches. The first clause needs all six
 * sdk_gphone-related properties at once. Each later clause stands alone, so a single generic
 * fingerprint or model string is enough.
 */
package app.security.checks

import android.os.Build

/**
 * Detect if app is running on an emulator
 */
class EmulatorDetector {
    operator fun invoke(): Boolean {
        return (Build.FINGERPRINT.startsWith("google/sdk_gphone_")
            && Build.FINGERPRINT.endsWith(":user/release-keys")
            && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google"
            && Build.MODEL.startsWith("sdk_gphone_"))
            || Build.FINGERPRINT.startsWith("generic")
            || Build.FINGERPRINT.startsWith("unknown")
            || Build.MODEL.contains("google_sdk")
            || Build.MODEL.contains("Emulator")
            || Build.MODEL.contains("Android SDK built for x86")
            || ("QC_Reference_Phone" == Build.BOARD
            && !"Xiaomi".equals(Build.MANUFACTURER, ignoreCase = true))
            || Build.MANUFACTURER.contains("Genymotion")
            || Build.HOST.startsWith("Build")
            || ((Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
            || "google_sdk" == Build.PRODUCT)
    }
}
