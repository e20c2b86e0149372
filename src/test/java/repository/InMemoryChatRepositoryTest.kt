/*
 * Tests InMemoryChatRepository over a fake ChatHttpClient. The fake's fetches return empty pages,
 * its room-seen calls are recorded, and its posts either fail or return a server message whose id
 * is server- plus the client id. The first case posts one message and then a failing one: the
 * store should keep the server copy of the first and an errored local copy, under its client id,
 * of the second. The second case stores one message from each side, marks the room seen, and
 * checks what changes locally and on the server.
 */
package repository

import app.message.ChatRoomId
import app.message.GetMessagesResponse
import app.message.Message2
import app.message.MessageContent
import app.message.MessageId
import chat.remote.ChatHttpClient
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

/**
 * Every message in these tests belongs to this room.
 */
private val room = ChatRoomId("room-1")

private fun remote(id: String, originator: Originator, createdAt: Long) = Message2.RemoteMessage2(
    id = MessageId(id), body = MessageContent.TextContent("hi"), room = room, shouldNotify = true,
    seenTime = null, originator = originator, suggestedReplies = emptyList(), createdAt = createdAt,
)

class InMemoryChatRepositoryTest {

    private class ServerClient(var failPosts: Boolean = false) : ChatHttpClient {
        val seenRooms = mutableListOf<String>()
        override suspend fun fetchPaginatedMessages(roomId: String, cursor: String, size: Int) =
            GetMessagesResponse(emptyList(), hasNext = false, hasPrevious = false)
        override suspend fun fetchRecentMessages(roomId: String) =
            GetMessagesResponse(emptyList(), hasNext = false, hasPrevious = false)
        override suspend fun markRoomAsSeen(roomId: String) { seenRooms += roomId }
        override suspend fun markMessagesAsSeen(roomId: String, messageIds: List<String>) = Unit
        override suspend fun sendAck(messageId: String) = Unit
        override suspend fun postMessage(roomId: String, newChatMessage: NewChatMessageDto): Message2 {
            if (failPosts) throw IllegalStateException("offline")
            // The returned message is the passenger's own and carries the same client id. This
            // lets the first case check that only server-a remains, not the unsent copy under id
            // a.
            return remote("server-${newChatMessage.clientId}", Originator.Self(newChatMessage.clientId), 5)
        }
    }

    private fun newMessage(clientId: String) = NewChatMessageDto(clientId, NewChatMessageDto.Body("hello", null))

    @Test
    fun `a posted message replaces its unsent copy, and a failed one stays as an error to resend`() = runBlocking {
        val client = ServerClient()
        val repository = InMemoryChatRepository(client)

        repository.postMessage(room, newMessage("a"))
        assertEquals(listOf(MessageId("server-a")), repository.messages(room).first().map { it.id })

        client.failPosts = true
        // runCatching swallows the offline error, since the check is on what the store holds
        // afterwards.
        runCatching { repository.postMessage(room, newMessage("b")) }
        val unsent = repository.messages(room).first().single { it.id == MessageId("b") }
        assertTrue(unsent is Message2.LocalMessage && unsent.isError)
    }

    @Test
    fun `seeing a room marks only the other side's messages and tells the server`() = runBlocking {
        val client = ServerClient()
        val repository = InMemoryChatRepository(client)
        // Originator.User is the other side here and Originator.Self is the passenger, with
        // createdAt values 1 and 2.
        repository.newMessagesReceived(listOf(remote("driver", Originator.User, 1), remote("mine", Originator.Self("c"), 2)))

        repository.markRoomAsSeen(room)

        val seen = repository.messages(room).first().associate { it.id.id to (it.seenTime != null) }
        // Only the other side's message gets a seen time.
        assertEquals(mapOf("driver" to true, "mine" to false), seen)
        assertEquals(listOf("room-1"), client.seenRooms)
        // Both messages still count as unread after markRoomAsSeen, and only clearRecentMessages
        // empties that list.
        assertEquals(2, repository.getUnreadMessages(room).first().size)
        repository.clearRecentMessages()
        assertTrue(repository.getUnreadMessages(room).first().isEmpty())
    }
}
