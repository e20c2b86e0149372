/*
 * Shows a bottom-sheet preview of one chat room's latest messages and suggested replies, and
 * resizes itself as messages arrive. Chat view-model states are debounced, then pushed into the
 * message and suggested-reply adapters. After each message update, updateChatHeight asks the
 * shared preview view model for a new height, and that view model's state drives
 * animateBottomSheetHeight, which resizes the layout and the sheet behavior. Sheet slides,
 * dismissal and the keyboard tap are reported through the listener. Instances must come from the
 * companion invoke, because the room id is read back from the arguments.
 */
package taxi.tap30.passenger.ui.controller

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.layout.toAdapterItems
import app.chat.notification.BottomSheetViewModel
import app.chat.notification.SuggestedReplyAdapter2
import app.chat.notification.ChatMessageAdapter
import app.common.valueAnimatorRunnable
import app.features.FeatureFlags
import app.home.items.ChatItemAnimator
import app.message.ChatRoomId
import app.message.Message2
import app.message.SuggestedReply
import app.velbetix.viewmodel.VelbeTixViewModel
import app.velbetix.viewmodel.VelbeTixViewModel.State as ViewState
import app.screen.ScreenSizeUtils
import app.ui.widgets.getDp
import app.util3.setHeight
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import taxi.tap30.core.framework.utils.base.fragment.BaseBottomSheetDialogFragment
import app.binding3.ChatPreviewLayoutBinding
import taxi.tap30.passenger.domain.entity.RideStatus
import taxi.tap30.passenger.extension.viewBound
import taxi.tap30.passenger.feature.ride.RideViewModel
import taxi.tapsi.passenger.R
import ui.click.setSafeOnClickListener

class ChatPreviewBottomSheet : BaseBottomSheetDialogFragment(
    R.layout.chat_preview_layout,
    R.style.BottomSheetDialogRoundedTap30
) {

    /**
     * Read lazily under the "roomId" key, and the !! throws if the argument is absent. The chat
     * view model receives it as its construction parameter, so the first access to either one
     * needs the arguments set.
     */
    private val roomId: ChatRoomId by lazy { ChatRoomId(requireArguments().getString("roomId")!!) }
    /**
     * Scoped to the activity through Koin's sharedViewModel, so other screens observing it see the
     * same height state.
     */
    private val previewViewModel by sharedViewModel<BottomSheetViewModel>()
    private val chatViewModel by viewModel<VelbeTixViewModel> { parametersOf(roomId) }
    private val rideViewModel by lazy { sharedViewModel<RideViewModel>().value }
    private val viewBinding by viewBound(ChatPreviewLayoutBinding::bind)
    private var bottomSheetDialog: BottomSheetDialog? = null
    /**
     * Serves both as the debounce window for state updates and as the extra delay added to the 300
     * used before dismissing after a suggested reply is sent.
     */
    private val debounceMillis = 100L
    /**
     * Set in onViewCreated, and used as the upper bound for animated heights and for the sheet's
     * offset and ratio. It is treated as being in the same units as the animated values.
     */
    private var screenHeight: Float = 0f
    var chatPreviewBottomSheetListener: ChatPreviewBottomSheetListener? = null
    /**
     * Once set, new preview messages are no longer submitted, so the list stays frozen while the
     * sheet waits to dismiss.
     */
    private var isSendingSuggestedReply = false
    private var layoutManager: LinearLayoutManager? = null
    private var heightAnimator: ValueAnimator? = null
    private var updateJob: Job? = null
    private var lastRideStatus: RideStatus? = null

    companion object {
        /**
         * Stores the room id as a string argument so it survives fragment recreation. The listener
         * is only set on the field, so a recreated instance has none.
         */
        operator fun invoke(
            roomId: ChatRoomId,
            chatPreviewBottomSheetListener: ChatPreviewBottomSheetListener
        ): ChatPreviewBottomSheet {
            return ChatPreviewBottomSheet().also { bottomSheet ->
                val arg = Bundle().apply {
                    putString("roomId", roomId.id)
                }
                bottomSheet.arguments = arg
                bottomSheet.chatPreviewBottomSheetListener = chatPreviewBottomSheetListener
            }
        }
    }


    /**
     * Resources are released while the view still exists. The listener is told about the dismissal
     * and then dropped, so later callbacks cannot reach it.
     */
    override fun onDestroyView() {
        releaseResources()
        super.onDestroyView()
        chatPreviewBottomSheetListener?.dismiss()
        chatPreviewBottomSheetListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Starts with isFitToContents false and with the collapsed state skipped. The height
        // animation later switches the sheet to fit-to-contents and forces it expanded.
        bottomSheetDialog = (dialog as BottomSheetDialog).apply {
            with(behavior) {
                isFitToContents = false
                skipCollapsed = true
                addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                    override fun onSlide(bottomSheet: View, slideOffset: Float) {
                        // Computes 1 + slideOffset. BottomSheetBehavior reports offsets below 0
                        // between hidden and collapsed, so hidden gives 0 and collapsed gives 1.
                        // For example, an offset of -0.25 is reported as 0.75.
                        chatPreviewBottomSheetListener?.chatOpenPercentageChanged(1f.minus(-1 * slideOffset))
                    }

                    override fun onStateChanged(bottomSheet: View, newState: Int) {
                    }
                })
                setDismissWithAnimation(true)
            }
        }
        // The layout is requested again only when the active ride's status actually changes,
        // including changes to or from null. Repeated states with the same status do nothing.
        rideViewModel.observe(viewLifecycleOwner) { rideViewState ->
            if (lastRideStatus != rideViewState.activeRide.data?.status) {
                refreshLayout()
                lastRideStatus = rideViewState.activeRide.data?.status
            }
        }
        val dimColor = context?.resources?.getColor(
            R.color.dimm
        )
        // The window paints its own dim color as the background, and the system dim behind it is
        // turned off.
        dialog?.window?.setBackgroundDrawable(
            ColorDrawable(
                dimColor!!
            )
        )
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        chatViewModel.chatViewCreated(false)
        screenHeight = ScreenSizeUtils.getScreenSize(context?.resources).toFloat()
        previewViewModel.setParentHeight(screenHeight.toInt())
        val previewChatStatus = FeatureFlags.previewChat.enabled
        val chatAdapter = ChatMessageAdapter(previewChatStatus) {
            chatViewModel.resendMessage(it)
        }
        viewBinding.close.setSafeOnClickListener {
            dismissAllowingStateLoss()
        }

        // Each new target height from the shared preview state starts a fresh animation toward it.
        previewViewModel.observe(viewLifecycleOwner) { state ->
            animateBottomSheetHeight(state.bottomSheetHeight)
        }

        val backgroundWhiteWithColors =
            GradientDrawable().apply {
                // Fades from opaque white at the bottom to transparent at the top, over the area
                // above the suggested replies.
                orientation = GradientDrawable.Orientation.BOTTOM_TOP
                colors = intArrayOf(
                    ContextCompat.getColor(requireContext(), R.color.white),
                    0x00000000
                ) //interpolates between white and transparent.
            }
        viewBinding.suggestedReplyShadowLayout.background = backgroundWhiteWithColors
        val backgroundWhiteWithColors2 =
            GradientDrawable().apply {
                // RIGHT_LEFT puts the white at the right edge and fades it toward the left.
                orientation =
                    GradientDrawable.Orientation.RIGHT_LEFT
                colors =
                    intArrayOf(
                        ContextCompat.getColor(requireContext(), R.color.white),
                        0x00000000
                    ) //interpolates between white and transparent.
            }
        viewBinding.suggestedReplyStartShadowLayout.background = backgroundWhiteWithColors2

        // Runs before the list is configured so the sheet gets an initial height from whatever
        // preview messages the state already holds.
        updateChatHeight()
        viewBinding.velbeTixList.apply {
            adapter = chatAdapter
            itemAnimator = ChatItemAnimator(chatAdapter)
            setHasFixedSize(true)
            setOnTouchListener { view, motionEvent -> consumeTouch(view, motionEvent) }
            // Also kept in a field, so the animation-end callback can compare visible item
            // positions.
            layoutManager = LinearLayoutManager(this@ChatPreviewBottomSheet.context).also {
                this@ChatPreviewBottomSheet.layoutManager = it
            }
        }
        // The preview is closed first, and then the listener is asked to open the full chat
        // screen.
        viewBinding.keyboardIcon.setSafeOnClickListener {
            dismissAllowingStateLoss()
            chatPreviewBottomSheetListener?.openChatScreen()
        }
        // Clicks are ignored while the list is disabled. After a send, the keyboard icon and the
        // list are dimmed and disabled, which blocks a second reply. Once the posting result holds
        // a RemoteMessage2, the sheet dismisses after 300 + 100 = 400.
        val suggestedReplyAdapter = SuggestedReplyAdapter2 {
            if (!viewBinding.suggestedReplyList.isEnabled) {
                return@SuggestedReplyAdapter2
            }
            chatViewModel.sendSuggestedReply(it)
            chatViewModel.postingMessageLiveData.observe(viewLifecycleOwner) {
                if (it.data is Message2.RemoteMessage2) {
                    isSendingSuggestedReply = true
                    Handler(Looper.getMainLooper()).postDelayed({
                        dismissAllowingStateLoss()
                    }, (300 + debounceMillis))
                }
            }
            viewBinding.keyboardIcon.alpha = 0.5f
            viewBinding.keyboardIcon.isEnabled = false
            viewBinding.suggestedReplyList.alpha = 0.5f
            viewBinding.suggestedReplyList.isEnabled = false
        }
        viewBinding.suggestedReplyList.adapter = suggestedReplyAdapter

        // Each state restarts the debounce, so only the last state in a burst is applied. For
        // example, three states arriving within 100 ms result in a single update with the third
        // one.
        chatViewModel.observe(viewLifecycleOwner) { state ->
            launchDebouncedUpdate {
                submitSuggestedReplies(suggestedReplyAdapter, state.suggestedReplies)
                state.previewMessages.data?.let {
                    // Empty message lists are skipped, so the sheet never shrinks to an empty
                    // preview.
                    if (it.isNotEmpty() && !isSendingSuggestedReply) {
                        submitMessages(chatAdapter, it)
                        updateChatHeight()
                    }
                }
            }
        }
    }

    /**
     * Tells the chat view model that this view is gone.
     */
    private fun notifyViewDestroyed() {
        context?.let { chatViewModel.viewDestroyed(it) }
    }

    private fun releaseResources() {
        notifyViewDestroyed()
        previewViewModel.viewDestroyed()
        updateJob = null
        cancelHeightAnimation()
    }

    /**
     * Cancels any pending update and runs [action] after [delayMillis], as long as [scope] is still active.
     */
    private fun launchDebouncedUpdate(
        delayMillis: Long = debounceMillis,
        scope: CoroutineScope = viewLifecycleOwner.lifecycleScope,
        action: () -> Unit
    ) {
        // Cancel any existing job first
        updateJob?.cancel()

        // The delay is a cancellation point, so calling updateJob?.cancel() before it ends drops
        // the action.
        updateJob = scope.launch {
            delay(delayMillis)
            if (scope.isActive) {
                action()
            }
        }
    }

    private fun refreshLayout() {
        view?.requestLayout()
    }

    private fun scrollToLastItem(view: RecyclerView) {
        view.adapter.let {
            // Targets the last index, for example position 4 when the adapter holds 5 items.
            view.smoothScrollToPosition(it!!.itemCount - 1)
        }
    }

    private fun cancelHeightAnimation() {
        heightAnimator?.cancel()
        heightAnimator = null
    }

    private fun updateChatHeight() {
        // Uses the preview message count, or 1 when no data is present, plus the visibility of the
        // submit layout. The preview view model turns these into the height that the observer
        // above animates to.
        previewViewModel.updateHeight(
            (chatViewModel.currentState as ViewState).previewMessages.data?.size
                ?: 1,
            viewBinding.chatMessageSubmitLayout.isVisible
        )
    }

    // Swallows every touch so the preview list can't be scrolled by hand.
    private fun consumeTouch(view: View, motionEvent: MotionEvent): Boolean {
        return true
    }

    private fun animateBottomSheetHeight(bottomSheetHeight: Int) {
        // Converts the layout's current pixel height to dp with the system density. For example,
        // 600 px at density 2.0 gives 300.
        val pixel =
            viewBinding.chatBottomSheetLayout.height / Resources.getSystem().displayMetrics.density
        // Target heights equal to or above screenHeight are ignored, and the current size stays.
        if (bottomSheetHeight < screenHeight) {
            cancelHeightAnimation()
            heightAnimator = valueAnimatorRunnable(pixel.toInt(), bottomSheetHeight, 300) {
                // For each frame value v other than 0, the layout height and the peek height
                // become v. The expanded offset becomes screenHeight - v and the half-expanded
                // ratio becomes v / screenHeight. For example, v = 400 with screenHeight = 800
                // gives an offset of 400 dp and a ratio of 0.5.
                if (it != 0) {
                    viewBinding.chatBottomSheetLayout.setHeight(
                        getDp(it)
                    )
                    val sheetDialog = bottomSheetDialog ?: return@valueAnimatorRunnable
                    (sheetDialog).apply {
                        with(behavior) {
                            peekHeight = getDp(it)
                            isFitToContents = true
                            expandedOffset = getDp((screenHeight - it).toInt())
                            halfExpandedRatio = it / screenHeight
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
            heightAnimator?.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animator: Animator) {
                }

                override fun onAnimationEnd(animator: Animator) {
                    if (heightAnimator != null || view != null) {
                        // When the last visible item is only partly shown, the resized list
                        // scrolls so the newest message is fully in view.
                        if (layoutManager?.findLastCompletelyVisibleItemPosition() != layoutManager?.findLastVisibleItemPosition()) {
                            scrollToLastItem(viewBinding.velbeTixList)
                        }
                    }
                }

                override fun onAnimationCancel(animator: Animator) {
                }

                override fun onAnimationRepeat(animator: Animator) {
                }
            })
            heightAnimator?.start()
        }
    }

    /**
     * Attaches the driver's avatar to remote messages before converting them to adapter items.
     * When the items equal the current ones, nothing is notified or scrolled.
     */
    private fun submitMessages(
        adapter: ChatMessageAdapter,
        messages: List<Message2>
    ) {
        val avatar = rideViewModel.driverImageProfile.value?.data
        val newList = messages.map {
            if (it is Message2.RemoteMessage2) {
                it.copy(avatarPath = avatar)
            } else it
        }.toAdapterItems()
        if (newList == adapter.items) {
            return
        } else {
            adapter.setItemsAndNotify(newList)
            // Scrolling is needed only when the height is capped, since newer messages could
            // otherwise fall below the visible area.
            if (previewViewModel.isLimitedHeight())
                scrollToLastItem(viewBinding.velbeTixList)
        }
    }

    private fun submitSuggestedReplies(
        adapter: SuggestedReplyAdapter2,
        suggestedReplies: List<SuggestedReply>
    ) {
        // The shadow and the list are hidden when the replies are empty. Each new set is shown
        // from its first item.
        if (suggestedReplies == adapter.items) {
            return
        } else {
            viewBinding.suggestedReplyShadowLayout.isVisible = suggestedReplies.isNotEmpty()
            adapter.setItemsAndNotify(suggestedReplies)
            viewBinding.suggestedReplyList.isVisible = suggestedReplies.isNotEmpty()
            viewBinding.suggestedReplyList.scrollToPosition(0)
        }
    }

    /**
     * Implemented by the host, which receives the slide fraction, the dismissal, and the request
     * to open the full chat.
     */
    interface ChatPreviewBottomSheetListener {
        fun dismiss()
        fun chatOpenPercentageChanged(slideOffset: Float)
        fun openChatScreen()
    }
}
