/*
 * Logger whose log does nothing, so every message is dropped.
 */
package logging

import org.koin.core.logger.Level

class SilentLogger : Logger(Level.NONE) {
        override fun log(level: Level, msg: String) {
        }
}
