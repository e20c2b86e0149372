/*
 * Shows the matched results and default responses for one request and lets the user pick a
 * response or bypass the request. Its inputs arrive only through the arguments Bundle that
 * newInstance builds, and they are read lazily on first use in onViewCreated. Either choice
 * updates the activity-scoped MockpieViewModel for the request id and then asks the activity to
 * return to the list.
 */
package com.zalrerex.midera.ui.mockpielist.requests.selection

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import navigation.MideraNavigator
import app.midera.Layout
import app.midera.ViewIds
import requestlist.MockpieViewModel
import java.io.Serializable
import midera.result.ResultListAdapter
import midera.rule.MatchedResults
import midera.rule.MockResponse

class MideraDetailFragment : Fragment() {

    private lateinit var viewModel: MockpieViewModel
    /**
     * A fragment not created through newInstance has no arguments, so the !! throws on first
     * access.
     */
    private val requestId: Int by lazy { arguments!!.getInt(EXTRA_REQUEST_ID) }
    private val matchedResults: MatchedResults by lazy {
        arguments!!.getSerializable(
                EXTRA_MATCHED_RESULTS
        ) as MatchedResults
    }
    private val defaultResponses: DefaultResponseHolder by lazy {
        arguments!!.getSerializable(
                EXTRA_DEFAULT_RESPONSES
        ) as DefaultResponseHolder
    }

    /**
     * Wraps the list because putSerializable takes a Serializable, and the List interface is not
     * one.
     */
    data class DefaultResponseHolder(val defaultResponses: List<MockResponse>) : Serializable


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Assigned after onViewCreated, but it is only read inside the click callbacks, which run
        // once the user acts.
        viewModel = ViewModelProviders.of(activity!!).get(MockpieViewModel::class.java)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ) = inflater.inflate(Layout.midera_detail_fragment, container, false)!!


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val resultsList: RecyclerView = view.findViewById(ViewIds.matched_results_recyclerview)
        resultsList.layoutManager = LinearLayoutManager(view.context)
        // The first callback receives the chosen response, and the second bypasses the request.
        // Because of as?, an activity that is not a MideraNavigator skips navigation, but the view
        // model is still updated.
        resultsList.adapter = ResultListAdapter(matchedResults, defaultResponses, {
            viewModel.selectResponseForRequest(requestId, it)
            (activity as? MideraNavigator)?.navigateBackToList()
        }, {
            viewModel.bypassRequest(requestId)
            (activity as? MideraNavigator)?.navigateBackToList()
        })
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val EXTRA_REQUEST_ID = "requestId"
        const val EXTRA_MATCHED_RESULTS = "matchedResults"
        const val EXTRA_DEFAULT_RESPONSES = "defaultResponses"
        /**
         * Stores the default responses wrapped in DefaultResponseHolder, which is the type the
         * defaultResponses property casts back to.
         */
        fun newInstance(requestId: Int, matchedResults: MatchedResults, defaultResponses: List<MockResponse>) = MideraDetailFragment().apply {
            val bundle = Bundle()
            bundle.putInt(EXTRA_REQUEST_ID, requestId)
            bundle.putSerializable(EXTRA_MATCHED_RESULTS, matchedResults)
            bundle.putSerializable(EXTRA_DEFAULT_RESPONSES, DefaultResponseHolder(defaultResponses))
            this.arguments = bundle
        }
    }
}
