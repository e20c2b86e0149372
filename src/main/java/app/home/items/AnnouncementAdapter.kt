/*
 * Feeds a list of HomePageItem entries to a RecyclerView, inflating item_home_announcement_page
 * for every position and handing each holder its item plus the String callback.
 * onItemClickedWithDeepLink turns an item id into that item's link URL before invoking the same
 * callback.
 */
package app.home.items

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.inflate
import taxi.tap30.passenger.datastore.HomePageItem
import taxi.tapsi.passenger.R

class AnnouncementAdapter(
    private val homePageItem: List<HomePageItem>,
    private val onAnnouncementClicked: (String) -> Unit
): RecyclerView.Adapter<RecyclerView.ViewHolder>(){

    override fun getItemCount() = homePageItem.size

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // onCreateViewHolder only ever creates AnnouncementViewHolder, so this check only skips a
        // holder of another type, which is left unbound.
        if (holder !is AnnouncementViewHolder) return
        holder.bind(
            homePageItem = homePageItem[position],
            callback = onAnnouncementClicked
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AnnouncementViewHolder(
            itemView = inflate(parent, R.layout.item_home_announcement_page)
        )
    }

    class AnnouncementViewHolder(
        itemView: View
    ): RecyclerView.ViewHolder(itemView) {

        fun bind(homePageItem: HomePageItem, callback: (String) -> Unit){

        }
    }

    /**
     * Uses the first item whose id matches; if none matches, or its link or url is null, it
     * returns without calling the callback.
     */
    fun onItemClickedWithDeepLink(id: String) {
        val deeplink = homePageItem
            .firstOrNull { it.id == id }
            ?.link?.url ?: return
        onAnnouncementClicked(deeplink)
    }
}
