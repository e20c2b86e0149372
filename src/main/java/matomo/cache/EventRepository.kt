/*
 * EventStore that forwards each call to an EventDao, for one event or a list.
 */
package matomo.cache

internal class EventRepository(

    private val eventDao: EventDao
) : EventStore {

    override fun getAllEvents(): List<EventDto> {
        return eventDao.getAll()
    }

    /**
     * Empty only when the DAO counts zero rows.
     */
    override fun isEmpty(): Boolean = eventDao.count() == 0

    override fun insert(event: EventDto) {
        eventDao.insert(event)
    }

    override fun delete(event: EventDto) {
        eventDao.delete(event)
    }

    override fun delete(events: List<EventDto>) {
        eventDao.delete(events)
    }

    /**
     * The list insert is the only suspending member, so callers such as EventCache.cache run it
     * inside a coroutine.
     */
    override suspend fun insert(list: List<EventDto>) {
        eventDao.insert(list)
    }
}
