/*
 * Shows a list of labelled pairs in a RecyclerView. The item at centerPos is styled with the
 * primary color and a medium font, and every other item with the subtitle color and a regular
 * font. The caller reports the centered row through updateCenterPosition, which fires
 * onCenterPositionChanged and redraws. updateAdapter swaps in new items and returns where the
 * previously centered label now sits.
 */
package datepicker

import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.widgets.getColorFromAttr
import app.prebook.R
import app.prebook.binding.ItemDatepickerBinding
import app.util3.mediumFont
import app.util3.regularFont

class DatePickerAdapter : RecyclerView.Adapter<DatePickerAdapter.DatePickerViewHolder>() {

    /**
     * Only the first element of each pair is displayed or used to match items across updates; the
     * second is never read here.
     */
    val items: MutableList<Pair<String, Any>> = mutableListOf()
    /**
     * updateAdapter leaves this unchanged, and its returned index is not applied here, so the
     * value can be past the end of a shorter list.
     */
    var centerPos: Int = 0

    /**
     * Update the list of items in the adapter preserving center item
     *
     * @param items Updated list items
     *
     * @return new index of center item
     */
    fun updateAdapter(items: List<Pair<String, Any>>): Int {
        // centerPos may be past the end of the list, e.g. while the adapter is empty
        val currentCenter = if (centerPos < this.items.size) this.items[centerPos].first else null
        this.items.clear()

        this.items.addAll(items)
        notifyDataSetChanged()

        // get new index of center item
        val index = this.items.indexOfFirst { it.first == currentCenter }
        // Labels are compared by equality, so with duplicate labels the first match wins; if the
        // old label is gone or there was none, 0 is returned. Example: old center "Tue", new list
        // [Mon, Tue, Wed] returns 1.
        return if (index >= 0) {
            index
        } else {
            0
        }
    }

    fun updateCenterPosition(adapterPosition: Int) {

        // An unchanged position returns early, so the listener fires and the list rebinds only on
        // a real change.
        if (centerPos == adapterPosition) {
            return
        }
        centerPos = adapterPosition

        // The listener runs before the refresh is requested, so the rows may still show the old
        // highlight when it is called.
        onCenterPositionChanged?.invoke(adapterPosition)
        // A full refresh is used because both the old and the new centered rows need restyling.
        notifyDataSetChanged()
    }

    var onCenterPositionChanged: ((Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(itemViewHolder: DatePickerViewHolder, position: Int) {
        itemViewHolder.bindView(items[position].first, position == centerPos)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): DatePickerViewHolder {
        val view = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_datepicker, viewGroup, false)
        return DatePickerViewHolder(view)
    }

    class DatePickerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bindView(value: String, isCenter: Boolean) {
            // A new binding is created on every bind call rather than kept in the holder.
            ItemDatepickerBinding.bind(itemView).apply {

                texviewDatepickeritem.text = value

                // Both branches set color and font, because a recycled view may still carry the
                // other state.
                if (isCenter) {
                    texviewDatepickeritem.setTextColor(
                        itemView.context.theme.getColorFromAttr(
                            R.attr.colorPrimary
                        )
                    )
                    texviewDatepickeritem.mediumFont()
                } else {
                    texviewDatepickeritem.setTextColor(
                        itemView.context.theme.getColorFromAttr(
                            R.attr.colorSubTitle
                        )
                    )
                    texviewDatepickeritem.regularFont()
                }
            }
        }
    }
}
