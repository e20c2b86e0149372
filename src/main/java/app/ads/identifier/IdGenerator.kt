package app.ads.identifier

import java.util.UUID

/**
 * Fresh ids for events and debounced calls.
 */
object IdGenerator {
    fun generateId(): String = UUID.randomUUID().toString()
}
