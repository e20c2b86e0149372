/*
 * Builds the Koin module with one shared DistanceCalculator, created on first request.
 */
package app.di3

import app.map.DistanceCalculator
import org.koin.core.module.Module
import org.koin.dsl.module

fun coreKoinModule(): Module {
    return module {
        single { DistanceCalculator() }
    }
}
