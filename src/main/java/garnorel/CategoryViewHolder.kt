/*
 * Binds one category row by getting its view binding through taggedHolder and, on every bind,
 * attaching a new ServiceCategoryAdapter filled with the category's services, the selected
 * service's key and the shared maximum count. Taps in the nested list are reported with this row's
 * position and then marked as selected in the nested adapter. getSelectedItem and getSelectedView
 * read from whichever nested adapter is currently attached, so bindView must have run first.
 */
package garnorel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TorvaVexHorizontalServiceBinding
import app.util3.taggedHolder
import obtelio.TorvaVexCategory
import obtelio.TorvaVexService

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun bindView(
        torvaVexCategory: TorvaVexCategory,
        maxServicesCount: Int,
        onGuideClicked: (service: TorvaVexService) -> Unit,
        onItemClicked: ((Int, TorvaVexService) -> Unit)?,
        selectedService: TorvaVexService?
    ) {
        val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
        val adapter = ServiceCategoryAdapter(
            onGuideClicked = {
                onGuideClicked.invoke(it)
            }
        )
        binding.torvaVexHorizontalServiceList.setAdapter(adapter)

        adapter.updateAdapter(
            torvaVexCategory.services,
            selectedService?.key,
            maxServicesCount
        )
        binding.torvaVexHorizontalServiceList.setHasFixedSize(true)
        // The outer callback gets this row's adapterPosition, which is the category's position,
        // while setSelectedItem gets the position inside the nested list; the callback runs first.
        adapter.onItemClicked = { position, item ->
            onItemClicked?.invoke(adapterPosition, item)
            adapter.setSelectedItem(position)
        }
    }

    fun getSelectedItem(): TorvaVexService? {
        val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
        val adapter = binding.torvaVexHorizontalServiceList.adapter as ServiceCategoryAdapter
        return adapter.selectedItem
    }

    /**
     * Requires the nested item at selectedItemPosition to be laid out and to be a
     * SelectedViewHolder, because the result of findViewHolderForAdapterPosition is cast directly.
     */
    fun getSelectedView(): View {
        val binding = itemView.taggedHolder { TorvaVexHorizontalServiceBinding.bind(itemView) }
        val adapter = binding.torvaVexHorizontalServiceList.adapter as ServiceCategoryAdapter
        return (binding.torvaVexHorizontalServiceList.findViewHolderForAdapterPosition(
            adapter.selectedItemPosition
        ) as TorvaVexViewHolder.SelectedViewHolder).itemView
    }
}
