package app.inbox.data

import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/** Reads the inbox messages from the server. */
interface AnnouncementRepository {
    suspend fun getMessages(): List<InboxMessage>

    suspend fun getMessageDetails(messageId: String): InboxMessageDetail
}
