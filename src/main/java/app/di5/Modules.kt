/*
 * Exposes one function per declaration object, and each call builds a fresh Koin Module from it.
 * Note the pairings: noInternetModule wraps RootModule, profileModule wraps RideModule and
 * securityModule wraps ServicesModule.
 */
package app.di5

import org.koin.core.module.Module
import org.koin.dsl.module

fun applicationModule(): Module = module(moduleDeclaration = ApplicationModuleDefinition)

fun noInternetModule(): Module = module(moduleDeclaration = RootModule)

fun mainApplicationModule(): Module = module(moduleDeclaration = AppModule)

fun authenticationModule(): Module = module(moduleDeclaration = AuthenticationModuleDefinition)

fun profileModule(): Module = module(moduleDeclaration = RideModule)

fun securityModule(): Module = module(moduleDeclaration = ServicesModule)

fun gpsModule(): Module = module(moduleDeclaration = GpsModuleDefinition)

fun hintsModule(): Module = module(moduleDeclaration = HintsModuleDefinition)
