/*
 * Lists share-ride reminders, showing each one's name and number, and passes a tapped reminder to
 * `onItemClicked`. `updateAdapter` replaces the whole list and redraws every row.
 */
package app.home.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.binding3.ShareRideReminderItemBinding
import app.common.getLocale
import app.referral.viewholders.PlainViewHolder
import taxi.tap30.passenger.domain.entity.ShareRideReminder
import taxi.tapsi.passenger.R

class ShareRideReminderAdapter(private val onItemClicked: (ShareRideReminder) -> Unit) :
    RecyclerView.Adapter<ShareRideReminderAdapter.ShareRideReminderViewHolder>() {

    /**
     * Edits made directly to this list are not announced to RecyclerView; only `updateAdapter`
     * calls `notifyDataSetChanged`.
     */
    val items: MutableList<ShareRideReminder> = mutableListOf()

    override fun getItemCount() = items.size

    fun updateAdapter(items: List<ShareRideReminder>) {
        // Items are copied into the adapter's own list, so later changes to the caller's list do
        // not reach the rows.
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ShareRideReminderViewHolder, position: Int) {
        holder.bindView(items[position], onItemClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShareRideReminderViewHolder {
        return ShareRideReminderViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_shareridereminder, parent, false)
        )
    }

    class ShareRideReminderViewHolder(itemView: View) : PlainViewHolder(itemView) {

        /**
         * The binding is created once per holder, and the three getters below read through it
         * instead of looking views up again.
         */
        val viewBinding: ShareRideReminderItemBinding = ShareRideReminderItemBinding.bind(itemView)

        val imageviewItemsharerideShowdetails: ImageView
            get() = viewBinding.imageviewItemsharerideShowdetails

        val textviewItemsharerideName: TextView
            get() = viewBinding.textviewItemsharerideName

        val textviewItemsharerideNumber: TextView
            get() = viewBinding.textviewItemsharerideNumber

        fun bindView(
            shareRideReminder: ShareRideReminder,
            clicked: (ShareRideReminder) -> Unit
        ) {
            textviewItemsharerideName.text = shareRideReminder.name
            textviewItemsharerideNumber.text = shareRideReminder.number
            // The arrow's rotation is chosen only by whether `getLocale()` returns exactly "fa";
            // every other locale gets -180.
            if (getLocale() == "fa") {
                imageviewItemsharerideShowdetails.rotation = 180f
            } else {
                imageviewItemsharerideShowdetails.rotation = -180f
            }

            // The listener is replaced on every bind, so a recycled row reports the reminder it
            // currently shows.
            itemView.setOnClickListener { clicked(shareRideReminder) }

        }
    }
}
