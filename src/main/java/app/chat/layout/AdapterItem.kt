package app.chat.layout

import app.message.Message2

/**
 * A row of the chat list.
 */
interface AdapterItem

/**
 * A chat row that shows one message.
 */
interface ChatItem : AdapterItem {
    val chatMessage: Message2
}
