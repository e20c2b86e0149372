/*
 * Wraps a status-update message as a ChatItem; equality comes from the message.
 */
package app.chat.layout

import app.message.Message2

data class StatusChatMessageBubbleItem(override val chatMessage: Message2.StatusUpdateMessage)
    : ChatItem
