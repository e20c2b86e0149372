/*
 * Wraps a remote message as a ChatItem; equality and hashing follow the message.
 */
package app.chat.layout

import app.message.Message2

data class RemoteChatMessageBubbleItem(override val chatMessage: Message2.RemoteMessage2) :
    ChatItem
