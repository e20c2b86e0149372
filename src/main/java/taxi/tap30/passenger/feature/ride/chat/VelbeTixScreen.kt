/*
 * Shows a ride's chat room: a driver card followed by the messages, suggested replies, a text
 * input and a call button. View-model state flows into a ChatMessageAdapter and a suggested-reply
 * adapter, and typed, suggested and retried messages flow back to VelbeTixViewModel. The text
 * input is bound once, when the messaging config first loads, and messageSetupDone is reset when
 * the view is destroyed so that a recreated view is bound again. RideViewModel state hides the
 * call button for hearing-impaired passengers and closes the screen when the ride reaches a
 * no-driver, finished or canceled status.
 */
package taxi.tap30.passenger.feature.ride.chat

import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import app.chat.notification.ChatDriverCardItem
import app.chat.notification.ChatMessageAdapter
import app.chat.notification.VelbeTixArgs
import app.chat.notification.SuggestedReplyAdapter2
import app.chat.notification.SuggestedReplyAdapter
import app.chat.layout.ChatInputBinder
import app.chat.layout.toAdapterItems
import app.features.FeatureFlags
import app.message.Message2
import app.message.ChatMessagingConfig
import app.message.ChatRoomId
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.recycler.MultiLayoutAdapter
import app.velbetix.viewmodel.VelbeTixViewModel
import taxi.tap30.core.framework.utils.base.fragment.BaseFragment
import taxi.tap30.passenger.domain.entity.DriverPlateNumber
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.R
import taxi.tap30.passenger.feature.ride.RideViewModel
import app.binding.VelbeTixBinding
import ui.click.setSafeOnClickListener
import app.util3.hasReachedTheBeginning
import app.util3.hasReachedTheEnd
import util.makePhoneCall

class VelbeTixScreen : BaseFragment() {

    val args by navArgs<VelbeTixArgs>()
    /**
     * The view model is built for the single room named by the navigation arguments, so each room
     * id gets its own chat state.
     */
    val chatViewModel: VelbeTixViewModel by viewModel { parametersOf(ChatRoomId(args.roomId)) }
    val viewBinding by viewBound { VelbeTixBinding.bind(it) }
    val rideViewModel by sharedViewModel<RideViewModel>()

    override val layoutId: Int = R.layout.screen_ride_chat
    override val applyTopMargin: Boolean
        get() = false

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment instance can outlive its view, so the flag must be cleared here; otherwise
        // a recreated view would never get its input bound.
        messageSetupDone = false
        context?.let { chatViewModel.viewDestroyed(it) }

    }

    override fun onResume() {
        super.onResume()
        chatViewModel.onResume()
    }

    var messageSetupDone = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewBinding.toolbarText.text = requireContext().getString(R.string.chat_page_title, args.title)

        viewBinding.toolbar.setNavigationOnClickListener(this::onNavigationClick)
        // The send button starts disabled, and a saturation of 0 turns its icon gray.
        view.findViewById<ImageView>(R.id.chatMessageSendButton).also {
            it.isEnabled = false
            val matrix = ColorMatrix()
            matrix.setSaturation(0f)
            it.colorFilter = ColorMatrixColorFilter(matrix)
        }

        viewBinding.velbeTixCallButton.setSafeOnClickListener {
            val context = requireContext()
            context.makePhoneCall(args.phoneNumber)
        }

        val chatMessagesAdapter = ChatMessageAdapter(
            onRetryClicked = {
                chatViewModel.resendMessage(it)
            }
        )

        // DefaultItemAnimator is set here before the cast below, which works because it is a
        // SimpleItemAnimator; without this assignment the cast would fail.
        with(viewBinding.velbeTixList) {
            setHasFixedSize(true)
            adapter = chatMessagesAdapter
            layoutManager = LinearLayoutManager(this@VelbeTixScreen.context)
            itemAnimator = DefaultItemAnimator()
        }

        view.addOnLayoutChangeListener(this::onLayoutChange)

        (viewBinding.velbeTixList.itemAnimator as SimpleItemAnimator).apply {
            // With change animations off and all durations at zero, status updates and new
            // messages redraw instantly instead of cross-fading or sliding.
            supportsChangeAnimations = false
            addDuration = 0
            removeDuration = 0
            changeDuration = 0
        }

        with(viewBinding.velbeTixList) {
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val layoutManager = (recyclerView.layoutManager as LinearLayoutManager)
                    // The end is checked first, so a list short enough to touch both edges reports
                    // only reachedEndOfMessages.
                    when {
                        layoutManager.hasReachedTheEnd(recyclerView) -> chatViewModel.reachedEndOfMessages()
                        layoutManager.hasReachedTheBeginning(recyclerView) -> chatViewModel.reachedBeginningOfMessages()
                    }
                }
            })
        }

        // Both adapter variants send the tapped reply and hide the keyboard; the feature flag only
        // chooses which layout renders the replies.
        val suggestedReplyLayoutAdapter: RecyclerView.Adapter<MultiLayoutAdapter.ViewHolder> = if (FeatureFlags.previewChat.enabled) SuggestedReplyAdapter2 {
            chatViewModel.sendSuggestedReply(it)
            hideKeyboard()
        } else SuggestedReplyAdapter {
            chatViewModel.sendSuggestedReply(it)
            hideKeyboard()
        }

        viewBinding.suggestedReplyList.adapter = suggestedReplyLayoutAdapter

        // Seeding with an empty list shows the driver card on its own before the first state
        // arrives.
        updateMessages(chatMessagesAdapter, listOf())
        chatViewModel.subscribeOnView { chatState ->
            updateSuggestedReplies(suggestedReplyLayoutAdapter, chatState)
            updateMessages(chatMessagesAdapter, chatState.messages.data ?: listOf())

            // This can fire on every state emission, and setupMessageSubmit's flag keeps the input
            // from being bound more than once.
            chatState.config.onLoad {
                setupMessageSubmit(view, it)
            }
        }

        chatViewModel.chatViewCreated(true)

        rideViewModel.subscribeOnView {
            viewBinding.velbeTixCallButton.isVisible = !it.isHearingImpaired
            // Any of these four statuses means there is no active ride with a driver to chat with,
            // so the screen closes itself.
            it.activeRide.data?.status?.let {
                if (listOf(
                        RideStatus.DRIVER_NOT_FOUND,
                        RideStatus.FINDING_DRIVER,
                        RideStatus.FINISHED,
                        RideStatus.CANCELED
                    ).contains(it)
                )
                    closeScreen()
            }
        }

        // The gradient runs from the text field's background color at the bottom to transparent at
        // the top, so replies fade into the input area.
        viewBinding.suggestedReplyShadowLayout.background = GradientDrawable().apply {
            orientation = GradientDrawable.Orientation.BOTTOM_TOP
            colors = intArrayOf(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorChatTextFieldBackground
                ), Color.TRANSPARENT
            )
        }

        if (args.focusOnTypingEnabled) viewBinding.chatMessageSubmitLayout.requestFocus()
    }

    /**
     * The 50 ms delay lets the adapter's new items be laid out before scrolling; runCatching
     * swallows any failure, such as a missing adapter.
     */
    fun scrollListToBottom(recyclerView: RecyclerView) {
        recyclerView.postDelayed({
            kotlin.runCatching {
                checkNotNull(recyclerView.adapter).also {
                    // The last position is itemCount - 1; with the driver card plus 3 messages the
                    // list scrolls to position 3.
                    recyclerView.smoothScrollToPosition(it.itemCount - 1)
                }
            }
        }, 50)
    }

    /**
     * The flag makes repeated calls return early, so only one ChatInputBinder is attached per view
     * and it keeps the first config's maxMessageLength.
     */
    fun setupMessageSubmit(view: View, messagingConfig: ChatMessagingConfig) {
        if (messageSetupDone)
            return
        val chatInputBinder = ChatInputBinder()

        val inputView = view.findViewById<View>(R.id.chatMessageSubmitLayout)
        chatInputBinder.setup(
            chatInputView = inputView,
            maxInputMessageLen = messagingConfig.maxMessageLength,
            onSent = {
                chatViewModel.postMessage(it)
            }
        )
        messageSetupDone = true
    }

    private fun onNavigationClick(view: View) {
        closeScreen()
    }

    // Keeps the last message in view whenever the screen's height changes.
    private fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Only a change of height (the keyboard shown or hidden) scrolls, so a layout pass of a new
        // state leaves the list where the passenger scrolled.
        if (bottom - top == oldBottom - oldTop) return
        viewBinding.velbeTixList?.adapter?.let {
            viewBinding.velbeTixList.smoothScrollToPosition(it.itemCount - 1)
        }
    }

    internal fun updateMessages(
        adapter: ChatMessageAdapter,
        messages: List<Message2>,
    ) {
        // A scroll happens only when the message count changes, so status updates to existing
        // messages do not jump the list. The driver card is always item zero, so the adapter holds
        // one more item than there are messages; a list of 3 messages gives 4 items.
        val shouldScroll = messages.size + 1 != adapter.items.size
        // The driver card is rebuilt on every update, so a driver image that loads later appears
        // on the next state emission.
        adapter.setItemsAndNotify(
            listOf(ChatDriverCardItem(
                title = args.title,
                description = args.description,
                driverImage = rideViewModel.driverImageProfile.value?.data,
                plateNumber = args.plateNumber as DriverPlateNumber)) + messages.toAdapterItems())
        if (shouldScroll) {
            scrollListToBottom(viewBinding.velbeTixList)
        }
    }

    fun updateSuggestedReplies(
        adapter: RecyclerView.Adapter<MultiLayoutAdapter.ViewHolder>,
        state: VelbeTixViewModel.State
    ) {
        // The shadow and the list are shown and hidden together, so an empty reply list leaves no
        // stray gradient above the input.
        viewBinding.suggestedReplyShadowLayout.isVisible = state.suggestedReplies.isNotEmpty()
        // Only the two known adapter types receive items; any other adapter is left unchanged.
        when (adapter) {
            is SuggestedReplyAdapter -> adapter.setItemsAndNotify(state.suggestedReplies)
            is SuggestedReplyAdapter2 -> adapter.setItemsAndNotify(state.suggestedReplies)
        }
        viewBinding.suggestedReplyList.isVisible = state.suggestedReplies.isNotEmpty()
    }

    fun closeScreen() {
        // The keyboard is hidden before going back so that it does not stay open over the previous
        // screen.
        hideKeyboard()
        pressBackOnActivity()
    }
}
