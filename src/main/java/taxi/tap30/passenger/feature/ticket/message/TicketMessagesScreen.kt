/*
 * Shows the user's support tickets in a list, opens a ticket's message details when a row is
 * tapped, and marks that row seen. onViewCreated sets up the adapter and a scroll listener that
 * asks the view model for more tickets at the list end. It also adds observers that drive the
 * progress bar, the adapter contents and a top error bar. The adapter and error bar live in
 * nullable fields that the observers and the click callback share. Once everything is set up, a
 * pending ticketing deep link, if there is one, is followed at once.
 */
package taxi.tap30.passenger.feature.ticket.message

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding3.TicketMessagesBinding
import app.home.items.TicketMessagesAdapter
import app.util3.hasReachedTheEnd
import app.util3.setUpAsLinear
import deeplink.DeepLinkManager
import loadable.isLoading
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.extension.viewBound
import taxi.tapsi.passenger.R
import ticket.messages.SupportNavigator
import ticket.messages.TicketMessagesViewModel

class TicketMessagesScreen : BaseFragment() {

    override val layoutId: Int get() = R.layout.controller_ticketmessages

    private val viewModel by viewModel<TicketMessagesViewModel>()
    private val viewBinding by viewBound { TicketMessagesBinding.bind(it) }

    /**
     * Created in onViewCreated; the click callback reads it through this field to mark the tapped
     * row seen after navigating.
     */
    private var messagesAdapter: TicketMessagesAdapter? = null
    /**
     * Holds the error bar now on screen, so a new error or a null message can dismiss it first.
     */
    private var snackBar: TopErrorSnackBar? = null

    private val deepLinkProvider: DeepLinkManager by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.fancytoolbarTicketmessages.setNavigationOnClickListener {
            findNavController().popBackStack()
        }

        // The callback gets the ticket id for navigation and the adapter position for
        // seen(position).
        messagesAdapter =
            TicketMessagesAdapter { id, position ->
                findNavController().navigate(
                    SupportNavigator.openTicketMessageListDetails(id)
                )
                messagesAdapter?.seen(position)
            }
        // The non-null assertion holds because the field is assigned just above.
        viewBinding.recyclerviewTicketmessages.setUpAsLinear(adapter = messagesAdapter!!)
        viewBinding.recyclerviewTicketmessages.addOnScrollListener(object :
            RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page once the list is scrolled to its end
                if ((recyclerView.layoutManager as LinearLayoutManager).hasReachedTheEnd(recyclerView)) viewModel.getTickets()
            }
        })

        // The loading check and the data check are independent, so each update can show data while
        // the progress bar stays visible.
        viewModel.observe(owner = this) {
            if (it.messages.isLoading()) showLoading() else hideLoading()
            it.messages.data?.let { list ->
                showTickets(list)
            }
        }

        // A non-null message replaces any current error bar, while null dismisses it, so the view
        // model clears the error by emitting null.
        viewModel.ticketErrors.observe(viewLifecycleOwner) { errorMessage ->
            errorMessage?.let {
                showError(it)
            } ?: dismissErrorBar()
        }

        openDeepLinkIfAny()
    }

    override fun showError(errorTitle: String) {
        snackBar?.dismiss()
        snackBar =
            TopErrorSnackBar.make(viewBinding.layoutTicketmessagesRoot, errorTitle, true)
        snackBar?.show()
    }

    private fun openDeepLinkIfAny() {

        // Only Ticketing deep links lead to navigation here, using the link's id; every other kind
        // is ignored.
        when (val currentDeepLink = deepLinkProvider.currentDeepLink()) {
            is DeepLinkDefinition.Ticketing -> {
                findNavController().navigate(
                    SupportNavigator.openRideHistoryDetailsAction(currentDeepLink.id)
                )
            }
            else -> Unit
        }
    }

    private fun dismissErrorBar() {
        snackBar?.dismiss()
    }

    private fun showTickets(it: List<Ticket>) {
        messagesAdapter?.updateAdapter(it)
        // An empty list makes the empty-state view visible.
        if (it.isEmpty()) {
            viewBinding.ticketMessagesEmpty.visibility = View.VISIBLE
        }
    }

    fun showLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.VISIBLE
    }

    fun hideLoading() {
        viewBinding.progressbarTicketmessage.visibility = View.GONE
    }
}
