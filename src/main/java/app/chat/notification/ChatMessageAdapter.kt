/*
 * Shows chat items in a multi-layout recycler adapter. The constructor registers one layout per
 * item kind and uses the newMessages flag to choose between the newer and older self, remote and
 * unsent bubble layouts. Image, status and driver card layouts are registered in both cases. Each
 * bubble layout gets a lookup for the item before its position, and getItemId derives stable ids
 * from message ids.
 */
package app.chat.notification

import app.chat.layout.AdapterItem
import app.chat.layout.ImageChatMessageBubbleItem
import app.chat.layout.RemoteChatMessageBubbleItem
import app.chat.layout.SelfChatMessageBubbleItem
import app.chat.layout.StatusChatMessageBubbleItem
import app.chat.layout.UnsentChatMessageBubbleItem
import app.chat.layout.imageChatMessageItemLayout
import app.chat.layout.newSelfChatMessageItemLayout
import app.chat.layout.newUnsentChatMessageItemLayout
import app.chat.layout.remoteChatMessageItemLayout
import app.chat.layout.remoteChatMessageItemLayoutNew
import app.chat.layout.selfChatMessageItemLayout
import app.chat.layout.statusChatMessageItemLayout
import app.chat.layout.unsentChatMessageItemLayout
import app.message.Message2
import app.recycler.MultiLayoutAdapter
import taxi.tapsi.chat.domain.Originator

internal class ChatMessageAdapter(
    newMessages: Boolean = false,
    onRetryClicked: (Message2.LocalMessage) -> Unit,
) : MultiLayoutAdapter<AdapterItem>() {
    init {
        if (newMessages) {
            // Each lookup asks for the item at position minus one. getOrNull returns null at
            // position 0, so the first bubble has no predecessor.
            addLayout(newSelfChatMessageItemLayout(timeFormatter) {
                items.getOrNull(it - 1)
            })
            addLayout(remoteChatMessageItemLayoutNew(timeFormatter) {
                items.getOrNull(it - 1)
            })
            addLayout(newUnsentChatMessageItemLayout(
                timeFormatter,
                onRetryClicked,
            ) {
                items.getOrNull(it - 1)
            })
        } else {
            addLayout(selfChatMessageItemLayout(timeFormatter) {
                items.getOrNull(it - 1)
            })
            addLayout(remoteChatMessageItemLayout(timeFormatter) {
                items.getOrNull(it - 1)
            })
            addLayout(unsentChatMessageItemLayout(timeFormatter,
                onRetryClicked,
            ) {
                items.getOrNull(it - 1)
            })
        }

        addLayout(
            imageChatMessageItemLayout(chatTimestampFormatter = timeFormatter,
                chatImageLoader = imageLoader
            )
        )
        addLayout(
            statusChatMessageItemLayout(chatTimestampFormatter = timeFormatter)
        )

        addLayout(driverCardLayout())
        // With stable ids enabled, the recycler relies on getItemId, so that method must return
        // the same id for the same message each time the list changes.
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // Remote items whose originator is Originator.Self use its clientId, and other remote
        // items use the message id. Item kinds not listed hash their position, so a driver card's
        // id changes when it moves. All keys are hashed, so two different keys can produce the
        // same id.
        return when (val item = items[position]) {
            is RemoteChatMessageBubbleItem -> {
                (item.chatMessage.originator as? Originator.Self)?.clientId ?: item.chatMessage.id
            }

            is UnsentChatMessageBubbleItem -> item.chatMessage.id
            is SelfChatMessageBubbleItem -> item.chatMessage.id
            is StatusChatMessageBubbleItem -> item.chatMessage.id
            is ImageChatMessageBubbleItem -> item.chatMessage.id
            else -> position
        }.hashCode().toLong()
    }
}
