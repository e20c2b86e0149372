/*
 * Shows the passenger's support tickets as a paged list and opens the details screen for any one
 * of them. When the view is created, it wires the toolbar's back action and builds the adapter,
 * whose item clicks push the details screen and mark the row as seen. It also adds a scroll
 * listener that asks the view model for more tickets at the end of the list, and subscribes to the
 * view model's state and error streams. State updates toggle the progress bar and pass any loaded
 * tickets to the adapter, while error updates show or dismiss a single top snackbar. Last, a
 * pending ticket-details deep link, if there is one, opens its ticket straight away.
 */
package taxi.tap30.passenger.feature.ticket.message

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import loadable.isLoading
import app.core.passenger.base.ComponentBuilder
import app.core.passenger.di.builder.TicketComponentBuilder
import app.core.passenger.di.component.ticket.TicketComponent
import app.core.passenger.navigation.deeplink.store.DeepLinkViewModel
import app.core.passenger.ui.controller.BaseComponentController
import app.core.passenger.ui.controller.pushController
import app.util3.hasReachedTheEnd
import app.util3.setUpAsLinear
import ticket.messages.TicketMessagesViewModel
import butterknife.BindView
import com.bluelinelabs.conductor.changehandler.SimpleSwapChangeHandler as d_2
import me.zhanghai.android.materialprogressbar.MaterialProgressBar
import org.koin.androidx.viewmodel.ext.android.viewModel
import taxi.tap30.core.ui.snackbar.TopErrorSnackBar
import taxi.tap30.passenger.domain.entity.Ticket
import taxi.tap30.passenger.domain.util.deeplink.DeepLinkDefinition
import taxi.tap30.passenger.feature.ticket.details.TicketMessageDetailsController
import app.home.items.TicketMessagesAdapter
import taxi.tapsi.passenger.R

class TicketMessagesController : BaseComponentController<TicketComponent>() {

    override var mustRevertStatusBarState = false

    /**
     * Resolved lazily through Koin's viewModel delegate, so the same instance is reused for the
     * lifetime of this controller.
     */
    private val ticketMessagesViewModel by viewModel<TicketMessagesViewModel>()
    /**
     * Created in onViewCreated; the item-click lambda reaches it through this field, because the
     * lambda is built before the assignment completes.
     */
    private var adapter: TicketMessagesAdapter? = null

    @BindView(R.id.layout_ticketmessages_root)
    lateinit var rootLayout: ViewGroup

    @BindView(R.id.fancytoolbar_ticketmessages)
    lateinit var toolbar: Toolbar

    @BindView(R.id.progressbar_ticketmessage)
    lateinit var progressbar: MaterialProgressBar

    @BindView(R.id.recyclerview_ticketmessages)
    lateinit var recyclerView: RecyclerView

    @BindView(R.id.ticket_messages_empty)
    lateinit var ticketMessagesEmpty: View

    /**
     * Holds the snackbar currently shown, so a new error replaces it instead of stacking a second
     * one on top.
     */
    private var errorSnackBar: TopErrorSnackBar? = null
    private val rootTicketStore by inject<DeepLinkViewModel>()

    /**
     * A new builder is created on each access, and the not-null assertion throws if the controller
     * has no application context yet.
     */
    override val componentBuilder: ComponentBuilder<TicketComponent, *>
        get() = TicketComponentBuilder(applicationContext!!)

    override val layoutId: Int
        get() = R.layout.controller_ticketmessages

    override fun injectDependencies(component: TicketComponent) {
        component.injectTo(this)
    }

    override fun dispose() {
        super.dispose()
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onToolbarNavigate(view: View) {
        popCurrentController()
    }

    override fun onViewCreated(view: View) {
        super.onViewCreated(view)
        toolbar.setNavigationOnClickListener { onToolbarNavigate(it) }

        adapter = TicketMessagesAdapter { id, position ->
            pushController(TicketMessageDetailsController.createTicketDetailsController(id), d_2(false), d_2(false))
            // The row is marked seen by its adapter position right after the push, without waiting
            // for the details screen to load.
            adapter?.seen(position)
        }
        recyclerView.setUpAsLinear(adapter = adapter!!)
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Request more tickets once the list is scrolled to its end
                if ((recyclerView.layoutManager as LinearLayoutManager).hasReachedTheEnd(recyclerView)) {
                    ticketMessagesViewModel.getTickets()
                }
            }
        })

        // While loading, the progress bar shows; if data is null (for example before the first
        // load), the list is left as it was.
        ticketMessagesViewModel.observe(this) {
            if (it.messages.isLoading) showProgressbar()
            else hideProgressbar()

            (it.messages.data as List<Ticket>?)?.let { it1 -> showMessages(it1) }
        }
        // The error stream clears the snackbar with null and shows it with any other text.
        ticketMessagesViewModel.ticketErrors.observe(this, ::onTicketError)
        openDeepLinkTicket()
    }

    private fun onTicketError(it: String?) {
        if (it == null)
            dismissErrorSnackBar()
        else
            showErrorSnackBar(it)
    }

    /**
     * Only TicketDetails deep links are handled here; any other kind, or none, leaves the list
     * screen as it is.
     */
    private fun openDeepLinkTicket() {
        val currentDeepLink = rootTicketStore.currentDeepLink()
        if (currentDeepLink != null) {
            if (currentDeepLink is DeepLinkDefinition.TicketDetails) {
                pushController(TicketMessageDetailsController.createTicketDetailsController(currentDeepLink.id))
            }
        }
    }

    private fun hideProgressbar() {
        progressbar.visibility = View.GONE
    }

    private fun showProgressbar() {
        progressbar.visibility = View.VISIBLE
    }

    /**
     * The adapter gets the whole list each time; the empty placeholder is made visible only when
     * the list is empty.
     */
    private fun showMessages(list: List<Ticket>) {
        adapter?.updateAdapter(list)
        if (list.isEmpty())
            ticketMessagesEmpty.visibility = View.VISIBLE
    }

    private fun showErrorSnackBar(text: String) {
        // The previous snackbar is dismissed first, so at most one error banner is on screen.
        errorSnackBar?.dismiss()
        errorSnackBar = TopErrorSnackBar.make(rootLayout, text, true)
        errorSnackBar?.show()
    }

    private fun dismissErrorSnackBar() {
        errorSnackBar?.dismiss()
    }
}
