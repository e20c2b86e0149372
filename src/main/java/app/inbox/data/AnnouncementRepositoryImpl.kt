/*
 * Implements the inbox repository by calling the announcement API and unwrapping the data payload
 * of each response.
 */
package app.inbox.data

import app.inbox.api.AnnouncementApi
import taxi.tap30.passenger.feature.inbox.InboxMessage
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

class AnnouncementRepositoryImpl(private val announcementApi: AnnouncementApi) : AnnouncementRepository {

    /**
     * Returns the message list as sent, without filtering or sorting, and any exception from the
     * API call reaches the caller.
     */
    override suspend fun getMessages(): List<InboxMessage> =
        announcementApi.getMessages().data.messages

    override suspend fun getMessageDetails(messageId: String): InboxMessageDetail =
        announcementApi.getMessageDetails(messageId).data.message
}
