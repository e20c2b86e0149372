/*
 * Registers PerformanceTraceAgent as the single Koin-provided Tracer.
 */
package analytics

import app.tracing.Tracer
import org.koin.dsl.module

fun performanceModule() = module {

    single<Tracer> { PerformanceTraceAgent() }
}
