/*
 * Plays one of two bundled ride sounds through a single reused MediaPlayer and vibrates a short
 * pattern, skipping both while a call is active. Playback begins only after async preparation
 * finishes.
 */
package app.notification2

import android.annotation.SuppressLint
import android.content.ContentResolver
import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import app.common.CallStateChecker
import taxi.tapsi.passenger.R

class RideSoundPlayerImpl(
  private val context: Context,
  private val vibrator: Vibrator,
) : LocationTracker {
  private val volume = 0.7f
  private val mediaPlayer = MediaPlayer.create(context, R.raw.driver_assigned)

  @Synchronized override fun execute(type: LocationTracker.SoundType) {
    if (CallStateChecker.isInCall(context)) return
    val soundUri = when (type) {
      LocationTracker.SoundType.DriverArrived -> R.raw.driver_arrived
      LocationTracker.SoundType.DriverAssigned -> R.raw.driver_assigned
    }
    // Resetting first lets a new data source be set even while an earlier sound is still playing.
    // Because execute is synchronized, concurrent calls can't interleave these steps.
    mediaPlayer.reset()
    mediaPlayer.setVolume(volume, volume)
    mediaPlayer.setDataSource(context, Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${context.packageName}/$soundUri"))
    mediaPlayer.setOnPreparedListener {
      mediaPlayer.start()
    }
    mediaPlayer.setOnCompletionListener {
      mediaPlayer.reset()
    }
    // runCatching swallows a prepareAsync failure, so the vibration below still runs.
    runCatching { mediaPlayer.prepareAsync() }
    // The pattern waits 0 ms, vibrates 100 ms, pauses 400 ms and vibrates 100 ms. A repeat index
    // of -1 means it plays once.
    runCatching { vibratePattern(longArrayOf(0, 100, 400, 100), -1) }
  }


  @SuppressLint("MissingPermission")
  fun vibratePattern(pattern: LongArray, repeat: Int) {
    if (vibrator.hasVibrator()) {
      if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
        vibrator.vibrate(VibrationEffect.createWaveform(pattern, repeat))
      } else {
        vibrator.vibrate(pattern, repeat)
      }
    }
  }

  companion object
}
