/*
 * A predicate over AppContext that accepts every value by always returning true.
 */
package k0

object AlwaysTrueForAppContext : (AppContext) -> Boolean {
    override fun invoke(it: AppContext): Boolean = true
}
