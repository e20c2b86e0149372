/*
 * Lazily creates one StampListFactory and returns it on each later call; get is an untyped alias.
 */
package events

internal object StampListProvider {

    lateinit var instance: StampListFactory

    fun getStampList(): StampListFactory {
        if (!::instance.isInitialized) {
            instance = StampListFactory()
        }
        return instance
    }

    fun get(): Any = getStampList()
}
