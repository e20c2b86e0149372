package messages

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/** Keeps the ids of the inbox messages opened since the app started. */
class MessageReaderImpl : MessageReader {
    private val readIds = MutableStateFlow<Set<String>>(emptySet())

    override fun readMessage(id: String) {
        readIds.value = readIds.value + id
    }

    override fun readMessageIds(): Flow<Set<String>> = readIds
}
