/*
 * Adapter for a mixed RecyclerView list in which each item's exact runtime class selects a
 * registered BindingAdapterItem. addLayout registers entries and keys each by its hashCode, which
 * getItemViewType returns as the view type. onCreateViewHolder turns that key back into an entry,
 * inflates its layout and stores the binding on the view tag. onBindViewHolder records each
 * holder's position and runs the entry's handler, and onViewRecycled later uses that position to
 * run onRecycled. Layouts must be added before any item of their class is shown.
 */
package ui.binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.NoSuchElementException
import androidx.viewbinding.ViewBinding
import app.recycler.MultiLayoutAdapter

open class BindingAdapter<T : Any> : RecyclerView.Adapter<MultiLayoutAdapter.ViewHolder>() {

    open val items: MutableList<T> = mutableListOf()

    /**
     * Searched in order with first, so when two entries share a class the one added first wins.
     */
    private val itemLayouts = mutableListOf<BindingAdapterItem<T, *>>()

    /**
     * Two entries with equal hashCodes share one key, and the later one replaces the earlier here.
     */
    private val layoutsByViewType = mutableMapOf<Int, BindingAdapterItem<T, *>>()

    /**
     * Last position bound per holder; cleared whenever the list is replaced, so recycling after a
     * replacement skips onRecycled.
     */
    private val positionsByHolder = mutableMapOf<MultiLayoutAdapter.ViewHolder, Int>()

    @Suppress("UNCHECKED_CAST")
    fun <X : T> addLayout(classHandler: BindingAdapterItem<X, *>) {
        itemLayouts.add(classHandler as BindingAdapterItem<T, *>)
        layoutsByViewType[classHandler.hashCode()] = classHandler as BindingAdapterItem<T, *>
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        layoutsByViewType.keys.forEach {
            // Class matching is exact: an item whose class is a subclass of a registered class
            // finds no entry, and first then throws NoSuchElementException.
            if (it == itemLayouts.first { classHandler -> classHandler.clazz == items[position]::class }.hashCode())
                return it
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    @Suppress("UNCHECKED_CAST")
    fun <Binding : ViewBinding> getViewBinding(view: View): Binding = view.tag as Binding

    /**
     * Call [DiffUtil.calculateDiff] on a background thread with your [DiffUtil.Callback] then pass its
     * result to this method.
     *
     */
    @CallSuper
    open fun setItems(newList: List<T>, diffResult: DiffUtil.DiffResult) {
        // Positions refer to the old list and would point at the wrong items after the swap.
        positionsByHolder.clear()
        items.clear()
        items.addAll(newList)
        // Dispatched after the swap so the adapter already reads the new items when notified.
        diffResult.dispatchUpdatesTo(this)
    }


    /**
     * Replaces the items and notifies that the whole data set changed.
     */
    @CallSuper
    open fun setItemsAndNotify(newList: List<T>) {
        positionsByHolder.clear()
        items.clear()
        items.addAll(newList)
        notifyDataSetChanged()
    }

    @CallSuper
    override fun onBindViewHolder(holder: MultiLayoutAdapter.ViewHolder, position: Int) {
        positionsByHolder[holder] = position
        val layout = itemLayouts.first { it.clazz == items[position]::class }
        layout.handler(holder.itemView, items[position], holder.adapterPosition)
    }

    @CallSuper
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiLayoutAdapter.ViewHolder {
        // viewType comes from getItemViewType, which returns keys of this map.
        val item = layoutsByViewType[viewType]!!
        val view = LayoutInflater.from(parent.context)
            .inflate(item.layoutId, parent, false)
        // The binding is created once per inflated view and reused for every later bind.
        view.tag = item.bindingFactory(view)
        return MultiLayoutAdapter.ViewHolder(view)
    }

    @CallSuper
    override fun onViewRecycled(holder: MultiLayoutAdapter.ViewHolder) {
        super.onViewRecycled(holder)
        val position = positionsByHolder[holder]
        // Skips positions outside the current list, which can happen if items was changed directly
        // through the open property.
        if (position != null && position < items.size) {
            val layout = itemLayouts.first { it.clazz == items[position]::class }
            layout.onRecycled(holder.itemView, items[position])
        }
    }

}
