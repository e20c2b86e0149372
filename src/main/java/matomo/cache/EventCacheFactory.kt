/*
 * Builds the dispatcher's event cache for a Matomo tracker.
 */
package matomo.cache

import analytics6.AnalyticsStore
import org.matomo.sdk.Tracker as MatomoTracker
import org.matomo.sdk.dispatcher.h_2
import org.matomo.sdk.dispatcher.i_2

internal object EventCacheFactory {

    @JvmStatic
    fun create(
        tracker: MatomoTracker?,
    ): h_2 {
        // The shared store context is set from the tracker before eventRepository is read; a null
        // tracker throws here.
        AnalyticsStore.context = tracker!!.matomo.context
        return i_2(
            EventCache(AnalyticsStore.eventRepository, tracker.scope)
        )
    }

}
