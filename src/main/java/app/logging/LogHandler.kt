package app.logging

/** Receives each record a logger lets through (logcat, the SDK's log listeners...). */
fun interface LogHandler {
    fun publish(logItem: Logger.LogRecord)
}
