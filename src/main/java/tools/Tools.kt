package tools

import android.app.Application
import okhttp3.OkHttpClient

/**
 * Hooks that a build can fill with its own tools (debugging, inspection, process set-up); the
 * app calls each at its place in start-up and works the same when they do nothing.
 */

/** Set-up of the process itself, run as soon as the application has a base context. */
interface AndroidTool {
    fun apply()
}

/** Run while the application applies its stored preferences, before the first screen. */
interface Initializer {
    fun apply()
}

/** Run right after [Initializer]. */
interface Starter {
    fun apply()
}

/** A background service a build may add; applied like the others. */
interface Service {
    fun apply()
}

/** Started with the application and stopped when its last activity is gone. */
interface AppLifecycleTool {
    fun start(application: Application)
    fun stop()
    fun addToOKHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient.Builder
}
