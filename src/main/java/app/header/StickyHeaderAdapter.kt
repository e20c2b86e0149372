package app.header

import android.view.View
import app.recycler.MultiLayoutAdapter
import kotlin.reflect.KClass

/**
 * A [MultiLayoutAdapter] whose items of [headerClass] head the sections below them; the pinned
 * header shows the section's header item.
 */
abstract class StickyHeaderAdapter<T : Any>(private val headerClass: KClass<out T>) :
    MultiLayoutAdapter<T>(), StickyHeaderCallbacks {

    override fun isHeader(itemPosition: Int): Boolean = headerClass.isInstance(items[itemPosition])

    /** The nearest header at or above [itemPosition]; -1 when none is. */
    override fun getHeaderPositionForItem(itemPosition: Int): Int =
        (itemPosition downTo 0).firstOrNull { isHeader(it) } ?: -1

    override fun bindHeaderData(header: View, headerPosition: Int) {
        bindItem(header, headerPosition)
    }
}
