/*
 * Every fetch, post and incoming message ends in store, which merges by id, and every room change
 * goes through updateRoom as one atomic update of the rooms map that messages() observes. Incoming
 * messages are also appended to the unread and preview lists, which only their clear methods
 * empty. Seen marking calls the server first, so local state changes only after that call returns;
 * a post shows its local copy before the call.
 */
package repository

import app.message.ChatMessagingConfig
import app.message.ChatRoomId
import app.message.GetMessagesResponse
import app.message.Message2
import app.message.MessageContent
import app.message.MessageId
import chat.remote.ChatHttpClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * Keeps every message it has fetched, posted or received in memory, per room and in creation
 * order, and talks to the chat server through [chatHttpClient].
 */
class InMemoryChatRepository(private val chatHttpClient: ChatHttpClient) : ChatRepository {

    /**
     * Each change installs a new map and new lists rather than mutating, so collectors of
     * messages() see a new value per change.
     */
    private val rooms = MutableStateFlow<Map<ChatRoomId, List<Message2>>>(emptyMap())
    private val recentMessages = MutableStateFlow<List<Message2>>(emptyList())
    private val previewMessages = MutableStateFlow<List<Message2>>(emptyList())
    /**
     * Starts from the default config; only updateConfig changes it, and nothing here sends it to
     * the server.
     */
    private val chatConfig = MutableStateFlow(ChatMessagingConfig())

    override fun messages(roomId: ChatRoomId): Flow<List<Message2>> = rooms.map { it[roomId].orEmpty() }

    override fun unreadMessages(): StateFlow<List<Message2>> = recentMessages.asStateFlow()

    override fun getUnreadMessages(roomId: ChatRoomId): Flow<List<Message2>> =
        recentMessages.map { messages -> messages.filter { it.room == roomId } }

    override fun getPreviewMessages(roomId: ChatRoomId): Flow<List<Message2>> =
        previewMessages.map { messages -> messages.filter { it.room == roomId } }

    override suspend fun fetchRecentMessages(roomId: ChatRoomId): GetMessagesResponse =
        chatHttpClient.fetchRecentMessages(roomId.id).also { store(roomId, it.messages) }

    /**
     * Pages in either direction land in the same room list, and store's sort puts them back in
     * creation order.
     */
    override suspend fun fetchPaginatedMessages(
        roomId: ChatRoomId,
        messageId: MessageId,
        count: Int
    ): GetMessagesResponse =
        chatHttpClient.fetchPaginatedMessages(roomId.id, messageId.id, count).also { store(roomId, it.messages) }

    override suspend fun markMessagesAsSeen(roomId: ChatRoomId, messageIds: List<MessageId>) {
        // If this throws, markSeen is skipped and no local seen time changes.
        chatHttpClient.markMessagesAsSeen(roomId.id, messageIds.map { it.id })
        markSeen(roomId) { it.id in messageIds }
    }

    override suspend fun markRoomAsSeen(chatRoomId: ChatRoomId) {
        chatHttpClient.markRoomAsSeen(chatRoomId.id)
        markSeen(chatRoomId) { true }
    }

    /**
     * The message shows at once as unsent; the server's copy replaces it once posted, and a failed
     * post leaves it marked as an error, so it can be sent again.
     */
    override suspend fun postMessage(roomId: ChatRoomId, newChatMessageDto: NewChatMessageDto): Message2 {
        // The client id names the pending copy so it can be found again for the error flag or for
        // removal.
        val localId = MessageId(newChatMessageDto.clientId)
        store(
            roomId,
            listOf(
                Message2.LocalMessage(
                    id = localId,
                    body = MessageContent.TextContent(newChatMessageDto.body.content),
                    room = roomId,
                    createdAt = System.currentTimeMillis(),
                    shouldNotify = false,
                    seenTime = null,
                    suggestedReplyId = newChatMessageDto.body.suggestedReplyId,
                )
            )
        )
        val posted = try {
            chatHttpClient.postMessage(roomId.id, newChatMessageDto)
        } catch (e: Exception) {
            // Only a LocalMessage with that id is flagged; the exception is rethrown so the caller
            // still sees the failure.
            updateRoom(roomId) { messages ->
                messages.map { if (it.id == localId && it is Message2.LocalMessage) it.copy(isError = true) else it }
            }
            throw e
        }
        // Removing the pending copy before storing keeps a single entry even when the server's
        // copy has a different id.
        updateRoom(roomId) { messages -> messages.filterNot { it.id == localId } }
        store(roomId, listOf(posted))
        return posted
    }

    override suspend fun newMessagesReceived(messages: List<Message2>) {
        messages.groupBy { it.room }.forEach { (roomId, roomMessages) -> store(roomId, roomMessages) }
        // Both lists get all messages in arrival order, unsorted and across every room; the
        // per-room getters filter them.
        recentMessages.update { it + messages }
        previewMessages.update { it + messages }
    }

    override suspend fun sendAckForMessage(messageId: MessageId) {
        chatHttpClient.sendAck(messageId.id)
    }

    override fun config(): StateFlow<ChatMessagingConfig> = chatConfig.asStateFlow()

    override suspend fun updateConfig(config: ChatMessagingConfig) {
        chatConfig.value = config
    }

    override fun clearRecentMessages() {
        recentMessages.value = emptyList()
    }

    override fun clearPreviewMessages() {
        previewMessages.value = emptyList()
    }

    /**
     * Adds the messages to the room; one that is already there, by id, is replaced.
     */
    private fun store(roomId: ChatRoomId, messages: List<Message2>) {
        // Example: known [a@1, b@3], incoming [b2@3, c@2]: b is dropped, giving [a, b2, c], sorted
        // to [a@1, c@2, b2@3]; sortedBy is stable, so equal times keep this order.
        updateRoom(roomId) { known ->
            val ids = messages.map { it.id }.toSet()
            (known.filterNot { it.id in ids } + messages).sortedBy { it.createdAt }
        }
    }

    private fun updateRoom(roomId: ChatRoomId, change: (List<Message2>) -> List<Message2>) {
        // update may rerun change when another update races it, so change must have no side
        // effects.
        rooms.update { it + (roomId to change(it[roomId].orEmpty())) }
    }

    /**
     * Only messages from the other side that were not seen yet get a seen time.
     */
    private fun markSeen(roomId: ChatRoomId, which: (Message2) -> Boolean) {
        // Taken once, outside the update, so every message marked in one call gets the same time
        // even if the update reruns.
        val now = System.currentTimeMillis()
        updateRoom(roomId) { messages ->
            messages.map {
                when {
                    it.seenTime != null || !which(it) -> it
                    // A LocalMessage or a remote message from Self keeps a null seen time.
                    it is Message2.RemoteMessage2 && it.originator !is Originator.Self -> it.copy(seenTime = now)
                    it is Message2.StatusUpdateMessage -> it.copy(seenTime = now)
                    else -> it
                }
            }
        }
    }
}
