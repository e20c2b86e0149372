package inboxusecase

import app.inbox.data.AnnouncementRepository
import messages.MessageReader
import taxi.tap30.passenger.feature.inbox.InboxMessageDetail

/** Loads one inbox message in full and marks it as read. */
class GetInboxMessageDetailsUseCase(
    private val announcementRepository: AnnouncementRepository,
    private val messageReader: MessageReader
) {
    suspend fun getDetails(messageId: String): InboxMessageDetail =
        announcementRepository.getMessageDetails(messageId).also {
            messageReader.readMessage(messageId)
        }
}
