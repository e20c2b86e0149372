/*
 * Holds a named offset span, keyed by its name's hash.
 */
package app.singleton

internal class PathNode(
    val name: String,
    val startOffset: Int,
    val endOffset: Int,
    val hasDuplicates: Boolean,
) {
    val key: Int
        get() = name.hashCode()
    var used = false
}
