/*
 * Top-level wrappers that forward each Koin start, stop, load and unload call to the context
 * returned by KoinPlatformTools.defaultContext(), so callers reach that one global context without
 * holding it. Overloads take either a single module or a list.
 */
package app.di

import org.koin.core.KoinApplication
import org.koin.core.module.Module
import org.koin.mp.KoinPlatformTools

fun loadKoinModules(module: Module) = KoinPlatformTools.defaultContext().loadKoinModules(module)

fun startKoin(koinApplication: KoinApplication): KoinApplication = KoinPlatformTools.defaultContext().startKoin(koinApplication)

fun stopKoin() = KoinPlatformTools.defaultContext().stopKoin()

fun unloadKoinModules(module: Module) = KoinPlatformTools.defaultContext().unloadKoinModules(module)

fun loadKoinModules(modules: List<Module>) = KoinPlatformTools.defaultContext().loadKoinModules(modules)

fun startKoin(appDeclaration: KoinApplication.() -> Unit): KoinApplication = KoinPlatformTools.defaultContext().startKoin(appDeclaration)

fun unloadKoinModules(modules: List<Module>) = KoinPlatformTools.defaultContext().unloadKoinModules(modules)
