/*
 * Shows a paged list of credit transactions. Every state emitted by the view model drives the
 * progress bar, the list contents, the no-transactions view, the retry button and the error toast.
 * An EndlessScrollListener on the RecyclerView asks the view model for further pages. The binding
 * exists only between onViewCreated and onDestroyView, and observation is tied to
 * viewLifecycleOwner.
 */
package taxi.tap30.passenger.feature.credit.history

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import ui.click.setSafeOnClickListener
import credit.R
import creditHistory.CreditHistoryAdapter
import creditHistory.CreditHistoryViewData
import creditHistory.CreditHistoryViewModel
import creditHistory.toViewData
import app.ui.credithistory.CreditHistoryBinding
import app.common.EndlessScrollListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.util3.setUpAsLinear
import loadable.Failed
import loadable.hasMorePages
import loadable.isLoaded
import loadable.isLoading
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import views.gone
import views.visible

class CreditHistoryScreen : BaseFragment() {

    private val viewModel by viewModel<CreditHistoryViewModel>()
    private val screenLayoutId: Int = R.layout.screen_credit_history
    private lateinit var adapter: CreditHistoryAdapter
    private lateinit var loadManager: EndlessScrollListener
    private var _viewBinding: CreditHistoryBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because the backing field is
     * null then.
     */
    private val viewBinding: CreditHistoryBinding
        get() = _viewBinding!!

    override val layoutId: Int get() = screenLayoutId

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view hierarchy.
        _viewBinding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _viewBinding = CreditHistoryBinding.bind(view)

        viewBinding.fancytoolbarCredithistory.setNavigationOnClickListener {
            pressBackOnActivity()
        }
        adapter = CreditHistoryAdapter()
        viewBinding.recyclerviewCredithistory.adapter = adapter
        // setUpAsLinear must leave a LinearLayoutManager on the list, because the cast below fails
        // with any other layout manager.
        viewBinding.recyclerviewCredithistory.setUpAsLinear(adapter = adapter)

        val layoutManager = viewBinding.recyclerviewCredithistory.layoutManager as LinearLayoutManager
        loadManager = EndlessScrollListener(layoutManager, object : EndlessScrollListener.LoadMoreListener {
            override fun onLoadMore() {
                viewModel.loadMore()
            }
        })
        viewBinding.recyclerviewCredithistory.addOnScrollListener(loadManager)

        // Retry calls the same loadMore as scrolling does, so there is no separate reload path.
        viewBinding.retryButton.root.setSafeOnClickListener {
            viewModel.loadMore()
        }

        viewModel.observe(viewLifecycleOwner, { state ->
            if (state.creditHistory.isLoading()) {
                showLoading()
            } else {
                hideLoading()
            }

            // A non-null list, even an empty one, is handed to the adapter. A null or empty list
            // also shows the no-transactions view.
            if (state.creditHistory.isLoaded()) {
                state.creditHistory.data?.let { showCreditHistory(it.toViewData(requireContext())) }
                if (state.creditHistory.data.isNullOrEmpty()) {
                    showNoTransactions()
                }
            }

            // A Failed state shows the retry button and a toast with its title, falling back to a
            // generic server-error string when the title is null. Any other state hides retry.
            if (state.creditHistory is Failed) {
                showError(state.creditHistory.title ?: getString(R.string.errorparser_serveronknownerror))
            } else {
                hideRetry()
            }

            // Runs after every emission, including loading and failed ones. hasMorePages picks
            // which of the listener's two calls is made.
            if (state.creditHistory.hasMorePages()) {
                loadManager.loadFinished()
            } else {
                loadManager.lastPageLoaded()
            }
        })
    }

    private fun hideRetry() {
        viewBinding.retryButton.root.gone()
    }

    private fun showCreditHistory(viewData: List<CreditHistoryViewData>) {
        adapter.creditHistoryViewDataList = viewData
    }

    private fun showNoTransactions() {
        viewBinding.creditHistoryNoTransactions?.visible()
    }

    override fun showError(title: String) {
        viewBinding.retryButton.root.visible()
        Toast.makeText(requireContext(), title, Toast.LENGTH_SHORT).show()
    }

    private fun showLoading() {
        viewBinding?.progressbarCredithistoryLoading?.visibility = View.VISIBLE
    }

    private fun hideLoading() {
        // INVISIBLE rather than GONE keeps the progress bar's space in the layout.
        viewBinding?.progressbarCredithistoryLoading?.visibility = View.INVISIBLE
    }

    companion object {
        fun create() = CreditHistoryScreen()
    }
}
