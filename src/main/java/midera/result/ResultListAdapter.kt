/*
 * Feeds a RecyclerView with mock responses the user can choose from. Position 0 is always a bypass
 * row. The other rows are the holder's default responses, followed by the responses of each
 * matched rule in rule order. getItemViewType picks the row type from the position,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder connects each row's click
 * to the callback passed in. Result rows are tinted by HTTP status code.
 */
package midera.result

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.midera.Colors
import app.midera.Layout
import app.midera.ViewIds
import com.zalrerex.midera.ui.mockpielist.requests.selection.MideraDetailFragment
import midera.rule.MatchedResults
import midera.rule.MockResponse

class ResultListAdapter(
    private val ruleSet: MatchedResults,
    private val responseSource: MideraDetailFragment.DefaultResponseHolder,
    val onResultSelected: (MockResponse) -> Unit,
    val onBypassSelected: () -> Unit,
) : RecyclerView.Adapter<ResultListAdapter.ResultViewHolder>() {

    /**
     * The list is built once, when the adapter is created. For example, two defaults plus rules
     * holding one and three responses give six items, so getItemCount returns seven.
     */
    private val items: List<MockResponse> = responseSource.defaultResponses +
        ruleSet.matchedRules.map { it.responses }.flatten()

    // The first position is reserved for the bypass row.
    override fun getItemCount(): Int = items.size + 1

    /**
     * Subtracting one skips the bypass row, so position 1 binds items[0]. Position 0 only ever
     * receives a BypassViewHolder, because getItemViewType maps it to the bypass type.
     */
    override fun onBindViewHolder(holder: ResultViewHolder, position: Int) =
        when (holder) {
            is ResultViewHolder.BypassViewHolder -> holder.bind(onBypassSelected)
            is ResultViewHolder.ResultItemViewHolder -> holder.bind(items[position - 1], onResultSelected)
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResultViewHolder =
        when (viewType) {
            // Any view type other than BYPASS_VIEW_TYPE falls through to a result row.
            BYPASS_VIEW_TYPE -> ResultViewHolder.BypassViewHolder(
                LayoutInflater.from(parent.context).inflate(Layout.midera_bypass, parent, false),
            )

            else -> ResultViewHolder.ResultItemViewHolder(
                LayoutInflater.from(parent.context).inflate(Layout.midera_result_item, parent, false),
            )
        }

    override fun getItemViewType(position: Int): Int =
        if (position == 0) {
            BYPASS_VIEW_TYPE
        } else {
            RESULT_ITEM_VIEW_TYPE
        }

    sealed class ResultViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        class ResultItemViewHolder(view: View) : ResultViewHolder(view) {
            fun bind(response: MockResponse, onResultSelected: (MockResponse) -> Unit) {
                itemView.findViewById<TextView>(ViewIds.title).text = response.title
                // The description shows the response's toString output, not a single field.
                itemView.findViewById<TextView>(ViewIds.description).text = response.toString()
                val responseView = itemView.findViewById<View>(ViewIds.midera_result_view)
                responseView.setOnClickListener { onResultSelected(response) }
                val color =
                    if (response.code !in 200..299) {
                        ContextCompat.getColor(itemView.context, Colors.midera_error)
                    } else {
                        ContextCompat.getColor(itemView.context, Colors.midera_success)
                    }
                responseView.setBackgroundColor(color)
            }
        }

        class BypassViewHolder(view: View) : ResultViewHolder(view) {
            fun bind(onBypassSelected: () -> Unit) {
                val bypassButton = itemView.findViewById<View>(ViewIds.bypass_btn)
                bypassButton.setOnClickListener { onBypassSelected() }
            }
        }
    }

    companion object {
        /**
         * Must differ from RESULT_ITEM_VIEW_TYPE so that onCreateViewHolder can tell the two row
         * kinds apart.
         */
        private const val BYPASS_VIEW_TYPE = -1
        private const val RESULT_ITEM_VIEW_TYPE = 0
    }
}
