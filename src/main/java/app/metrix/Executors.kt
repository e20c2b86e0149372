/*
 * Short helpers over ThreadPools. The no-argument inline forms return the cpu, io or ui pool
 * itself. The lambda forms submit work, and the MetrixTime forms schedule it after a delay, which
 * only the cpu and io pools offer here.
 */
package app.metrix

import app.ads.identifier.MetrixTime
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService

inline fun cpuExecutor(): ExecutorService = ThreadPools.cpu
inline fun ioExecutor(): ExecutorService = ThreadPools.io
inline fun uiExecutor(): Executor = ThreadPools.ui

fun cpuExecutor(f: () -> Unit) {
    ThreadPools.cpu.execute(f)
}

fun ioExecutor(f: () -> Unit) {
    ThreadPools.io.execute(f)
}

fun uiExecutor(f: () -> Unit) {
    ThreadPools.ui.execute(f)
}

fun cpuExecutor(delay: MetrixTime, f: () -> Unit) {
    ThreadPools.cpu.schedule(delay, f)
}

fun ioExecutor(delay: MetrixTime, f: () -> Unit) {
    ThreadPools.io.schedule(delay, f)
}
