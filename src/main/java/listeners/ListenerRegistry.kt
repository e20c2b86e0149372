/*
 * Keeps ReleaseListener instances in registration order and notifies them last-first. Duplicates
 * are allowed, and remove deletes only the first match.
 */
package listeners

class ListenerRegistry {
    private val listeners = arrayListOf<ReleaseListener>()

    fun addListener(listener: ReleaseListener) {
        listeners.add(listener)
    }

    fun onRelease() {
        // Notify in reverse registration order
        for (i in listeners.lastIndex downTo 0) {
            listeners[i].onRelease()
        }
    }

    fun removeListener(listener: ReleaseListener) {
        listeners.remove(listener)
    }
}
