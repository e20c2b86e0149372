/*
 * A RecyclerView adapter over its own copy of the request list: updateResults swaps the whole
 * list, and each row shows one request and reports taps on it through onRequestSelected.
 */
package requestlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.midera.Layout
import app.midera.ViewIds
import app.midera.request.MideraRequest

/**
 * Lists the requests waiting for an answer: method and URL, and the rules they matched.
 */
class MockpieRequestsAdapter(
    val onRequestSelected: (MideraRequest) -> Unit
) : RecyclerView.Adapter<MockpieRequestsAdapter.RequestViewHolder>() {

    private val requests: MutableList<MideraRequest> = mutableListOf()

    override fun getItemCount(): Int = requests.size

    fun updateResults(newRequests: List<MideraRequest>) {
        requests.clear()
        requests.addAll(newRequests)
        // With no item ranges given, every visible row is rebound, which also refreshes its click
        // listener.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RequestViewHolder, position: Int) {
        holder.bind(requests[position], onRequestSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RequestViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val itemView = LayoutInflater.from(parent.context)
            .inflate(Layout.midera_request_item, parent, false)
        return RequestViewHolder(itemView)
    }

    class RequestViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(request: MideraRequest, onRequestSelected: (MideraRequest) -> Unit) {
            // A null request, method or URL prints as the text null.
            itemView.findViewById<TextView>(ViewIds.title).text =
                "${request.request?.method} ${request.request?.url}"
            // Matched rule titles are joined with ", "; no results or no rules gives empty text.
            itemView.findViewById<TextView>(ViewIds.description).text =
                request.results?.matchedRules?.joinToString { it.title }.orEmpty()
            // Set again on every bind, so a recycled row reports its current request.
            itemView.findViewById<View>(ViewIds.midera_result_view).setOnClickListener {
                onRequestSelected(request)
            }
        }
    }
}
