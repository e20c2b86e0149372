/*
 * Lazily builds one event DAO from the EventDatabase singleton and one EventRepository on top of
 * it, each created on first read after setContext has supplied the context.
 */
package analytics6

import android.content.Context
import matomo.cache.EventDao
import matomo.cache.EventRepository
import org.matomo.sdk.dispatcher.EventDatabase

object AnalyticsStore {
    private val eventDaoLazy = lazy {
        EventDatabase.getInstance().eventDao()
    }

    val eventDao: EventDao
        get() = eventDaoLazy.value

    private val eventRepositoryLazy = lazy {
        // Reads the eventDao getter, so the first repository access also creates the DAO.
        EventRepository(eventDao)
    }

    val eventRepository: EventRepository
        get() = eventRepositoryLazy.value

    // Must be called before the dao or repository is first used
    fun setContext(context: Context) {
        EventDatabase.setContext(context)
    }
}
