package app.logging

/** Log levels, from the most detailed to the most severe; a logger drops records below its filter. */
enum class LogLevel {
    TRACE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    WTF
}
