/*
 * RecyclerView holders for a service-category list. ServiceCategoryHolder binds a category title
 * and a nested ServiceCategoryListAdapter holding that category's services. LoadingHolder shows a
 * shimmer with an optional car image. Each holder gets its view binding through taggedHolder on
 * the item view.
 */
package garnorel

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TorvaVexItemCategoryBinding
import app.ui.binding.TorvaVexServiceLoadingBinding
import app.util3.load
import app.util3.taggedHolder
import obtelio.TorvaVexCategory
import obtelio.TorvaVexService

sealed class TorvaVexCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
    class ServiceCategoryHolder(itemView: View) : TorvaVexCategoryHolder(itemView) {
        fun bindView(
            torvaVexCategory: TorvaVexCategory,
            showTitle: Boolean,
            onGuideClicked: (TorvaVexService) -> Unit,
            selectedIndex: Int,
            showSelection: Boolean,
            selectionIndex: Int,
            onItemClicked: (Int, TorvaVexService, Int, TorvaVexCategory) -> Unit
        ) {
            val binding = itemView.taggedHolder { TorvaVexItemCategoryBinding.bind(itemView) }
            binding.torvaVexItemCategoryTitle.text = torvaVexCategory.title
            binding.torvaVexItemCategoryTitle.visibility =
                if (showTitle) View.VISIBLE else View.GONE
            // A new adapter is built on every bind. Its click callback marks the tapped index as
            // selected on the list's current adapter, then reports the index, the service, this
            // holder's adapterPosition and the category.
            val adapter = ServiceCategoryListAdapter(onGuideClicked) { index, item ->
                (binding.torvaVexItemCategoryList.adapter as ServiceCategoryListAdapter).setSelectedItem(
                    index
                )
                onItemClicked(index, item, adapterPosition, torvaVexCategory)
            }
            binding.torvaVexItemCategoryList.adapter = adapter
            // The third argument is true only when the title is hidden. When showSelection is
            // false, the selection index is replaced: with selectionIndex 2, the adapter receives
            // -1.
            adapter.updateAdapter(
                torvaVexCategory.services,
                selectedIndex,
                !showTitle,
                if (!showSelection) -1 else selectionIndex
            )
        }
    }

    class LoadingHolder(itemView: View) : TorvaVexCategoryHolder(itemView) {
        fun bindView(carImageUrl: String?) {
            val binding = itemView.taggedHolder { TorvaVexServiceLoadingBinding.bind(itemView) }
            carImageUrl?.let {
                binding.torvaVexItemLoadingCarImage.load(it)
            }
            // The shimmer starts even when no image URL is given.
            binding.torvaVexItemLoadingShimmer.startShimmer()
        }
    }
}
