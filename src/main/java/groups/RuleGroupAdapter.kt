/*
 * Shows group names in the request item layout with the description left empty, and reports the
 * tapped name through the callback.
 */
package groups

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.midera.Layout
import app.midera.ViewIds

/**
 * Lists the rule groups by name; a tap opens the group's rules.
 */
class RuleGroupAdapter(
    val onRuleGroupClicked: (String) -> Unit
) : RecyclerView.Adapter<RuleGroupAdapter.GroupViewHolder>() {

    private val groups: MutableList<String> = mutableListOf()

    override fun getItemCount(): Int = groups.size

    fun updateRules(newGroups: List<String>) {
        groups.clear()
        groups.addAll(newGroups)
        // The whole list is swapped, so every row is redrawn. An empty list clears all rows.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        holder.bind(groups[position], onRuleGroupClicked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(Layout.midera_request_item, parent, false)
        return GroupViewHolder(itemView)
    }

    class GroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(group: String, onRuleGroupClicked: (String) -> Unit) {
            itemView.findViewById<TextView>(ViewIds.title).text = group
            // Groups have no description, so the text is set to empty on every bind.
            itemView.findViewById<TextView>(ViewIds.description).text = ""
            // The listener sits on the result view, not on the item root. It is replaced on each
            // bind, so a recycled row reports its current group.
            itemView.findViewById<View>(ViewIds.midera_result_view).setOnClickListener {
                onRuleGroupClicked(group)
            }
        }
    }
}
