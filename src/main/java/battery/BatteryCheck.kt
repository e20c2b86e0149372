package battery

import android.content.Context
import android.os.PowerManager

/**
 * Whether battery-hungry extras (map tap queries, smooth car animation) may run: false while the
 * device is in power-saving mode.
 */
fun Context.ensureBattery(): Boolean {
    val powerManager = getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return true
    return !powerManager.isPowerSaveMode
}
