/*
 * Backs Tracer with Firebase Performance traces, keeping each started trace in a map keyed by
 * name. Each name has at most one running trace: a repeated startTrace only writes a debug log.
 */
package analytics

import android.util.Log
import app.tracing.Tracer
import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace
import com.google.firebase.perf.performance
import java.util.HashMap

class PerformanceTraceAgent : Tracer {

    private val traces = HashMap<String, Trace>()
    private val tag = "PerformanceAgent"

    override fun startTrace(traceName: String) {
        if (traces.containsKey(traceName))
            Log.d(tag, " TRACE HAS ALREADY EXIST")
        else {
            val trace = Firebase.performance.newTrace(traceName)
            traces[traceName] = trace
            trace.start()
        }
    }

    override fun stopTrace(traceName: String) {
        // Removing before stopping frees the name for a new startTrace. An unknown name returns
        // null, so nothing happens.
        traces.remove(traceName)?.stop()

    }

}
