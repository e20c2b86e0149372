package app.inbox.domain

import app.inbox.data.AnnouncementRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import messages.MessageReader
import taxi.tap30.passenger.feature.inbox.InboxMessage

/**
 * The inbox list: the server's messages, where a message opened on this device counts as seen
 * even before the server says so.
 */
class InboxPresenter(
    private val announcementRepository: AnnouncementRepository,
    private val messageReader: MessageReader
) {
    fun messages(): Flow<List<InboxMessage>> =
        flow { emit(announcementRepository.getMessages()) }
            .combine(messageReader.readMessageIds()) { messages, readIds ->
                messages.map { if (!it.seen && it.id in readIds) it.copy(seen = true) else it }
            }
}
