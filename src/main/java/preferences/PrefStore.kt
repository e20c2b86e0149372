/*
 * Contract for reading and writing typed values by key and class.
 */
package preferences

interface PrefStore{
    fun <T> getData(key : String, type : Class<T>, defaultValue: T? = null) : T
    fun <T> setData(key: String, type: Class<T>, value: T)
}
