package app.common

import android.content.Context
import android.media.AudioManager

/** Tells whether the phone is in a call, so the app stays quiet during it. */
object CallStateChecker {
    fun isInCall(context: Context): Boolean {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        return audioManager.mode == AudioManager.MODE_IN_CALL ||
            audioManager.mode == AudioManager.MODE_IN_COMMUNICATION
    }
}
