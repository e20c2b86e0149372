package battery

import android.content.Context
import android.os.PowerManager

/**
 * Whether battery-hungry extras (map tap queries, smooth car animation) may run: false while the
 * device is in power-saving mode.
 */
fun ensureBattery(context: Context): Boolean {
    val powerManager = context.getSystemService(Context.POWER_SERVICE) as? PowerManager ?: return true
    return !powerManager.isPowerSaveMode
}
