/*
 * Base logger with a mutable threshold. Messages pass when the threshold is at or below their
 * level, by Level order, and only then reach the subclass's abstract log. The lambda overload
 * builds its message only when the level passes.
 */
package logging

import org.koin.core.logger.Level

abstract class Logger(var level: Level = Level.INFO) {
    fun debug(msg: String) = logIfEnabled(Level.DEBUG, msg)
    fun error(msg: String) = logIfEnabled(Level.ERROR, msg)
    fun info(msg: String) = logIfEnabled(Level.INFO, msg)
    fun isAt(lvl: Level): Boolean {
        return level <= lvl
    }

    fun isEnabledFor(lvl: Level): Boolean {
        return level <= lvl
    }

    fun log(lvl: Level, msg: () -> String) {
       if(isAt(lvl)) logIfEnabled(lvl, msg())
    }

    fun logIfEnabled(lvl: Level, msg: String) {
        if (isEnabledFor(lvl)) {
            log(lvl, msg)
        }
    }

    abstract fun log(level: Level, msg: String)
}
