/*
 * Posts a chat message as one signed-in user, then reads the room back as another user and as the
 * sender. Each user goes through InMemoryChatRepository over RemoteChatMessageAPI on a
 * StandInBackend. The receiver must see the text with a User originator. The sender's copy is
 * marked Self with the client id it was posted under.
 */
package app.chat.notification

import android.app.Application
import app.di2.registerRideGsonAdapters
import app.message.ChatRoomId
import app.message.Message2
import app.message.MessageContent
import backend.StandInBackend
import backend.api
import backend.signIn
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import repository.InMemoryChatRepository
import taxi.tapsi.chat.domain.Originator
import taxi.tapsi.chat.domain.remote.NewChatMessageDto

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RemoteChatMessageAPITest {

    private val backend = StandInBackend.start()

    @After
    fun tearDown() = backend.close()

    /**
     * Each phone number gets its own sign-in and API client, and the Gson given to api is built
     * with registerRideGsonAdapters.
     */
    private fun chatOf(phoneNumber: String) = InMemoryChatRepository(
        RemoteChatMessageAPI(
            backend.api(backend.signIn(phoneNumber), ChatScope::class.java, GsonBuilder().registerRideGsonAdapters().create())
        )
    )

    @Test
    fun aPostedMessageReachesTheOtherSideOfTheRoomAndStaysTheSendersOwn() = runBlocking {
        val passenger = chatOf("09120000003")
        val driver = chatOf("09120000004")
        val room = ChatRoomId("room-1")

        passenger.postMessage(room, NewChatMessageDto("client-1", NewChatMessageDto.Body("On my way", null)))

        // single() throws unless the room holds exactly one message, so a duplicated or a missing
        // post fails here.
        val received = driver.fetchRecentMessages(room).messages.single() as Message2.RemoteMessage2
        assertEquals(MessageContent.TextContent("On my way"), received.body)
        assertEquals(Originator.User, received.originator)
        val own = passenger.fetchRecentMessages(room).messages.single() as Message2.RemoteMessage2
        assertEquals(Originator.Self("client-1"), own.originator)
    }
}
