package taxi.tap30.passenger.feature.inbox.screens

import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding2.InboxMessageItemBinding
import app.binding2.ScreenInboxMessagesBinding
import ui.click.setSafeOnClickListener
import app.inbox.InboxFragmentDirections
import inboxviewmodel.InboxViewModel
import resource.Resource.Failure
import resource.Resource.Loading
import resource.Resource.Success
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.recycler.ItemBuilder
import app.recycler.MultiLayoutAdapter
import resources.R
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.inbox.InboxMessage
import app.util3.boldTypeFace
import app.util3.load
import app.util3.regularTypeFace
import app.util3.taggedHolder
import app.util3.toJalaliDateExpression
import app.util3.toLocaleDigits
import app.ui.widgets.getColorFromTheme
import app.ui.widgets.dp

class InboxMessagesScreen : BaseFragment() {

    override val layoutId: Int = R.layout.screen_inbox_messages
    val viewBinding: ScreenInboxMessagesBinding by viewBound { ScreenInboxMessagesBinding.bind(it) }
    private val viewModel: InboxViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val messagesAdapter = MessagesAdapter {
            // Only the message id goes to the details screen, which looks the message up from it.
            findNavController().navigate(InboxFragmentDirections.inboxToDetails(it.id))
        }

        viewBinding.inboxToolbar.setNavigationOnClickListener(::onNavigationClick)
        // Starts hidden so the empty icon and texts do not flash before the first state arrives.
        viewBinding.updateEmptyState(false)

        viewBinding.inboxMessagesRecycler.adapter = messagesAdapter
        viewBinding.inboxMessagesRecycler.layoutManager = LinearLayoutManager(context)
        viewBinding.inboxMessagesLoading.setOnRefreshListener(::onRefresh)

        viewBinding.inboxMessageErrorButton.setSafeOnClickListener {
            viewModel.refresh()
        }

        viewModel.observe(viewLifecycleOwner) { state ->
            val messages = state.messages
            // Runs on every state, so a Loading state clears the error and empty views before the
            // spinner shows; other states stop the spinner.
            viewBinding.updateLoading(messages is Loading)
            if (messages is Success)
                showMessages(messagesAdapter, messages.data)
            if (messages is Failure) {
                // A failure with no title falls back to the generic server error text, so the
                // error area never shows blank.
                showError(messages.title ?: getString(R.string.errorparser_serveronknownerror))
            }
        }
    }

    private fun showMessages(messagesAdapter: MessagesAdapter, messages: List<InboxMessage>) {
        messagesAdapter.setItemsAndNotify(messages)
        // The unread count comes from the view model's current state, not from the list just
        // bound, so both must describe the same state.
        val unreadCount = viewModel.currentState.unreadCount()
        viewBinding.unreadText.text = if (unreadCount > 0)
            getString(R.string.inbox_unread_title, unreadCount.toLocaleDigits(false))
        else ""
        viewBinding.hideError()
        viewBinding.updateEmptyState(messages.isEmpty())
    }

    override fun showError(errorTitle: String) {
        viewBinding.inboxMessageErrorTitle.text = errorTitle
        viewBinding.inboxMessageErrorTitle.visibility = View.VISIBLE
        viewBinding.inboxMessageErrorButton.visibility = View.VISIBLE
    }

    private fun ScreenInboxMessagesBinding.hideError() {
        inboxMessageErrorTitle.visibility = View.GONE
        inboxMessageErrorButton.visibility = View.GONE
    }

    private fun onRefresh() {
        viewModel.refresh()
    }

    private fun ScreenInboxMessagesBinding.updateLoading(isLoading: Boolean) {
        if (isLoading) {
            // Loading hides both the error and the empty views, so a retry or pull to refresh
            // never shows stale feedback under the spinner.
            hideError()
            updateEmptyState(false)
        }
        inboxMessagesLoading.isRefreshing = isLoading
    }

    private fun ScreenInboxMessagesBinding.updateEmptyState(isEmpty: Boolean) {
        inboxMessagesEmptyIcon.visibility = if (isEmpty) View.VISIBLE else View.GONE
        inboxMessageEmptyTitle.visibility = if (isEmpty) View.VISIBLE else View.GONE
        inboxMessageEmptyDescription.visibility = if (isEmpty) View.VISIBLE else View.GONE
    }

    private fun onNavigationClick(v: View) {
        pressBackOnActivity()
    }

    class MessagesAdapter(
        private val onMessageClicked: (InboxMessage) -> Unit
    ) : MultiLayoutAdapter<InboxMessage>() {

        init {
            // The item view is the lambda's receiver
            addLayout(ItemBuilder(InboxMessage::class, R.layout.inbox_message_item) { message ->
                val itemViewBinding = taggedHolder { InboxMessageItemBinding.bind(this) }
                val readIndicatorColor = context.getColorFromTheme(
                    if (message.seen) R.attr.colorLightDisable
                    else R.attr.colorTertiary2
                )
                itemViewBinding.inboxMessageReadIndicator.setBackgroundColor(
                    readIndicatorColor
                )
                // A message without a thumbnail leaves the image untouched, so a recycled row can
                // keep the previous message's image.
                if (message.thumbnail != null)
                    itemViewBinding.inboxImage.load(message.thumbnail, radius = 5.dp)

                itemViewBinding.messageImportantIndicator.visibility = if (message.isImportant) View.VISIBLE else View.GONE
                // The important icon takes the same tint as the read indicator, so it dims once
                // the message is seen.
                itemViewBinding.messageImportantIndicator.setColorFilter(readIndicatorColor)

                itemViewBinding.messageTitle.text = message.title
                itemViewBinding.messageSubtitle.text = message.shortMessage
                itemViewBinding.messageDate.text = message.createdAt.toJalaliDateExpression()
                // Unread titles are bold and read titles regular; both branches are set because
                // item views are reused.
                if (message.seen)
                    itemViewBinding.messageTitle.typeface = regularTypeFace(context)
                else
                    itemViewBinding.messageTitle.typeface = boldTypeFace(context)
                itemViewBinding.inboxMessageItem.setSafeOnClickListener {
                    onMessageClicked(message)
                }
            })
        }
    }
}
