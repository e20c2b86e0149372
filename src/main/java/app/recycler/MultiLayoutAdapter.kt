package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter whose rows take the layout registered for their item's class with [addLayout].
 * The first registered layout whose class the item is an instance of is used; an item with none
 * throws.
 */
open class MultiLayoutAdapter<T : Any> : RecyclerView.Adapter<MultiLayoutAdapter.ViewHolder>() {

    open val items: MutableList<T> = mutableListOf()

    private val itemLayouts = mutableListOf<ItemBuilder<T>>()

    @Suppress("UNCHECKED_CAST")
    fun <X : T> addLayout(itemBuilder: ItemBuilder<X>) {
        itemLayouts.add(itemBuilder as ItemBuilder<T>)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return itemLayouts.indexOfFirst { it.clazz.isInstance(item) }.also {
            if (it < 0) throw NoSuchElementException("No layout added for ${item::class}")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(itemLayouts[viewType].layoutId, parent, false)
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        itemLayouts[holder.itemViewType].binder(holder.itemView, items[position], position)
    }

    /** Binds the item at [position] onto [view] with the binder of the item's row kind. */
    fun bindItem(view: View, position: Int) {
        itemLayouts[getItemViewType(position)].binder(view, items[position], position)
    }

    /**
     * Replaces the items and redraws the whole list.
     */
    open fun setItemsAndNotify(newList: List<T>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
