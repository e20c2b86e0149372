/*
 * Shows each response of a mock rule as a list row with a title, a description, a colored result
 * area and a default marker. Data arrives through updateRules, and the list stays empty until
 * then. Tapping a row's result area passes that row's position to onDefaultSelected.
 */
package ui.responses

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.midera.Colors
import app.midera.Layout
import app.midera.ViewIds
import midera.rule.MockResponse
import midera.rule.MockRule

internal class ResponseAdapter(val onDefaultSelected: ((Int) -> Unit)) : RecyclerView.Adapter<ResponseAdapter.ResponseViewHolder>() {

    private lateinit var rules: MockRule

    override fun getItemCount(): Int {
        // Guards the lateinit field: before updateRules is called the list reports zero rows, so
        // onBindViewHolder never touches uninitialized rules.
        return if (::rules.isInitialized) rules.responses.size else 0
    }

    fun updateRules(rules: MockRule) {
        this.rules = rules
        // Rebinds every row, because a new rule can change both the responses and the default
        // position.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ResponseViewHolder, position: Int) {
        val response = rules.responses[position]
        holder.bind(response, rules.defaultResponsePosition == position, onDefaultSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResponseViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(Layout.midera_request_item, parent, false)
        return ResponseViewHolder(view)
    }

    internal class ResponseViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(response: MockResponse, isDefault: Boolean, onDefaultSelected: ((Int) -> Unit)) {
            itemView.findViewById<TextView>(ViewIds.title).text = response.title
            itemView.findViewById<TextView>(ViewIds.description).text = response.toString()
            val resultView = itemView.findViewById<View>(ViewIds.midera_result_view)
            resultView.setOnClickListener {
                // Reads adapterPosition at click time, so it reflects the row's current position
                // rather than its bind-time one.
                onDefaultSelected(adapterPosition)
            }
            // The range is inclusive: 200 and 299 count as success, while 199 or 300 count as
            // error.
            val color = if (response.code in 200..299) {
                ContextCompat.getColor(itemView.context, Colors.midera_success)
            } else {
                ContextCompat.getColor(itemView.context, Colors.midera_error)
            }
            resultView.setBackgroundColor(color)
            // GONE rather than INVISIBLE, so rows that are not the default reserve no space for
            // the marker.
            itemView.findViewById<View>(ViewIds.request_is_default).visibility = if (isDefault) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
    }

}
