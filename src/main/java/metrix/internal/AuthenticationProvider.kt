/*
 * Lazily creates one Authentication on first request, then returns that same cached instance.
 */
package metrix.internal

internal object AuthenticationProvider {
    private var authentication: Authentication? = null

    fun getAuthentication(): Authentication =
        authentication ?: Authentication().also { authentication = it }

    fun get(): Any = getAuthentication()
}
