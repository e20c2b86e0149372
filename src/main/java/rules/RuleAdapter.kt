/*
 * Shows mock rules in a RecyclerView, one row per rule with its title and a summary of its enabled
 * state, matcher count and response count. Tapping a row's result view passes that row's rule to
 * the callback given at construction.
 */
package rules

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.midera.Layout
import app.midera.ViewIds
import midera.rule.MockRule

class RuleAdapter(
    val onRuleSelected: (MockRule) -> Unit
) : RecyclerView.Adapter<RuleAdapter.RuleViewHolder>() {

    private val rules: MutableList<MockRule> = mutableListOf()

    override fun getItemCount(): Int = rules.size

    /**
     * The rules are copied into the adapter's own list, so later changes to the caller's list do
     * not appear until the next update, and every row is redrawn.
     */
    fun updateRules(newRules: List<MockRule>) {
        rules.clear()
        rules.addAll(newRules)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.bind(rules[position], onRuleSelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(Layout.midera_request_item, parent, false)
        return RuleViewHolder(itemView)
    }

    class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        @SuppressLint("SetTextI18n")
        fun bind(rule: MockRule, onRuleSelected: (MockRule) -> Unit) {
            itemView.findViewById<TextView>(ViewIds.title).text = rule.title
            itemView.findViewById<TextView>(ViewIds.description).text =
                "Enabled: ${rule.enabled}, " +
                        "${rule.matchers.size} matchers ," +
                        "${rule.responses.size} responses"


            // The listener is set again on every bind and replaces the old one, so a recycled row
            // reports the rule it currently shows.
            itemView.findViewById<View>(ViewIds.midera_result_view).apply {
                setOnClickListener {
                    onRuleSelected(rule)
                }
            }

        }
    }
}
