/*
 * Feeds a RecyclerView one date-picker column of day, month or year values, with a label row at
 * position 0 above them. The caller fills it with update and reports the row at the centre with
 * updateCenterPosition, which stores that position, tells the listener set by
 * setOnCenterItemChanged and redraws all rows. The centre row is drawn in the primary colour and
 * the rest in grey.
 */
package app.listing

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.common.getMonthName
import app.loyalty.databinding.LocaleDatePickerItemBinding
import app.resources14.ColorRes
import app.resources14.LayoutIds
import app.resources14.StringResources
import app.util3.toLocaleDigits

class DatePickerAdapter(
    val context: Context,
    private val itemType: PickerUnit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val headerViewType = 0
    private val itemViewType = 1
    /**
     * After update, index 0 always holds the placeholder for the label row, so indexes here equal
     * adapter positions; before the first update the list is empty.
     */
    private var items = mutableListOf<DatePickerAdapterItem>()
    /**
     * Starts at 0, so the label row shows as selected until another position is reported.
     */
    private var centerPosition = 0

    private var centerListener: ((DatePickerAdapterItem) -> Unit)? = null

    /**
     * Replaces every value; for example newItems [1, 2, 3] gives items [-1, 1, 2, 3], so value 2
     * sits at position 2. The centre position is left as it was.
     */
    fun update(newItems: List<DatePickerAdapterItem>) {
        items.clear()
        // Placeholder for the header row at position 0
        items.add(DatePickerAdapterItem(-1))
        items.addAll(newItems)
        this.notifyDataSetChanged()
    }

    private fun selectCenterItem(position: Int) {
        centerPosition = position
        // position must be within items or the lookup throws; at 0 the listener receives the
        // placeholder with value -1.
        this.centerListener?.invoke(items[position])
        this.notifyDataSetChanged()
    }

    fun updateCenterPosition(position: Int) {
        // Repeated reports of the same position cause no listener call and no redraw.
        if (centerPosition == position) return
        selectCenterItem(position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Linear search for the first row holding value, giving an adapter position, or -1 when none
     * matches; a value of -1 finds the placeholder at 0.
     */
    fun getItemIndex(value: Int): Int {
        items.forEachIndexed { index, item ->
            if (item.value == value) return index
        }
        return -1
    }

    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return headerViewType
        } else {
            return itemViewType
        }
    }

    fun setOnCenterItemChanged(listener: (DatePickerAdapterItem) -> Unit) {
        this.centerListener = listener
    }

    class ItemViewHolder(
        val containerView: View,
        val context: Context,
        private val itemType: PickerUnit
    ) : RecyclerView.ViewHolder(containerView) {
        fun bind(item: DatePickerAdapterItem, selected: Boolean) {
            val binding = LocaleDatePickerItemBinding.bind(itemView)
            val textView = binding.DatePickerItemTextView
            when (itemType) {
                // item.value is passed to getMonthName as the month index.
                PickerUnit.MONTH -> textView.text = getMonthName(item.value, context)
                else -> {
                    textView.text = item.value.toLocaleDigits(false)
                }
            }
            if (selected) {
                textView.setTextColor(
                    ContextCompat.getColor(context, ColorRes.colorPrimary)
                )
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(context, ColorRes.grey)
                )
            }
        }

    }

    class HeaderViewHolder(
        val containerView: View,
        val context: Context,
        private val itemType: PickerUnit
    ) : RecyclerView.ViewHolder(containerView) {
        fun bind(selected: Boolean) {
            val binding = LocaleDatePickerItemBinding.bind(itemView)
            val textView = binding.DatePickerItemTextView
            when (itemType) {
                PickerUnit.MONTH -> textView.text = context.getString(StringResources.month)
                PickerUnit.YEAR -> textView.text = context.getString(StringResources.year)
                PickerUnit.DAY -> textView.text = context.getString(StringResources.day)
            }
            if (selected) {
                textView.setTextColor(
                    ContextCompat.getColor(context, ColorRes.colorPrimary)
                )
            } else {
                textView.setTextColor(
                    ContextCompat.getColor(context, ColorRes.grey)
                )
            }
        }

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Selection depends only on position, so the label row is highlighted when the centre is
        // 0.
        val selected = position == centerPosition
        when (holder) {
            is HeaderViewHolder -> {
                holder.bind(selected)
            }
            is ItemViewHolder -> {
                holder.bind(items[position], selected)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Both row types inflate the same layout and get the adapter's context; only their bind
        // differs.
        return when (viewType) {
            headerViewType -> {
                HeaderViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.item_locale_datepicker, parent, false), context, itemType
                )
            }
            else -> {
                ItemViewHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(LayoutIds.item_locale_datepicker, parent, false), context, itemType
                )
            }
        }
    }
}
