/*
 * Binds ContextService to one shared ContextServiceImpl that receives the Context resolved from
 * Koin.
 */
package app.di6

import context.ContextService
import org.koin.dsl.module
import platform.ContextServiceImpl

internal val moduleEventTrackerModule = module {
    single<ContextService> { ContextServiceImpl(context = get()) }
}
