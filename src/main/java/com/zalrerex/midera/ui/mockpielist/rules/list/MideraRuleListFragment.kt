/*
 * Shows the rules of one group, named in the fragment arguments, in a vertical list. The list is
 * fed by a view model scoped to the activity, so fragments for other groups share the same rule
 * data. onViewCreated builds the adapter before onActivityCreated subscribes, so the observer can
 * always reach it. Tapping a rule asks the hosting activity to open its editor.
 */
package com.zalrerex.midera.ui.mockpielist.rules.list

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
import resources.R
import rules.RuleAdapter
import ui.rules.RulesViewModel

class MideraRuleListFragment : Fragment() {

    private lateinit var viewModel: RulesViewModel
    private lateinit var ruleAdapter: RuleAdapter

    companion object {
        /**
         * The group is kept in the arguments Bundle so it survives the system recreating the
         * fragment through its no-argument constructor.
         */
        fun newInstance(group: String): MideraRuleListFragment {
            return MideraRuleListFragment().apply {
                arguments = Bundle().apply {
                    putString("group", group)
                }
            }
        }
    }

    /**
     * It is read lazily on first use and requires arguments set by newInstance.
     */
    private val group: String by lazy { arguments!!.getString("group") }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProviders.of(activity!!).get(RulesViewModel::class.java)

        viewModel.rules.observe(this, Observer {
            // Null values are skipped.
            it ?: return@Observer

            // The map has no key for an empty group, so a group with no rule left shows an empty
            // list.
            ruleAdapter.updateRules(it.groupBy { rule -> rule.group }[group].orEmpty())
        })
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.midera_rule_list_fragment, container, false)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = view.findViewById<RecyclerView>(R.id.rules_list_recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(view.context)

        // Clicks require the hosting activity to implement MideraNavigator; any other host fails
        // the cast.
        ruleAdapter = RuleAdapter {
            val mainActivity: MideraNavigator = activity as MideraNavigator
            mainActivity.navigateToRuleEdit(it)
        }

        recyclerView.adapter = ruleAdapter
    }

    /**
     * It only calls the superclass, so the adapter and view model fields stay set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
