/*
 * Shows the requests held by an activity-scoped MockpieViewModel, plus a switch that turns mocking
 * on or off. onViewCreated builds the adapter and buttons. onActivityCreated runs later in the
 * fragment lifecycle and subscribes to the view model, so the request observer can count on the
 * adapter already existing. Tapping a request or the edit-rules button passes navigation to the
 * hosting activity as a MideraNavigator. The switch follows MockingChanged events, and only user
 * toggles reach MideraController.
 */
package com.zalrerex.midera.ui.mockpielist.requests

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.Switch
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.midera.Layout
import app.midera.MideraController
import app.midera.ViewIds
import navigation.MideraNavigator
import requestlist.MockpieRequestsAdapter
import requestlist.MockpieViewModel
import midera.rule.MideraEvent

class MideraRequestsFragment : Fragment() {

    private lateinit var viewModel: MockpieViewModel
    private lateinit var adapter: MockpieRequestsAdapter

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to the activity, so the detail fragment, which asks the same activity for the
        // same class, gets this same instance.
        viewModel = ViewModelProviders.of(activity!!).get(MockpieViewModel::class.java)
        viewModel.requests.observe(this, Observer { requests ->
            requests ?: return@Observer
            adapter.updateResults(requests)
            view?.let {
                val noResultsView: View? = it.findViewById(ViewIds.no_requests_layout)
                // An empty list shows the no-requests layout, and a list of any other size hides
                // it.
                noResultsView?.visibility = if (requests.isEmpty()) {
                    View.VISIBLE
                } else View.GONE
            }
        })

        viewModel.events.observe(this, Observer { event ->
            if (event is MideraEvent.MockingChanged) {
                view?.let {
                    val switchView: Switch? = it.findViewById<Switch?>(ViewIds.midera_enabled)
                    switchView?.let {
                        // Disabled while syncing so the change listener ignores this update
                        it.isEnabled = false
                        it.isChecked = event.isEnabled
                        it.isEnabled = true
                    }
                }
            }
        })
        view?.let {
            val switchView: Switch? = it.findViewById<Switch?>(ViewIds.midera_enabled)
            switchView?.let {
                // Set before the listener is attached, so this initial sync does not call
                // setMockingEnabled.
                it.isChecked = viewModel.isMockingEnabled()
                it.setOnCheckedChangeListener(MockingSwitchListener(switchView))
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(Layout.midera_list_fragment, container, false)!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The hosting activity must implement MideraNavigator, or the cast throws when a request
        // is tapped.
        adapter = MockpieRequestsAdapter { result ->
            (activity as MideraNavigator).navigateToResponseSelection(result.requestId, result.results, result.defaultResponses)
        }
        val resultsList: RecyclerView = view.findViewById(ViewIds.matched_requests_recyclerview)
        resultsList.layoutManager = LinearLayoutManager(view.context)
        resultsList.adapter = adapter
        view.findViewById<Button>(ViewIds.edit_rules_btn).setOnClickListener {
            (activity as MideraNavigator).navigateToGroupList()
        }
    }


    class MockingSwitchListener(private val switchView: Switch) : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            // Only an enabled switch passes through. The MockingChanged observer updates the
            // switch while it is disabled, so that change is not written back to the controller.
            if (buttonView?.isEnabled == true) {
                MideraController.setMockingEnabled(switchView.context, isChecked)
            }
        }

    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = MideraRequestsFragment()
    }
}
