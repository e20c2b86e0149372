/*
 * Pairs a sorted index with an optional inline class name, which defaults to null.
 */
package inspector

class SortedIndexInfo(
    val sortedIndex: Int,
    val inlineClass: String? = null
)
