/*
 * Shows a list of TorvaVexCategory rows, and each row's CategoryViewHolder builds its own nested
 * list of services. updateAdapter replaces every category and the current selection, then rebinds
 * all rows. A service tapped inside any row comes back through onServiceSelected, which records it
 * and passes the row position and the service on to onItemClicked.
 */
package garnorel

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.R
import obtelio.TorvaVexCategory
import obtelio.TorvaVexService

class CategoryListAdapter(
    private val onGuideClicked: (service: TorvaVexService) -> Unit
) : RecyclerView.Adapter<CategoryViewHolder>() {
    private val categories: MutableList<TorvaVexCategory> = mutableListOf()
    private var selectedService: TorvaVexService? = null
    var onItemClicked: ((Int, TorvaVexService) -> Unit)? = null
    /**
     * Holds the largest service count seen in any updateAdapter call; it is only raised, never
     * reset, so sizes 2, then 5, then 3 keep it at 5.
     */
    private var maxServicesCount: Int = 0

    override fun getItemCount() = categories.size

    /**
     * notifyDataSetChanged rebinds every row, so each nested list receives the new selection and
     * maximum count.
     */
    fun updateAdapter(categories: List<TorvaVexCategory>, selectedService: TorvaVexService?) {
        this.categories.clear()
        this.categories.addAll(categories)
        this.selectedService = selectedService
        categories.forEach {
            if (it.services.size > maxServicesCount)
                maxServicesCount = it.services.size
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val inflater =
            LayoutInflater.from(parent.context)
        val view = inflater.inflate(
            R.layout.item_ride_preview_horizotal_service,
            parent,
            false
        )
        return CategoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.bindView(
            torvaVexCategory = categories[position],
            maxServicesCount = maxServicesCount,
            onGuideClicked = onGuideClicked,
            onItemClicked = ::onServiceSelected,
            selectedService = selectedService
        )
    }

    /**
     * Only records the selection and forwards it; it does not notify, so other rows see the new
     * selectedService only when they are next bound.
     */
    fun onServiceSelected(adapterPosition: Int, item: TorvaVexService) {
        selectedService = item
        onItemClicked?.invoke(adapterPosition, item)
    }
}
