/*
 * Wraps a local message as a ChatItem; equality and hashing follow the message.
 */
package app.chat.layout

import app.message.Message2

data class UnsentChatMessageBubbleItem(override val chatMessage: Message2.LocalMessage) : ChatItem
