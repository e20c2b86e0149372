/*
 * Context extensions that run the device vibrator, using VibrationEffect on Android O and later
 * and the deprecated calls below it.
 */
package app.util3

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

/** One short buzz. */
fun Context.vibrate(durationMillis: Long = 50L) {
    // Returns without vibrating when the service is missing or is not a Vibrator.
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(durationMillis)
    }
}

/** Buzzes once through [pattern]: off and on durations in milliseconds, starting with a pause. */
fun Context.vibrateByPattern(pattern: LongArray) {
    val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator ?: return
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // A repeat index of -1 plays the pattern once.
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, -1))
    } else {
        @Suppress("DEPRECATION")
        vibrator.vibrate(pattern, -1)
    }
}
