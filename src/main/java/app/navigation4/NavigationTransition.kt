/*
 * Wraps a string label in an inline value class, with two named instances, Enter and Exit.
 */
package app.navigation4

@JvmInline
internal value class NavigationTransition(
    @Suppress("unused") val value: String,
) {
    override fun toString(): String = value

    companion object {
        val Enter: NavigationTransition = NavigationTransition(value = "Enter")
        val Exit: NavigationTransition = NavigationTransition(value = "Exit")
    }
}
