// Stand-in for Firebase Performance's Trace (com.google.firebase.perf, firebase-perf is not served
// by the registry): measures the time between start and stop on the device.
package com.google.firebase.perf.metrics

import android.os.SystemClock

class Trace(val name: String) {
    private var startedAt = -1L

    /** Milliseconds between start and stop, or -1 while the trace has not been stopped. */
    var durationMillis = -1L
        private set

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        if (startedAt >= 0) durationMillis = SystemClock.elapsedRealtime() - startedAt
    }
}
