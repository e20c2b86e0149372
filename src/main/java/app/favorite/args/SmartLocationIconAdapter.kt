/*
 * Shows every SmartLocationIcon value except HOME and WORK as a column of tappable image rows and
 * passes the tapped icon to onIconClicked. The list is submitted once, when the adapter is built.
 * DiffUtil matches rows by id first and then by equality. Each row is an ImageView built in code,
 * and its holder loads the icon's url into it.
 */
package app.favorite.args

import android.view.Gravity
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ThemeAttrs
import app.ui.widgets.dp
import app.ui.widgets.getDrawableResourceFromTheme
import app.util3.load
import taxi.tap30.SmartLocationIcon

class SmartLocationIconAdapter(
    val onIconClicked: (SmartLocationIcon) -> Unit,
) : ListAdapter<SmartLocationIcon, SmartLocationIconAdapter.IconViewHolder>(SmartLocationIconAdapter.IconDiffCallback) {

    init {
        // HOME and WORK are filtered out, so they can never be offered or clicked here.
        val icons = SmartLocationIcon.values().filter {
            it != SmartLocationIcon.HOME && it != SmartLocationIcon.WORK
        }
        submitList(icons.toList())
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val imageIcon = ImageView(parent.context)
        imageIcon.layoutParams =
            LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 64.dp).apply {
                gravity = Gravity.CENTER
                setMargins(0.dp, 8.dp, 0.dp, 8.dp)
            }
        imageIcon.setPadding(16.dp, 16.dp, 16.dp, 16.dp)
        // The theme's selectableItemBackground gives each row touch feedback.
        imageIcon.setBackgroundResource(parent.context.getDrawableResourceFromTheme(ThemeAttrs.selectableItemBackground))
        return IconViewHolder(imageIcon)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        holder.bind(getItem(position).url)
        holder.itemView.setOnClickListener {
            // getItem is called inside the listener, so the icon is looked up when the row is
            // tapped rather than when it is bound.
            onIconClicked(getItem(position))
        }
    }

    object IconDiffCallback : DiffUtil.ItemCallback<SmartLocationIcon>() {
        override fun areItemsTheSame(
            oldItem: SmartLocationIcon,
            newItem: SmartLocationIcon,
        ): Boolean {
            // Same id means the same row, even if other fields differ.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: SmartLocationIcon,
            newItem: SmartLocationIcon,
        ): Boolean {
            return oldItem == newItem
        }

    }

    class IconViewHolder(private val iconImage: ImageView) : RecyclerView.ViewHolder(iconImage) {

        fun bind(iconUrl: String) {
            iconImage.load(iconUrl)
        }
    }
}
