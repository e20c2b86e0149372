/*
 * Sends log records to Android's Log (logcat). It drops records below minLevel, builds a tag from
 * the fixed tag plus the record's tags, can append the record's data map, and calls the Log method
 * that matches the effective level.
 */
package app.logging

import android.util.Log

class LogcatHandler(
    val tag: String,
    val minLevel: LogLevel?,
    val showThreadName: Boolean,
    val includeTags: Boolean)
    : LogHandler {

    override fun publish(logItem: Logger.LogRecord) {

        // A null minLevel switches this handler off, so every record returns here.
        minLevel?:return

        // When overrideLevel is set, it replaces the record's level for both the threshold check
        // and the choice of Log method.
        val level = logItem.overrideLevel ?:logItem.level

        if(minLevel <= level) {

            // With includeTags, tag "Net" and tags {"a", "b"} produce "Net a , b".
            var tagString = if (includeTags.not()) {
                tag
            } else "$tag ${logItem.tags.joinToString(" , ")}"

            // The tag is cut to its first 23 characters, the tag length limit that older Android
            // releases enforce.
            tagString =
                if (tagString.length > 23) tagString.substring(0, 23)
                else tagString

            var message = logItem.message
            val throwable = logItem.throwable
            val threadNameMessage = "  ${logItem.logData}"

            // Appends two spaces and the string form of logData, for example "  {id=7}".
            if (showThreadName) message += threadNameMessage

            if (throwable == null){

                when (level){
                    LogLevel.TRACE -> Log.v(tagString, message?:"")
                    LogLevel.DEBUG -> Log.d(tagString, message?:"")
                    LogLevel.INFO -> Log.i(tagString, message?:"")
                    LogLevel.WARN -> Log.w(tagString, message?:"")
                    LogLevel.ERROR -> Log.e(tagString, message?:"")
                    LogLevel.WTF -> Log.wtf(tagString, message?:"")
                }
            } else {
                when (level){
                    LogLevel.TRACE -> Log.v(tagString, message, throwable)
                    LogLevel.DEBUG -> Log.d(tagString, message, throwable)
                    LogLevel.INFO -> Log.i(tagString, message, throwable)
                    LogLevel.WARN -> Log.w(tagString, message, throwable)
                    LogLevel.ERROR -> Log.e(tagString, message, throwable)
                    // A null message here selects the wtf overload that takes only the throwable.
                    LogLevel.WTF -> if(message == null) Log.wtf(tagString, throwable)
                    else Log.wtf(tagString, message, throwable)
                }
            }
        }
    }
}
