// Stand-in for Firebase Performance Monitoring (com.google.firebase.perf, firebase-perf is not
// served by the registry): traces time themselves on the device and report nowhere.
package com.google.firebase.perf

import com.google.firebase.Firebase
import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        @JvmStatic
        val instance: FirebasePerformance by lazy { FirebasePerformance() }
    }
}

val Firebase.performance: FirebasePerformance
    get() = FirebasePerformance.instance
