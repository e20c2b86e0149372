/*
 * Shows one ticket's title, creation date and comments, using a ticket id carried in the
 * controller's argument bundle. The id is passed into TicketDetailsViewModel, whose view state is
 * observed once the view exists. Each resource state either toggles the progress bar, fills the
 * views, or shows the error as a toast and closes the screen. After the observer is wired, a
 * pending ticket-details deep link held by the shared DeepLinkViewModel is marked as handled.
 * Instances are meant to come from createTicketDetailsController, which puts the id into the
 * bundle.
 */
package taxi.tap30.passenger.feature.ticket.details

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import me.zhanghai.android.materialprogressbar.MaterialProgressBar

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent.getKoin

import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.ui.adapter.TicketCommentsAdapter
import taxi.tapsi.passenger.R

import app.core.data.resource.ResourceError
import app.core.data.resource.ResourceIdle
import app.core.data.resource.ResourceLoading
import app.core.data.resource.ResourceSuccess
import app.core.passenger.di.ComponentBuilder
import app.core.passenger.base.controller.BaseComponentController
import app.core.passenger.injection.builder.TicketDetailsComponentBuilder
import app.core.passenger.injection.component.ticket.TicketDetailsComponent
import app.core.passenger.navigation.deeplink.viewmodel.DeepLinkViewModel
import app.util3.setUpAsLinear
import app.util3.toLocaleFormat
import app.core.passenger.presentation.ticket.details.TicketDetailsViewModel

/**
 * The bundle must hold a non-null string under TICKET_ID, or reading ticketId throws.
 */
class TicketMessageDetailsController(bundle: Bundle) :
    BaseComponentController<TicketDetailsComponent>(bundle) {
    private var errorSnackBar: TopErrorSnackBar? = null

    @BindView(R.id.progressbar_ticketmessagedetails)
    lateinit var progressbar: MaterialProgressBar

    @BindView(R.id.layout_ticketdetails_root)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.recyclerview_ticketdetails_comments)
    lateinit var ticketDetailsCommentRecyclerView: RecyclerView

    @BindView(R.id.textview_ticketdetails_date)
    lateinit var ticketDetailsDateTextView: TextView

    @BindView(R.id.textview_ticketdetails_title)
    lateinit var ticketDetailsTitleTextView: TextView

    @BindView(R.id.toolbar_ticketdetails)
    lateinit var toolbar: Toolbar

    override var mustRevertStatusBarState: Boolean = false
    /**
     * The delegate creates the view model on first access and reads ticketId from the arguments at
     * that moment to pass it as the view model's parameter.
     */
    private val ticketDetailsViewModel: TicketDetailsViewModel by viewModel {
        parametersOf(
            this.ticketId
        )
    }
    private var commentsAdapter: TicketCommentsAdapter? = null

    // The root scope is resolved right away, the view model itself only on first access.
    private val deepLinkViewModel: DeepLinkViewModel by getKoin().scopeRegistry.rootScope.let { rootScope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            (rootScope.get<DeepLinkViewModel>(
                DeepLinkViewModel::class,
                null,
                null
            ))
        }
    }

    /**
     * Asserts applicationContext is non-null, so this is only valid while the controller is
     * attached.
     */
    override val componentBuilder: ComponentBuilder<TicketDetailsComponent, *>
        get() = TicketDetailsComponentBuilder(this.applicationContext!!)
    override val layoutId: Int
        get() = R.layout.controller_ticketmessagedetails

    /**
     * Throws if the key is missing or its value is null; createTicketDetailsController is the path
     * that stores it.
     */
    private val ticketId: String
        get() = this.args.getString(TICKET_ID)!!

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        // This listener is cleared again in onDestroyView.
        toolbar.setNavigationOnClickListener { onNavigateUpClicked(this@TicketMessageDetailsController) }
        commentsAdapter = TicketCommentsAdapter()
        // The adapter is created before the observer is registered, so showTicketDetails has an
        // adapter to update when data arrives.
        ticketDetailsCommentRecyclerView.setUpAsLinear(adapter = commentsAdapter!!)
        // Each emission carries a ticketDetails resource, and the when has one branch for each of
        // the four resource kinds used here.
        ticketDetailsViewModel.observe(this) { ticketDetailsViewState ->
            when (ticketDetailsViewState.ticketDetails) {
                is ResourceLoading -> {
                    showProgressBar()
                    hideErrorSnackBar()
                }
                is ResourceSuccess -> {
                    hideProgressBar()
                    hideErrorSnackBar()
                    showTicketDetails((ticketDetailsViewState.ticketDetails as ResourceSuccess<Ticket>).data)
                }
                is ResourceError -> {
                    hideProgressBar()
                    // Shows the error's title when present and otherwise falls back to the generic
                    // server error string, then pops the screen so the user returns to the
                    // previous controller.
                    showErrorAndPop(
                        (ticketDetailsViewState.ticketDetails as ResourceError).title ?: getString(
                            R.string.errorparser_serveronknownerror)!!
                    )
                }
                is ResourceIdle -> {
                    // Idle leaves the progress bar as it was and only dismisses the error bar.
                    hideErrorSnackBar()
                }
            }
        }
        // Runs after the observer is set up, on every view creation.
        handlePendingDeepLink()
    }

    override fun injectDependencies(component: TicketDetailsComponent) {
        component.injectTo(this)
    }

    override fun onDestroyView(view: View) {
        // The listener is dropped before the base teardown, so the toolbar no longer holds a
        // reference to this controller once the view is gone.
        toolbar.setNavigationOnClickListener(null)
        super.onDestroyView(view)
    }

    /*
    region Privates
     */

    private fun onNavigateUpClicked(controller: TicketMessageDetailsController) {
        popController(controller)
    }

    private fun handlePendingDeepLink() {
        // Only a TicketDetails deep link is acknowledged; any other pending link is left in place.
        when (val deepLinkDefinition = deepLinkViewModel.currentDeepLink()) {
            is DeepLinkDefinition.TicketDetails -> {
                deepLinkViewModel.deepLinkHandled(deepLinkDefinition)
            }
        }
    }

    private fun showTicketDetails(ticket: Ticket) {
        // The adapter receives the ticket body and creation time in addition to the comments.
        commentsAdapter?.updateAdapter(ticket.comments, ticket.body, ticket.createdAt)
        ticketDetailsTitleTextView.text = ticket.title

        val ticketDetailsDateString = ticket.createdAt
        // The raw createdAt value is formatted for display using the text view's context.
        ticketDetailsDateTextView.text = toLocaleFormat(
            ticketDetailsDateString,
            ticketDetailsDateTextView.context
        )
    }

    private fun showProgressBar() {
        progressbar.visibility = View.VISIBLE
    }

    private fun hideProgressBar() {
        progressbar.visibility = View.GONE
    }

    private fun showErrorAndPop(description: String) {
        // The toast is shown before popping, so the message appears as the screen closes.
        Toast.makeText(applicationContext!!, description, Toast.LENGTH_SHORT)
            .show()
        popController(this)
    }

    private fun hideErrorSnackBar() {
        errorSnackBar?.dismiss()
    }

    companion object {

        /**
         * Creates an instance of [TicketMessageDetailsController] with provided [ticketId].
         *
         * @param ticketId Id of the ticket which should be shown by [TicketMessageDetailsController].
         */
        fun createTicketDetailsController(ticketId: String): TicketMessageDetailsController {
            // The key written here must match the one the ticketId getter reads.
            val bundle = Bundle().apply { putString(TICKET_ID, ticketId) }
            return TicketMessageDetailsController(bundle)
        }

        /**
         * Shared key between the factory method and the ticketId getter.
         */
        private const val TICKET_ID = "ticket_id"
    }
}
