/*
 * Shows one support ticket's title, date, body and comments, loaded by a view model that gets the
 * ticket id from navigation arguments. onViewCreated first sets up the comment list, then observes
 * view model state to switch between a spinner, the bound ticket, and an error toast that pops the
 * screen. Finally it marks a pending ticketing deep link as handled. The toolbar's navigation
 * button also pops the back stack.
 */
package taxi.tap30.passenger.feature.ticket.details

import android.os.Bundle
import android.view.View
import android.widget.Toast
import ticket.details.TicketMessageDetailsScreenArgs
import ticket.details.TicketMessageDetailsViewModel
import parameters.parametersOf
import app.home.items.TicketCommentAdapter
import org.koin.android.ext.android.inject
import resource.Resource.Failure
import resource.Resource.Idle
import resource.Resource.Loading
import resource.Resource.Success
import deeplink.DeepLinkManager
import app.binding3.TicketMessageDetailsBinding
import app.util3.setUpAsLinear
import app.util3.toLocaleFormat
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

class TicketMessageDetailsScreen : BaseFragment() {

    private var topErrorSnackBar: TopErrorSnackBar? = null

    private var commentsAdapter: TicketCommentAdapter? = null

    /**
     * The parameters block reads ticketId lazily, so navArgs is only touched when the view model
     * is first requested in onViewCreated.
     */
    private val ticketDetailsViewModel by viewModel<TicketMessageDetailsViewModel> {
        parametersOf(ticketId)
    }

    private val viewBinding by viewBound(TicketMessageDetailsBinding::bind)

    override val layoutId: Int get() = R.layout.controller_ticketmessagedetails

    private val navArgs: TicketMessageDetailsScreenArgs by navArgs()

    private val deepLinkViewModel by inject<DeepLinkManager>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarTicketdetails.setNavigationOnClickListener { onToolbarNavigationClick(it) }

        commentsAdapter = TicketCommentAdapter()
        // The adapter must exist before the observer below binds a ticket, since bindTicket
        // reaches it through a safe call and would otherwise skip the comments.
        viewBinding.recyclerviewTicketdetailsComments.setUpAsLinear(adapter = commentsAdapter!!)

        ticketDetailsViewModel.observe(this) { state ->
            when (val ticketDetails = state.ticketDetails) {
                is Success -> {
                    hideLoading()
                    dismissSnackBar()
                    ticketDetails.data.bindTicket()
                }
                is Failure -> {
                    hideLoading()
                    // A failure without a title falls back to the generic server error string.
                    val errorMessage =
                        ticketDetails.title ?: getString(R.string.errorparser_serveronknownerror)
                    showErrorAndGoBack(errorMessage)
                }
                Loading -> {
                    showLoading()
                    dismissSnackBar()
                }
                Idle -> dismissSnackBar()
                else -> Unit
            }
        }

        handleDeepLink()
    }

    private val ticketId: String
        get() = navArgs.ticketId

    fun showLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.progressbarTicketmessagedetails.visibility = View.GONE
    }

    private fun dismissSnackBar() {
        topErrorSnackBar?.dismiss()
    }

    private fun onToolbarNavigationClick(it: View) {
        findNavController().popBackStack()
    }

    private fun showErrorAndGoBack(errorMessage: String) {
        Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_SHORT).show()
        findNavController().popBackStack()
    }

    /**
     * Passes the comments, body and creation time to the adapter, then formats createdAt with the
     * date view's own context for locale-aware display.
     */
    private fun Ticket.bindTicket() {
        commentsAdapter?.updateAdapter(
            comments = comments,
            body = body,
            ticketDateTime = createdAt
        )
        viewBinding.textviewTicketdetailsTitle.text = title
        viewBinding.textviewTicketdetailsDate.text =
            createdAt.toLocaleFormat(context = viewBinding.textviewTicketdetailsDate.context)
    }

    private fun handleDeepLink() {
        deepLinkViewModel.currentDeepLink()?.let {
            // Only a Ticketing deep link is marked handled; any other pending deep link is left
            // untouched.
            if (it is DeepLinkDefinition.Ticketing) {
                deepLinkViewModel.deepLinkHandled(it)
            }
        }
    }
}
