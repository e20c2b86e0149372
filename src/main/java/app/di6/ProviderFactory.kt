/*
 * Binds AnalyticsTracker to one shared RideAnalyticsTracker created with no arguments.
 */
package app.di6

import analytics.AnalyticsTracker
import org.koin.dsl.module
import tracking.RideAnalyticsTracker

internal val DatastoreModule = module {

    single<AnalyticsTracker> { RideAnalyticsTracker() }
}
