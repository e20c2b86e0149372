/*
 * Shows one MockRule, received as a serialized argument, and lets the user toggle whether it is
 * enabled and pick or clear its default response. Every edit goes through updateRule, which
 * replaces the held rule with a modified copy, forwards it to the activity-scoped RulesViewModel
 * once that exists, and refreshes the response list. The rule is read in onCreate and the view is
 * wired in onViewCreated. The view model is fetched only afterwards, in onActivityCreated.
 */
package com.zalrerex.midera.ui.mockpielist.rules.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.MideraNavigator
import app.midera.Layout
import app.midera.ViewIds
import midera.rule.MockRule
import ui.responses.ResponseAdapter
import ui.rules.RulesViewModel

class MideraRuleUpdateFragment : Fragment() {

    private lateinit var rule: MockRule

    private lateinit var viewModel: RulesViewModel

    private lateinit var ruleAdapter: ResponseAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Because it is scoped to the activity, this screen shares one RulesViewModel instance
        // with any other fragment of the same activity that requests it.
        viewModel = ViewModelProviders.of(activity!!).get(RulesViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the "rule" key that newInstance writes; the non-null assertion throws if the
        // fragment was created without those arguments.
        rule = arguments!!.getSerializable("rule") as MockRule
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        return inflater.inflate(Layout.midera_rule_update_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Switch>(ViewIds.rule_enabled_toggle).apply {
            // The checked state is set before the listener is attached, so loading the initial
            // value does not fire an update.
            isChecked = rule.enabled
        }
        view.findViewById<Switch>(ViewIds.rule_enabled_toggle).setOnCheckedChangeListener { _, isChecked ->
            updateRule(rule.copy(enabled = isChecked))
        }

        view.findViewById<View>(ViewIds.button_clear_default).setOnClickListener { v ->
            updateRule(rule.copy(defaultResponsePosition = -1))
            // The screen closes only when the host activity is a MideraNavigator; otherwise it
            // stays open.
            activity.let { if (it is MideraNavigator) it.navigateBack() }
            Toast.makeText(v.context,"Defaults cleared", Toast.LENGTH_SHORT).show()
        }

        view.findViewById<RecyclerView>(ViewIds.matched_results_recyclerview).apply {
            layoutManager = LinearLayoutManager(view.context)
            ruleAdapter = ResponseAdapter { index ->
                updateRule(rule.copy(defaultResponsePosition = index))
                activity.let { if (it is MideraNavigator) it.navigateBack() }
                Toast.makeText(context, "Default set", Toast.LENGTH_SHORT).show()
            }
            adapter = ruleAdapter
        }


        // Pushes the starting rule into the adapter. On first creation the view model is still
        // unassigned here, so it is not told.
        updateRule(rule)
    }

    fun updateRule(rule: MockRule) {
        this.rule = rule
        if (::viewModel.isInitialized)
            viewModel.updateRule(this.rule)
        // ruleAdapter is assigned in onViewCreated, so calling this method before then throws on
        // the uninitialized lateinit property.
        ruleAdapter.updateRules(this.rule)
    }

    companion object {
        fun newInstance(rule: MockRule): MideraRuleUpdateFragment {
            val fragment = MideraRuleUpdateFragment()
            val bundle = Bundle()
            bundle.putSerializable("rule", rule)
            fragment.arguments = bundle
            return fragment
        }
    }
}
