package app.map5

import app.recycler.MultiLayoutAdapter
import kotlin.reflect.KClass

/**
 * A [MultiLayoutAdapter] over a flat list in which every item of [parentClass] heads the rows
 * after it, up to the next parent. A collapsed parent hides its rows; [toggle] opens or closes it.
 */
open class ExpandableAdapter<T : Any>(private val parentClass: KClass<out T>) : MultiLayoutAdapter<T>() {

    private var allItems: List<T> = emptyList()
    private val collapsedParents = mutableSetOf<T>()

    fun isItemCollapsed(item: T): Boolean = item in collapsedParents

    fun toggle(item: T) {
        if (!collapsedParents.remove(item)) collapsedParents.add(item)
        showVisibleItems()
    }

    /** Shows [newList] with the parents in [expandedItems] open and the other parents collapsed. */
    fun setItemsAndNotify(newList: List<T>, expandedItems: List<T>) {
        allItems = newList.toList()
        collapsedParents.clear()
        collapsedParents.addAll(newList.filter { parentClass.isInstance(it) && it !in expandedItems })
        showVisibleItems()
    }

    /** Shows [newList] with every parent open. */
    override fun setItemsAndNotify(newList: List<T>) {
        setItemsAndNotify(newList, newList)
    }

    private fun showVisibleItems() {
        var hidden = false
        val visible = allItems.filter { item ->
            if (parentClass.isInstance(item)) {
                hidden = item in collapsedParents
                true
            } else {
                !hidden
            }
        }
        super.setItemsAndNotify(visible)
    }
}
