/*
 * A predicate over HomeViewModel that accepts every value by always returning true.
 */
package k0

object AlwaysTrueForHomeViewModel : (HomeViewModel) -> Boolean {
    override fun invoke(it: HomeViewModel): Boolean = true
}
