/*
 * Registers one shared AppStartFromQuery, created with no arguments on its first lookup.
 */
package app.di6

import org.koin.dsl.module
import app.queries.AppStartFromQuery

val rideModule = module {

    single { AppStartFromQuery() }
}
