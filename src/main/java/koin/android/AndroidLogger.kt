/*
 * Sends Koin log messages to Android Logcat under the tag [Koin], dropping any message below the
 * configured level.
 */
package koin.android

import android.util.Log
import org.koin.core.logger.Level
import logging.Logger

class AndroidLogger(level: Level = Level.INFO) : Logger(level) {
    override fun log(level: Level, msg: String) {
        // Passes only when the message level is at or above this logger's threshold.
        if (this.level <= level) {
            printLog(msg, level)
        }
    }

    fun printLog(msg: String, level: Level) {
        when (level) {
            Level.DEBUG -> Log.d("[Koin]", msg)
            Level.INFO -> Log.i("[Koin]", msg)
            Level.ERROR -> Log.e("[Koin]", msg)
            else -> Log.e("[Koin]", msg)
        }
    }
}
