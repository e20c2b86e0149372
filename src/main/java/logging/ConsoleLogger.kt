/*
 * Prints enabled messages with a Koin tag, sending ERROR and above to standard error and the rest
 * to standard output.
 */
package logging

import org.koin.core.logger.Level

class ConsoleLogger(level: Level = Level.INFO) : Logger(level) {
    override fun log(level: Level, msg: String) {
        if (this.level <= level) {
            val output = if (level >= Level.ERROR) System.err else System.out
            output.println("[$level] [Koin] $msg")
        }
    }
}
