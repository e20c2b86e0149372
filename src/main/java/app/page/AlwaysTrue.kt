/*
 * Function object that returns true for any argument it is given.
 */
package app.page

object AlwaysTrue : (Any) -> Boolean {
    override fun invoke(it: Any): Boolean = true
}
