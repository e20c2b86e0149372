/*
 * Adapts a list of typed items to views by picking, for each item, the binder whose itemType
 * matches. Update swaps the whole list, onCreateViewHolder inflates that binder's layout, and the
 * holder runs the binder's action on bind.
 */
package app.recycler

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiTypeAdapter<ITEM>(open val binderTypes: List<RecyclerViewBinder<ITEM>>) :
    RecyclerView.Adapter<MultiTypeAdapter.BinderViewHolder<ITEM>>() {

    /**
     * Public and mutable, but direct edits skip notification, so update is the path that also
     * refreshes the view.
     */
    val items: MutableList<RecyclerItem<ITEM>> = mutableListOf()

    constructor(vararg binder: RecyclerViewBinder<ITEM>)
            : this(binder.toList())

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        return items[position].itemType
    }

    open fun update(newList: List<RecyclerItem<ITEM>>) {
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BinderViewHolder<ITEM>, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BinderViewHolder<ITEM> {
        // Throws NoSuchElementException if no binder has this type; with duplicate types the first
        // listed wins.
        val binder = binderTypes.first { it.itemType == viewType }
        val itemView =
            LayoutInflater.from(parent.context).inflate(binder.layoutId, parent, false)
        return BinderViewHolder(itemView, binder)
    }

    class BinderViewHolder<ITEM>(
        itemView: View,
        val binder: RecyclerViewBinder<ITEM>
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: RecyclerItem<ITEM>) {
            binder.viewHolderAction(itemView, item.item)
        }
    }
}
