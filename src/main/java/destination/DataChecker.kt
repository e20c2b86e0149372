/*
 * Holds an optional value; call canHandleDestination before getData, which throws when the value
 * is null.
 */
package destination

class DataChecker<T : Any>(private val value: T?) {
    fun canHandleDestination(): Boolean = value != null

    fun getData(): T = value!!
}
