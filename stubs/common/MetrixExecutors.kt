// Stand-in for the Metrix analytics SDK's task thread and log (not served by a registry): the
// SDK's tasks run one after another on one background thread, and log lines go to Logcat.
package common

import android.util.Log
import java.util.concurrent.Executors

private val cpu = Executors.newSingleThreadExecutor { Thread(it, "metrix-cpu").apply { isDaemon = true } }

fun cpuExecutor(f: () -> Unit) {
    cpu.execute(f)
}

object MetrixLogger {
    fun info(tag: String, message: String, vararg data: Pair<String, Any?>) {
        Log.i("Metrix", "[$tag] $message ${data.joinToString { "${it.first}=${it.second}" }}")
    }
}
