/*
 * Keeps a mutable cursor of three fields (current, sibling, prev) over linked PathSegment objects.
 * The enter, root and siblings methods each save the cursor, change it for their block, and
 * restore it in finally, so nested parts must be entered from inside those blocks. buildPath
 * prints the chain from current after a prefix and tells whether that path string is new in keys.
 */
package app.singleton

// Tracks the current path of nested segments, both parentage and siblings.
internal class PathTree(
    var keys: MutableSet<String> = mutableSetOf(),
) {
    var current = PathSegment.ROOT
    var sibling: PathSegment? = null
    var prev: PathSegment? = null

    fun buildPath(
        prefix: String,
        pathSeparator: String = "/",
        siblingSeparator: String = ":",
    ): Pair<String, Boolean> {
        val path = buildString {
            append(prefix)
            current.print(this, pathSeparator, siblingSeparator)
        }
        // The Boolean is true only the first time a path string is added; a repeated path gives
        // false.
        return path to keys.add(path)
    }

    inline fun <T> enter(part: String, block: () -> T): T {
        val prevCurrent = current
        val prevPrev = prev
        val prevSibling = sibling
        return try {
            PathSegment(part).let { segment ->
                when {
                    // This is the first part entered inside a siblings block: it hangs off the
                    // segment that was current when siblings began, and becomes prev for the parts
                    // after it.
                    prevSibling != null && prevPrev == null -> {
                        segment.parent = prevSibling
                        prev = segment
                        sibling = null
                    }
                    // Later parts in the same siblings block link to the previously entered
                    // sibling instead of to a parent.
                    prevSibling != null && prevPrev != null -> {
                        segment.prev = prevPrev
                        prev = segment
                        sibling = null
                    }
                    else -> {
                        // Outside a siblings block the segment simply nests under current, and
                        // prev is left unchanged.
                        segment.parent = prevCurrent
                        sibling = null
                    }
                }
                current = segment
                block()
            }
        } finally {
            // prev is not restored here, so the next enter in the same siblings block links to the
            // segment just entered.
            current = prevCurrent
            sibling = prevSibling
        }
    }

    /**
     * Starts a fresh path from ROOT with its own key set, runs the block as siblings, then
     * restores all four fields.
     */
    inline fun <T> root(keys: MutableSet<String> = mutableSetOf(), block: () -> T): T {
        val prevKeys = this.keys
        val prevCurrent = current
        val prevSibling = sibling
        val prevPrev = prev
        return try {
            this.keys = keys
            current = PathSegment.ROOT
            sibling = null
            prev = null
            siblings(block)
        } finally {
            this.keys = prevKeys
            current = prevCurrent
            sibling = prevSibling
            prev = prevPrev
        }
    }

    inline fun <T> siblings(block: () -> T): T {
        // Already inside a siblings block, so the existing chain is reused without a reset.
        return if (sibling != null) {
            block()
        } else {
            val prevSibling = sibling
            val prevPrev = prev
            val prevCurrent = current
            try {
                // The current segment becomes the shared parent, and prev is cleared so that the
                // first enter takes the parent branch.
                sibling = prevCurrent
                prev = null
                block()
            } finally {
                sibling = prevSibling
                prev = prevPrev
                current = prevCurrent
            }
        }
    }

    inline fun <T> siblings(
        part: String,
        block: () -> T,
    ): T = enter(part) { siblings(block) }
}
