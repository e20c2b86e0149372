/*
 * Logger singleton whose addLogListener wraps a plain function as a LogHandler. Each log item is
 * flattened into its message, tags, level name, throwable, optional override level name and data
 * map. A missing override level stays null.
 */
package app.metrix

import app.logging.LogHandler
import app.logging.Logger

internal object MetrixLogger : Logger() {
    fun addLogListener(onLog: (msg: String?, tags: Set<String>, level: String, throwable: Throwable?, overrideLevel: String?, logData: Map<String, Any?>) -> Unit) {
        addHandler(LogHandler { logItem ->
            onLog(
                logItem.message,
                logItem.tags,
                logItem.level.name,
                logItem.throwable,
                logItem.overrideLevel?.name,
                logItem.logData
            )
        })
    }
}
