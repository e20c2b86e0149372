/*
 * Registers one shared BooleanQuery, created with no arguments on its first lookup.
 */
package app.di6

import org.koin.dsl.module
import app.queries.BooleanQuery

val accountModule = module {
    single { BooleanQuery() }
}
