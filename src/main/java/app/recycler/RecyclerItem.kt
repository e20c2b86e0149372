/*
 * Wraps one generic value with an integer item type; as a data class, instances compare by both
 * fields.
 */
package app.recycler

data class RecyclerItem<ITEM>(val item: ITEM, val itemType: Int)
