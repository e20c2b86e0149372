/*
 * Routes log records through a chain of loggers. Records are built as inner LogRecord objects,
 * either from the level getters or from the per-level overloads. submit drops any record whose
 * level is below levelFilter, publishes it to each registered LogHandler and then forwards it to
 * the parent logger. The parent repeats the same steps with its own filter and handlers. submit
 * and the handler-list mutators all lock on the logger instance.
 */
package app.logging

import app.rx.PublishRelay
import java.util.Calendar
import java.util.Date

open class Logger(
    val parent: Logger? = null,
    var levelFilter: LogLevel = LogLevel.INFO
) {

    /**
     * Each access creates a fresh record at this level that has not been submitted. The caller
     * fills it in, for example with addTags or withThrowable, and passes it to submit.
     */
    val info get() = LogRecord(level = LogLevel.INFO)

    val debug get() = LogRecord(level = LogLevel.DEBUG)

    val wtf get() = LogRecord(level = LogLevel.WTF)

    val warn get() = LogRecord(level = LogLevel.WARN)

    val error get() = LogRecord(level = LogLevel.ERROR)

    val trace get() = LogRecord(level = LogLevel.TRACE)

    private val aggregationDebouncers = mutableMapOf<String, PublishRelay<Boolean>>()

    private val aggregationLogs = mutableMapOf<String, List<LogRecord>>()

    /**
     * Handlers are called in insertion order. Adding, removing and clearing handlers synchronize
     * on this logger, which is the same lock submit holds while publishing.
     */
    val logHandlers: ArrayList<LogHandler> = ArrayList()

    /**
     * As an inner class, each record holds a reference to the Logger that created it, yet it can
     * be submitted to any logger.
     */
    open inner class LogRecord(
        var message: String? = "",
        val tags: MutableSet<String> = mutableSetOf(),
        val level: LogLevel,
        var throwable: Throwable? = null,
        var overrideLevel: LogLevel? = null,
        var logData: Map<String, Any> = mapOf()
    ) {

        // The timestamp is taken once, when the record is constructed, not when it is submitted or
        // published.
        val createdAt: Date = Calendar.getInstance().time

        // Sets the throwable and returns this record, so calls can be chained before submit.
        fun withThrowable(throwable: Throwable): LogRecord {

            this.throwable = throwable
            return this
        }

        // Adds each given tag, and the set ignores duplicates. Returns this record for chaining.
        fun addTags(vararg tag: String): LogRecord {

            tags.addAll(tag)
            return this
        }
    }

    /**
     * Filters on level, not overrideLevel, so a record with overrideLevel set still passes or
     * fails here by its original level.
     */
    private fun broadcastLog(record : LogRecord) {

        if (record.level < levelFilter) return

        logHandlers.forEach { it.publish(record) }

        // Forwarding runs after the local handlers and goes through the parent's own submit, so
        // the parent's filter applies again. With the child at DEBUG and the parent at INFO, a
        // DEBUG record reaches the child's handlers but the parent drops it. The parent's lock is
        // taken while this logger's lock is still held.
        parent?.submit(record)
    }

    @Synchronized fun addHandler(handler: LogHandler)
                                                        = logHandlers.add(handler)

    @Synchronized fun removeHandler(handler: LogHandler)
                                                        = logHandlers.remove(handler)

    @Synchronized fun removeAllHandlers()               = logHandlers.clear()

    /**
     * Builds a record with no tags and empty data, then submits it.
     */
    fun log(level: LogLevel, message: String, throwable: Throwable? = null) {

        submit(
            LogRecord(
                message = message,
                level = level,
                throwable = throwable))
    }

    /**
     * Synchronized, so this logger's handlers receive one record at a time. A record below
     * levelFilter is dropped before any handler sees it.
     */
    @Synchronized fun submit(record : LogRecord) {

        val level = record.level

        if (level < this.levelFilter) return

        broadcastLog(record)
    }

    /**
     * In the single-tag overloads the tag becomes the only entry of the tag set. The data pairs
     * become logData through toMap, where a repeated key keeps the value of its last pair.
     */
    fun debug(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.DEBUG,logData = data.filterNotNull().toMap()))
    }

    fun info(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.INFO,logData = data.filterNotNull().toMap()))
    }

    fun wtf(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.WTF,logData = data.filterNotNull().toMap()))
    }

    fun warn(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.WARN,logData = data.filterNotNull().toMap()))
    }

    fun error(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.ERROR,logData = data.filterNotNull().toMap()))
    }

    fun trace(tag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.TRACE,logData = data.filterNotNull().toMap()))
    }

    /**
     * In the two-tag overloads, if firstTag equals secondTag the set holds just one tag.
     */
    fun debug(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.DEBUG,logData = data.filterNotNull().toMap()))
    }

    fun info(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.INFO,logData = data.filterNotNull().toMap()))
    }

    fun wtf(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.WTF,logData = data.filterNotNull().toMap()))
    }

    fun warn(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.WARN,logData = data.filterNotNull().toMap()))
    }

    fun error(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.ERROR,logData = data.filterNotNull().toMap()))
    }

    fun trace(firstTag: String, secondTag: String, message: String, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.TRACE,logData = data.filterNotNull().toMap()))
    }

    /**
     * The throwable-only overloads leave message at its default empty string. The throwable may be
     * null, in which case the record carries none.
     */
    fun wtf(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(tags = mutableSetOf(tag), level = LogLevel.WTF,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun warn(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(tags = mutableSetOf(tag), level = LogLevel.WARN,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun error(tag: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(tags = mutableSetOf(tag), level = LogLevel.ERROR,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    /**
     * Overloads taking both a message and a throwable exist only for WTF, WARN and ERROR.
     */
    fun wtf(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.WTF,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun warn(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.WARN,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun error(tag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(tag), level = LogLevel.ERROR,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun wtf(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.WTF,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun warn(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.WARN,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

    fun error(firstTag: String, secondTag: String, message: String, throwable: Throwable?, vararg data: Pair<String, Any>) {
        submit(LogRecord(message = message, tags = mutableSetOf(firstTag, secondTag), level = LogLevel.ERROR,throwable = throwable,logData = data.filterNotNull().toMap()))
    }

}
