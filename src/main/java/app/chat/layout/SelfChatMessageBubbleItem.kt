/*
 * Wraps any Message2 as a ChatItem; equality and hashing follow that message.
 */
package app.chat.layout

import app.message.Message2

data class SelfChatMessageBubbleItem(override val chatMessage: Message2) : ChatItem
