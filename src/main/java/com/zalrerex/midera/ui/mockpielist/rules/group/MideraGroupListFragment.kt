/*
 * Lists the distinct groups found among the rules held by the activity-scoped RulesViewModel and
 * opens a group's rule list when one is tapped. The adapter is built in onViewCreated, and the
 * observer registered afterwards in onActivityCreated feeds it, so the adapter exists before any
 * rule update arrives.
 */
package com.zalrerex.midera.ui.mockpielist.rules.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.MideraNavigator
import app.midera.Layout
import app.midera.ViewIds
import groups.RuleGroupAdapter
import midera.rule.MockRule
import ui.rules.RulesViewModel

class MideraGroupListFragment : Fragment() {

    private lateinit var viewModel: RulesViewModel

    private lateinit var ruleAdapter: RuleGroupAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(RulesViewModel::class.java)

        viewModel.rules.observe(this, Observer<List<MockRule>> {
            // A null rule list is ignored and leaves the adapter unchanged.
            it ?: return@Observer
            // groupBy keeps keys in first-seen order, so rules in groups A, B, A yield the list
            // [A, B].
            ruleAdapter.updateRules(it.groupBy { x -> x.group }.keys.toList())
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.midera_rule_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(ViewIds.rules_list_recyclerview).apply {
            layoutManager = LinearLayoutManager(view.context)

            ruleAdapter = RuleGroupAdapter(
                onRuleGroupClicked = { group ->
                    with(activity as MideraNavigator) {
                        navigateToRuleList(group)
                    }
                }
            )

            adapter = ruleAdapter
        }
    }

    companion object {
        fun newInstance(): MideraGroupListFragment {
            return MideraGroupListFragment()
        }
    }
}
