/*
 * Feeds a RecyclerView with credit history rows. Assigning the list refreshes every row, and each
 * row is inflated from one layout and filled in by CreditHistoryViewHolder.
 */
package creditHistory

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.credit.CreditHistoryLayouts
import app.util3.inflate

class CreditHistoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var creditHistoryViewDataList: List<CreditHistoryViewData> = emptyList()
        set(value) {
            field = value
            // Triggers a full refresh, so every visible row is rebound after any assignment, even
            // an unchanged list.
            this.notifyDataSetChanged()
        }

    override fun getItemCount() = creditHistoryViewDataList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CreditHistoryViewHolder) {
            holder.bind(creditHistoryViewDataList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        CreditHistoryViewHolder(inflate(parent, CreditHistoryLayouts.item_credithistory))


}
