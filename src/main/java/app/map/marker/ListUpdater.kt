package app.map.marker

/**
 * Tracks the known items across list refreshes. A maxSize of 0 allows every item not in the new
 * list to be removed.
 */
open class ListUpdater<T>(private val maxSize: Int = 0, private val equalityPredicate: (left: T, right: T) -> Boolean = {l,r -> l == r}) {

        private val items = mutableListOf<T>()

        /**
         * Adds the new items accepted by onAdd, passes the previously known items that match
         * the new list to onUpdate and removes the oldest items beyond maxSize that are not in the new list.
         * */
        fun updateWith(newList: List<T>,
                       onUpdate: (List<T>) -> Unit,
                       onAdd: (T) -> Boolean,
                       onRemove: (List<T>) -> Unit) {
            val oldItems = items.toMutableList()
            // Items already held are skipped. An item is only kept when onAdd returns true.
            newList.minus(items).forEach {
                if (onAdd(it)) items.add(it)
            }
            val updatedItems = mutableListOf<T>()
            newList.forEach { newItem ->
                val oldItem = oldItems.find { candidate ->
                    equalityPredicate(candidate, newItem)
                }
                oldItem?.let {
                    updatedItems.add(oldItem)
                }
            }
            // Removal is limited to the oldest entries beyond the room left after the updated
            // items. Example: 10 items, maxSize 8, 3 updates give 10 - 5 = 5 removal candidates.
            val removeSize = (items.size - (maxSize - updatedItems.size).coerceAtLeast(0)).coerceAtLeast(0)
            // Anything still present in the new list is spared even when it falls in the removal
            // window.
            val toRemove = items.take(removeSize).minus(newList)
            onRemove(toRemove)
            items.removeAll(toRemove)
            onUpdate(updatedItems)
        }
    }
