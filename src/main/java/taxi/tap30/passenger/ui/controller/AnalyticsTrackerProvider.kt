/*
 * Wraps a Koin scope lookup as a no-argument function that yields an AnalyticsTracker.
 */
package taxi.tap30.passenger.ui.controller

import analytics.AnalyticsTracker
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

/** @suppress */
class AnalyticsTrackerProvider(
    private val scope: Scope,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?
) : () -> AnalyticsTracker {
    /**
     * The lookup runs on every call, not at construction, and passes the nullable qualifier and
     * parameters to Koin as given.
     */
    override fun invoke() = scope.get<AnalyticsTracker>(qualifier, parameters)
}
