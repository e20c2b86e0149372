/*
 * Forwards analytics events to MetrixFacade as named events with string-valued parameters, naming
 * each by metrixKey when set and by key otherwise; the metrix property resolves the facade lazily
 * through MetrixFactory.
 */
package analytics5

import analytics.AnalyticsEvent
import metrix.internal.MetrixFacade

class EventLogger {

    private val metrixHolder: Lazy<MetrixFacade> = lazy(MetrixFactory)

    val metrix: MetrixFacade
        get() = metrixHolder.value

    fun log(event: AnalyticsEvent) {
        MetrixFacade.newEvent(
            event.metrixKey ?: event.key,
            event.params.mapValues { it.value.toString() }
        )
    }

    fun report(exception: Exception) {
    }

    private object MetrixFactory : () -> MetrixFacade {
        override operator fun invoke(): MetrixFacade {
            return MetrixFacade
        }
    }
}
